/*
 * Binds a list of TecnicaDef to RecyclerView rows inflated from tecnica_layout, each showing name,
 * description, numbered steps, a drawable found by name and a banner ad. TecnicaHolder looks up
 * the row's views once, so each bind only sets content.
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

public class TecnicasAdapter extends RecyclerView.Adapter<TecnicasAdapter.TecnicaHolder>{

    List<TecnicaDef> tecnicas;
    Context context;

    public TecnicasAdapter(Context context, List<TecnicaDef> tecnicas){
        this.tecnicas=tecnicas;
        this.context=context;
    }

    @Override
    public TecnicaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TecnicaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tecnica_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TecnicaHolder holder, int position) {
        holder.descripcion.setText(tecnicas.get(position).getDescripcion());
        holder.nombre.setText(tecnicas.get(position).getNombre());
        // Steps are separated by '@' and numbered from 1, so "a@b" becomes "1-a\n2-b\n".
        String[] como = tecnicas.get(position).getComo().split("@");
        String to_como="";
        for (int i=0;i<como.length;i++){
            to_como=to_como+(i+1)+"-"+como[i]+"\n";
        }
        holder.como.setText(to_como);
        // Resolves the imagen field as a drawable resource name at runtime; an unknown name gives
        // 0, and a background resource of 0 leaves the view with no background.
        int drawableResourceId = context.getResources().getIdentifier(tecnicas.get(position).getImagen(), "drawable", context.getPackageName());
        holder.imagen.setBackgroundResource(drawableResourceId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new ad request goes out on every bind, including each time a recycled row is rebound
        // while scrolling.
        holder.adView.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return tecnicas.size();
    }

    public class TecnicaHolder extends RecyclerView.ViewHolder{

        public TextView nombre;
        public TextView descripcion;
        public TextView como;
        public ImageView imagen;
        AdView adView;

        public TecnicaHolder(View itemView) {
            super(itemView);
            nombre=(TextView)itemView.findViewById(R.id.nombre);
            como=(TextView)itemView.findViewById(R.id.como);
            descripcion=(TextView)itemView.findViewById(R.id.descripcion);
            imagen=(ImageView)itemView.findViewById(R.id.imagen);
            adView=(AdView)itemView.findViewById(R.id.adView);
        }
    }

}
