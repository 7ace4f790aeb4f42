package com.obrirex.tupelo2;

/**
 * Built from one "#"-separated record of five "label:value" fields, in this order: name,
 * ingredients, preparation, application, image name.
 */
public class Gel {
    // Atributos de la clase Gel
    String nombre, ingredientes, preparacion, aplicacion, imagen;

    // Constructor de la clase
    public Gel(String texto_gel)
    {
        // Each field keeps only the text between its first and second ':'. For example, "n:Aloe"
        // gives "Aloe". A field without ':', or fewer than five fields, throws
        // ArrayIndexOutOfBoundsException.
        parseText(texto_gel);
    }

    // Metodo para parsear texto del arreglo de gels para crear un objeto Gel
    private void parseText(String texto_gel)
    {
        // Separando por el #
        String textos[] = texto_gel.split("#");

        // Obteniendo nombre
        nombre = textos[0].split(":")[1];
        // Obteniendo ingredientes
        ingredientes = textos[1].split(":")[1];
        // Obteniendo preparacion
        preparacion = textos[2].split(":")[1];
        // Obteniendo aplicacion
        aplicacion = textos[3].split(":")[1];
        // Obteniendo imagen
        imagen = textos[4].split(":")[1];
    }

    // Gets de los atributos de la clase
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

    public String getImagen() {
        return imagen;
    }
}
