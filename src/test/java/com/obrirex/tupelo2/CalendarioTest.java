/*
 * Robolectric tests that drive the calendar screen as a user would: each opens it from a freshly
 * built main menu, runs options-menu actions by calling onOptionsItemSelected directly, and reads
 * the resulting dialog with dialogo(). The porosity test is reached through the "nuevo" dialog,
 * and an accepted answer must fill twelve cells from the matching entry of R.array.cronogramas.
 * Building a second activity instance and seeing the same cells shows that the chosen type
 * outlives the screen.
 */
package com.obrirex.tupelo2;

import static com.obrirex.tupelo2.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalendarioTest {

    /** Cells in the order of the schedule: week 1 days 1 to 3, then week 2, and so on. */
    private static final int[] DIAS = {
            R.id.day1s1, R.id.day2s1, R.id.day3s1, R.id.day1s2, R.id.day2s2, R.id.day3s2,
            R.id.day1s3, R.id.day2s3, R.id.day3s3, R.id.day1s4, R.id.day2s4, R.id.day3s4};
    /**
     * Indexed by treatment number minus one, in the same order as R.array.tratamientos: treatment
     * 2 expects the nutricion background.
     */
    private static final int[] FONDOS = {R.drawable.hidratacion, R.drawable.nutricion, R.drawable.reconstruccion};

    /**
     * Every call builds a new menu and a new calendar instance, so whatever a later instance shows
     * must have been kept by an earlier one.
     */
    private static CalendarioActivity calendario() {
        return pulsar(menu(), R.id.calendario, CalendarioActivity.class);
    }

    private static AlertDialog elegir(CalendarioActivity calendario, int opcion) {
        calendario.onOptionsItemSelected(new RoboMenuItem(opcion));
        return dialogo();
    }

    /**
     * Button handling and dismissal go through the main looper, so idling it runs them before the
     * caller checks isShowing or looks for the next dialog.
     */
    private static void pulsarBoton(AlertDialog dialogo, int boton) {
        dialogo.getButton(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "nuevo", its test button, then the porosity test itself: the dialog with the answers. */
    private static AlertDialog abrirTest(CalendarioActivity calendario) {
        AlertDialog nuevo = elegir(calendario, R.id.action_nuevo);
        pulsarBoton(nuevo, AlertDialog.BUTTON_POSITIVE);
        // Making sure nuevo is gone keeps dialogo() from returning it again instead of the test
        // dialog.
        assertFalse(nuevo.isShowing());
        AlertDialog test = dialogo();
        assertEquals(texto(R.string.test), shadowOf(test).getTitle().toString());
        // The answers match R.array.porosidades in order, so an item position is also the porosity
        // index used to pick the schedule.
        assertEquals(Arrays.asList(arreglo(R.array.porosidades)), Arrays.asList(shadowOf(test).getItems()));
        return test;
    }

    private static void hacerTest(CalendarioActivity calendario, int tipo) {
        AlertDialog test = abrirTest(calendario);
        shadowOf(test).clickOnItem(tipo);
        pulsarBoton(test, AlertDialog.BUTTON_POSITIVE);
    }

    /** The treatment numbers of a type's schedule, in cell order. */
    private static int[] cronograma(int tipo) {
        int[] tratamientos = new int[12];
        int i = 0;
        // Each schedule holds weeks split by '#', each written as a label, ':', then treatments
        // split by '@'; an entry shaped "a:1@2@3#b:3@1@2#..." yields 1,2,3,3,1,2 and so on, and
        // the array has room for exactly four weeks of three days.
        for (String semana : arreglo(R.array.cronogramas)[tipo].split("#")) {
            for (String t : semana.split(":")[1].split("@")) tratamientos[i++] = Integer.parseInt(t);
        }
        return tratamientos;
    }

    private static void assertCalendario(CalendarioActivity calendario, int tipo) {
        int[] esperado = cronograma(tipo);
        for (int i = 0; i < DIAS.length; i++) {
            TextView dia = calendario.findViewById(DIAS[i]);
            // Treatment numbers start at 1, so treatment 3 reads tratamientos[2] and FONDOS[2].
            assertEquals(arreglo(R.array.tratamientos)[esperado[i] - 1], dia.getText().toString());
            assertEquals(FONDOS[esperado[i] - 1], shadowOf(dia.getBackground()).getCreatedFromResId());
        }
    }

    private static void assertVacio(CalendarioActivity calendario) {
        for (int id : DIAS) {
            TextView dia = calendario.findViewById(id);
            assertEquals("", dia.getText().toString());
            // An empty cell has no background at all, not a blank drawable.
            assertNull(dia.getBackground());
        }
    }

    @Test
    public void sinTipoElCalendarioEstaVacioYMuestraConsejosGeneralesYAyuda() {
        CalendarioActivity calendario = calendario();
        assertVacio(calendario);

        AlertDialog consejos = elegir(calendario, R.id.action_consejos);
        assertEquals(texto(R.string.STitle), shadowOf(consejos).getTitle().toString());
        assertEquals(texto(R.string.SText), mensaje(consejos));
        assertEquals(texto(R.string.SAceptar), consejos.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        pulsarBoton(consejos, AlertDialog.BUTTON_POSITIVE);

        AlertDialog ayuda = elegir(calendario, R.id.action_ayuda);
        assertEquals(texto(R.string.calendario), shadowOf(ayuda).getTitle().toString());
        assertEquals(texto(R.string.def_calendario), mensaje(ayuda));
    }

    @Test
    public void elTestLlenaElCalendarioQueSeGuardaHastaOtroTest() {
        CalendarioActivity calendario = calendario();
        AlertDialog nuevo = elegir(calendario, R.id.action_nuevo);
        assertEquals(texto(R.string.text_nuevo), mensaje(nuevo));
        assertEquals(texto(R.string.test), nuevo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(texto(R.string.cancelar), nuevo.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        pulsarBoton(nuevo, AlertDialog.BUTTON_NEGATIVE);

        hacerTest(calendario, 2);
        assertCalendario(calendario, 2);

        // A fresh instance still shows type 2, and a second test then replaces it.
        calendario = calendario();
        assertCalendario(calendario, 2);
        hacerTest(calendario, 0);
        assertCalendario(calendario, 0);
        assertCalendario(calendario(), 0);
    }

    @Test
    public void cancelarOAceptarSinRespuestaNoCambianNada() {
        CalendarioActivity calendario = calendario();
        AlertDialog test = abrirTest(calendario);
        shadowOf(test).clickOnItem(1);
        pulsarBoton(test, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(test.isShowing());
        // Cancelling after picking an answer stores nothing, so the cells stay empty.
        assertVacio(calendario);

        // This time no item is clicked before accepting, so no porosity is set; a fresh instance
        // confirms nothing was kept.
        pulsarBoton(abrirTest(calendario), AlertDialog.BUTTON_POSITIVE);
        assertVacio(calendario);
        assertVacio(calendario());
    }

    @Test
    public void tocarUnDiaAbreLasMascarillasDeSuTratamiento() {
        CalendarioActivity calendario = calendario();
        hacerTest(calendario, 1);
        int[] esperado = cronograma(1);
        for (int i : new int[] {0, 4}) {
            // The tap goes to the cell's parent view, which holds the click, not to the TextView
            // itself; cells 0 and 4 are week 1 day 1 and week 2 day 2.
            View celda = (View) calendario.findViewById(DIAS[i]).getParent();
            ListaProductosActivity lista = pulsar(calendario, celda.getId(), ListaProductosActivity.class);
            // The list opened is titled with the mask type for that treatment and lists the masks
            // whose usos contain the treatment number.
            assertEquals(arreglo(R.array.tipos_mascarillas)[esperado[i] - 1], titulo(lista).toString());
            assertEquals(mascarillasPara(esperado[i]), nombres(lista));
        }
    }

    @Test
    public void conTipoLosConsejosSonLosSuyosNumeradosYArribaCierra() {
        CalendarioActivity calendario = calendario();
        hacerTest(calendario, 1);
        AlertDialog consejos = elegir(calendario, R.id.action_consejos);
        assertEquals(arreglo(R.array.porosidades)[1], shadowOf(consejos).getTitle().toString());
        String[] tips = arreglo(R.array.tips_porosidad)[1].split("@");
        // Tips are split on '@' and numbered, each followed by a newline: "x@y@z" becomes
        // "1-x\n2-y\n3-z\n".
        assertEquals("1-" + tips[0] + "\n2-" + tips[1] + "\n3-" + tips[2] + "\n", mensaje(consejos));
        pulsarBoton(consejos, AlertDialog.BUTTON_POSITIVE);

        // android.R.id.home is the action bar's up button; the handler must report it handled and
        // finish the screen.
        assertTrue(calendario.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(calendario.isFinishing());
    }
}
