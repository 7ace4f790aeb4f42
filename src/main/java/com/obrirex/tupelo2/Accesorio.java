package com.obrirex.tupelo2;

public class Accesorio {

    String nombre;
    String imagen;
    String ideal;

    public Accesorio(String data) { parse(data); }

    /**
     * Expects at least three '#'-separated "key:value" fields; keeps only the text between the
     * first and second ':'.
     */
    private void parse(String data) {

        String[] split = data.split("#");
        String n = split[0].split(":")[1];
        String im = split[1].split(":")[1];
        String idea = split[2].split(":")[1];


        nombre = n;
        imagen = im;
        ideal = idea;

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
