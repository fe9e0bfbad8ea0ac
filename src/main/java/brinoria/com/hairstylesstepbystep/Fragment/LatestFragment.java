/*
 * Fetches a list of images from the server with a POST that carries fixed type and id values,
 * parses the JSON array into ModelImage entries and shows them in a two-column grid. GetImages
 * does the request off the main thread. The fetch starts from onCreateView or from
 * setUserVisibleHint, whichever first finds a view and no task, and getImages holds the task so it
 * is not started twice. An empty result shows the retry, offline and message views. Tapping a
 * picture opens ViewPagerOnlineAcivity at that position and shares the list through data; every
 * 22nd position first shows an interstitial if one is loaded, and the ad listener opens the viewer
 * when it closes.
 */
package brinoria.com.hairstylesstepbystep.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import brinoria.com.hairstylesstepbystep.Acivity.OfflineActivity;
import brinoria.com.hairstylesstepbystep.Acivity.ViewPagerOnlineAcivity;
import brinoria.com.hairstylesstepbystep.BuildConfig;
import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;
import brinoria.com.hairstylesstepbystep.Check.data;
import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.adopter.AdopterOnline;
import brinoria.com.hairstylesstepbystep.extra.RecyclerTouchListener;
import brinoria.com.hairstylesstepbystep.json.ServiceHandler;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LatestFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Puts both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static LatestFragment newInstance(String param1, String param2) {
        LatestFragment fragment = new LatestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor the framework uses to recreate the fragment; values come in
     * through newInstance.
     */
    public LatestFragment() {}

    AdopterOnline adapterImages;
    public RecyclerView recyclerView;
    /**
     * Filled by GetImages on its background thread and kept when the view is rebuilt; this same
     * list object is passed to the adapter and to data.
     */
    ArrayList<ModelImage> modelImages=new ArrayList<>();
    WP7ProgressBar progressBar;
    Button offline,retry;
    /**
     * Sent as the type and id POST parameters of every fetch.
     */
    String type="1",id="238";
    TextView oninternet;
    /**
     * The current or last fetch task; null means no fetch has started yet or the last one came
     * back empty, which lets onCreateView and setUserVisibleHint start another.
     */
    public AsyncTask<String,Void,Void> getImages;
    InterstitialAd loadInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    View mViewRoot;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewRoot= inflater.inflate(R.layout.fragment_pop, container, false);
        progressBar=(WP7ProgressBar)mViewRoot.findViewById(R.id.wp7progressBar);
        // The interstitial starts loading while the view is built, and isLoaded is checked before
        // each show.
        loadInterstitialAd=new InterstitialAd(getActivity());
        loadInterstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
        AdRequest adRequest4=new AdRequest.Builder().build();
        loadInterstitialAd.loadAd(adRequest4);
        recyclerView=(RecyclerView)mViewRoot.findViewById(R.id.recyclerView);
        offline=(Button)mViewRoot.findViewById(R.id.offline);
        retry=(Button)mViewRoot.findViewById(R.id.retry);
        // All three error views start hidden; onPostExecute shows them only when a fetch yields no
        // images.
        offline.setVisibility(View.GONE);
        retry.setVisibility(View.GONE);
        oninternet=(TextView)mViewRoot.findViewById(R.id.nointernet);
        oninternet.setVisibility(View.GONE);
        Log.d("check415","yes");
        // A view rebuilt by the pager shows the pictures already loaded, and a fetch still running
        // fills it when it ends. isViewShown is true only when setUserVisibleHint already found a
        // view, so the fetch is not started twice.
        if (adapterImages != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapterImages);
        }
        else if (isViewShown==false && getImages==null) {
            getImages=new GetImages().execute();
        }
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar shows while the network state is read. With a network, the bar
                // is hidden and GetImages starts, and its onPreExecute shows the bar again.
                // Without one, the bar stays up for 200 ms and then the error views come back.
                progressBar.showProgressBar();
                oninternet.setVisibility(View.GONE);
                retry.setVisibility(View.GONE);
                offline.setVisibility(View.GONE);
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null activeNetwork means no network at all; a network still connecting counts
                // as connected, so the fetch can still fail and end in the empty-result path.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
                if (isConnected == true) {
                    progressBar.hideProgressBar();
                    getImages=new GetImages().execute();
                }
                else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.hideProgressBar();
                            oninternet.setVisibility(View.VISIBLE);
                            retry.setVisibility(View.VISIBLE);
                            offline.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
            }
        });


        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens OfflineActivity and finishes the host activity, so going back does not
                // return to this grid.
                Intent i=new Intent(getActivity(),OfflineActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Positions 22, 44, 66 and so on, but not 0, try an interstitial first. For
                // example 44 % 22 == 0 shows the ad if one is loaded, while 43 opens the viewer at
                // once.
                if(position%22==0&&position!=0) {
                    if (loadInterstitialAd.isLoaded()) {
                        Toast.makeText(getActivity(),"AD Loading",Toast.LENGTH_SHORT).show();
                        Log.d("check","yes2");
                        // The ad shows 1.2 s after the toast. The position is saved in
                        // CheckArraylist because onAdClosed, not this listener, opens the viewer
                        // for this tap.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                loadInterstitialAd.show();
                            }
                        }, 1200);
                        CheckArraylist.setClick(position);
                    } else {
                        // If no ad is ready, the tap opens the viewer directly, as for any other
                        // position.
                        Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                        // The position travels as a string extra under key1.
                        i.putExtra("key1", "" + position);
                        Log.d("check45", "" + position);
                        startActivity(i);
                        // The list is handed to data in the same click handler, before the main
                        // thread gets to create the started activity.
                        data.setModelImages(modelImages);
                    }
                }
                else{
                    Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                    i.putExtra("key1", "" + position);
                    Log.d("check45", "" + position);
                    startActivity(i);
                    data.setModelImages(modelImages);
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        // Runs after a shown ad is dismissed. It requests a fresh ad for the next 22nd tap, then
        // opens the viewer at the position saved by setClick.
        loadInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                Log.d("check4","yes");
                AdRequest adRequest4=new AdRequest.Builder().build();
                loadInterstitialAd.loadAd(adRequest4);

                Intent i = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                i.putExtra("key1", "" + CheckArraylist.getClick());
                startActivity(i);
                data.setModelImages(modelImages);

            }

        });

        return mViewRoot;
    }

    /**
     * True only when the fragment became visible while its view existed; onCreateView then skips
     * its own fetch.
     */
    private boolean isViewShown = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the view exists; isViewShown then stays false and
        // onCreateView starts the fetch. With a view, a fetch starts only if no task is held and
        // no images are loaded.
        if (isVisibleToUser) {
                Log.d("repone","visibilty");
                if (getView() != null) {
                    isViewShown = true;
                    Log.d("repone",""+ modelImages.size()+"yes"+getImages);
                    if(getImages!=null){
                        Log.d("repone","runing");
                    }
                    else if(modelImages.size()==0) {
                        Log.d("repone", "runagain");
                        getImages=new GetImages().execute();
                    }
                }
                else isViewShown = false;
        }
    }

    private class GetImages extends AsyncTask<String, Void, Void> {

        /**
         * Starts as a single space, so a request that fails or is skipped leaves text that new
         * JSONArray rejects, and no images are added.
         */
        String json=" ";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the request: the bar shows and the error views hide,
            // including after a retry.
            progressBar.showProgressBar();
            retry.setVisibility(View.GONE);
            offline.setVisibility(View.GONE);
            oninternet.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(String... arg) {
            // Creating service handler class instance
            try {
                // The request is a POST to BuildConfig.baseUrl with the form parameters type and
                // id.
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                ServiceHandler serviceClient = new ServiceHandler();
                params.add(new BasicNameValuePair("type",""+type));
                params.add(new BasicNameValuePair("id",""+id));

                try {
                    // An OutOfMemoryError while reading the response is caught here and json keeps
                    // its previous value, so the parse below adds nothing.
                    json = serviceClient.makeServiceCall(BuildConfig.baseUrl, ServiceHandler.POST, params);
                }
                catch(OutOfMemoryError e){
                }

                Log.e("check415", "" + json);
            }
            catch (Exception e){
                Log.d("check",""+e);
                // Any other exception while building or sending the request ends the task with no
                // images, so onPostExecute shows the error views.
                return null;
            }

            try {

                // Every element needs the string fields id, views, image, thumb, child1 and
                // child2. getString throws on a missing key, which ends the loop in the catch
                // below, and items parsed before that stay in the list.
                JSONArray jsonArray = new JSONArray(json);
                Log.e("check45", "" + jsonArray);
                Log.d("json", "ya"+json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Log.d("json", "ya"+json);
                    JSONObject json1 = jsonArray.getJSONObject(i);

                    String id=json1.getString("id");
                    String views=json1.getString("views");
                    String image=json1.getString("image");
                    String thumb=json1.getString("thumb");
                    String child1=json1.getString("child1");
                    String child2=json1.getString("child2");

                    // Items go into the fragment's list from the background thread; onPostExecute
                    // reads the list on the main thread after doInBackground returns.
                    modelImages.add(new ModelImage(id,views,image,thumb,child1,child2));
                }
            }
            catch (Exception ignored){

            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);

            progressBar.hideProgressBar();
            recyclerView.setVisibility(View.VISIBLE);

            try {
                Log.d("check87", "" + modelImages.size());
                // Empty means the request, the parse or the server gave nothing. getImages is
                // cleared so a later visibility change can fetch again.
                if (modelImages.size() == 0) {
                    getImages=null;
                    retry.setVisibility(View.VISIBLE);
                    offline.setVisibility(View.VISIBLE);
                    oninternet.setVisibility(View.VISIBLE);

                    // A timeout of 0 asks InternetCheck whether there is a connection, and the
                    // Boolean passed to accept picks between the two messages; any other value
                    // shows the slow-connection message at once.
                    if(CheckArraylist.getTimeout()==0) {
                        new InternetCheck(new InternetCheck.Consumer() {
                            @Override
                            public void accept(Boolean internet) {
                                if (!internet) {
                                    oninternet.setText("No Internet Connection");
                                } else {
                                    oninternet.setText("Slow Internet Connection");
                                }
                            }
                        });
                    }
                    else{
                        oninternet.setText("Slow Internet Connection");
                    }
                }
                else {
                    // Each successful fetch sets a new adapter over modelImages; keeping it in
                    // adapterImages lets a rebuilt view reuse it in onCreateView.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    Log.d("check45", "" + modelImages.size());
                    adapterImages = new AdopterOnline(getActivity(),modelImages, false);
                    recyclerView.setAdapter(adapterImages);



                }
            }
            catch (Exception e){
                // Any exception while updating the views is only logged, and the task ends with no
                // further change to the screen.
                Log.d("yes",""+e);
            }

            }

        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask does not call onPostExecute, so no views are touched after the
        // fragment is destroyed. A fetch still running when the user leaves ends while stopped.
        if(getImages!=null && getImages.getStatus() == AsyncTask.Status.RUNNING) {
            Log.d("check78","yes");
            getImages.cancel(true);
        }
    }

}
