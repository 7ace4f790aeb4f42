package com.obrirex.tupelo2;

import android.content.Context;
import android.util.Pair;

/**
 * Purchase check: the app counts as bought only when the Play Store installed it.
 */
public class Verify {

    private static final String PLAY_STORE = "com.android.vending";

    /**
     * first is true only if the package manager names the Play Store as the installer of
     * packageName; second is the installer it names, or null.
     */
    public static Pair<Boolean, String> isPurchased(Context context, String packageName) {
        String instalador = context.getPackageManager().getInstallerPackageName(packageName);
        return new Pair<>(PLAY_STORE.equals(instalador), instalador);
    }
}
