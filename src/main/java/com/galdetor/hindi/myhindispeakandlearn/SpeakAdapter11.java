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

/**
 * Row adapter: each row shows the kural, tamil and english entries at one index. The row count
 * comes from the kural array passed to super, and the other two arrays must be at least as long.
 */
class SpeakAdapter11 extends ArrayAdapter<String> {
    Context context;
    String[] englishArray;
    String[] kuralArray;
    String[] tamilArray;
    // One engine serves every row of this adapter. It is built at the first bind, and the
    // page shuts it down with its view. The array cell lets the init callback reach it.
    final TextToSpeech[] tp1 = new TextToSpeech[1];

    public SpeakAdapter11(Context c, String[] sKural, String[] sTamil, String[] sEnglish) {
        super(c, R.layout.single_row, R.id.k1, sKural);
        this.context = c;
        this.kuralArray = sKural;
        this.tamilArray = sTamil;
        this.englishArray = sEnglish;
    }

    public View getView(int position, View row, ViewGroup parent) {
        if (tp1[0] == null) tp1[0] = new TextToSpeech(this.context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                // The Hindi locale is set only when init did not fail.
                if (status != TextToSpeech.ERROR) {
                    tp1[0].setLanguage(new Locale("hi"));
                }
            }
        });

        final MyViewHolder holder;
        // A recycled row keeps its holder in the tag, so view lookups happen only when a row is
        // inflated.
        if (row == null) {
            row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row2, parent, false);
            holder = new MyViewHolder(row);
            row.setTag(holder);
        } else {

            holder = (MyViewHolder) row.getTag();
        }

        holder.myKural.setText(this.kuralArray[position]);
        holder.myTamil.setText(this.tamilArray[position]);
        holder.myEnglish.setText(this.englishArray[position]);

        // The listener is reset on every bind, so a recycled row speaks the text it shows now.
        holder.button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                String toSpeak = holder.myTamil.getText().toString();
                if (tp1[0] != null) {
                    // LOLLIPOP is the first level with the four-argument speak. QUEUE_FLUSH cuts
                    // off any phrase still playing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        tp1[0].speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
                    }else{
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

    class MyViewHolder {
        Button button;
        TextView myEnglish;
        TextView myKural;
        TextView myTamil;

        MyViewHolder(View v) {
            this.myKural = v.findViewById(R.id.k2);
            this.myTamil = v.findViewById(R.id.t2);
            this.myEnglish = v.findViewById(R.id.e2);
            this.button = v.findViewById(R.id.b2);
        }
    }
}
