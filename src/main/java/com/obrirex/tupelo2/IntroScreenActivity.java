/*
 * Shows a portrait, full-screen splash screen with an animated image. It stores in this activity's
 * own preferences whether a purchase was found. After AUTO_HIDE_DELAY_MILLIS it opens MainActivity
 * and closes itself.
 */
package com.obrirex.tupelo2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class IntroScreenActivity extends AppCompatActivity {

    private static final boolean AUTO_HIDE = true;

    private static final int AUTO_HIDE_DELAY_MILLIS = 3500;

    private static final int UI_ANIMATION_DELAY = 300;

    SharedPreferences preferences;
    SharedPreferences.Editor edit;
    /**
     * Preference key under which the purchase flag is stored.
     */
    public static String fueComprada = "EsComprada";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Intalando la pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro_screen);
        // Fijando la orientacion de la pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Cargando animacion
        Animation animacion = AnimationUtils.loadAnimation(this, R.anim.desplazamiento_arriba);

        // Vinculando imagen con la animacion
        ImageView img = (ImageView)findViewById(R.id.goodidea);
        img.setAnimation(animacion);

        // Mode 0 is MODE_PRIVATE, and getPreferences gives a file tied to this activity.
        preferences = getPreferences(0);
        edit = preferences.edit();
        // Verify is queried only while the stored flag is false, so once true is saved it is never
        // checked again.
        if(!preferences.getBoolean(fueComprada, false))
        {
            // The flag is taken from the first element of the pair returned by Verify.isPurchased.
            edit.putBoolean(fueComprada, (Boolean) Verify.isPurchased(this, getPackageName()).first);
            edit.commit();
        }


        // After 3500 ms MainActivity starts, and finish() removes the splash so Back does not
        // return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(IntroScreenActivity.this,
                        MainActivity.class));
                finish();
            }
        }, AUTO_HIDE_DELAY_MILLIS);
    }
}
