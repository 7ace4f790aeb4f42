/*
 * Robolectric tests for the remaining sections, each opened from the main menu or built directly:
 * tipos, the three-tab rizos screen, the glossary, the accessories list, and the interstitial
 * shown after repeated visits. Expected text is rebuilt from the same string arrays the screens
 * read.
 */
package com.obrirex.tupelo2;

import static com.obrirex.tupelo2.Pantallas.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SeccionesTest {

    @Test
    public void tiposMuestraSuTexto() {
        TiposActivity tipos = pulsar(menu(), R.id.tipos, TiposActivity.class);
        // textos walks every TextView under the decor view, so the text may sit anywhere in the
        // layout.
        assertTrue(textos(tipos.getWindow().getDecorView()).contains(texto(R.string.texto_tipos)));
    }

    @Test
    public void rizosCambiaEntreTecnicasLavadosYTransicion() {
        RizosActivity rizos = pulsar(menu(), R.id.rizos, RizosActivity.class);
        RecyclerView lista = rizos.findViewById(R.id.list);
        View transicion = rizos.findViewById(R.id.transicion);
        TabLayout pestanas = rizos.findViewById(R.id.tab_layout);

        assertEquals(arreglo(R.array.definir_risos).length, lista.getAdapter().getItemCount());
        TecnicaDef tecnica = new TecnicaDef(arreglo(R.array.definir_risos)[0]);
        View fila = fila(lista, 0);
        assertEquals(tecnica.getDescripcion(), textoDe(fila, R.id.descripcion));
        String[] pasos = tecnica.getComo().split("@");
        // Only the first two numbered steps are compared, so the technique needs at least two.
        assertTrue(textoDe(fila, R.id.como).startsWith("1-" + pasos[0] + "\n2-" + pasos[1] + "\n"));
        assertNotNull(fila.findViewById(R.id.imagen).getBackground());

        // Tab 1 swaps the adapter on the same RecyclerView instead of showing another list.
        pestanas.getTabAt(1).select();
        assertTrue(lista.getAdapter() instanceof LavadosAdapter);
        assertEquals(arreglo(R.array.lavados).length, lista.getAdapter().getItemCount());
        String[] lavado = arreglo(R.array.lavados)[1].split("#");
        assertEquals(lavado[0], textoDe(fila(lista, 1), R.id.nombre));
        // Lavados entries are '#'-separated: field 0 is the name and field 2 the how-to text.
        assertEquals(lavado[2], textoDe(fila(lista, 1), R.id.como));

        pestanas.getTabAt(2).select();
        // Tab 2 hides the list and shows the transicion view; going back to tab 0 must reverse
        // both and restore the technique adapter.
        assertEquals(View.GONE, lista.getVisibility());
        assertEquals(View.VISIBLE, transicion.getVisibility());
        assertEquals(texto(R.string.texto_transicion), textos(transicion).get(0));

        pestanas.getTabAt(0).select();
        assertEquals(View.VISIBLE, lista.getVisibility());
        assertEquals(View.GONE, transicion.getVisibility());
        assertTrue(lista.getAdapter() instanceof TecnicasAdapter);
    }

    @Test
    public void glosarioMuestraCadaTerminoConSuDefinicion() {
        GlosarioActivity glosario = pulsar(menu(), R.id.glosario, GlosarioActivity.class);
        List<String> mostrado = textos((LinearLayout) glosario.findViewById(R.id.layout));
        String[] diccionario = arreglo(R.array.diccionario_capilar);
        // Each term adds exactly two TextViews, the term with a colon and then its definition, so
        // term i sits at 2i and its definition at 2i+1.
        assertEquals(2 * diccionario.length, mostrado.size());
        for (int i = 0; i < diccionario.length; i++) {
            String[] termino = diccionario[i].split("#");
            assertEquals(termino[0].split(":")[1] + ":", mostrado.get(2 * i));
            assertEquals(termino[1].split(":")[1], mostrado.get(2 * i + 1));
        }
    }

    @Test
    public void accesoriosListaCadaUtensilioConSuUsoYSuImagen() {
        AccesoriosActivity accesorios = pulsar(menu(), R.id.accesorios, AccesoriosActivity.class);
        RecyclerView lista = accesorios.findViewById(R.id.list);
        String[] datos = arreglo(R.array.accesorios);
        assertEquals(datos.length, lista.getAdapter().getItemCount());
        for (int i = 0; i < datos.length; i++) {
            View fila = fila(lista, i);
            assertEquals(datos[i].split("#")[0].split(":")[1], textoDe(fila, R.id.nombre));
            // Field 2's value shows in the ideal view; field 1 is not checked.
            assertEquals(datos[i].split("#")[2].split(":")[1], textoDe(fila, R.id.ideal));
            assertNotNull(fila.findViewById(R.id.imagen).getBackground());
        }
    }

    @Test
    public void cadaTerceraVisitaMuestraElIntersticialCuandoTerminaDeCargar() {
        Class<?>[] pantallas = {RizosActivity.class, ProductosActivity.class, CalendarioActivity.class,
                GlosarioActivity.class, AccesoriosActivity.class};
        for (Class<?> pantalla : pantallas) {
            // Toasts are reset per screen, since the interstitial's show() puts up a Toast and the
            // count must belong to this screen.
            ShadowToast.reset();
            @SuppressWarnings("unchecked")
            ActivityController<Activity> visitas = Robolectric.buildActivity((Class<Activity>) pantalla).setup();
            visitas.pause().resume();
            // Idling advances the clock and runs posted work, which lets the ad request finish
            // loading before the next visit.
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            assertEquals(0, ShadowToast.shownToastCount());
            visitas.pause().resume();
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            // After setup and two pause/resume rounds, the stored count is 4 and exactly one ad
            // has been shown.
            assertEquals(4, visitas.get().getPreferences(0).getInt("Views", 0));
            assertEquals(pantalla.getSimpleName(), 1, ShadowToast.shownToastCount());
        }
    }
}
