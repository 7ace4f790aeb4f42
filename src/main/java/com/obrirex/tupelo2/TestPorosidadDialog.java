/*
 * Shows the entries of R.array.porosidades as a single-choice list whose tapped index is kept in
 * seleccion. Accept hands that index to the host CalendarioActivity and redraws its calendar,
 * while Cancel only closes the dialog.
 */
package com.obrirex.tupelo2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Porosity test: one answer for each entry of R.array.porosidades. Accepting with an answer
 * chosen stores its index in the host CalendarioActivity and redraws the calendar.
 */
public class TestPorosidadDialog extends DialogFragment {

    /**
     * Index of the chosen answer, with -1 meaning none chosen yet.
     */
    int seleccion = -1;

    public static TestPorosidadDialog newInstance() {
        return new TestPorosidadDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.test));
        // Passing seleccion as the checked item means -1 starts with no row ticked.
        builder.setSingleChoiceItems(R.array.porosidades, seleccion, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                seleccion = which;
            }
        });
        // The cast runs while the dialog is built, so a host that is not a CalendarioActivity
        // fails here rather than on Accept.
        final CalendarioActivity parent = (CalendarioActivity) getActivity();
        builder.setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Accept with nothing chosen leaves the stored porosity and the calendar
                // unchanged.
                if (seleccion != -1) {
                    parent.setPorosidad(seleccion);
                    parent.updateCalendario();
                }
                dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancelar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        return builder.create();
    }
}
