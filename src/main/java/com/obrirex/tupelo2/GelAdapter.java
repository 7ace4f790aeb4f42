package com.obrirex.tupelo2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Gel items and filters them by name or ingredients.
 */
public class GelAdapter extends RecyclerView.Adapter<GelAdapter.GelViewHolder> implements Filterable {

    List<Gel> tipos_gel;
    Context context;
    List<Gel> fullList;

    // Adaptador del RecyclerView
    public GelAdapter(Context context, List<Gel> tipos_gel) {
        this.context = context;
        // tipos_gel is the caller's own list. publishResults clears and refills it, so the caller
        // sees the filtered contents.
        this.tipos_gel = tipos_gel;
        // Creando una copia de la lista para poder modificarla
        fullList = new ArrayList<>();
        // fullList is the unfiltered copy every search starts from, so clearing tipos_gel never
        // loses items.
        fullList.addAll(tipos_gel);
    }

    // ViewHolder para guardar las vistas en los items del RecyclerView
    public class GelViewHolder extends RecyclerView.ViewHolder
    {
        TextView nombre, ingredientes, prepa, aplicacion;
        ImageView imagen;
        AdView adView;

        public GelViewHolder(View itemView) {
            super(itemView);

            // Asignando las vistas del item
            nombre = (TextView) itemView.findViewById(R.id.nombre);
            ingredientes = (TextView) itemView.findViewById(R.id.ingredientes);
            prepa = (TextView) itemView.findViewById(R.id.preparacion);
            aplicacion = (TextView) itemView.findViewById(R.id.aplicacion);
            imagen = (ImageView) itemView.findViewById(R.id.imagen);
            adView = (AdView) itemView.findViewById(R.id.adView);
        }
    }

    // Infla el layout del item y lo asocia al View Holder
    @Override
    public GelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new GelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gel_layout, parent, false));
    }

    // Asigna a cada vista su informacion
    @Override
    public void onBindViewHolder(GelViewHolder holder, int position) {
        // position indexes the current list, which may be filtered. Each bind, including on
        // recycled rows, requests a new ad. The image name must match a drawable; getIdentifier
        // returns 0 when none matches, which clears the background.
        holder.nombre.setText(tipos_gel.get(position).getNombre());
        holder.ingredientes.setText(tipos_gel.get(position).getIngredientes());
        holder.prepa.setText(tipos_gel.get(position).getPreparacion());
        holder.aplicacion.setText(tipos_gel.get(position).getAplicacion());
        // Obteniendo identificador de imagen
        holder.imagen.setBackgroundResource(context.getResources().getIdentifier(tipos_gel.get(position).getImagen(), "drawable", context.getPackageName()));
        // Cargando un anuncio de AdMob para el view holder
        holder.adView.loadAd(new AdRequest.Builder().build());
    }

    // Determina el tamano de la lista
    @Override
    public int getItemCount() {
        return tipos_gel.size();
    }

    // Obtiene el filtro para las busquedas
    @Override
    public Filter getFilter(){
        return itemsFilter;
    }

    // Filtro personalizado para realizar busquedas
    private Filter itemsFilter = new Filter() {
        // Runs on a background thread. It reads only fullList and builds a new list; tipos_gel
        // changes only in publishResults on the UI thread.
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Gel> filteredList = new ArrayList<>();

            // A null or empty query restores the full list. A query of only spaces trims to "",
            // and every string contains "", so it also matches everything.
            if (constraint==null || constraint.length() == 0) {
                // Si no existe autocompletado regresar todos los items si los hay
                filteredList.addAll(fullList);
            } else {
                // Si existe autocompletado se normalizan los String (se pasan a minusculas y se quitan espacios)
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Se compara el patron de busqueda con la lista completa
                for (Gel item : fullList) {
                    // Case-insensitive substring match on name or ingredients. The query is
                    // trimmed, but the fields are not.
                    if (item.getNombre().toLowerCase().contains(filterPattern) || item.getIngredientes().toLowerCase().contains(filterPattern))
                    {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        // Runs on the UI thread. notifyDataSetChanged redraws every row because positions no
        // longer map to the old items.
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Se asigna la lista de productos con los resultados del filtro
            tipos_gel.clear();
            tipos_gel.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
