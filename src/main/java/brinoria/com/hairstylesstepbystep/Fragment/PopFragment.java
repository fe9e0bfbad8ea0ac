/*
 * Fetches a list of pictures in the background, shows them in a two-column grid and opens a
 * picture viewer when one is tapped. A GetImages task posts fixed query fields to
 * BuildConfig.baseUrl and parses the JSON array into modelImages. Back on the UI thread it either
 * installs an AdopterOnline adapter or shows the retry and offline controls. The fields getImages,
 * adapterImages and isViewShown are shared by onCreateView, setUserVisibleHint and the task, so a
 * load starts once per attempt and a rebuilt view reuses the loaded adapter. Taps on every 22nd
 * position go through an interstitial ad, whose close listener then opens the viewer.
 */
package brinoria.com.hairstylesstepbystep.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PopFragment extends Fragment {

    public RecyclerView recyclerView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    AdopterOnline adapterImages;
    /**
     * Only GetImages.doInBackground fills this list and nothing clears it, so after a successful
     * load its size tells setUserVisibleHint that nothing needs fetching.
     */
    ArrayList<ModelImage> modelImages = new ArrayList<>();
    InterstitialAd loadInterstitialAd;

    View mViewRoot;
    /**
     * Sent unchanged as the "type" and "id" form fields of every request.
     */
    String type = "1" ;
    String id = "238";
    /**
     * Non-null means a load is running or has succeeded. It goes back to null only when a load
     * returns no pictures, which lets a later visibility change or view rebuild start another one.
     */
    public AsyncTask<String, Void, Void> getImages;

    TextView oninternet;
    Button retry, offline;
    WP7ProgressBar progressBar;
    /**
     * True once the fragment became visible while its view existed; onCreateView then leaves
     * starting the load to setUserVisibleHint.
     */
    private boolean isViewShown = false;




    public PopFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle, which the framework keeps across recreation and
     * onCreate reads back.
     */
    public static PopFragment newInstance(String param1, String param2) {
        PopFragment fragment = new PopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Not attached here, since the fragment manager adds the returned view to container
        // itself.
        mViewRoot = inflater.inflate(R.layout.fragment_pop, container, false);
        progressBar = (WP7ProgressBar) mViewRoot.findViewById(R.id.wp7progressBar);


        // Loaded now so an ad can be ready by the time a qualifying position is tapped; the close
        // listener below requests the next one.
        loadInterstitialAd = new InterstitialAd(getActivity());
        loadInterstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
        AdRequest adRequest4 = new AdRequest.Builder().build();
        loadInterstitialAd.loadAd(adRequest4);

        recyclerView = (RecyclerView) mViewRoot.findViewById(R.id.recyclerView);
        offline = (Button) mViewRoot.findViewById(R.id.offline);
        retry = (Button) mViewRoot.findViewById(R.id.retry);
        // The error controls start hidden and appear only after an empty result in onPostExecute
        // or a retry with no active network.
        offline.setVisibility(View.GONE);
        retry.setVisibility(View.GONE);
        oninternet = (TextView) mViewRoot.findViewById(R.id.nointernet);
        oninternet.setVisibility(View.GONE);


        Log.d("check415", "yes");
        // A view rebuilt by the pager shows the pictures already loaded, and a load still running
        // fills it when it ends.
        if (adapterImages != null) {
            // The kept adapter still holds modelImages, so the rebuilt grid shows the pictures
            // without a new request.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapterImages);
        } else if (!isViewShown && getImages == null) {

            getImages = new PopFragment.GetImages().execute();
        }






        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.showProgressBar();
                oninternet.setVisibility(View.GONE);
                retry.setVisibility(View.GONE);
                offline.setVisibility(View.GONE);
                // Checks the active network before starting a new task; with no network no request
                // is made.
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
                if (isConnected) {
                    progressBar.hideProgressBar();
                    getImages = new PopFragment.GetImages().execute();
                } else {
                    // The 200 ms delay lets the progress bar shown above appear briefly before the
                    // error controls return, so the tap has visible feedback.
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
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), OfflineActivity.class);
                startActivity(i);
                // Finishing the host activity takes it off the back stack, so back from
                // OfflineActivity does not return to this screen.
                getActivity().finish();

            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Positions 22, 44, 66 and so on go through the ad; position 0 is excluded because
                // 0 % 22 is also 0.
                if(position%22==0 && position !=0){
                    if(loadInterstitialAd.isLoaded()){
                        Toast.makeText(getActivity(), "AD Loading", Toast.LENGTH_SHORT).show();
                        Log.d("check", "yes2");

                        // The ad appears 1200 ms after the toast. The viewer is opened later by
                        // onAdClosed rather than here.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterstitialAd.show();
                            }
                        }, 1200);

                        // Stored so onAdClosed knows which picture to open, because the listener
                        // is created once and has no position of its own.
                        CheckArraylist.setClick(position);

                    }else {

                        // Without a loaded ad the tap opens the viewer directly, as for other
                        // positions. The position goes as a string under "key1", for example "22",
                        // and the list is handed over through data.setModelImages.
                        Intent intent = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                        intent.putExtra("key1", "" + position + "");
                        Log.d("check45", "" + position);

                        startActivity(intent);
                        data.setModelImages(modelImages);
                    }}
                else{

                    Intent intent = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                    intent.putExtra("key1", "" + position + "");
                    Log.d("check45", "" + position);

                    startActivity(intent);
                    data.setModelImages(modelImages);

                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Runs after the user dismisses the ad. It requests a fresh ad, since a shown interstitial
        // cannot be shown again, then opens the viewer at the position saved by
        // CheckArraylist.setClick.
        loadInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                Log.d("check4", "yes");
                AdRequest adRequest4 = new AdRequest.Builder().build();
                loadInterstitialAd.loadAd(adRequest4);

                Intent intent = new Intent(getActivity(), ViewPagerOnlineAcivity.class);
                intent.putExtra("key1", "" + CheckArraylist.getClick() + "");
                startActivity(intent);
                data.setModelImages(modelImages);

            }
        });


        return mViewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {Log.d("repone", "visibilty");
            /** only start loading when the fragment becomes visible,
             no load is running and nothing has been loaded yet **/
            if (getView() != null) {
                isViewShown = true;
                Log.d("repone", modelImages.size()+"yes"+getImages);
                if(getImages!=null){
                    Log.d("repone","runing");
                }else if(modelImages.size()==0) {
                    Log.d("repone","runagain");
                    getImages = new PopFragment.GetImages().execute();

                }
            } else {
                // If the fragment becomes visible before its view exists, this stays false, so
                // onCreateView starts the load itself.
                isViewShown = false;
            }}}




    private class GetImages extends AsyncTask<String, Void, Void> {


        /**
         * A single space is not valid JSON. If the request never assigns json, the parse below
         * throws and the list stays empty.
         */
        String json = " ";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the request and hides any error controls left from a
            // previous failed attempt.
            progressBar.showProgressBar();

            retry.setVisibility(View.GONE);
            offline.setVisibility(View.GONE);
            oninternet.setVisibility(View.GONE);

        }

        @Override
        protected Void doInBackground(String... arg) {


            try {

                // Any exception while building or sending the POST ends the task with modelImages
                // untouched, which onPostExecute then reports as an empty result.
                List<NameValuePair> params = new ArrayList<>();
                ServiceHandler serviceClient = new ServiceHandler();
                params.add(new BasicNameValuePair("type",""+type));
                params.add(new BasicNameValuePair("id",""+id));
                params.add(new BasicNameValuePair("sort","views"));

                // An OutOfMemoryError during the call is swallowed, leaving json as the initial
                // single space.
                try{
                    json = serviceClient.makeServiceCall(BuildConfig.baseUrl, ServiceHandler.POST, params);
                } catch (OutOfMemoryError e) {}
                Log.e("check415", "" + json);

            } catch (Exception e) {
                Log.d("check", "" + e);
                return null;
            }


            // Parse failures are caught below and ignored, so the UI sees only the items added
            // before the failure.
            try {
                JSONArray jsonArray = new JSONArray (json);

               Log.e("check45", "" + jsonArray);

                Log.d("json", "ya"+json);



                // Looping through all items
                for (int i = 0; i < jsonArray.length(); i++) {
                    Log.d("json", "ya"+json);
                    // getString throws when any of the six fields is missing. For example, ten
                    // objects whose fourth lacks "thumb" yield three pictures.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String views = jsonObject.getString("views");
                    String image = jsonObject.getString("image");
                    String thumb = jsonObject.getString("thumb");
                    String child1 = jsonObject.getString("child1");
                    String child2 = jsonObject.getString("child2");


                    modelImages.add(new ModelImage(id, views ,image, thumb, child1, child2));

                }}

            catch (Exception e) {

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the UI thread and uses the recyclerView field, so it fills whichever view is
            // current when the task ends.
            progressBar.hideProgressBar();
            recyclerView.setVisibility(View.VISIBLE);
            try {

                Log.d("check87", "" + modelImages.size());

                if (modelImages.size() == 0) {




                    // Cleared only here so that visibility changes and view rebuilds may try
                    // again; after a success it stays set and blocks a repeat load.
                    getImages = null;
                    retry.setVisibility(View.VISIBLE);
                    offline.setVisibility(View.VISIBLE);
                    oninternet.setVisibility(View.VISIBLE);




                    // When CheckArraylist.getTimeout() returns 0, the Boolean passed by
                    // InternetCheck to accept picks the no-connection or the slow-connection text.
                    // Any other value sets the slow-connection text directly.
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

                    }else{
                        oninternet.setText("Slow Internet Connection");



                    }



                } else {

                    // The adapter is kept in adapterImages so onCreateView can attach it to a
                    // rebuilt RecyclerView without fetching again.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(
                            getContext(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    Log.d("check45", "" + modelImages.size());
                    adapterImages = new AdopterOnline(getActivity(), modelImages, true);
                    recyclerView.setAdapter(adapterImages);


                }
            } catch (Exception exception) {
                Log.d("yes", "" + exception);
            }
        }


    }
    @Override

    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask does not call onPostExecute, so no views are touched after the
        // fragment is destroyed. A load still running when the user leaves ends while stopped.
        if (getImages != null && getImages.getStatus() == AsyncTask.Status.RUNNING){
            Log.d("check78", "yes");
            // Passing true also interrupts the background thread if it is blocked in the request.
            getImages.cancel(true);
        }



    }




}
