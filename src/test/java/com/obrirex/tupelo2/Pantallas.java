package com.obrirex.tupelo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: follow the app from screen to screen and read what each one shows. */
class Pantallas {

    static String texto(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String[] arreglo(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Builds, up to onResume, the screen that the activity started last; it must be of that class. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> esperada) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(esperada.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(esperada, intent).setup().get();
    }

    /** Taps the view with this id and builds the screen it opens. */
    static <T extends Activity> T pulsar(Activity desde, int id, Class<T> esperada) {
        assertTrue(desde.findViewById(id).performClick());
        return siguiente(desde, esperada);
    }

    static CharSequence titulo(AppCompatActivity pantalla) {
        return pantalla.getSupportActionBar().getTitle();
    }

    /** Row i of the list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View fila(RecyclerView lista, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = lista.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lista, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String textoDe(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    static RecyclerView filas(ListaProductosActivity lista) {
        return lista.findViewById(R.id.list);
    }

    static List<String> nombres(ListaProductosActivity lista) {
        List<String> nombres = new ArrayList<>();
        for (int i = 0; i < filas(lista).getAdapter().getItemCount(); i++) {
            nombres.add(textoDe(fila(filas(lista), i), R.id.nombre));
        }
        return nombres;
    }

    /** Names of the masks whose uses include uso, in array order. */
    static List<String> mascarillasPara(int uso) {
        List<String> nombres = new ArrayList<>();
        for (String entrada : arreglo(R.array.mascarillas)) {
            Mascarilla mascarilla = new Mascarilla(entrada);
            if (mascarilla.getUsos().contains(uso)) nombres.add(mascarilla.getNombre());
        }
        return nombres;
    }

    /** Every text shown in the tree below v, in order. */
    static List<String> textos(View v) {
        List<String> textos = new ArrayList<>();
        if (v instanceof TextView) {
            textos.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos.addAll(textos(((ViewGroup) v).getChildAt(i)));
            }
        }
        return textos;
    }

    /** The dialog shown last, once the main looper has run what was posted. */
    static AlertDialog dialogo() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialogo);
        assertTrue(dialogo.isShowing());
        return dialogo;
    }

    static String mensaje(AlertDialog dialogo) {
        return shadowOf(dialogo).getMessage().toString();
    }

    /** Waits for work done on another thread (the adapters' filters) and published on the main looper. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 250 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condicion.getAsBoolean());
    }
}
