package com.galdetor.hindi.myhindispeakandlearn;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Pager page at position 5. Rows come from the kural6, tamil6 and english6 arrays, which are
 * read at the same index and must line up.
 */
public class Fragment6 extends Fragment {

    private int page;
    ListView list;
    String[] sKural;
    String[] sTamil;
    String[] sEnglish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_6, container, false);

        AdView mAdView = view.findViewById(R.id.adView6);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        return view;
    }


    /**
     * The list is found through the activity, so listView6 must stay unique among pages that are
     * loaded at the same time.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Resources res = getResources();
        sKural = res.getStringArray(R.array.kural6);
        sTamil = res.getStringArray(R.array.tamil6);
        sEnglish = res.getStringArray(R.array.english6);
        this.list = getActivity().findViewById(R.id.listView6);
        SpeakAdapter6 s = new SpeakAdapter6(getActivity(), sKural, sTamil, sEnglish);
        list.setAdapter(s);
    }

    /** The list's adapter goes with the view, so its speech engine is released here. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SpeakAdapter6) list.getAdapter()).shutdown();
    }

}
