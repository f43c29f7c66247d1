/*
 * Inflates the help layout and starts a banner ad load inside it before handing the view back to
 * the pager.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Pager page at position 21, shown under the "Help" title. Its layout holds the help text.
 */
public class Fragment10 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_10, container, false);

        // The banner is searched for in the freshly inflated view, which is not attached yet, so
        // the activity could not find it here.
        AdView mAdView = view.findViewById(R.id.adView10);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        return view;
    }
}
