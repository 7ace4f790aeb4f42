/*
 * Parses one resource string of the form key:value#key:value#... into nombre, ingredientes,
 * preparacion and aplicacion, in that order.
 */
package com.obrirex.tupelo2;

public class Tintes {

    String nombre;
    String ingredientes;
    String preparacion;
    String aplicacion;

    public Tintes(String string) {
        parseText(string);
    }

    private void parseText(String string) {
        String[] text=string.split("#");
        String[] variables=new String[4];
        for (int i=0;i<4;i++){
            // Only the text after the first ':' and before any second one is kept, segments past
            // the fourth are ignored, and too few segments throws.
            variables[i] =text[i].split(":")[1];
        }

        nombre=variables[0];
        ingredientes=variables[1];
        preparacion=variables[2];
        aplicacion=variables[3];
    }

    public String getNombre() {
        return nombre;
    }

    public String getIngredientes() {
        return ingredientes;
    }

    public String getPreparacion() {
        return preparacion;
    }

    public String getAplicacion() {
        return aplicacion;
    }

}
