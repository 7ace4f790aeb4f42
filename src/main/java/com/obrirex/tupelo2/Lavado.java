package com.obrirex.tupelo2;

public class Lavado {

    /*
    String: Titulo#Imagen:nombre_imagen#Pasos
    * */

    String pelo;
    String imagen;
    String como;

    public Lavado(String texto)
    {
        parse(texto);
    }

    private void parse(String texto)
    {
        // Only the image field is split on ':'. The title and steps are kept whole, so they may
        // contain ':' but not '#'.
        String[] componentes = texto.split("#");

        // Titulo de los pasos
        pelo = componentes[0];
        // Nombre de la imagen
        imagen = componentes[1].split(":")[1];
        // Pasos a seguir
        como = componentes[2];
    }

    public String getPelo() {
        return pelo;
    }

    public String getImagen() {
        return imagen;
    }

    public String getComo() {
        return como;
    }
}
