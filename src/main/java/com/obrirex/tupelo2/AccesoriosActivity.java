/*
 * Shows the accessory list in a full-screen RecyclerView, building Accesorio objects from the
 * accesorios string array and handing them to AccesoriosAdapter. A counter kept in this activity's
 * preferences goes up on every resume. It decides when an interstitial ad is requested and, after
 * a fixed delay, shown if it has loaded.
 */
package com.obrirex.tupelo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AccesoriosActivity extends AppCompatActivity {
    private RecyclerView list;
    private RecyclerView.LayoutManager lManager;
    SharedPreferences preference;
    SharedPreferences.Editor edit;
    /**
     * Delay in milliseconds between requesting the interstitial and trying to show it.
     */
    private final long SPLASH_DISPLAY_LENGTH = 2500;
    private InterstitialAd mInterstitialAd ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accesorios);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(getString(R.string.utensilios));
        list = (RecyclerView) findViewById(R.id.list);

        list.setHasFixedSize(true);  // Si tamaño del layout y el RecyclerView es el mismo
        lManager = new LinearLayoutManager(this); //Gestiona los elementos
        list.setLayoutManager(lManager);
        // Each array entry must hold the three '#'-separated fields that Accesorio reads, or
        // parsing throws during onCreate.
        final String[] accesorios = this.getResources().getStringArray(R.array.accesorios);
        ArrayList<Accesorio> accesorioList = new ArrayList<>();
        for (String s : accesorios){
            accesorioList.add(new Accesorio(s));
        }
        AccesoriosAdapter adapter = new AccesoriosAdapter(accesorioList, this);
        list.setAdapter(adapter);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.inter));
        // getPreferences uses a file tied to this activity, so the Views counter here is separate
        // from the counters of other activities.
        preference = this.getPreferences(Context.MODE_PRIVATE);
        edit  = preference.edit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter starts at 1 when absent; the first resume reads 1 and stores 2, so the ad
        // path runs on the resumes that read 3, 6, 9 and so on.
        int vis = preference.getInt("Views",1);
        edit.putInt("Views" ,vis+1);
        edit.commit();
        if(vis%3 == 0){
            requestNewInterstitial();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    showInterstitial();
                }
            }, SPLASH_DISPLAY_LENGTH);
        }
    }

    private void requestNewInterstitial() {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Shows the ad only if loading finished within the delay, then requests a fresh one either
     * way.
     */
    private void showInterstitial() {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            requestNewInterstitial();
    }
}
