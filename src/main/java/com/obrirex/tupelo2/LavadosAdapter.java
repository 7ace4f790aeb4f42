/*
 * Binds a list of Lavado entries to RecyclerView rows inflated from lavado_item. Each row shows
 * the title and steps, a drawable found by its resource name, and its own AdMob banner. The
 * adapter has no filter and never changes the list.
 */
package com.obrirex.tupelo2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class LavadosAdapter extends RecyclerView.Adapter<LavadosAdapter.LavadoViewHolder> {
    List<Lavado> lavados;
    Context context;

    /**
     * The list is kept by reference rather than copied, so whoever owns it must call notify
     * methods after changing it.
     */
    public LavadosAdapter(Context context, List<Lavado> lavados)
    {
        this.lavados = lavados;
        this.context = context;
    }

    public class LavadoViewHolder extends RecyclerView.ViewHolder
    {
        TextView nombre, como;
        ImageView imagen;
        AdView adView;

        public LavadoViewHolder(View itemView)
        {
            super(itemView);

            // Asignando las vistas del item
            nombre = (TextView) itemView.findViewById(R.id.nombre);
            como = (TextView) itemView.findViewById(R.id.como);
            imagen = (ImageView) itemView.findViewById(R.id.imagen);
            // If lavado_item has no adView id, findViewById returns null and loadAd in
            // onBindViewHolder throws.
            adView = (AdView) itemView.findViewById(R.id.adView);
        }
    }

    // Infla el layout del item y lo asocia al View Holder
    @Override
    public LavadoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new LavadoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lavado_item, parent, false));
    }

    // Asigna a cada vista su informacion
    @Override
    public void onBindViewHolder(LavadoViewHolder holder, int position) {
        // position indexes lavados directly, so it must be below getItemCount().
        holder.nombre.setText(lavados.get(position).getPelo());
        holder.como.setText(lavados.get(position).getComo());
        // Obteniendo identificador de imagen
        holder.imagen.setBackgroundResource(context.getResources().getIdentifier(lavados.get(position).getImagen(), "drawable", context.getPackageName()));
        // Cargando un anuncio de AdMob para el view holder
        holder.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The row count always equals the size of the shared list.
     */
    @Override
    public int getItemCount() {
        return lavados.size();
    }
}
