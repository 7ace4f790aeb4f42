/*
 * Parses one oil entry from a '#'-separated string of five 'key:value' fields, keeping the text
 * between each field's first and second colon.
 */
package com.obrirex.tupelo2;

public class Aceite {

    String nombre;
    String preparacion;
    String uso;
    String propiedades;
    String imagen;

    public Aceite(String data) { parseText(data); }

    private void parseText(String data) {

        // Field order in the string is name, image, preparation, use, properties; image is second
        // in the string though it is assigned last.
        String[] split = data.split("#");
        nombre = split[0].split(":")[1];
        preparacion = split[2].split(":")[1];
        uso = split[3].split(":")[1];
        propiedades = split[4].split(":")[1];
        imagen = split[1].split(":")[1];

    }

    public String getNombre(){
        return nombre;
    }
    public String getPreparacion(){
        return preparacion;
    }
    public String getUso(){
        return uso;
    }
    public String getPropiedades(){
        return propiedades;
    }
    public String getImagen(){
        return imagen;
    }
}
