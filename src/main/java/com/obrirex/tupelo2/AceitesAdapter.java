/*
 * Feeds Aceite items to a RecyclerView and filters them by name through the Filterable interface.
 * The constructor keeps a copy of the starting items in fullList. Each filter pass searches that
 * copy and then rewrites the shared aceites list, which is what rows are bound from. Each bind
 * fills the texts, resolves the image as a drawable by name and loads a banner ad in the row.
 */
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

public class AceitesAdapter extends RecyclerView.Adapter<AceitesAdapter.AceiteViewHolder> implements Filterable {

    Context context;
    List<Aceite> aceites;
    /**
     * Snapshot of the items at construction that this class never changes, so entries added to the
     * caller's list later are not searchable.
     */
    List<Aceite> fullList;

    public AceitesAdapter(Context context, List<Aceite> aceites) {
        this.context = context;
        this.aceites = aceites;
        fullList = new ArrayList<>();
        fullList.addAll(aceites);
    }

    @Override
    public AceiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aceite_layout, parent, false);
        return new AceiteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AceiteViewHolder holder, int position) {
            holder.nombre.setText(aceites.get(position).getNombre());
            holder.como.setText(aceites.get(position).getUso());
            holder.prepa.setText(aceites.get(position).getPreparacion());
            holder.propiedades.setText(aceites.get(position).getPropiedades());
            holder.imagen.setBackgroundResource(context.getResources().getIdentifier(aceites.get(position).getImagen(), "drawable", context.getPackageName()));
            // A new ad request is made on every bind, so recycled rows reload their banner each
            // time they scroll back into view.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            holder.adView.loadAd(adRequest);


        }

    @Override
    public int getItemCount() {
        return aceites.size();
    }

    public class AceiteViewHolder extends RecyclerView.ViewHolder {
        TextView nombre, como, prepa, propiedades;
        ImageView imagen;
        AdView adView;
        public AceiteViewHolder(View v){
            super(v);
            nombre = (TextView)v.findViewById(R.id.nombre);
            como = (TextView)v.findViewById(R.id.como);
            prepa = (TextView)v.findViewById(R.id.preparacion);
            propiedades = (TextView)v.findViewById(R.id.propiedades);
            imagen = (ImageView)v.findViewById(R.id.imagen);
            adView = (AdView) v.findViewById(R.id.adView);
        }
    }
    private Filter itemsFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Aceite> filteredList = new ArrayList<>();
            // An empty or null query restores the full snapshot.
            if(constraint == null || constraint.length()==0){
                filteredList.addAll(fullList);
            }
            else {
                // Matching is a case-insensitive substring test on the name only; a query of "
                // ROM" becomes "rom" and matches "Romero".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(Aceite a: fullList) {
                    if (a.getNombre().toLowerCase().contains(filterPattern) ) {
                        filteredList.add(a);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering; it clears and refills the list passed
            // to the constructor, so the caller's list changes too.
            aceites.clear();
            aceites.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };



    @Override
    public Filter getFilter() {
        return itemsFilter;
    }
}
