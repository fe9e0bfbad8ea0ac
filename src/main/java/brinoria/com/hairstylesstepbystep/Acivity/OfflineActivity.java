/*
 * Runs the offline screen. onCreate reads a stored theme code and applies the matching style
 * before it inflates the layout, then sets up the toolbar and navigation drawer and places an
 * OfflineFragment in the container. Drawer items can open the favourites grid, open the privacy
 * page or finish the activity. The exit field and a delayed Handler make the back button require
 * two presses within two seconds to leave. getcolor maps the same stored code to a color resource.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import brinoria.com.hairstylesstepbystep.Fragment.OfflineFragment;
import brinoria.com.hairstylesstepbystep.R;

public class OfflineActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Raw theme code read in onCreate; "0" to "14" each select one style.
     */
    public String appTheme;
    /**
     * Name of the SharedPreferences file that holds the theme code under the key
     * "CheckDateFormat".
     */
    public String DateFormatSelected = "CurrDateFormat";
    /**
     * Static, so every onCreate reassigns it, and any code that reads it sees the most recent
     * instance's manager.
     */
    public static FragmentManager mFragmentManager;
    public static FragmentTransaction mFragmentTransaction;
    /**
     * Back-press state: 0 means no recent press, 1 means a press happened within the last 2000 ms.
     */
    int exit;

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set before setContentView below, or the inflated views would not use
        // it. When nothing is stored, the default "12" selects Grey.
        appTheme = getApplication().getSharedPreferences(DateFormatSelected, MODE_PRIVATE).getString("CheckDateFormat", "12");
        // A code outside "0" to "14" matches no branch, so the activity keeps the theme it already
        // had.
        if (appTheme.equals("0")) {
            setTheme(R.style.Black);
        } else if (appTheme.equals("1")) {
            setTheme(R.style.Orange);
        } else if (appTheme.equals("2")) {
            setTheme(R.style.Golden);
        } else if (appTheme.equals("3")) {
            setTheme(R.style.LightGreen);
        } else if (appTheme.equals("4")) {
            setTheme(R.style.DarkGreen);
        } else if (appTheme.equals("5")) {
            setTheme(R.style.Red);
        } else if (appTheme.equals("6")) {
            setTheme(R.style.Blue);
        } else if (appTheme.equals("7")) {
            setTheme(R.style.Purple);
        } else if (appTheme.equals("8")) {
            setTheme(R.style.Brown);
        } else if (appTheme.equals("9")) {
            setTheme(R.style.LightBlue);
        } else if (appTheme.equals("10")) {
            setTheme(R.style.Magenta);
        } else if (appTheme.equals("11")) {
            setTheme(R.style.RedOrange);
        } else if (appTheme.equals("12")) {
            setTheme(R.style.Grey);
        } else if (appTheme.equals("13")) {
            setTheme(R.style.Silver);
        } else if (appTheme.equals("14")) {
            setTheme(R.style.LightRed);

        }

        setContentView(R.layout.activity_offline);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Replaces whatever is in R.id.container, so the container holds only this one fragment.
        // Nothing takes effect until commit runs two lines below.
        mFragmentTransaction.replace(R.id.container, OfflineFragment.newInstance("Ideas", "1", "2"));

        toolbar.setTitle("Offline Mode");
        mFragmentTransaction.commit();
    }




    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // An open drawer takes priority, so a back press only closes it and does not count toward
        // exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (exit == 0) {
            exit = 1;
            Toast.makeText(OfflineActivity.this, "Press Again to Exit", Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset runs on the same thread as
            // onBackPressed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = 0;
                }
            }, 2000);

        } else if (exit == 1) {
            finish();
        }

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.Favourite) {
            Intent i = new Intent(OfflineActivity.this, gridViewFavActivity.class);
            startActivity(i);

        } else if (id == R.id.plocy) {
            Intent i = new Intent(OfflineActivity.this, WebprivcyActivity.class);
            // The title string travels under the extra key "tital".
            i.putExtra("tital", "privacy policy");
            startActivity(i);

        } else if (id == R.id.exit) {
            finish();
        }

        // Runs after every item, including exit, where finish has already been called.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.d("check85", "yes");
        onBackPressed();
        return true;
    }

    /**
     * Returns a color resource id, not a resolved color. It reads the preference again on each
     * call, so it reflects changes made after onCreate. Example: "5" gives R.color.Red. A code
     * outside "0" to "14" keeps the Grey set by the initializer.
     */
    int getcolor() {
        int Colcode = R.color.Grey;

        // These locals shadow the fields of the same names.
        String DateFormatSelected = "CurrDateFormat";
        String appTheme = getApplication().getSharedPreferences(DateFormatSelected, MODE_PRIVATE).getString("CheckDateFormat", "12");
        if (appTheme.equals("0")) {
            Colcode = R.color.Black;
        } else if (appTheme.equals("1")) {
            Colcode = R.color.Orange;
        } else if (appTheme.equals("2")) {
            Colcode = R.color.Golden;
        } else if (appTheme.equals("3")) {
            Colcode = R.color.LightGreen;
        } else if (appTheme.equals("4")) {
            Colcode = R.color.DarkGreen;
        } else if (appTheme.equals("5")) {
            Colcode = R.color.Red;
        } else if (appTheme.equals("6")) {
            Colcode = R.color.Blue;
        } else if (appTheme.equals("7")) {
            Colcode = R.color.Purple;
        } else if (appTheme.equals("8")) {
            Colcode = R.color.Brown;
        } else if (appTheme.equals("9")) {
            Colcode = R.color.LightBlue;
        } else if (appTheme.equals("10")) {
            Colcode = R.color.Magenta;
        } else if (appTheme.equals("11")) {
            Colcode = R.color.RedOrange;
        } else if (appTheme.equals("12")) {
            Colcode = R.color.Grey;
        } else if (appTheme.equals("13")) {
            Colcode = R.color.Silver;
        } else if (appTheme.equals("14")) {
            Colcode = R.color.LightRed;
        }
        return Colcode;
    }

}
