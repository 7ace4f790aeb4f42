// Stand-in for the Google Mobile Ads SDK's banner (not served here; no ad service is rebuilt).
// A plain, empty view that layouts can hold; loadAd takes the request and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
