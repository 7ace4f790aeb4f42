/*
 * Builds the main menu: onCreate inflates activity_main and then, through abrirAlPulsar, gives
 * each of six buttons a click listener that starts its section's activity with an explicit Intent.
 */
package com.obrirex.tupelo2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu: one button for each section of the guide.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the buttons are wired, or findViewById returns null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_main);

        abrirAlPulsar(R.id.tipos, TiposActivity.class);
        abrirAlPulsar(R.id.rizos, RizosActivity.class);
        abrirAlPulsar(R.id.productos, ProductosActivity.class);
        abrirAlPulsar(R.id.calendario, CalendarioActivity.class);
        abrirAlPulsar(R.id.glosario, GlosarioActivity.class);
        abrirAlPulsar(R.id.accesorios, AccesoriosActivity.class);
    }

    // The button with this id opens the given section.
    private void abrirAlPulsar(int id, final Class<?> seccion) {
        Button boton = (Button) findViewById(id);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this supplies the Context, because inside the anonymous listener
                // this is the listener itself.
                startActivity(new Intent(MainActivity.this, seccion));
            }
        });
    }
}
