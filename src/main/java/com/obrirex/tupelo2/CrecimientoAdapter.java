/*
 * Feeds Crecimiento entries to a RecyclerView and filters them through the Filterable interface.
 * The constructor copies the starting entries into fullList, and every filter pass searches that
 * copy. publishResults then rewrites the crecimientos list that rows are bound from, which is the
 * caller's own list. Each bind fills five text fields and loads two banner ads in the row.
 */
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

public class CrecimientoAdapter extends RecyclerView.Adapter<CrecimientoAdapter.CrecimientoViewHolder> implements Filterable {

    List<Crecimiento> crecimientos;
    Context context;
    /**
     * Snapshot taken in the constructor and not changed by this class; entries added to the
     * caller's list later disappear at the first filter pass, since the list is refilled from
     * here.
     */
    List<Crecimiento> fullList;


    public CrecimientoAdapter(Context context,List<Crecimiento> crecimientos) {
        this.crecimientos = crecimientos;
        this.context = context;
        fullList = new ArrayList<>();
        fullList.addAll(crecimientos);
    }


    @Override
    public CrecimientoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.crecimiento_layout, parent, false);
        return new CrecimientoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CrecimientoViewHolder holder, int position) {
        holder.nombre.setText(crecimientos.get(position).getNombre());
        holder.ingredientes.setText(crecimientos.get(position).getIngredientes());
        holder.prepa.setText(crecimientos.get(position).getPreparacion());
        holder.aplicacion.setText(crecimientos.get(position).getAplicacion());
        holder.prop.setText(crecimientos.get(position).getPropiedades());
        // Both banners get a new request on every bind, so a recycled row reloads two ads whenever
        // it is rebound.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        holder.adView.loadAd(adRequest);
        adRequest = new AdRequest.Builder()
                .build();
        holder.adView1.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return crecimientos.size();
    }

    /**
     * Caches the five text views and two ad views of one row so binding does no view lookups.
     */
    public class CrecimientoViewHolder extends RecyclerView.ViewHolder {
        TextView nombre,ingredientes,prepa,aplicacion, prop;
        AdView adView,adView1;

        public CrecimientoViewHolder(View v){
            super(v);
            nombre = (TextView)v.findViewById(R.id.nombre);
            ingredientes = (TextView)v.findViewById(R.id.ingredientes);
            prepa = (TextView)v.findViewById(R.id.preparacion);
            aplicacion = (TextView)v.findViewById(R.id.aplicacion);
            prop = (TextView)v.findViewById(R.id.propiedades);
            adView = (AdView) v.findViewById(R.id.adView);
            adView1 = (AdView) v.findViewById(R.id.adView1);
        }
    }
    private Filter itemsFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Crecimiento> filteredList = new ArrayList<>();
            // A null or empty query returns every snapshot entry.
            if(constraint == null || constraint.length()==0){
                filteredList.addAll(fullList);
            }
            else {
                // The query is lowercased and trimmed, and an entry matches when its name or its
                // ingredients contain it, so "  AJO" finds any entry with "ajo" in either field.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(Crecimiento c : fullList) {
                    if (c.getNombre().toLowerCase().contains(filterPattern) || c.getIngredientes().toLowerCase().contains(filterPattern) ) {
                        filteredList.add(c);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread with the background result; clearing and refilling the
            // shared list and then notifying redraws all rows at once.
            crecimientos.clear();
            crecimientos.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    @Override
    public Filter getFilter() {
        return itemsFilter;
    }
}
