/*
 * Parses one '#'-separated resource string into a technique's nombre, imagen, descripcion and como
 * fields, read through getters.
 */
package com.obrirex.tupelo2;

public class TecnicaDef {

    String nombre;
    String descripcion;
    String como;
    String imagen;

    public TecnicaDef(String string) {
        parse(string);
    }

    private void parse(String string) {
        String[] text= string.split("#");
        String[] variables= new String[4];
        for (int i=0;i<4;i++){
            // Keeps the text between the first and second ':' of each of the first four segments;
            // fewer segments or a missing ':' throws ArrayIndexOutOfBoundsException.
            variables[i]=text[i].split(":")[1];
        }

        nombre = variables[0];
        imagen = variables[1];
        descripcion = variables[2];
        como = variables[3];
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getComo() {
        return como;
    }

    public String getImagen() {
        return imagen;
    }

}
