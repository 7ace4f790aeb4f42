/*
 * Builds an AlertDialog from the STitle, SText and SAceptar arguments. When the button label
 * equals the R.string.test text, the positive button also opens TestPorosidadDialog and a cancel
 * button is added.
 */
package com.obrirex.tupelo2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class MyDialogFragment extends DialogFragment {

    String aceptar = "";
    String cancelar;
    String text = "";
    String title = "";
    public static String SAceptar = "ACEPTAR";
    public static String SText = "TEXT";
    public static String STitle = "TITLE";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() must be set before the dialog is shown, or these calls throw
        // NullPointerException.
        title = getArguments().getString(STitle, "");
        text = getArguments().getString(SText, "");
        // With no label argument, the button shows the R.string.aceptar text.
        aceptar = getArguments().getString(SAceptar, getString(R.string.aceptar));
        cancelar = getString(R.string.cancelar);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(text);
        // The host must be CalendarioActivity, or this cast throws ClassCastException.
        final CalendarioActivity parent = (CalendarioActivity) getActivity();
        builder.setPositiveButton(aceptar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The test dialog opens on the host's fragment manager before this dialog is
                // dismissed.
                if(aceptar.equals(getString(R.string.test)))
                    TestPorosidadDialog.newInstance().show(parent.getFragmentManager(), "");
                dismiss();
            }
        });

        // The cancel button is only added when the dialog is in test mode.
        if(aceptar.equals(getString(R.string.test))) {
            builder.setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
        }
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
