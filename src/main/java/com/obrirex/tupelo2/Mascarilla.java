package com.obrirex.tupelo2;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed from a "#"-separated record holding name, a comma list of use numbers, "@"-separated
 * ingredients, preparation, application and properties.
 */
public class Mascarilla
{
    String nombre, ingredientes, preparacion, propiedades, aplicacion;
    List<Integer> usos;

    public Mascarilla(String texto_mascarilla)
    {
        parseText(texto_mascarilla);
    }

    private void parseText(String texto_mascarilla)
    {
        // Separando por el #
        String textos[] = texto_mascarilla.split("#");

        // Obteniendo nombre
        nombre = textos[0].split(":")[1];
        // Obteniendo aplicaciones
        String aplicaciones[] = textos[1].split(":")[1].split(",");
        // Creando arreglo de items
        usos = new ArrayList<>();
        // Each use must be an integer, with surrounding spaces trimmed: "1, 3" gives [1, 3].
        // Anything else throws NumberFormatException.
        for (String aplicacion : aplicaciones)
        {
            // Agregando el entero correspondiente a la lista
            usos.add(Integer.parseInt(aplicacion.trim()));
        }

        // Obteniendo y dando formato a los ingredientes
        ingredientes = "";
        String lista_ingredientes [] = textos[2].split(":")[1].split("@");

        // Joins the ingredients with newlines and no trailing one: "a@b@c" becomes "a\nb\nc".
        for(int i=0; i<lista_ingredientes.length-1; i++)
        {
            ingredientes += lista_ingredientes[i] + "\n";
        }
        ingredientes += lista_ingredientes[lista_ingredientes.length-1];

        // Obteniedo pasos de la preparacion
        preparacion = textos[3].split(":")[1];
        // Obteniendo la aplicacion
        aplicacion = textos[4].split(":")[1];
        // Obteniendo las propiedades
        propiedades = textos[5].split(":")[1];
    }

    // Gets
    public String getNombre() {
        return nombre;
    }

    public String getIngredientes() {
        return ingredientes;
    }

    public String getPreparacion() {
        return preparacion;
    }

    public String getPropiedades() {
        return propiedades;
    }

    public List<Integer> getUsos()
    {
        return usos;
    }

    public String getAplicacion()
    {
        return aplicacion;
    }
}
