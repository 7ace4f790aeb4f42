/*
 * Builds a fullscreen screen with three tabs: the first two share one RecyclerView, switching
 * between a TecnicasAdapter over definir_risos entries and a LavadosAdapter over lavados entries,
 * while the third hides the list and shows the transicion ScrollView. Both adapters are built once
 * in onCreate and reused on every tab switch. onResume keeps a "Views" count in this activity's
 * own preferences and, on every third count, requests an interstitial and tries to show it 2500 ms
 * later.
 */
package com.obrirex.tupelo2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class RizosActivity extends AppCompatActivity {

    private RecyclerView.LayoutManager lManager;
    private RecyclerView list;
    TabLayout tabLayout;
    private InterstitialAd mInterstitialAd;
    private final long SPLASH_DISPLAY_LENGTH=2500;
    ScrollView transicion;
    SharedPreferences preference;
    SharedPreferences.Editor edit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rizos);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setTitle(getString(R.string.rizos));

        list=(RecyclerView)findViewById(R.id.list);
        list.setHasFixedSize(true);

        //crear el administrador
        lManager = new LinearLayoutManager(this);
        list.setLayoutManager(lManager);

        //crear lista de definiciones
        ArrayList<TecnicaDef> definiciones=new ArrayList<TecnicaDef>();
        String[] riz= getResources().getStringArray(R.array.definir_risos);
        for (String st : riz) {
            // TecnicaDef throws on an entry with fewer than four '#' segments or a segment without
            // ':', so one bad resource string stops onCreate.
            TecnicaDef def = new TecnicaDef(st);
            definiciones.add(def);
        }
        // Declared final so the tab listener can capture it; setting it here makes the definitions
        // the content shown before any tab event.
        final TecnicasAdapter adapter = new TecnicasAdapter(this, definiciones);
        list.setAdapter(adapter);

        //crear lista de lavados
        ArrayList<Lavado> listaLavados=new ArrayList<Lavado>();
        String[] lavados=getResources().getStringArray(R.array.lavados);
        for (String ln : lavados)
        {
            Lavado l =new Lavado(ln);
            listaLavados.add(l);
        }
        final LavadosAdapter ladapter=new LavadosAdapter(this,listaLavados);
        transicion=(ScrollView)findViewById(R.id.transicion);

        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.definicion)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.lavados)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.transicion)));

        // Registered after the tabs are added, so the automatic selection of the first tab never
        // reaches it; the initial content comes from the setAdapter call above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order above: 0 definicion, 1 lavados, anything else
                // transicion.
                if (tab.getPosition()==0){

                    list.setVisibility(View.VISIBLE);
                    transicion.setVisibility(View.GONE);
                    // The adapter is set again because tab 1 may have replaced it, and visibility
                    // is reset because the third tab hides the list.
                    list.setAdapter(adapter);
                }
                else if (tab.getPosition()==1){
                    list.setVisibility(View.VISIBLE);
                    transicion.setVisibility(View.GONE);
                    list.setAdapter(ladapter);
                }
                else{
                    // The list keeps whichever adapter was last set, which is why tabs 0 and 1
                    // each set theirs again.
                    list.setVisibility(View.GONE);
                    transicion.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));

        preference=getPreferences(MODE_PRIVATE);
        edit=preference.edit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same counter scheme as ProductosActivity: the default 1 is stored as 2 on the first
        // resume, and reads of 3, 6, 9 and so on trigger the interstitial.
        int v=preference.getInt("Views", 1);
        edit.putInt("Views", v + 1);
        edit.commit();
        if (v%3==0){
            requestNewInterstitial();
            // If the ad has not loaded within 2500 ms, showInterstitial skips showing and just
            // requests another.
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
        requestNewInterstitial();
    }
}
