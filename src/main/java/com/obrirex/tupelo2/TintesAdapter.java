/*
 * Shows Tintes items as rows from tintes_layout, each with two banner ads, and filters them by
 * text through the Filterable interface. The constructor keeps the caller's list as the displayed
 * list and copies it into fullList, which stays unchanged and is the source for every filter pass.
 * performFiltering builds the matching subset, and publishResults replaces the displayed list's
 * contents in place and refreshes the view.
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

public class TintesAdapter extends RecyclerView.Adapter<TintesAdapter.TintesViewHolder> implements Filterable {

    /**
     * The same list object passed to the constructor, so filtering also changes the caller's list.
     */
    List<Tintes> tintes;
    List<Tintes> fullList;
    Context context;

    public TintesAdapter(Context c, List<Tintes> t){
        tintes=t;
        context=c;
        // Copy taken before any filtering; without it, clearing tintes in publishResults would
        // lose the unfiltered items.
        fullList=new ArrayList<>();
        fullList.addAll(t);
    }

    public class TintesViewHolder extends RecyclerView.ViewHolder {

        TextView nombre;
        TextView ingredientes;
        TextView prepa;
        TextView aplicacion;
        AdView adView;
        AdView adView1;

        public TintesViewHolder(View itemView) {
            super(itemView);
            nombre=(TextView)itemView.findViewById(R.id.nombre);
            ingredientes=(TextView)itemView.findViewById(R.id.ingredientes);
            prepa=(TextView)itemView.findViewById(R.id.preparacion);
            aplicacion=(TextView)itemView.findViewById(R.id.aplicacion);
            adView=(AdView)itemView.findViewById(R.id.adView);
            adView1=(AdView)itemView.findViewById(R.id.adView1);
        }
    }

    @Override
    public TintesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TintesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tintes_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TintesViewHolder holder, int position) {
        holder.nombre.setText(tintes.get(position).getNombre());
        holder.ingredientes.setText(tintes.get(position).getIngredientes());
        holder.prepa.setText(tintes.get(position).getPreparacion());
        holder.aplicacion.setText(tintes.get(position).getAplicacion());
        holder.adView.loadAd(new AdRequest.Builder().build());
        holder.adView1.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public int getItemCount() {
        return tintes.size();
    }

    private Filter itemsFilter = new Filter(){

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<Tintes> filteredList = new ArrayList<>();

            // Null or empty text restores every item from fullList.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(fullList);
            } else {
                // The pattern is lowercased and trimmed, then matched as a substring of the
                // lowercased nombre or ingredientes; " Ab " becomes "ab" and matches a nombre of
                // "Cabo".
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (Tintes item : fullList) {
                    if (item.getNombre().toLowerCase().contains(filterPattern)||item.getIngredientes().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }


        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            tintes.clear();
            // clear and addAll keep the same list object, so getItemCount and onBindViewHolder see
            // the filtered items once notifyDataSetChanged rebinds every row.
            tintes.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }

    };

    @Override
    public Filter getFilter() {
        return itemsFilter;
    }
}
