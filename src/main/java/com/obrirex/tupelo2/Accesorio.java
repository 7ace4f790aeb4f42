/*
 * Parses one accessory from a '#'-separated string of three 'key:value' fields, read in order as
 * name, image name and ideal-use text.
 */
package com.obrirex.tupelo2;

public class Accesorio {

    String nombre;
    String imagen;
    String ideal;

    public Accesorio(String data) { parse(data); }

    private void parse(String data) {

        // Each field keeps only its text between the first and second colon, so "n:Peine" gives
        // "Peine".
        String[] split = data.split("#");
        nombre = split[0].split(":")[1];
        imagen = split[1].split(":")[1];
        ideal = split[2].split(":")[1];

    }
    public String getImagen(){
        return imagen;
    }
    public String getNombre(){
        return nombre;
    }
    public String getIdeal(){
        return ideal;
    }
}
