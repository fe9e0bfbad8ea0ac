/*
 * Shows a list of recommended apps read from a Firebase Realtime Database node, and sends a tapped
 * row to that app's store listing. onCreate applies the saved theme. Only when a network is active
 * does it attach a value listener to the node named by the Recom_Topic string resource, and a
 * touch listener to the list. Each value event rebuilds the shared data list from the node's
 * children and installs a fresh adapter over it. The touch listener reads that same list by row
 * position. onDestroy removes the value listener, which exists only if onCreate found a
 * connection.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.adopter.AdopterRecommened;
import brinoria.com.hairstylesstepbystep.extra.RecyclerTouchListener;
import brinoria.com.hairstylesstepbystep.model.ModelAdList;

import java.util.ArrayList;

public class Recommend extends AppCompatActivity {

    private RecyclerView recyclerView;

    DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    ProgressBar progressBar;
    static String url;

    /**
     * Rows shown by the list. Each value event fills it and the row tap handler reads it, so a
     * position means the same item in both.
     */
    ArrayList<ModelAdList> data=new ArrayList<>();

    /**
     * Reference to the recommendation node. It stays null when onCreate finds no connection, and
     * onDestroy checks for that before removing the listener.
     */
    DatabaseReference databaseuser;

    private FirebaseDatabase mFirebaseInstance;

    Button  review,exit,cancel;

    /**
     * Replaced by a new adapter on every value event.
     */
    AdopterRecommened recomedadopter;

    /**
     * Handle returned by addValueEventListener, kept so onDestroy can detach exactly this
     * listener.
     */
    ValueEventListener recommendListener;



    public String appTheme;
    /**
     * Name of the shared preferences file that holds the theme index under the key
     * CheckDateFormat. SettingsActivity writes to the same file and key.
     */
    public String DateFormatSelected = "CurrDateFormat";

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme index stored as a string. With nothing saved, the default "12" selects
        // R.style.Grey.
        appTheme = this.getApplication().getSharedPreferences(DateFormatSelected, MODE_PRIVATE).getString("CheckDateFormat", "12");
        // Each index from "0" to "14" maps to one style, and any other value matches no branch, so
        // the activity keeps its manifest theme. This runs before super.onCreate and
        // setContentView, so the layout is inflated with the chosen style.
        if (appTheme.equals("0"))
            setTheme(R.style.Black);
        else if (appTheme.equals("1"))
            setTheme(R.style.Orange);
        else if (appTheme.equals("2"))
            setTheme(R.style.Golden);
        else if (appTheme.equals("3"))
            setTheme(R.style.LightGreen);
        else if (appTheme.equals("4"))
            setTheme(R.style.DarkGreen);
        else if (appTheme.equals("5"))
            setTheme(R.style.Red);
        else if (appTheme.equals("6"))
            setTheme(R.style.Blue);
        else if (appTheme.equals("7"))
            setTheme(R.style.Purple);
        else if (appTheme.equals("8"))
            setTheme(R.style.Brown);
        else if (appTheme.equals("9"))
            setTheme(R.style.LightBlue);
        else if (appTheme.equals("10"))
            setTheme(R.style.Magenta);
        else if (appTheme.equals("11"))
            setTheme(R.style.RedOrange);
        else if (appTheme.equals("12"))
            setTheme(R.style.Grey);
        else if (appTheme.equals("13"))
            setTheme(R.style.Silver);
        else if (appTheme.equals("14"))
            setTheme(R.style.LightRed);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommeneded);


        // Creating ImageLoader configuration
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        // Initializing ImageLoader with configuration
        ImageLoader.getInstance().init(config);
        // Shows the up arrow, and a tap on it reaches onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Visible while waiting for data. Only onDataChange hides it, so when offline it stays
        // shown over an empty list.
        progressBar = (ProgressBar) findViewById(R.id.pbHeaderProgress);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connected means an active network exists and is connected or connecting. A null network
        // counts as offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // When offline, neither listener is attached and databaseuser stays null, so the list
        // stays empty.
        if(isConnected){



            String dbnametoLoad = getString(R.string.Recom_Topic);

            // The node path comes from a string resource, so changing that resource points this
            // screen at a different node.
            databaseuser= FirebaseDatabase.getInstance().getReference(dbnametoLoad);



            // A value listener fires once with the node's current contents and again on every
            // later change to that node, until onDestroy removes it.
            recommendListener = databaseuser.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    // Hidden on the first event, including one where the node has no children.
                    progressBar.setVisibility(View.GONE);
                    // Each call carries the whole node, so it replaces what an earlier one listed.
                    data.clear();

                    // One item is added per child in snapshot order, so a node with three children
                    // leaves data holding three items.
                    for(DataSnapshot userSnapshot : dataSnapshot.getChildren()){
                        Log.e("TAG","Snapshot");
                        // getValue maps the child's fields onto ModelAdList by property name.
                        ModelAdList       userInformation = userSnapshot.getValue(ModelAdList.class);

                        Log.d("check1",""+userInformation.getTitle());
                        Log.d("check1",""+userInformation.getImageurl());
                        Log.d("check1",""+userInformation.getNumberofdwonload());
                        Log.d("check1",""+userInformation.getRating());
                        Log.d("check1",""+userInformation.getSize());
                        Log.d("check1",""+userInformation.getPackgeurl());
                        data.add(userInformation);

                    }



                    // The adapter receives the data list itself, which is the same list the tap
                    // handler indexes.
                    recomedadopter = new AdopterRecommened(data, Recommend.this);
                    // Setting a layout manager, animator or adapter replaces the previous one, so
                    // repeating these on each event does not build up.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Recommend.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    // Decorations add up instead of replacing, so without this check every value
                    // event would stack one more divider.
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new DividerItemDecoration(Recommend.this, LinearLayoutManager.VERTICAL));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(recomedadopter);




                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });



            // Registered once, outside the value listener, so later data events do not add more
            // tap handlers.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // position is the tapped row's index in data, which the adapter shows in the
                    // same order.
                    final ModelAdList temp = data.get(position);


                    // Store-app URI built from the package name stored on the item.
                    Uri uri = Uri.parse("market://details?id=" + temp.getPackgeurl());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page off the back stack once the user leaves it.
                    // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If no installed app handles market: URIs, startActivity throws
                    // ActivityNotFoundException, and the same listing opens as a web page instead.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+ temp.getPackgeurl())));
                    }




                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops onDataChange from running against this finished activity's views. The
        // null check covers the offline case, where nothing was attached.
        if (databaseuser != null)
            databaseuser.removeEventListener(recommendListener);
    }

    /**
     * Treats the action bar up arrow as the back button. Returning true tells the framework the
     * navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85","yes");
        onBackPressed();
        return true;
    }

}
