/*
 * Binds a list of ModelAdList to rows from item_recommend: the icon drawn from its image url by
 * the shared ImageLoader, the title, and one line joining download count, rating and size.
 */
package brinoria.com.hairstylesstepbystep.adopter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.model.ModelAdList;

import java.util.ArrayList;

/**
 * A row per recommended app: its icon, title, downloads, rating and size.
 */
public class AdopterRecommened extends RecyclerView.Adapter<AdopterRecommened.Holder> {
    private final ArrayList<ModelAdList> data;
    private final Context context;

    public AdopterRecommened(ArrayList<ModelAdList> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelAdList app = data.get(position);
        // The loader is not initialised here, so it must have been set up before a row binds.
        ImageLoader.getInstance().displayImage(app.getImageurl(), holder.icon);
        holder.title.setText(app.getTitle());
        // Values "10K", "4.5" and "3 MB" read "10K downloads   4.5 rating   3 MB"; a null field
        // prints as "null".
        holder.details.setText(app.getNumberofdwonload() + " downloads   " + app.getRating() + " rating   " + app.getSize());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the three child views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title, details;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            details = (TextView) itemView.findViewById(R.id.details);
        }
    }
}
