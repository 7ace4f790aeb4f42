/*
 * Parses one entry from a '#'-separated string of five 'key:value' fields, read in order as name,
 * ingredients, preparation, application and properties.
 */
package com.obrirex.tupelo2;

public class Crecimiento {

    String nombre;
    String ingredientes;
    String preparacion;
    String aplicacion;
    String propiedades;

    public Crecimiento(String data) {parseText(data);}

    private void parseText(String data) {

        // Fewer than five fields, or a field with no colon, throws ArrayIndexOutOfBoundsException;
        // text after a second colon in a field is dropped.
        String[] split = data.split("#");
        nombre = split[0].split(":")[1];
        ingredientes = split[1].split(":")[1];
        preparacion = split[2].split(":")[1];
        aplicacion = split[3].split(":")[1];
        propiedades = split[4].split(":")[1];

    }

    public String getNombre(){
        return nombre;
    }
    public String getIngredientes(){
        return ingredientes;
    }
    public String getPreparacion(){
        return preparacion;
    }
    public String getAplicacion(){
        return aplicacion;
    }
    public String getPropiedades(){
        return propiedades;
    }
}
