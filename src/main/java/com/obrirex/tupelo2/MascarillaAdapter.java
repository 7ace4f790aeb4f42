package com.obrirex.tupelo2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Mascarilla items with two ads per row and filters them by name or ingredients.
 */
public class MascarillaAdapter extends RecyclerView.Adapter<MascarillaAdapter.MascarillaViewHolder> implements Filterable {

    List<Mascarilla> mascarillas;
    Context context;
    List<Mascarilla> fullList;

    // Adaptador del RecyclerView
    public MascarillaAdapter(Context context, List<Mascarilla> mascarillas) {
        // mascarillas is the caller's own list. publishResults clears and refills it, so the
        // caller sees the filtered contents.
        this.mascarillas = mascarillas;
        this.context = context;
        // Creando una copia de la lista para poder modificarla
        fullList = new ArrayList<>();
        // fullList is the unfiltered copy every search starts from, so clearing mascarillas never
        // loses items.
        fullList.addAll(mascarillas);
    }

    // ViewHolder para guardar las vistas en los items del RecyclerView
    public class MascarillaViewHolder extends RecyclerView.ViewHolder
    {
        TextView nombre, ingredientes, prepa, propiedades, aplicacion;
        AdView adView, adView1;

        public MascarillaViewHolder(View itemView) {
            super(itemView);

            // Asignando las vistas del item
            nombre = (TextView) itemView.findViewById(R.id.nombre);
            ingredientes = (TextView) itemView.findViewById(R.id.ingredientes);
            prepa = (TextView) itemView.findViewById(R.id.preparacion);
            propiedades = (TextView) itemView.findViewById(R.id.propiedades);
            aplicacion = (TextView) itemView.findViewById(R.id.aplicacion);
            adView = (AdView) itemView.findViewById(R.id.adView);
            adView1 = (AdView) itemView.findViewById(R.id.adView1);
        }
    }

    // Infla el layout del item y lo asocia al View Holder
    @Override
    public MascarillaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mascarilla_layout, parent, false);
        return new MascarillaViewHolder(view);
    }

    // Asigna a cada vista su informacion
    @Override
    public void onBindViewHolder(MascarillaViewHolder holder, int position)
    {
        // position indexes the current list, which may be filtered. Each bind, including on
        // recycled rows, requests both ads again.
        holder.nombre.setText(mascarillas.get(position).getNombre());
        holder.ingredientes.setText(mascarillas.get(position).getIngredientes());
        holder.prepa.setText(mascarillas.get(position).getPreparacion());
        holder.propiedades.setText(mascarillas.get(position).getPropiedades());
        holder.aplicacion.setText(mascarillas.get(position).getAplicacion());
        // Cargando un anuncio de AdMob para el view holder
        holder.adView.loadAd(new AdRequest.Builder().build());
        holder.adView1.loadAd(new AdRequest.Builder().build());
    }

    // Determina el tamano de la lista
    @Override
    public int getItemCount() {
        return mascarillas.size();
    }

    // Obtiene el filtro para las busquedas
    @Override
    public Filter getFilter(){
        return itemsFilter;
    }

    // Filtro personalizado para realizar busquedas
    private Filter itemsFilter = new Filter() {
        // Runs on a background thread and reads only fullList; mascarillas changes only in
        // publishResults on the UI thread.
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Mascarilla> filteredList = new ArrayList<>();

            // A null or empty query restores the full list. A query of only spaces trims to "",
            // which every name contains, so it also matches everything.
            if (constraint==null || constraint.length() == 0) {
                // Si no existe autocompletado regresar todos los items si los hay
                filteredList.addAll(fullList);
            } else {
                // Si existe autocompletado se normalizan los String (se pasan a minusculas y se quitan espacios)
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Se compara el patron de busqueda con la lista completa
                for (Mascarilla item : fullList) {
                    // Case-insensitive substring match on the name or the newline-joined
                    // ingredients. The query is trimmed, but the fields are not.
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
            mascarillas.clear();
            mascarillas.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
