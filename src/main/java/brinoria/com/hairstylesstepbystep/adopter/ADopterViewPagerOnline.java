/*
 * Pages through a list of ModelImage, each page a new ImageView in which the shared ImageLoader
 * draws the picture's full image. Each view serves as its own page key.
 */
package brinoria.com.hairstylesstepbystep.adopter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import brinoria.com.hairstylesstepbystep.model.ModelImage;

import java.util.ArrayList;

/**
 * One page a picture, showing its full image.
 */
public class ADopterViewPagerOnline extends PagerAdapter {
    private final Context context;
    private final ArrayList<ModelImage> modelImages;

    public ADopterViewPagerOnline(Context context, ArrayList<ModelImage> modelImages) {
        this.context = context;
        this.modelImages = modelImages;
    }

    @Override
    public int getCount() {
        return modelImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Uses getImage, not the thumb; the loader fills the view later rather than during this
        // call.
        ImageLoader.getInstance().displayImage(modelImages.get(position).getImage(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the page's view from the pager when it leaves the kept range.
        container.removeView((View) object);
    }
}
