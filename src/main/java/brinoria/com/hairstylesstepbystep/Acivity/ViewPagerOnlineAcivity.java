/*
 * Shows a swipeable pager of online images that opens at the index passed in the "key1" extra, and
 * lets the user mark the current image as a favourite, share it or save it. Each of the three
 * buttons first shows its own interstitial ad if one is loaded. Otherwise it acts at once, and the
 * same action is repeated in that ad's onAdClosed listener, so the work happens either now or once
 * the ad is dismissed. All three actions find the DesignDetails row by its "image url" column and
 * call download when no readable file exists. They store the resulting path in "image address".
 * GetImage reports the selected image id on each page change, and mytask fetches a promotion that
 * onBackPressed may open.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.IoUtils;

import brinoria.com.hairstylesstepbystep.BuildConfig;
import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;
import brinoria.com.hairstylesstepbystep.Check.data;
import brinoria.com.hairstylesstepbystep.Momery.ImageViewTouchViewPager;
import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.adopter.ADopterViewPagerOnline;
import brinoria.com.hairstylesstepbystep.data.DatabaseHelper;
import brinoria.com.hairstylesstepbystep.data.DesignDetails;
import brinoria.com.hairstylesstepbystep.json.JSONParser;
import brinoria.com.hairstylesstepbystep.json.ServiceHandler;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ViewPagerOnlineAcivity extends AppCompatActivity {
    /**
     * The star is the favourite toggle, save writes the picture to public storage, and share sends
     * it through a chooser.
     */
    Button share, save,star;
    ImageViewTouchViewPager mViewPager;
    /**
     * URL of the page last reported by onPageScrolled; the star click handler and the rate ad's
     * close listener both act on it.
     */
    String imageUrl;


    /**
     * Filled by mytask from the first promotion object and read by onBackPressed; being static,
     * they keep their values across instances of this screen in the same process.
     */
    static String img;
    static String link;
    ADopterViewPagerOnline pageViewAdopter;
    public Button backButton;
    /**
     * Shown before sharing; its close listener runs the share flow.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shown before saving, not sharing; its close listener runs the save flow.
     */
    InterstitialAd shareinterstitialAd;
    /**
     * Shown before toggling the star; its close listener runs the favourite toggle.
     */
    InterstitialAd rateInterstitialAd;
    /**
     * Shown on every 17th page and reloaded each time such a page is selected.
     */
    InterstitialAd loadInterstitialAd;
    /**
     * The running GetImage task, replaced on each page selection; it stays null when the screen
     * opened without a connection.
     */
    public AsyncTask<String, Void, Void> getImages;
    /**
     * Id of the selected ModelImage, read by GetImage when its background work runs.
     */
    String id;
    /**
     * Index last seen by onPageScrolled, used by the rate ad's close listener to build a new
     * favourite row.
     */
    int position1;
    AdView mAdView;

    ImageView imageView;
    Bitmap myLogo;

    /**
     * Obtained lazily by getHelper and released in onDestroy; null means no helper is held.
     */
    private DatabaseHelper databaseHelper = null;
    /**
     * Both fields are reassigned by every query in the listeners, so they only hold the result of
     * the most recent lookup.
     */
    private Dao<DesignDetails, Integer> designDetailses;
    private List<DesignDetails> detailsesList;

    /**
     * Replaced in onCreate by the shared list from data.getModelImages and cleared in
     * onBackPressed; pager positions index into it.
     */
    ArrayList<ModelImage> data_2=new ArrayList<ModelImage>();
    ImageLoader imageLoader=ImageLoader.getInstance();

    /**
     * Favourite state of the page at imageUrl. 0 means not yet looked up. 1 means a row exists
     * with fav true, and 2 means a row exists with fav false. 3 means no row exists. The star
     * actions pick their branch from it.
     */
    static int checkstaron = 0;
    /**
     * Set to 1 only when the open counter hits 13 on this instance, which makes mytask post the
     * second promotion name.
     */
    int checkaddtwo;

    public String appTheme;
    /**
     * Name of the preferences file whose "CheckDateFormat" key holds the theme index as a string.
     */
    public String DateFormatSelected = "CurrDateFormat";
    /**
     * Builds the screen and wires every listener; the flags and counters it updates are shared
     * through CheckArraylist.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getApplication().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
        // With nothing stored the value is "12", so the Grey style is used by default.
        appTheme = prefs.getString("CheckDateFormat", "12");

        // The theme must be set before setContentView inflates the views to take effect; any value
        // outside "0" to "14" keeps the theme the manifest gives.
        if (appTheme.equals("0")) {
            this.setTheme(R.style.Black);
        }else if (appTheme.equals("1")) {
            this.setTheme(R.style.Orange);
        }else if (appTheme.equals("2")) {
            this.setTheme(R.style.Golden);
        } else if(appTheme.equals("3")){
            this.setTheme(R.style.LightGreen);
        }else if(appTheme.equals("4")){
            this.setTheme(R.style.DarkGreen);
        }else if(appTheme.equals("5")){
            this.setTheme(R.style.Red);
        }else if(appTheme.equals("6")){
            this.setTheme(R.style.Blue);
        }else if(appTheme.equals("7")){
            this.setTheme(R.style.Purple);
        }else if(appTheme.equals("8")){
            this.setTheme(R.style.Brown);
        }else if(appTheme.equals("9")){
            this.setTheme(R.style.LightBlue);
        }else if(appTheme.equals("10")){
            this.setTheme(R.style.Magenta);
        }else if(appTheme.equals("11")){
            this.setTheme(R.style.RedOrange);
        }else if(appTheme.equals("12")){
            this.setTheme(R.style.Grey);
        }else if(appTheme.equals("13")){
            this.setTheme(R.style.Silver);
        }else if(appTheme.equals("14")){
            this.setTheme(R.style.LightRed);
        }

        setContentView(R.layout.activity_view_pager_online_acivity);
        // The banner loads right away; it is hidden as soon as share or save is tapped, and
        // nothing on this screen makes it visible again.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // All four interstitials start loading here, so that isLoaded can already be true by the
        // time a button is tapped.
        loadInterstitialAd = new InterstitialAd(this);
        loadInterstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
        AdRequest adRequest4 = new AdRequest.Builder().build();
        loadInterstitialAd.loadAd(adRequest4);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        shareinterstitialAd = new InterstitialAd(this);
        shareinterstitialAd.setAdUnitId(getResources().getString(R.string.share_interstitial));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        shareinterstitialAd.loadAd(adRequest2);

        rateInterstitialAd = new InterstitialAd(this);
        rateInterstitialAd.setAdUnitId(getResources().getString(R.string.rate_interstitial));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        rateInterstitialAd.loadAd(adRequest3);


        // ImageLoader must be initialised before mytask calls displayImage through the imageLoader
        // field.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        mViewPager = (ImageViewTouchViewPager) findViewById(R.id.pager);
        share = (Button) findViewById(R.id.share);
        save = (Button) findViewById(R.id.dwonload);
        star = (Button) findViewById(R.id.star);
        imageView=(ImageView)findViewById(R.id.imageloader);
        // This view is never shown; it only serves as the target that makes the promotion image
        // load and land in the loader's cache.
        imageView.setVisibility(View.INVISIBLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connectivity is read once; the page listener reuses this captured value instead of
        // checking again on each page.
        final boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Counts how many times this screen has been opened; the value lives in CheckArraylist,
        // not in this instance.
        CheckArraylist.incrementAdshow();

        Log.d("yes5", "" + CheckArraylist.getAdshow());
        // On the 13th opening both flags are reset and checkaddtwo is set. The check below
        // therefore runs mytask again, this time with the second promotion name.
        if (CheckArraylist.getAdshow() == 13) {
            CheckArraylist.setCachecheck(0);
            CheckArraylist.setPromotioncheck(0);
            checkaddtwo = 1;
        }

        // For example, openings 1 to 3 never fetch. Opening 4 with cachecheck 0 starts mytask and
        // sets cachecheck to 1, which blocks further fetches. Opening 13 resets cachecheck to 0,
        // so it fetches again.
        if (CheckArraylist.getAdshow() > 3 && CheckArraylist.getCachecheck() == 0 && isConnected) {
            Log.d("yes5", "entry");
            mytask prom = new mytask();
            prom.execute();
            CheckArraylist.setCachecheck(1);
        }

        // The adapter and the position lookups below all read this same list, so it must already
        // be filled when the screen opens.
        data_2 = data.getModelImages();
        pageViewAdopter = new ADopterViewPagerOnline(this, data_2);
        Log.d("check", pageViewAdopter.getCount() + "");
        mViewPager.setAdapter(pageViewAdopter);
        Intent intent2 = getIntent();
        // The extra must be a decimal string: a missing or non-numeric value throws here, and an
        // index outside data_2 throws on the next lookup.
        int position = Integer.parseInt(intent2.getStringExtra("key1"));
        Log.d("check458", position + "");
        Log.d("check458", data_2.size() + "");
        ModelImage modelImage1 = data_2.get(position);
        id = modelImage1.getId();

        // getImages is only assigned when connected; onPageSelected relies on the same captured
        // flag before it calls cancel on it.
        if (isConnected) {
            getImages = new GetImage().execute();
        }
        // Jumping to the page fires the scroll callbacks, which fill imageUrl, position1 and
        // checkstaron before the first star tap.
        mViewPager.setCurrentItem(position);
        Log.d("kay2", "" + mViewPager.getCurrentItem());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int check = 0;

            // ViewPager calls this many times during a drag with the leftmost visible page. Each
            // call looks up that page's row again, repaints the star and installs a fresh star
            // click listener bound to this position.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d("1st", "1st");
                try {
                    ModelImage modelImage1 = data_2.get(position);
                    imageUrl = modelImage1.getImage();
                    position1=position;
                    // checkstaron is cleared first; if the DAO lookup throws, detailsesList keeps
                    // the result of the previous lookup.
                    checkstaron=0;
                    designDetailses = getHelper().getDesignDao();
                    detailsesList = designDetailses.queryForEq("image url", imageUrl);
                } catch (Exception ex) {

                }

                // For example, a row with fav true gives state 1 and a filled star. A row with fav
                // false gives state 2 and an empty star. No row gives state 3.
                if (detailsesList.size() > 0) {

                    DesignDetails details = detailsesList.get(0);
                    if (details.fav == true) {

                        checkstaron = 1;
                        star.setBackgroundResource(R.drawable.ys);
                    }
                    else {

                        checkstaron = 2;
                        star.setBackgroundResource(R.drawable.ws);
                    }

                }else{
                    checkstaron=3;
                    star.setBackgroundResource(R.drawable.ws);
                }



                        // Replaced on every scroll callback, so a tap acts on the page of the last
                        // callback. A loaded rate ad is shown instead, and the toggle then runs in
                        // its close listener.
                        star.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (rateInterstitialAd.isLoaded()) {
                                    rateInterstitialAd.show();
                                }
                                else{

                                    // State 1: clear fav on every row with this URL and switch the
                                    // star to empty; any database failure is ignored and the state
                                    // stays 1.
                                    if (checkstaron ==1) {

                                        try {
                                            designDetailses = getHelper().getDesignDao();

                                            UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                                            updateBuilder.where().eq("image url", imageUrl);
                                            updateBuilder.updateColumnValue("fav", false);
                                            updateBuilder.update();


                                            star.setBackgroundResource(R.drawable.ws);
                                            checkstaron = 2;
                                            Toast.makeText(ViewPagerOnlineAcivity.this, "Remove To Favourite List", Toast.LENGTH_SHORT).show();

                                        }
                                        catch (Exception ex)
                                        {

                                        }


                                    }
                                    else  if (checkstaron ==2) {

                                        // State 2: a row exists with fav false. It is marked as
                                        // favourite only if a readable picture exists, either at
                                        // its stored address or in a new download.
                                        try {

                                            // The update builder is created before the row is
                                            // queried; it is only executed in one of the two
                                            // branches below.
                                            designDetailses = getHelper().getDesignDao();
                                            UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                                            designDetailses = getHelper().getDesignDao();


                                            detailsesList = designDetailses.queryForEq("image url", imageUrl);
                                            // The stored address may point to a file that was
                                            // deleted or never written; decodeFile then returns
                                            // null and the picture is fetched again.
                                            String addres = detailsesList.get(0).imageaddress;
                                            Bitmap myLogo = BitmapFactory.decodeFile(addres);
                                            if(myLogo==null){
                                                String addres2 = download(imageUrl);
                                                Bitmap myLogo2 = BitmapFactory.decodeFile(addres2);

                                                // If the new download cannot be decoded either,
                                                // nothing changes and the star stays empty.
                                                if (myLogo2 != null) {
                                                    updateBuilder.where().eq("image url", imageUrl);
                                                    updateBuilder.updateColumnValue("fav", true);
                                                    updateBuilder.updateColumnValue("image address",addres2);
                                                    updateBuilder.update();


                                                    star.setBackgroundResource(R.drawable.ys);
                                                    checkstaron = 1;
                                                    Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();
                                                }

                                            }else{
                                                updateBuilder.where().eq("image url", imageUrl);
                                                updateBuilder.updateColumnValue("fav", true);
                                                updateBuilder.update();


                                                star.setBackgroundResource(R.drawable.ys);
                                                checkstaron = 1;
                                                Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();

                                            }



                                        }
                                        catch (Exception ex){

                                            // Any failure in this branch, including an empty
                                            // result list, is only logged and leaves the state
                                            // unchanged.
                                            Log.d("key3",""+ex);

                                        }



                                    }
                                    else  if (checkstaron ==3) {

                                        // State 3: no row yet. The picture is downloaded first,
                                        // and a row with fav true is created only when the file
                                        // decodes.
                                        String addres = download(imageUrl);

                                        Bitmap myLogo = BitmapFactory.decodeFile(addres);

                                        if (myLogo != null) {
                                            DesignDetails designThemes=new DesignDetails();

                                            // Uses the position captured when this listener was
                                            // installed, which is the same page that set imageUrl.
                                            ModelImage modelImage1 = data_2.get(position);
                                            designThemes.imageurl = modelImage1.getImage();
                                            designThemes.fav =true;
                                            designThemes.imageaddress = addres;
                                            try {
                                                Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                                                designimage.create(designThemes);
                                            }
                                            catch (Exception ex){

                                            }


                                            star.setBackgroundResource(R.drawable.ys);
                                            // The star and state switch even if the row insert
                                            // above failed.
                                            checkstaron = 1;
                                            Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                }

                            }
                        });

            }

            // Runs once per settled page change: it records the new id, restarts the view report
            // and may show the periodic ad.
            @Override
            public void onPageSelected(int position) {
                Log.d("2nd", "2nd");
                ModelImage modelImage1 = data_2.get(position);
                id = modelImage1.getId();


                if(isConnected)
                {

                    // getImages is non-null here, because onCreate started it under the same
                    // captured isConnected value; cancel(true) also interrupts the old task's
                    // background thread.
                    getImages.cancel(true);
                    getImages = new GetImage().execute();
                }



                // Fires at positions 0, 17, 34 and so on. A loaded ad is announced with a toast
                // and shown 1200 ms later through a main-thread Handler.
                if (position % 17 == 0) {
                    Log.d("check", "yes");
                    if (loadInterstitialAd.isLoaded()) {

                        Toast.makeText(ViewPagerOnlineAcivity.this, "AD Loading", Toast.LENGTH_SHORT).show();
                        Log.d("check", "yes2");
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterstitialAd.show();

                            }
                        }, 1200);
                    }

                    // A new request is made on every such page, whether or not the ad was shown,
                    // so a fresh one can be ready for the next multiple of 17.
                    AdRequest adRequest4 = new AdRequest.Builder().build();
                    loadInterstitialAd.loadAd(adRequest4);


                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                Log.d("3rd", "3rd");
            }
        });
        // Share: if the share interstitial is loaded, only the ad is shown and sharing happens in
        // its close listener; otherwise it shares now.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdView.setVisibility(View.GONE);

                    if (mInterstitialAd.isLoaded()) {
                        mAdView.setVisibility(View.GONE);
                        mInterstitialAd.show();

                    }
                    else {
                        mAdView.setVisibility(View.GONE);
                        String addres;
                        // Uses the pager's current item, not imageUrl, so the share acts on the
                        // page actually in view.
                        ModelImage modelImage1 = data_2.get(mViewPager.getCurrentItem());
                        String urlmy = modelImage1.getImage();
                        try {
                            designDetailses = getHelper().getDesignDao();
                            detailsesList = designDetailses.queryForEq("image url", urlmy);
                            Log.d("bit",""+urlmy);
                        } catch (Exception ex) {
                        }
                        // An existing row supplies its file path. Otherwise the picture is
                        // downloaded and a row is created with fav false, and the star state
                        // becomes 2 to match.
                        if (detailsesList.size() > 0) {
                            Log.d("bit", "" + detailsesList.size());
                            DesignDetails details = detailsesList.get(0);
                            addres = details.imageaddress;
                        } else {
                            addres = download(urlmy);
                            DesignDetails designThemes = new DesignDetails();
                            designThemes.imageurl = urlmy;
                            designThemes.fav = false;
                            designThemes.imageaddress = addres;
                            checkstaron = 2;
                            try {
                                Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                                designimage.create(designThemes);
                            } catch (Exception ex) {

                            }
                        }

                        try {

                            Bitmap myLogo = BitmapFactory.decodeFile(addres);
                            // When the stored file can't be decoded, the picture is downloaded
                            // again and the row's address is pointed at the new file before
                            // decoding it.
                            if (myLogo == null) {
                                String addres2 = download(urlmy);
                                UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                                updateBuilder.where().eq("image url", urlmy);
                                updateBuilder.updateColumnValue("image address", addres2);
                                updateBuilder.update();
                                myLogo = BitmapFactory.decodeFile(addres2);

                            }
                            if (myLogo != null) {
                                // When permission is missing the system prompt is requested and
                                // nothing is shared; the user has to tap again after granting it.
                                if (isStoragePermissionGranted()) {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("image/jpeg");

                                    // Creates a new MediaStore image entry and writes the bitmap
                                    // into it as a JPEG at quality 100; the share intent carries
                                    // this content URI rather than the file path.
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.TITLE, "title");
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                    try {
                                        OutputStream outstream;
                                        outstream = getContentResolver().openOutputStream(uri);
                                        myLogo.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                                        outstream.close();
                                    } catch (Exception e) {
                                        System.err.println(e.toString());
                                    }

                                    // Link text built from this app's package name, sent alongside
                                    // the image.
                                    String shareBody = "http://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
                                    share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                    share.putExtra(Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(share, "Share Image"));
                                }

                            }

                        } catch (Exception exc) {

                        }
                    }


            }
        });

        // Save: if shareinterstitialAd is loaded, only the ad is shown and saving happens in its
        // close listener; otherwise it saves now.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    if (shareinterstitialAd.isLoaded()) {
                        mAdView.setVisibility(View.GONE);
                        shareinterstitialAd.show();
                    }
                    else {
                        mAdView.setVisibility(View.GONE);
                        String addres;
                        ModelImage modelImage1 = data_2.get(mViewPager.getCurrentItem());
                        String urlmy = modelImage1.getImage();
                        try {
                            designDetailses = getHelper().getDesignDao();
                            detailsesList = designDetailses.queryForEq("image url", urlmy);
                        } catch (Exception ex) {
                        }

                        // Same lookup-or-download step as the share flow: a new row gets fav false
                        // and the star state becomes 2.
                        if (detailsesList.size() > 0) {

                            DesignDetails details = detailsesList.get(0);
                            addres = details.imageaddress;
                        } else {

                            addres = download(urlmy);
                            DesignDetails designThemes = new DesignDetails();
                            designThemes.imageurl = urlmy;
                            designThemes.fav = false;
                            designThemes.imageaddress = addres;
                            checkstaron = 2;
                            try {
                                Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                                designimage.create(designThemes);
                            } catch (Exception ex) {

                            }
                        }



                        try {

                            // A readable stored file only needs a media scan and a toast of its
                            // path; otherwise the picture is downloaded again first.
                            Bitmap myLogo = BitmapFactory.decodeFile(addres);
                            if (myLogo == null) {
                                String addres2 = download(urlmy);
                                // Without storage permission or the picture, nothing was written:
                                // the row keeps its address and no path is shown.
                                if (BitmapFactory.decodeFile(addres2) == null)
                                    return;
                                // From KitKat the single new file is scanned; on older versions a
                                // media-mounted broadcast for all external storage is sent
                                // instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file = new File(addres2);
                                    Uri contentUri = Uri.fromFile(file);
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                } else {
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                                }

                                // The row is updated only after a readable file exists, so the
                                // stored address never points at a failed download from this
                                // branch.
                                UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                                updateBuilder.where().eq("image url", urlmy);
                                updateBuilder.updateColumnValue("image address", addres2);
                                updateBuilder.update();
                                // The toast shows the full path of the saved file.
                                Toast.makeText(ViewPagerOnlineAcivity.this, "" + addres2, Toast.LENGTH_LONG).show();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    Log.d("ben", "yea");
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file = new File(addres);
                                    Uri contentUri = Uri.fromFile(file);
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                } else {
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                                }
                                Toast.makeText(ViewPagerOnlineAcivity.this, "" + addres, Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception exc) {

                        }
                    }


            }
        });

        // Runs the same three-state favourite toggle as the star click. It acts on imageUrl and
        // position1 as they stood when the ad closed, since no page position is captured here.
        rateInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (checkstaron ==1) {

                    try {
                        designDetailses = getHelper().getDesignDao();

                        UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                        updateBuilder.where().eq("image url", imageUrl);
                        updateBuilder.updateColumnValue("fav", false);
                        updateBuilder.update();


                        star.setBackgroundResource(R.drawable.ws);
                        checkstaron = 2;
                        Toast.makeText(ViewPagerOnlineAcivity.this, "Remove To Favourite List", Toast.LENGTH_SHORT).show();

                    }
                    catch (Exception ex)
                    {

                    }


                }
                else  if (checkstaron ==2) {

                    try {

                        designDetailses = getHelper().getDesignDao();
                        UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                        designDetailses = getHelper().getDesignDao();


                        detailsesList = designDetailses.queryForEq("image url", imageUrl);
                        String addres = detailsesList.get(0).imageaddress;
                        Bitmap myLogo = BitmapFactory.decodeFile(addres);
                        if(myLogo==null){
                            String addres2 = download(imageUrl);
                            Bitmap myLogo2 = BitmapFactory.decodeFile(addres2);

                            if (myLogo2 != null) {
                                updateBuilder.where().eq("image url", imageUrl);
                                updateBuilder.updateColumnValue("fav", true);
                                updateBuilder.updateColumnValue("image address",addres2);
                                updateBuilder.update();


                                star.setBackgroundResource(R.drawable.ys);
                                checkstaron = 1;
                                Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            updateBuilder.where().eq("image url", imageUrl);
                            updateBuilder.updateColumnValue("fav", true);
                            updateBuilder.update();


                            star.setBackgroundResource(R.drawable.ys);
                            checkstaron = 1;
                            Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();

                        }



                    }
                    catch (Exception ex){

                        Log.d("key3",""+ex);

                    }



                }
                else  if (checkstaron == 3) {

                    String addres = download(imageUrl);

                    Bitmap myLogo = BitmapFactory.decodeFile(addres);

                    if (myLogo != null) {
                        DesignDetails designThemes=new DesignDetails();

                            // position1 is the index from the last scroll callback, so the new
                            // row's URL matches imageUrl.
                            ModelImage modelImage1 = data_2.get(position1);
                            designThemes.imageurl = modelImage1.getImage();
                            designThemes.fav =true;
                            designThemes.imageaddress = addres;
                            try {
                                Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                                designimage.create(designThemes);
                            }
                            catch (Exception ex){

                            }


                        star.setBackgroundResource(R.drawable.ys);
                        checkstaron = 1;
                        Toast.makeText(ViewPagerOnlineAcivity.this, "Add To Favourite List", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });
        // After the share ad closes, runs the same share flow as the button does when no ad is
        // loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                String addres;
                ModelImage modelImage1 = data_2.get(mViewPager.getCurrentItem());
                String urlmy = modelImage1.getImage();
                try {
                    designDetailses = getHelper().getDesignDao();
                    detailsesList = designDetailses.queryForEq("image url", urlmy);
                    Log.d("bit",""+urlmy);
                } catch (Exception ex) {
                }
                if (detailsesList.size() > 0) {
                    Log.d("bit", "" + detailsesList.size());
                    DesignDetails details = detailsesList.get(0);
                    addres = details.imageaddress;
                } else {
                    addres = download(urlmy);
                    DesignDetails designThemes = new DesignDetails();
                    designThemes.imageurl = urlmy;
                    designThemes.fav = false;
                    designThemes.imageaddress = addres;
                    checkstaron = 2;
                    try {
                        Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                        designimage.create(designThemes);
                    } catch (Exception ex) {

                    }
                }

                try {

                    Bitmap myLogo = BitmapFactory.decodeFile(addres);
                    if (myLogo == null) {
                        String addres2 = download(urlmy);
                        UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                        updateBuilder.where().eq("image url", urlmy);
                        updateBuilder.updateColumnValue("image address", addres2);
                        updateBuilder.update();
                        myLogo = BitmapFactory.decodeFile(addres2);

                    }
                    if (myLogo != null) {
                        if (isStoragePermissionGranted()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "title");
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            try {
                                OutputStream outstream;
                                outstream = getContentResolver().openOutputStream(uri);
                                myLogo.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                                outstream.close();
                            } catch (Exception e) {
                                System.err.println(e.toString());
                            }

                            String shareBody = "http://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
                            share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(share, "Share Image"));
                        }

                    }

                } catch (Exception exc) {

                }
            }
        });

        // After this ad closes, runs the same save flow as the save button does when no ad is
        // loaded.
        shareinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                Log.d("yesss", "yesss");
                String addres;
                ModelImage modelImage1 = data_2.get(mViewPager.getCurrentItem());
                String urlmy = modelImage1.getImage();
                try {
                    designDetailses = getHelper().getDesignDao();
                    detailsesList = designDetailses.queryForEq("image url", urlmy);
                } catch (Exception ex) {
                }

                if (detailsesList.size() > 0) {

                    DesignDetails details = detailsesList.get(0);
                    addres = details.imageaddress;
                } else {

                    addres = download(urlmy);
                    DesignDetails designThemes = new DesignDetails();
                    designThemes.imageurl = urlmy;
                    designThemes.fav = false;
                    designThemes.imageaddress = addres;
                    checkstaron = 2;
                    try {
                        Dao<DesignDetails, Integer> designimage = getHelper().getDesignDao();
                        designimage.create(designThemes);
                    } catch (Exception ex) {

                    }
                }



                try {

                    Bitmap myLogo = BitmapFactory.decodeFile(addres);
                    if (myLogo == null) {
                        String addres2 = download(urlmy);
                        // A failed download ends the save without updating the row or showing a
                        // path.
                        if (BitmapFactory.decodeFile(addres2) == null)
                            return;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Log.d("ben", "yea");
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(addres2);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            sendBroadcast(mediaScanIntent);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                        }

                        UpdateBuilder<DesignDetails, Integer> updateBuilder = designDetailses.updateBuilder();
                        updateBuilder.where().eq("image url", urlmy);
                        updateBuilder.updateColumnValue("image address", addres2);
                        updateBuilder.update();
                        Toast.makeText(ViewPagerOnlineAcivity.this, "" + addres2, Toast.LENGTH_LONG).show();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Log.d("ben", "yea");
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(addres);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            sendBroadcast(mediaScanIntent);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                        }
                        Toast.makeText(ViewPagerOnlineAcivity.this, "" + addres, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception exc) {

                }
            }
        });



    }

      /**
       * Saves the image at urlmy into a folder named after the app in public storage and returns
       * that file's path. It returns the path even when nothing was written, so callers check the
       * result with decodeFile.
       */
      String download(String urlmy) {
        File folder;
        folder = Environment.getExternalStoragePublicDirectory("" + getString(R.string.app_name));
        File dir = new File("" + folder.getAbsolutePath());
        // The folder is created on first use; mkdirs also makes any missing parent folders.
        if (!dir.exists())
            dir.mkdirs();
        // Each call picks a new name, the current time in milliseconds plus ".jpg", so saving the
        // same URL twice gives two files.
        File file = new File(Environment.getExternalStoragePublicDirectory("" + getString(R.string.app_name)).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

        // The path is fixed before any I/O, so every return below gives this same value.
        String adress = file.getAbsolutePath();

        try {
            // Without permission no file is written; the unwritten path is still returned, and
            // callers see a null bitmap when they decode it.
            if (isStoragePermissionGranted()) {
                // Prefer the image loader's disk cache, otherwise fetch the image again
                File cacheDir = ImageLoader.getInstance().getDiscCache().get(urlmy);
                InputStream is = null;
                // An image the loader has already cached on disk is copied straight from that
                // cache file, with no network access.
                if (cacheDir != null && cacheDir.exists()) {
                    is = new FileInputStream(cacheDir);
                } else {
                    // Android allows no network access on the main thread, so a worker fetches the
                    // image and this waits for it.
                    FutureTask<byte[]> fetch = new FutureTask<>(new Callable<byte[]>() {
                        @Override
                        public byte[] call() throws Exception {
                            // The whole image is buffered in memory before the caller copies it to
                            // the target file.
                            ByteArrayOutputStream image = new ByteArrayOutputStream();
                            // BaseImageDownloader opens the stream according to the URL's scheme,
                            // the same way the image loader fetches images.
                            InputStream stream = new BaseImageDownloader(getApplication()).getStream(urlmy, null);
                            try {
                                IoUtils.copyStream(stream, image, null);
                            } finally {
                                IoUtils.closeSilently(stream);
                            }
                            return image.toByteArray();
                        }
                    });
                    // fetch.get blocks the calling thread until the worker finishes; a failed
                    // fetch is rethrown as an ExecutionException and handled by the outer catch.
                    new Thread(fetch).start();
                    is = new ByteArrayInputStream(fetch.get());
                }
                if (is == null) {
                    return adress;
                } else {
                    try {
                        // Both streams are closed in finally blocks, so a failed copy leaves no
                        // open handles, though a partial file may remain.
                        OutputStream os = new FileOutputStream(file);
                        try {
                            IoUtils.copyStream(is, os, null);
                        } finally {
                            os.close();
                        }
                    } finally {
                        try {
                            is.close();
                        } catch (Exception e) {
                        }
                    }

                }
            }

        } catch (Exception ex) {

        }

        // Any exception ends up here too, so a failed copy also just returns the chosen path.
        return adress;
    }

    /**
     * On API 23 and above, returns whether external-storage write permission is held. If not, it
     * starts the system request with code 1 and returns false at once without waiting for the
     * answer. Below API 23 it always returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues","Permission is granted");
                return true;
            } else {
                Log.v("ContentValues","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues","Permission is granted");
            return true;
        }
    }

    /**
     * Only logs the result; the action that asked is not retried. An interrupted request can
     * deliver empty arrays, and the resulting index exception is caught.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues","Permission: "+permissions[0]+ "was "+grantResults[0]);
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Creates the ORMLite helper on first use and reuses it afterwards; every DAO in this class
     * comes through here.
     */
    private DatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }


    /**
     * The helper is released once and the field cleared, which matches the single getHelper
     * acquisition.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }


    /**
     * Clears the image list and stops the view report. Then, if a promotion was fetched and its
     * image fully loaded, it opens the promotion screen before finishing this one.
     */
    @Override
    public void onBackPressed() {


        data_2 = null;
        Log.d("yes5", "yes");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if(isConnected)
        {

            try {
                // getImages is null when the screen opened offline but a connection exists now;
                // the catch covers that case.
                getImages.cancel(true);
            }
            catch (NullPointerException exp){

            }
        }

        int promotioncheck = CheckArraylist.getPromotioncheck();
        int cachecheck = CheckArraylist.getCachecheck();
        Log.d("yes5", "ty" + cachecheck);
        // cachecheck is 2 only after mytask's promotion image has finished loading; promotioncheck
        // 0 must also hold.
        if (cachecheck == 2) {
            Log.d("yes5", "entry" + cachecheck);
            if (promotioncheck == 0) {
                Log.d("yes5", "entry2" + promotioncheck + link);
                // matches treats its argument as a regular expression that must match the whole
                // link; a link equal to this package name or to "yes" opens nothing.
                if (link != null && !link.matches("" + getPackageName()) && isConnected) {
                    Log.d("chechr", "" + link);
                    if (!link.matches("yes")) {
                        if (img != null) {
                            Intent i = new Intent(this, PromotionAcvity.class);
                            i.putExtra("link", link);
                            i.putExtra("img", img);
                            startActivity(i);
                        }
                    }
                }
            }
        }
        // finish is called before the superclass handler; both only close this screen, which may
        // already sit under the promotion screen started above.
        finish();


        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow takes the same path as the back button, including the possible
     * promotion screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85", "yes");
        onBackPressed();
        return true;

    }

    /**
     * Removes this app's cache directory and everything in it; any failure is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            ViewPagerOnlineAcivity.deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, since a directory can only be removed once it is empty. The first child
     * that fails stops the walk and returns false, and null or missing paths also return false.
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
        } else {
            return false;
        }
    }

    /**
     * The parent of the cache directory is this app's data directory; every entry in it except
     * "lib" is deleted recursively.
     */
    public void clearApplicationData() {

        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    Log.i("TAG", "File /data/data/APP_PACKAGE/" + fileName + " DELETED");
                }
            }
        }
    }

    /**
     * Sends the current id to the view endpoint in BuildConfig.view with a GET; the response is
     * only logged.
     */
    private class GetImage extends AsyncTask<String, Void, Void> {
        boolean checkLogin = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... arg) {

            ServiceHandler serviceClient = new ServiceHandler();
            // id is read when the background work runs, so a newer page selection before then
            // sends the newer id.
            String json = serviceClient.makeServiceCall(BuildConfig.view + "?%20id=" + id, ServiceHandler.GET);
            Log.e("JSON", "" + json);
            Log.e("idImage", id);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            Log.d("check", "yes");
            Log.d("check", "yes"+id);
        }
    }


    /**
     * Posts a promotion name to the promotion endpoint and keeps the first object's "link" and
     * "image" in the static fields. It then loads that image into the hidden view, and the
     * cachecheck flag it sets decides whether onBackPressed opens the promotion.
     */
    class mytask extends AsyncTask<String, String, String> {

        JSONObject jsonp = new JSONObject();
        JSONArray jsonA = null;
        JSONParser jsonF = null;
        /**
         * Memory and disk caching are on, so the loaded promotion image stays cached on disk after
         * this task ends.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.drawable.nc_opt).showImageOnLoading(R.color.color_preloader_start).build();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            jsonF = new JSONParser();
            jsonp = new JSONObject();
            String promotium_namebase = getString(R.string.promotionname);
            String promotium_namebase2 = getString(R.string.promotionname1);
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            String url = BuildConfig.promotionurl;

            // checkaddtwo is 1 only on the 13th opening, which selects the second promotion name.
            if (checkaddtwo == 1) {
                params1.add(new BasicNameValuePair("name", promotium_namebase2));
            } else {
                params1.add(new BasicNameValuePair("name", promotium_namebase));
            }
            ServiceHandler serviceClient = new ServiceHandler();
            String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, params1);
            Log.d("check85", url + "");
            Log.d("check85", json + "");
            try {

                // A null or non-array response, or a missing key, throws and is caught below; link
                // and img then keep their earlier values.
                jsonA = new JSONArray(json);

                jsonp = jsonA.getJSONObject(0);
                Log.d("yes5", "" + jsonp);
                link = jsonp.getString("link");
                img = jsonp.getString("image");
                Log.d("check85", link + "");
                Log.d("check85", img + "");


                imageLoader.displayImage(img, imageView, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        // The flag moves to 2 only after the image has fully loaded, so a failed
                        // image load leaves it at 1 and no promotion opens.
                        CheckArraylist.setCachecheck(2);

                        Log.d("yes5", "" + CheckArraylist.getCachecheck());

                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();


            }
            return null;
        }


        /**
         * Only logs the fetched link and image; all state changes happen in doInBackground and the
         * loader callback.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("yes5", link + img);

        }

    }

}
