/*
 * Shows the pager's first page, titled Hour 1: a banner ad and a list whose rows pair three
 * strings from parallel resource arrays with a button that speaks the middle string. onCreateView
 * inflates the page and starts the ad load. onActivityCreated runs after that view exists, loads
 * the arrays and attaches a SpeakAdapter. The adapter builds one TextToSpeech engine at its first
 * row bind, and onDestroyView reaches that engine through the adapter set here to shut it down.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class Fragment1 extends Fragment {

    private int page;
    ListView list;
    String[] sKural;
    String[] sTamil;
    String[] sEnglish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_1, container, false);

        AdView mAdView = view.findViewById(R.id.adView);
        // The request sets only a fixed request agent string. loadAd fetches asynchronously, so
        // the view is returned before any ad arrives.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Resources res = getResources();
        sKural = res.getStringArray(R.array.kural);
        sTamil = res.getStringArray(R.array.tamil);
        sEnglish = res.getStringArray(R.array.english);
        // findViewById on the activity searches every attached view, including other pages the
        // pager keeps alive, so this list id has to be unique among them.
        this.list = getActivity().findViewById(R.id.listView);
        // The adapter's row count is the kural array's length, and getView reads the other two
        // arrays at the same position. With 10 kural lines and 9 English lines, binding row 9
        // throws ArrayIndexOutOfBoundsException.
        SpeakAdapter s = new SpeakAdapter(getActivity(), sKural, sTamil, sEnglish);
        list.setAdapter(s);

    }

    /** The list's adapter goes with the view, so its speech engine is released here. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SpeakAdapter) list.getAdapter()).shutdown();
    }

    class SpeakAdapter extends ArrayAdapter<String>{
        Context context;
        String[] kuralArray;
        String[] tamilArray;
        String[] englishArray;
        // One engine serves every row of this adapter. It is built at the first bind, and the
        // page shuts it down with its view. The array cell lets the init callback reach it.
        final TextToSpeech[] tp1 = new TextToSpeech[1];

        public SpeakAdapter(Context c, String[] sKural, String[] sTamil, String[] sEnglish){
            super(c, R.layout.single_row, R.id.k1, sKural);
            this.context = c;
            this.kuralArray = sKural;
            this.tamilArray = sTamil;
            this.englishArray = sEnglish;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MyViewHolder holder;

            View row = convertView;

            // Only the first bind creates the engine, and later binds find it already set. Init is
            // asynchronous, and the callback applies the Hindi locale only when the status is not
            // ERROR.
            if (tp1[0] == null) tp1[0] = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tp1[0].setLanguage(new Locale("hi"));
                    }
                }
            });

            // A null convertView means no row is being recycled, so a new row is inflated and its
            // holder is cached in the tag. A recycled row returns its cached holder instead.
            if(row == null){
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.single_row2, parent, false);
                holder = new MyViewHolder(row);
                row.setTag(holder);
            }else{
                holder = (MyViewHolder) row.getTag();
            }

            holder.myKural.setText(kuralArray[position]);
            holder.myTamil.setText(tamilArray[position]);
            holder.myEnglish.setText(englishArray[position]);

            // The listener is replaced on every bind, so a recycled row speaks its current text.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String toSpeak = holder.myTamil.getText().toString();

                    if (tp1[0] != null) {
                        // The four-argument speak exists from LOLLIPOP on, and older levels use
                        // the three-argument form. QUEUE_FLUSH stops whatever is playing, so the
                        // latest tap wins.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
            // Stays null if no row was ever bound. For example, an empty kural array gives a count
            // of 0, so getView never runs and there is nothing to release.
            if (tp1[0] != null) {
                tp1[0].shutdown();
            }
        }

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
}
