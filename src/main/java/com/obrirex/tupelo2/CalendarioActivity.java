/*
 * Shows a four-week, three-day treatment calendar chosen by a saved porosity type, and offers
 * help, new-test and tips dialogs from the action bar. onCreate reads the saved type index from
 * this activity's preferences before calling updateCalendario. That method parses the matching
 * cronogramas entry into per-week lists of treatment numbers. It sets each day's text and
 * background and makes each day open the product list for its treatment. onResume loads three
 * banner ads and uses a resume counter to request an interstitial and, after a delay, show it.
 */
package com.obrirex.tupelo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class CalendarioActivity extends AppCompatActivity {

    SharedPreferences preference;
    SharedPreferences.Editor edit;
    /**
     * Preference key for the chosen porosity index; a missing value reads as -1, meaning no type
     * has been chosen.
     */
    public static String TIPO = "TipoPorosidad";
    /**
     * Index shared by the cronogramas, porosidades and tips_porosidad arrays; -1 when unset.
     */
    public int tipo_porosidad;
    private final long SPLASH_DISPLAY_LENGTH = 2500;
    private InterstitialAd mInterstitialAd ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendario);
        getSupportActionBar().setTitle(getString(R.string.calendario));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preference = this.getPreferences(Context.MODE_PRIVATE);
        edit  = preference.edit();
        //Recupero la seleccion del usuario
        tipo_porosidad = preference.getInt(TIPO, -1);
        // Must follow the read above, since the grid is drawn from tipo_porosidad; with -1 the
        // layout stays as inflated.
        updateCalendario();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.inter));
        preference = this.getPreferences(Context.MODE_PRIVATE);
        edit  = preference.edit();
    }

    //Guardo la seleccion del usuario
    public void setPorosidad(int relativeId) {
        // Saves synchronously and updates the field but does not redraw; updateCalendario must run
        // again for the grid to show the new type.
        edit.putInt(TIPO, relativeId);
        edit.commit();
        tipo_porosidad = relativeId;
    }

    /**
     * Fills the twelve day cells from the schedule string; the layout and text view ids must
     * exist, and the schedule must give at least three numbers for each of four weeks.
     */
    public void updateCalendario() {
        // Cells are listed day by day within each week, in the same order the schedule numbers are
        // read, because one running index pairs them.
        List<LinearLayout> layouts = new ArrayList<>();
            layouts.add((LinearLayout)findViewById(R.id.lday1s1));
        layouts.add((LinearLayout)findViewById(R.id.lday2s1));
        layouts.add((LinearLayout)findViewById(R.id.lday3s1));
        layouts.add((LinearLayout)findViewById(R.id.lday1s2));
        layouts.add((LinearLayout)findViewById(R.id.lday2s2));
        layouts.add((LinearLayout)findViewById(R.id.lday3s2));
        layouts.add((LinearLayout)findViewById(R.id.lday1s3));
        layouts.add((LinearLayout)findViewById(R.id.lday2s3));
        layouts.add((LinearLayout)findViewById(R.id.lday3s3));
        layouts.add((LinearLayout)findViewById(R.id.lday1s4));
        layouts.add((LinearLayout)findViewById(R.id.lday2s4));
        layouts.add((LinearLayout)findViewById(R.id.lday3s4));

        if (tipo_porosidad != -1) {
            int i = 0;
            // A schedule string is '#'-separated weeks, each 'label:n@n@n'; for
            // "S1:1@2@3#S2:2@2@1" the first week becomes [1, 2, 3] and cells 0 to 2 get treatments
            // 1, 2 and 3.
            final String[] cronogramas = this.getResources().getStringArray(R.array.cronogramas);
            String text = cronogramas[tipo_porosidad];
            List< List<Integer> > listas = new ArrayList<>();
            for ( String s : text.split("#")) {
                // Only the text between the first and second colon is kept, dropping the week
                // label.
                s = s.split(":")[1];
                listas.add(new ArrayList<Integer>());

                for (String t : s.split("@")){
                    // Each number is trimmed before parsing, so spaces around '@' are allowed,
                    // while non-numeric text throws NumberFormatException; the value is final so
                    // the click listener below can capture it.
                    final int trat = Integer.parseInt(t.trim());

                    listas.get(listas.size() - 1).add(trat);
                    // The index i runs across all weeks, so more than twelve numbers in total run
                    // past the twelve cells and throw.
                    layouts.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opens the product list for this cell's treatment number, with the
                            // third argument fixed at 3.
                            ListaProductosActivity.launch(CalendarioActivity.this, trat, 3);

                        }
                    });

                    i++;
                }
            }
            final TextView day1s1 = (TextView) findViewById(R.id.day1s1);
            final TextView day2s1 = (TextView) findViewById(R.id.day2s1);
            final TextView day3s1 = (TextView) findViewById(R.id.day3s1);
            final TextView day1s2 = (TextView) findViewById(R.id.day1s2);
            final TextView day2s2 = (TextView) findViewById(R.id.day2s2);
            final TextView day3s2 = (TextView) findViewById(R.id.day3s2);
            final TextView day1s3 = (TextView) findViewById(R.id.day1s3);
            final TextView day2s3 = (TextView) findViewById(R.id.day2s3);
            final TextView day3s3 = (TextView) findViewById(R.id.day3s3);
            final TextView day1s4 = (TextView) findViewById(R.id.day1s4);
            final TextView day2s4 = (TextView) findViewById(R.id.day2s4);
            final TextView day3s4 = (TextView) findViewById(R.id.day3s4);
            // Treatment numbers are 1-based while the array is 0-based, so treatment 2 reads
            // tratamientos[1]; only the first three numbers of the first four weeks are shown.
            final String[] tratamientos = this.getResources().getStringArray(R.array.tratamientos);
            day1s1.setText(tratamientos[listas.get(0).get(0) - 1]);
            setBackground(day1s1, listas.get(0).get(0));
            day2s1.setText(tratamientos[listas.get(0).get(1) - 1]);
            setBackground(day2s1, listas.get(0).get(1));
            day3s1.setText(tratamientos[listas.get(0).get(2) - 1]);
            setBackground(day3s1, listas.get(0).get(2));
            day1s2.setText(tratamientos[listas.get(1).get(0) - 1]);
            setBackground(day1s2, listas.get(1).get(0));
            day2s2.setText(tratamientos[listas.get(1).get(1) - 1]);
            setBackground(day2s2, listas.get(1).get(1));
            day3s2.setText(tratamientos[listas.get(1).get(2) - 1]);
            setBackground(day3s2, listas.get(1).get(2));
            day1s3.setText(tratamientos[listas.get(2).get(0) - 1]);
            setBackground(day1s3, listas.get(2).get(0));
            day2s3.setText(tratamientos[listas.get(2).get(1) - 1]);
            setBackground(day2s3, listas.get(2).get(1));
            day3s3.setText(tratamientos[listas.get(2).get(2) - 1]);
            setBackground(day3s3, listas.get(2).get(2));
            day1s4.setText(tratamientos[listas.get(3).get(0) - 1]);
            setBackground(day1s4, listas.get(3).get(0));
            day2s4.setText(tratamientos[listas.get(3).get(1) - 1]);
            setBackground(day2s4, listas.get(3).get(1));
            day3s4.setText(tratamientos[listas.get(3).get(2) - 1]);
            setBackground(day3s4, listas.get(3).get(2));
        }

    }


    /**
     * Colours a cell by treatment: 1, 2 and 3 map to their drawables, and any other number leaves
     * the background unchanged.
     */
    public void setBackground(TextView t, int trat){
        switch (trat){
            case 1:
                t.setBackgroundResource(R.drawable.hidratacion);
                break;
            case 2:
                t.setBackgroundResource(R.drawable.nutricion);
                break;
            case 3:
                t.setBackgroundResource(R.drawable.reconstruccion);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calendario, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Help item: shows the calendar explanation in a MyDialogFragment given title and text
        // arguments.
        if (id == R.id.action_ayuda) {
            MyDialogFragment dialog = new MyDialogFragment();
            Bundle args = new Bundle();
            args.putString(MyDialogFragment.STitle, getString(R.string.calendario));
            args.putString(MyDialogFragment.SText, getString(R.string.def_calendario));
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "");

        } else if (id == android.R.id.home){
            // The up button closes this screen and reports the item as handled without calling
            // super.
            finish();
            return true;

        } else if (id == R.id.action_nuevo) {
            MyDialogFragment dialog = new MyDialogFragment();
            Bundle args = new Bundle();
            args.putString(MyDialogFragment.STitle, getString(R.string.nuevo));
            args.putString(MyDialogFragment.SText, getString(R.string.text_nuevo));
            // Unlike the help dialog, this one also passes an accept label taken from the test
            // string.
            args.putString(MyDialogFragment.SAceptar, getString(R.string.test));
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "");

        } else if (id == R.id.action_consejos) {
            MyDialogFragment2 dialog = new MyDialogFragment2();
            Bundle args = new Bundle();
            // With no saved type the tips dialog shows a generic prompt; otherwise its title and
            // text come from the porosity arrays at the saved index.
            if (tipo_porosidad == -1){
                args.putString(MyDialogFragment2.STitle, getString(R.string.STitle));
                args.putString(MyDialogFragment2.SText, getString(R.string.SText));
                args.putString(MyDialogFragment2.SAceptar, getString(R.string.SAceptar));

            } else {
                String[] porosidades = getResources().getStringArray(R.array.porosidades);
                String[] tips = getResources().getStringArray(R.array.tips_porosidad);
                args.putString(MyDialogFragment2.STitle, porosidades[tipo_porosidad]);
                args.putString(MyDialogFragment2.SText, tips[tipo_porosidad]);
                args.putString(MyDialogFragment2.SAceptar, getString(R.string.test));
            }
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "");

        }

        // Every item except home falls through here, including the three dialog items after their
        // dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three banner views are given a fresh ad request on each resume.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView = (AdView) findViewById(R.id.adView1);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView = (AdView) findViewById(R.id.adView2);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The counter lives in this activity's own preferences file; starting at 1, the ad path
        // runs on resumes that read 3, 6, 9 and so on.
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
     * Shows the ad only if it loaded within the 2500 ms delay, then requests another either way.
     */
    private void showInterstitial() {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            requestNewInterstitial();
    }
}
