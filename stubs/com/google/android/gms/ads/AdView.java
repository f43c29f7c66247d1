// Stand-in for Google's ads SDK banner, which is not served here; ad services are not rebuilt.
// It is a plain view that layouts can hold, and loadAd keeps the request it is handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
