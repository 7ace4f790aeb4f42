/*
 * Shows an AlertDialog with a title and text from its arguments and a single dismissing button.
 * Text with several '@'-separated items is shown as a numbered list.
 */
package com.obrirex.tupelo2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class MyDialogFragment2 extends DialogFragment {

    String aceptar = "";
    String cancelar;
    String text = "";
    String title = "";
    public static String SAceptar = "ACEPTAR";
    public static String SText = "TEXT";
    public static String STitle = "TITLE";
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        title = getArguments().getString(STitle, "");
        text = getArguments().getString(SText, "");
        String text_numerado = "";
        // For "a@b" this gives "1-a\n2-b\n". String.split drops trailing empty items, so "a@b@"
        // gives the same result.
        String []items = text.split("@");
        for (int i=0; i<items.length; i++)
            text_numerado += (i+1)+"-"+items[i]+"\n";
        aceptar = getArguments().getString(SAceptar, getString(R.string.aceptar));
        cancelar = getString(R.string.cancelar);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle (title);
        // Text with no '@' splits into one item and is shown unnumbered.
        if(items.length==1)
            builder.setMessage(text);
        else
            builder.setMessage(text_numerado);
        // This cast throws ClassCastException unless the host is CalendarioActivity.
        CalendarioActivity parent = (CalendarioActivity) getActivity();
        builder.setPositiveButton(aceptar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
