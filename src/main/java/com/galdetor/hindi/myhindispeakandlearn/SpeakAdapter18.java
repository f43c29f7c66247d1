/*
 * Shows three parallel string arrays as list rows, each with a button that speaks the row's entry
 * from the second array through Android text-to-speech. getView creates one shared engine on first
 * use, inflates or recycles a row and fills it through a cached holder. The engine slot is read by
 * getView, the init callback, every click handler and shutdown.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

class SpeakAdapter18 extends ArrayAdapter<String> {
    Context context;
    String [] kuralArray;
    String [] tamilArray;
    String [] englishArray;
    // One engine serves every row of this adapter. It is built at the first bind, and the
    // page shuts it down with its view. The array cell lets the init callback reach it.
    final TextToSpeech[] tp1 = new TextToSpeech[1];
    public SpeakAdapter18 (Context c, String [] sKural, String [] sTamil, String [] sEnglish) {
        // The item count is the length of sKural, so the other two arrays must be at least as
        // long, or binding a later position throws ArrayIndexOutOfBoundsException.
        super(c, R.layout.single_row, R.id.k1, sKural);
        this.context = c;
        this.kuralArray = sKural;
        this.tamilArray = sTamil;
        this.englishArray = sEnglish;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final MyViewHolder holder;
        if (tp1[0] == null) tp1[0] = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {


            @Override
            public void onInit(int i) {

                // Hindi is requested only when initialization did not report ERROR.
                if(i!=TextToSpeech.ERROR){
                    tp1[0].setLanguage(new Locale("hi"));
                }
            }
        });
        // With no row to recycle, a new one is inflated and its holder is kept as the tag. A
        // recycled row gets that same holder back from its tag.
        if(row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.single_row2, parent, false);
            holder = new MyViewHolder(row);
            row.setTag(holder);

        }
        else {
            holder = (MyViewHolder) row.getTag();
        }
        holder.myKural.setText(kuralArray[position]);
        holder.myTamil.setText(tamilArray[position]);
        holder.myEnglish.setText(englishArray[position]);
        // The listener is set again on each bind and reads the TextView at click time, so a
        // recycled row speaks its current text rather than an earlier one.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeak = holder.myTamil.getText().toString();
                if(tp1[0] != null) {
                    // The form of speak that takes a Bundle and an utterance id starts at API 21,
                    // and older devices use the HashMap form. QUEUE_FLUSH drops whatever is still
                    // queued.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        tp1[0].speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
                    else {
                        tp1[0].speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });
        return row;

    }

    /** Releases the rows' engine. The page calls this when its view is destroyed. */
    void shutdown() {
        if (tp1[0] != null) {
            tp1[0].shutdown();
        }
    }

    /**
     * Caches the four child views so that findViewById runs once per inflated row.
     */
    class MyViewHolder{
        TextView myKural;
        TextView myTamil;
        TextView myEnglish;
        Button button;
        MyViewHolder(View v){
            myKural = v.findViewById(R.id.k2);
            myTamil = v.findViewById(R.id.t2);
            myEnglish = v.findViewById(R.id.e2);
            button = v.findViewById(R.id.b2);
        }
    }
}
