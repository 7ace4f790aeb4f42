package com.obrirex.tupelo2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one product list chosen by tipo: 1 gels, 2 oils, 3 masks filtered by use, 4 dyes, 5 growth
 * items.
 */
public class ListaProductosActivity extends AppCompatActivity {

    private RecyclerView list;
    private RecyclerView.LayoutManager lManager;
    /**
     * These values are passed through static fields rather than Intent extras. They keep the last
     * launch's values until overwritten.
     */
    public static int tipo_masc, tipo;
    private static List<Aceite> aceites;
    public static List<Gel> gels;
    public static List<Tintes> tintes;
    public static List<Crecimiento> crecimientos;
    public static String titulo;

    public static void launch(Activity activity, int masc_tipo, int nuevoTipo) {
        // The new activity's onCreate runs later on the main thread, so the fields set after this
        // call are already in place when it reads them.
        activity.startActivityForResult(getLaunchIntent(activity), 1);
        tipo_masc = masc_tipo;
        tipo = nuevoTipo;
    }

    public static void launchGels(Activity activity, String nuevo_nombre, List<Gel> nuevosGels, int nuevoTipo) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
        gels = nuevosGels;
        titulo = nuevo_nombre;
        tipo = nuevoTipo;
    }

    public static void launchAceites(Activity activity, String nuevo_nombre, List<Aceite> nuevosAceites, int nuevoTipo) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
        aceites = nuevosAceites;
        titulo = nuevo_nombre;
        tipo = nuevoTipo;
    }

    public static void launchTintes(Activity activity, String nuevo_nombre, List<Tintes> nuevosTintes, int nuevoTipo) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
        tintes = nuevosTintes;
        titulo = nuevo_nombre;
        tipo = nuevoTipo;
    }

    public static void launchCrecimientos(Activity activity, String nuevo_nombre, List<Crecimiento> nuevosCrecimientos, int nuevoTipo) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
        crecimientos = nuevosCrecimientos;
        titulo = nuevo_nombre;
        tipo = nuevoTipo;
    }

    public static Intent getLaunchIntent(Context context)
    {
        return new Intent(context, ListaProductosActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lista_productos);
        // Intalando la pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        list = (RecyclerView) findViewById(R.id.list);
        // Indicando al RecyclerView que su tamano no depende del contenido
        list.setHasFixedSize(true);
        // Asignado e inicializando el LayoutManager
        lManager = new LinearLayoutManager(this);
        list.setLayoutManager(lManager);

        // Any other tipo leaves the list without an adapter and keeps the title from the previous
        // launch.
        if(tipo == 3)
        {
            // Obteniendo los datos de las mascarillas
            String [] mascarillas = getResources().getStringArray(R.array.mascarillas);

            // Arreglo para almacenar las mascarillas leidas del arreglo de Strings
            List<Mascarilla> lista_mascarillas = new ArrayList<>();

            // Parseando todas las mascarillas y su uso
            for(String mas : mascarillas)
            {
                Mascarilla masc = new Mascarilla(mas);
                // usos holds Integers, and contains compares by equals after autoboxing tipo_masc.
                if(masc.getUsos().contains(tipo_masc)) // Seleccionando mascarillas para el tipo de uso seleccionado
                    lista_mascarillas.add(masc); // Agregando la mascarilla seleccionada a la lista para mostrarla
            }

            // Obteniendo el tipo de mascarillas por tipo para el titulo
            String [] tipos_mascarillas = getResources().getStringArray(R.array.tipos_mascarillas);
            // tipo_masc is 1-based, so use 1 takes tipos_mascarillas[0]. A value of 0, or one
            // above the array length, throws.
            titulo = tipos_mascarillas[tipo_masc-1];


            // Llamando al adaptador personalizado de las mascarillas
            list.setAdapter(new MascarillaAdapter(this, lista_mascarillas));
        }
        else if(tipo == 1)
        {
            // The adapter receives the static list itself, so filtering changes gels in place.
            list.setAdapter(new GelAdapter(this, gels));
        }
        else if(tipo == 2)
        {
            list.setAdapter(new AceitesAdapter(this, aceites));
        }
        else if(tipo == 4)
        {
            list.setAdapter(new TintesAdapter(this, tintes));
        }
        else if(tipo == 5)
        {
            list.setAdapter(new CrecimientoAdapter(this, crecimientos));
        }

        // Agregando titulo a la barra de la actividad
        setTitle(titulo);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        // Seleccionando el layout principal del menu
        getMenuInflater().inflate(R.menu.menu_productos, menu);

        // Obteniendo la vista del SearchView con su respectiva accion
        SearchView buscador = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Asignando el listener al search view
        buscador.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Al dar Enter en la busqueda
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each cast is tried in turn, and the exception from a wrong type or a null
                // adapter is swallowed, so the query reaches whichever adapter is shown.
                try
                {
                    // Se intenta el casteo a cada tipo de adaptador; si falla se prueba con el siguiente
                    MascarillaAdapter masc = ((MascarillaAdapter) list.getAdapter());
                    masc.getFilter().filter(newText);
                }
                catch (Exception e){}

                try
                {
                    AceitesAdapter aceite = ((AceitesAdapter) list.getAdapter());
                    aceite.getFilter().filter(newText);
                }
                catch (Exception e){}

                try
                {
                    GelAdapter gel = ((GelAdapter) list.getAdapter());
                    gel.getFilter().filter(newText);
                }
                catch (Exception e){}

                try
                {
                    TintesAdapter tinte = ((TintesAdapter) list.getAdapter());
                    tinte.getFilter().filter(newText);
                }
                catch (Exception e){}

                try
                {
                    CrecimientoAdapter crec = ((CrecimientoAdapter) list.getAdapter());
                    crec.getFilter().filter(newText);
                }
                catch (Exception e){}


                // Retornar falso para no consumir el evento
                return false;
            }
        });
        // Returning true makes the menu appear.
        return true;
    }
}
