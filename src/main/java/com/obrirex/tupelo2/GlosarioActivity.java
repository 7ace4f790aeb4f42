package com.obrirex.tupelo2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the hair glossary from a string array and shows an interstitial ad on every third resume.
 */
public class GlosarioActivity extends AppCompatActivity
{
    private InterstitialAd mInterstitialAd;
    SharedPreferences preference;
    SharedPreferences.Editor edit;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glosario);
        // Intalando la pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(getString(R.string.diccionario));

        // Obteniendo el layout principal
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.layout);

        // Obteniendo los terminos del diccionario
        String [] diccionario = getResources().getStringArray(R.array.diccionario_capilar);

        // Cargando un anuncio de AdMob para la actividad
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Parseando los terminos del diccionario
        for (String termino : diccionario)
        {
            // Each entry is "label:term#label:definition". Only the text between the first and
            // second ':' is kept, so a definition containing ':' is cut there. A missing '#' or
            // ':' throws ArrayIndexOutOfBoundsException.
            String componentes[] = termino.split("#");

            String nombre = componentes[0].split(":")[1];
            String definicion = componentes[1].split(":")[1];

            // Inflando la vista para un termino del diccionario capilar
            View view = View.inflate(this, R.layout.termino_item, null);

            // Obteniendo referencia de las vistas
            TextView nom = (TextView) view.findViewById(R.id.termino);
            TextView def = (TextView) view.findViewById(R.id.definicion);

            // Asignando los Strings a las vistas
            nom.setText(nombre + ":");
            def.setText(definicion);

            // Agregando la vista al layout principal
            mainLayout.addView(view);
        }


        //Creando un nuevo interstitial para AdMob
        mInterstitialAd = new InterstitialAd(this);
        //Asignando el id del interstitial ad unit
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));

        // These preferences belong to this activity alone, so the view counter is not shared with
        // other screens.
        preference = getPreferences(MODE_PRIVATE);
        edit = preference.edit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The counter starts at 1 and is saved incremented before the check. Resumes read 1, 2, 3
        // and so on, so the ad path runs on the 3rd, 6th, 9th.
        int cont = preference.getInt("Views", 1);
        edit.putInt("Views", cont + 1);
        // commit writes synchronously, so the count is already stored before the check below.
        edit.commit();

        if (cont%3 == 0) {
            requestNewInterstitial();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mInterstitialAd.isLoaded())
                    {
                        showInterstitial();
                    }
                }
            }, 2500);
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // Shows the ad only once one has finished loading. A new request follows either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        requestNewInterstitial();
    }
}
