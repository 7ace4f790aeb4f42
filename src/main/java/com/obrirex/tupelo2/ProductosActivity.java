/*
 * Presents a fullscreen menu of product buttons: the three mask buttons call
 * ListaProductosActivity.launch with a type number, and the others each turn a string array
 * resource into a list of model objects and hand it, with a title and a fixed number, to a
 * matching ListaProductosActivity launcher. onResume reloads both banner ads and advances a
 * "Views" counter stored in this activity's preferences. On every third count it requests an
 * interstitial ad and tries to show it 2500 ms later. onResume relies on onCreate having set
 * preference, edit and mInterstitialAd, and the lifecycle always runs onCreate first.
 */
package com.obrirex.tupelo2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ProductosActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    /**
     * Delay in milliseconds between requesting the interstitial in onResume and checking whether
     * it can be shown.
     */
    private final long SPLASH_DISPLAY_LENGTH = 2500;
    /**
     * getPreferences uses a file tied to this activity, so this "Views" count is kept apart from
     * other activities' counts.
     */
    SharedPreferences preference;
    SharedPreferences.Editor edit;
    public  static String TIPO="TipoPorosidad";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setTitle(getString(R.string.productos));

        Button gel=(Button)findViewById(R.id.gel);
        gel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGel();
            }
        });

        Button aceites=(Button)findViewById(R.id.aceites);
        aceites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAceites();
            }
        });

        Button hidra=(Button)findViewById(R.id.masc_hidra);
        hidra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three mask buttons share one method and differ only in the number passed: 1,
                // 2 or 3.
                setTipoMasc(1);
            }
        });

        Button nut=(Button)findViewById(R.id.masc_nut);
        nut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTipoMasc(2);
            }
        });

        Button reco=(Button)findViewById(R.id.masc_reco);
        reco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTipoMasc(3);
            }
        });

        Button tintes=(Button)findViewById(R.id.tintes);
        tintes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTintes(4);
            }
        });

        Button crec=(Button)findViewById(R.id.crecimiento);
        crec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCrecimiento(5);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));
        preference = getPreferences(MODE_PRIVATE);
        edit = preference.edit();
    }

    /**
     * Passes the mask type i and the fixed value 3 straight to ListaProductosActivity.launch;
     * unlike the other buttons, no list is built here.
     */
    public void setTipoMasc(int i) {
        ListaProductosActivity.launch(this, i, 3);
    }

    public void setGel() {
            // Each array entry becomes one Gel through its String constructor, in resource order,
            // and the list goes out with the title string and the value 1.
            String[] gel = getResources().getStringArray(R.array.gel);
            List<Gel> geles=new ArrayList<Gel>();
            for (String tmp : gel){
                Gel nuevo = new Gel(tmp);
                geles.add(nuevo);
            }
            ListaProductosActivity.launchGels(this, getString(R.string.tipos_gel), geles, 1);
    }

    public void setAceites() {
        String[] aceite = getResources().getStringArray(R.array.tipo_aceites);
        List<Aceite> aceites=new ArrayList<Aceite>();
        for (String tmp : aceite){
            Aceite nuevo = new Aceite(tmp);
            aceites.add(nuevo);
        }
        ListaProductosActivity.launchAceites(this, getString(R.string.aceites), aceites, 2);
    }

    public void setTintes(int tipo) {
        String[] tintes = getResources().getStringArray(R.array.tintes_text);
        List<Tintes> tints=new ArrayList<Tintes>();
        for (String tmp : tintes){
            // Tintes splits each entry on '#' and ':' and expects four fields, so a malformed
            // entry in tintes_text throws here, before anything is launched.
            Tintes nuevo = new Tintes(tmp);
            tints.add(nuevo);
        }
        ListaProductosActivity.launchTintes(this, getString(R.string.tintes), tints, 4);
    }

    public void setCrecimiento(int tipo) {
        String[] crecimiento = getResources().getStringArray(R.array.crecimiento_text);
        List<Crecimiento> crec=new ArrayList<Crecimiento>();
        for (String tmp : crecimiento){
            Crecimiento nuevo = new Crecimiento(tmp);
            crec.add(nuevo);
        }
        ListaProductosActivity.launchCrecimientos(this, getString(R.string.crecimiento), crec, 5);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adview=(AdView)findViewById(R.id.adView);
        AdView adview1=(AdView)findViewById(R.id.adView1);
        adview.loadAd(new AdRequest.Builder().build());
        adview1.loadAd(new AdRequest.Builder().build());
        // The default 1 means the first resume reads 1 and stores 2, so the interstitial path runs
        // on reads of 3, 6, 9 and so on, that is every third resume.
        int v=preference.getInt("Views", 1);
        edit.putInt("Views", v + 1);
        // commit writes synchronously, so the new count is saved before the method goes on.
        edit.commit();
        if (v%3==0){
            requestNewInterstitial();
            // The delay gives the ad request time to complete; if it has not loaded by then,
            // showInterstitial shows nothing this time.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    showInterstitial();
                }
            }, SPLASH_DISPLAY_LENGTH);
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Runs whether or not an ad was shown, so each attempt is followed by a fresh request.
        requestNewInterstitial();
    }
}
