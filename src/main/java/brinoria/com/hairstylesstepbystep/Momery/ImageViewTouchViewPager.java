/*
 * A ViewPager subclass that adds nothing; its one constructor is the attribute form used when a
 * layout inflates it.
 */
package brinoria.com.hairstylesstepbystep.Momery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The viewer's pager of full-screen pictures.
 */
public class ImageViewTouchViewPager extends ViewPager {

    public ImageViewTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
