/*
 * Binds a list of ModelImage to grid cells from item_image, drawing each thumb with the shared
 * ImageLoader and showing a views count when showViews is set. The constructor initialises that
 * loader, so it is ready before any cell is bound.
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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import java.util.ArrayList;

/**
 * Grid cells with each picture's thumb; the popular list also shows each picture's views.
 */
public class AdopterOnline extends RecyclerView.Adapter<AdopterOnline.Holder> {
    private final Context context;
    private final ArrayList<ModelImage> modelImages;
    private final boolean showViews;

    public AdopterOnline(Context context, ArrayList<ModelImage> modelImages, boolean showViews) {
        this.context = context;
        this.modelImages = modelImages;
        this.showViews = showViews;
        // Runs on every construction, with a default configuration made from the given context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelImage modelImage = modelImages.get(position);
        ImageLoader.getInstance().displayImage(modelImage.getThumb(), holder.thumb);
        holder.views.setVisibility(showViews ? View.VISIBLE : View.GONE);
        // Set even when hidden; a views value of "120" reads "120 views", and the empty string the
        // offline grid passes gives " views".
        holder.views.setText(modelImage.getViews() + " views");
    }

    @Override
    public int getItemCount() {
        return modelImages.size();
    }

    /**
     * Looks up the two child views once per inflated cell so binding does not search again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView views;

        Holder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            views = (TextView) itemView.findViewById(R.id.views);
        }
    }
}
