/*
 * Binds Accesorio items to rows inflated from accesorio_item, filling the name and ideal-use texts
 * and an image looked up by name. The holder caches the three child views so binding does no view
 * searches.
 */
package com.obrirex.tupelo2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AccesoriosAdapter extends RecyclerView.Adapter<AccesoriosAdapter.AccesorioHolder> {
    List<Accesorio> accesorios;
    Context context;


    public AccesoriosAdapter(List<Accesorio> accesorios, Context context) {
        this.context = context;
        this.accesorios = accesorios;
    }

    @Override
    public AccesorioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.accesorio_item, parent, false );
        return new AccesorioHolder(v);
    }

    @Override
    public void onBindViewHolder(AccesorioHolder holder, int position) {
        holder.ideal.setText(accesorios.get(position).getIdeal());
        holder.nombre.setText(accesorios.get(position).getNombre());
        // The stored image string is resolved at bind time as a drawable name in this package;
        // getIdentifier returns 0 when no drawable has that name.
        holder.imagen.setBackgroundResource(context.getResources().getIdentifier(accesorios.get(position).getImagen(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        // Reflects the list given to the constructor, which is held rather than copied, so outside
        // changes to it need a notify call.
        return accesorios.size();
    }

    public class AccesorioHolder extends RecyclerView.ViewHolder {
        public TextView nombre, ideal;
        public ImageView imagen;
        public AccesorioHolder(View v) {
            super(v);
            nombre = (TextView)v.findViewById(R.id.nombre);
            ideal = (TextView)v.findViewById(R.id.ideal);
            imagen = (ImageView)v.findViewById(R.id.imagen);

        }
    }
}
