/*
 * Robolectric tests of start-up: the manifest's launcher must be the splash, which animates its
 * image, records whether the app was bought, and after a delay opens the main menu and finishes.
 * Other tests cover the purchase flag kept in the splash's preferences and the title of each menu
 * section.
 */
package com.obrirex.tupelo2;

import static com.obrirex.tupelo2.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher, as the host does, and follows it to the main menu. */
    private MainActivity arrancar() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the manifest's launch intent makes the test fail if another activity becomes the
        // launcher.
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroScreenActivity.class.getName(), lanzador.getComponent().getClassName());
        // Only create runs here, so the views can be checked before the splash is started.
        ActivityController<IntroScreenActivity> splash = Robolectric.buildActivity(IntroScreenActivity.class, lanzador).create();
        IntroScreenActivity intro = splash.get();

        ImageView imagen = intro.findViewById(R.id.goodidea);
        assertNotNull(imagen.getDrawable());
        assertTrue(shadowOf(imagen).getAnimations().get(0) instanceof TranslateAnimation);
        // With a default of true, this passes only if the splash wrote false under fueComprada.
        assertFalse(intro.getPreferences(0).getBoolean(IntroScreenActivity.fueComprada, true));

        splash.start().resume().visible();
        // Right after resume no screen has been started yet; the move to the menu waits on the
        // main looper clock.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Advancing 3500 ms runs the delayed work, after which the splash is finishing and has
        // started MainActivity.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(intro.isFinishing());
        return siguiente(intro, MainActivity.class);
    }

    @Test
    public void laAppArrancaEnElSplashYLlegaAlMenu() {
        MainActivity menu = arrancar();
        // Printed for inspection only; nothing is asserted on this list.
        System.out.println("Main menu: " + textos(menu.getWindow().getDecorView()));
        assertEquals(texto(R.string.pelos), ((Button) menu.findViewById(R.id.tipos)).getText().toString());
    }

    @Test
    public void soloUnaInstalacionDeLaPlayStoreCuentaComoCompra() {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.otra.tienda");
        // An installer other than the Play Store makes first false.
        assertFalse((Boolean) Verify.isPurchased(app, app.getPackageName()).first);

        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        // The default is false, so this passes only if creating the splash stored true.
        assertTrue(intro.getPreferences(0).getBoolean(IntroScreenActivity.fueComprada, false));

        // Once stored, the purchase is not checked again.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), null);
        // The default is again false, so true here can only be the value stored by the earlier
        // splash.
        intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        assertTrue(intro.getPreferences(0).getBoolean(IntroScreenActivity.fueComprada, false));
    }

    @Test
    public void cadaBotonDelMenuAbreSuSeccionConSuTitulo() {
        MainActivity menu = menu();
        // Each row is a button id, the expected activity class and the title string, which is read
        // from the support action bar.
        Object[][] secciones = {
                {R.id.tipos, TiposActivity.class, R.string.pelos},
                {R.id.rizos, RizosActivity.class, R.string.rizos},
                {R.id.productos, ProductosActivity.class, R.string.productos},
                {R.id.calendario, CalendarioActivity.class, R.string.calendario},
                {R.id.glosario, GlosarioActivity.class, R.string.diccionario},
                {R.id.accesorios, AccesoriosActivity.class, R.string.utensilios},
        };
        for (Object[] s : secciones) {
            @SuppressWarnings("unchecked")
            AppCompatActivity seccion = pulsar(menu, (Integer) s[0], (Class<? extends AppCompatActivity>) s[1]);
            assertEquals(texto((Integer) s[2]), titulo(seccion).toString());
        }
    }
}
