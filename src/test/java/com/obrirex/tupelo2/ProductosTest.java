/*
 * Robolectric tests of the products section: each test starts on a ProductosActivity opened from
 * the main menu, taps one of its buttons and checks the ListaProductosActivity it builds. Expected
 * titles and row names come from the same resource arrays, and searches type into the list's
 * SearchView and wait with esperar because the adapter filters off the main thread.
 */
package com.obrirex.tupelo2;

import static com.obrirex.tupelo2.Pantallas.*;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductosTest {

    private ProductosActivity productos;

    @Before
    public void abrirProductos() {
        productos = pulsar(menu(), R.id.productos, ProductosActivity.class);
    }

    private ListaProductosActivity lista(int boton) {
        return pulsar(productos, boton, ListaProductosActivity.class);
    }

    /** Names in field 0 ("n:name") of each entry of an array. */
    private static List<String> nombresDe(int arreglo) {
        List<String> nombres = new ArrayList<>();
        for (String entrada : arreglo(arreglo)) {
            // Entries are '#'-separated fields of the form key:value, so "n:Henna#..." gives
            // "Henna"; only the text between the first and second colon is kept.
            nombres.add(entrada.split("#")[0].split(":")[1]);
        }
        return nombres;
    }

    /** Types the query into the list's search box, in a menu like the one AppCompat hands the screen. */
    private static void buscar(ListaProductosActivity lista, String consulta, List<String> esperados) throws InterruptedException {
        MenuBuilder menu = new MenuBuilder(lista);
        // A MenuBuilder lets onCreateOptionsMenu inflate the search item without an action bar
        // pass; it must return true for the menu to be shown.
        assertTrue(lista.onCreateOptionsMenu(menu));
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(consulta, false);
        // Filtering finishes on another thread, so this waits for the row count to reach the
        // expected size; the name check below catches a count that matches by chance.
        esperar(() -> filas(lista).getAdapter().getItemCount() == esperados.size());
        assertEquals(esperados, nombres(lista));
    }

    @Test
    public void cadaBotonAbreSuListaConSuTitulo() {
        // Each row pairs a button id with the expected title and names; the three mask buttons
        // take mask types 0 to 2 and uses 1 to 3.
        Object[][] listas = {
                {R.id.gel, texto(R.string.tipos_gel), nombresDe(R.array.gel)},
                {R.id.aceites, texto(R.string.aceites), nombresDe(R.array.tipo_aceites)},
                {R.id.masc_hidra, arreglo(R.array.tipos_mascarillas)[0], mascarillasPara(1)},
                {R.id.masc_nut, arreglo(R.array.tipos_mascarillas)[1], mascarillasPara(2)},
                {R.id.masc_reco, arreglo(R.array.tipos_mascarillas)[2], mascarillasPara(3)},
                {R.id.tintes, texto(R.string.tintes), nombresDe(R.array.tintes_text)},
                {R.id.crecimiento, texto(R.string.crecimiento), nombresDe(R.array.crecimiento_text)},
        };
        for (Object[] l : listas) {
            ListaProductosActivity lista = lista((Integer) l[0]);
            assertEquals(l[1], titulo(lista).toString());
            // More than one expected name keeps the equality from passing on a list of a single
            // row.
            assertTrue(((List<?>) l[2]).size() > 1);
            assertEquals(l[2], nombres(lista));
        }
        // Each mask list leaves out the masks of other uses.
        assertTrue(mascarillasPara(1).size() < arreglo(R.array.mascarillas).length);
    }

    @Test
    public void laBusquedaFiltraPorNombreYAlBorrarlaVuelvenTodas() throws InterruptedException {
        Object[][] busquedas = {
                {R.id.gel, "Linaza", "Gel de linaza"},
                {R.id.aceites, "coco", "Aceite de coco"},
                {R.id.masc_hidra, "sábila", "Mascarilla de sábila"},
                {R.id.tintes, "henna", "Henna"},
                {R.id.crecimiento, "romero", "Tónico de romero"},
        };
        for (Object[] b : busquedas) {
            ListaProductosActivity lista = lista((Integer) b[0]);
            List<String> todas = nombres(lista);
            buscar(lista, (String) b[1], asList((String) b[2]));
            // An empty query must bring back the whole list in its original order.
            buscar(lista, "", todas);
        }
    }

    @Test
    public void losIngredientesTambienCuentanSalvoEnLosAceites() throws InterruptedException {
        buscar(lista(R.id.gel), "limón", asList("Gel de aloe vera"));
        buscar(lista(R.id.masc_hidra), "miel", asList("Mascarilla de aguacate"));
        buscar(lista(R.id.tintes), "negro", asList("Henna"));
        buscar(lista(R.id.crecimiento), "jugo", asList("Aceite de cebolla"));
        // The oil list must return nothing for "cuero", unlike the other lists, which also match
        // text outside the name, as "limón" finding a gel not named after it shows.
        buscar(lista(R.id.aceites), "cuero", emptyList());
    }
}
