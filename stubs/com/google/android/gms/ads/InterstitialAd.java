// Stand-in for the Google Mobile Ads SDK's interstitial (not served here; no ad service is rebuilt).
// A requested ad finishes loading on the main thread's next turn, as a network load would finish
// later, and show() puts up a short placeholder notice in place of the full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Toast.makeText(context, "Anuncio", Toast.LENGTH_SHORT).show();
    }
}
