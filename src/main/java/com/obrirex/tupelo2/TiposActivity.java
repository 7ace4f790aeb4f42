/*
 * Shows a fullscreen static layout titled from R.string.pelos, with four banner ads. Every
 * onResume sends a new request to each of the four ads, so coming back to the screen refreshes all
 * of them. Unlike ProductosActivity and RizosActivity, it keeps no view counter and shows no
 * interstitial.
 */
package com.obrirex.tupelo2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TiposActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipos);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setTitle(getString(R.string.pelos));
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adview=(AdView)findViewById(R.id.adView);
        AdView adview1=(AdView)findViewById(R.id.adView1);
        AdView adview2=(AdView)findViewById(R.id.adView2);
        AdView adview3=(AdView)findViewById(R.id.adView3);
        adview.loadAd(new AdRequest.Builder().build());
        adview1.loadAd(new AdRequest.Builder().build());
        adview2.loadAd(new AdRequest.Builder().build());
        adview3.loadAd(new AdRequest.Builder().build());

    }
}
