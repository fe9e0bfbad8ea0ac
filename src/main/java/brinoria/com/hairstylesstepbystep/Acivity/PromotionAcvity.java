/*
 * Shows a promotional image whose URI arrives in the "img" extra, and links to a store listing
 * named by the "link" extra. The Install and Cancel buttons stay hidden until the image has
 * loaded, and a failed load closes the activity. Tapping the image or Install opens the listing in
 * the Play Store app, or falls back to the web URL. Cancel and Back only close the screen. Each of
 * these four paths calls CheckArraylist.setPromotioncheck(1), removes the image from the loader's
 * disk and memory caches, and finishes. deleteCache and deleteDir recursively delete the app's
 * cache directory.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;
import brinoria.com.hairstylesstepbystep.R;

import java.io.File;

public class PromotionAcvity extends Activity {
    /**
     * This field holds the loader singleton; the init call in onCreate configures that same
     * instance before displayImage uses it.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    Button install, cancel;
    ImageView imageView;
    String link, img;
    ProgressBar progressBar;
    LinearLayout linearLayout;
    public String appTheme;
    public String DateFormatSelected = "CurrDateFormat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before displayImage below, which relies on the loader being configured.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        setContentView(R.layout.activity_promotion_acvity);
        install = (Button) findViewById(R.id.intsal);
        cancel = (Button) findViewById(R.id.cencel);
        // Kept hidden so the user cannot act before the promotion is visible; onLoadingComplete
        // reveals them.
        install.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        imageView = (ImageView) findViewById(R.id.imagview);
        progressBar= (ProgressBar)findViewById(R.id.pbHeaderProgress);


        Intent intent = getIntent();

        // resetViewBeforeLoading clears the view first. An empty URI shows the launcher icon, a
        // failure shows nc_opt, and the preloader color shows while loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder().
                        resetViewBeforeLoading(true).
                        showImageForEmptyUri(R.mipmap.ic_launcher).
                        showImageOnFail(R.drawable.nc_opt).
                        showImageOnLoading(R.color.color_preloader_start).
                        build();

        // getStringExtra returns null when the extra is absent.
        link = intent.getStringExtra("link");
        img = intent.getStringExtra("img");
        Log.d("yes5",""+img);

        imageLoader.displayImage(img, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed load ends the screen at once, so the buttons never appear for a broken
                // promotion.
                finish();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                install.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckArraylist.setPromotioncheck(1);
                // The market scheme targets the Play Store app. NO_HISTORY keeps the store out of
                // this back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate
                // task.
                Uri uri = Uri.parse("market://details?id=" + link);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                }
                // Evicts by the same img URI used to load, so the next display fetches the image
                // again.
                DiskCacheUtils.removeFromCache(img, ImageLoader.getInstance().getDiskCache());
                MemoryCacheUtils.removeFromCache(img, ImageLoader.getInstance().getMemoryCache());
                finish();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same bookkeeping as the other exits, without opening the store.
                CheckArraylist.setPromotioncheck(1);
                DiskCacheUtils.removeFromCache(img, ImageLoader.getInstance().getDiskCache());
                MemoryCacheUtils.removeFromCache(img, ImageLoader.getInstance().getMemoryCache());


                finish();
            }
        });
        // Same behavior as tapping the image.
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckArraylist.setPromotioncheck(1);
                Uri uri = Uri.parse("market://details?id=" + link);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                }
                DiskCacheUtils.removeFromCache(img, ImageLoader.getInstance().getDiskCache());
                MemoryCacheUtils.removeFromCache(img, ImageLoader.getInstance().getMemoryCache());
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {

        CheckArraylist.setPromotioncheck(1);
        DiskCacheUtils.removeFromCache(img, ImageLoader.getInstance().getDiskCache());
        MemoryCacheUtils.removeFromCache(img, ImageLoader.getInstance().getMemoryCache());
        finish();
    }


    /**
     * Any exception is swallowed and deleteDir's result is discarded, so the caller gets no report
     * of success.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because a directory can be removed only once it is empty. It stops at
     * the first child that fails and returns false, leaving the remaining children in place. It
     * returns false for null or a path that is neither a file nor a directory. Example: a
     * directory with files a and b deletes a, then b, then itself, and returns true only if all
     * three deletions succeed.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        return false;
    }
}
