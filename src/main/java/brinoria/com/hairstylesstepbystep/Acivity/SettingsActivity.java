/*
 * Lets the user pick one of fifteen app themes and restarts the app so the choice takes effect.
 * onCreate applies the theme index saved in the CurrDateFormat preferences, then wires the
 * dateFormat row to open a picker dialog built from the item_date_format layout. Each theme button
 * in the picker stores its index as a string under CheckDateFormat, sets schduledRestart and calls
 * onResume directly. onResume sees the flag, clears it and starts the app's launch activity, after
 * which the button finishes this screen. Recommend reads the same file and key, so an index
 * written here also picks its style.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.j256.ormlite.dao.Dao;

import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.data.DatabaseHelper;
import brinoria.com.hairstylesstepbystep.data.UrlDetails;

import java.util.List;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Row whose click opens the theme picker dialog.
     */
    public LinearLayout dateFormat;
    /**
     * Theme index read in onCreate, defaulting to "12".
     */
    public String appTheme;
    public  Button backButton;
    public LinearLayout helpMe;
    static long resize = 0;
    /**
     * Index written by the most recent theme button, as a string from "0" to "14".
     */
    public String themeSelected;
    /**
     * A theme button sets this just before calling onResume. onResume clears it after relaunching,
     * so the system's own later onResume call does not relaunch a second time.
     */
    public Boolean schduledRestart = false;
    public Toolbar toolbar;

    private Dao<UrlDetails, Integer> designDetailses;

    private List<UrlDetails> detailsesList;


    /**
     * Name of the preferences file that holds the theme index. It must match the name Recommend
     * reads, or a choice made here would not reach that screen.
     */
    public String DateFormatSelected = "CurrDateFormat";
    private DatabaseHelper databaseHelper = null;
    /**
     * The currently shown picker dialog, or null before the first one opens.
     */
    private AlertDialog themeDialog;

    /**
     * RequiresApi limits this method to API 21 and above. It applies the saved theme, installs the
     * toolbar and wires the picker row.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With nothing saved yet, the default "12" selects the Grey style in the chain below.
        appTheme = this.getApplication().getSharedPreferences(DateFormatSelected, MODE_PRIVATE).getString("CheckDateFormat", "12");
        // Same index-to-style chain as in Recommend: "0" is Black, "14" is LightRed, and unknown
        // values leave the manifest theme. It runs before setContentView, so the layout is
        // inflated with the chosen style.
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

        setContentView(R.layout.activity_settings);

        dateFormat = (LinearLayout)findViewById(R.id.dateFormat);

        // Installs the layout's toolbar as the action bar, which getSupportActionBar returns
        // below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Settings");


        // A new dialog is built on every click, so each opening gets fresh buttons and listeners.
        dateFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setTitle("Choose Application Theme");

                // Inflated with a null parent because AlertDialog supplies the container through
                // setView.
                View viewInflated = getLayoutInflater().inflate(R.layout.item_date_format, null);

                // The layout holds one button per theme. Each id must exist in item_date_format,
                // or findViewById returns null and the matching setOnClickListener call throws.
                final Button blackTheme = (Button)viewInflated.findViewById(R.id.blackTheme);
                final Button orangeTheme = (Button)viewInflated.findViewById(R.id.orangeTheme);
                final Button goldenTgeme = (Button)viewInflated.findViewById(R.id.goldenTheme);
                final Button lightGreenTheme = (Button)viewInflated.findViewById(R.id.lightGreenTheme);
                final Button darkGreenTheme = (Button)viewInflated.findViewById(R.id.darkGreenTheme);
                final Button redTheme = (Button)viewInflated.findViewById(R.id.redTheme);
                final Button blueTheme = (Button)viewInflated.findViewById(R.id.blueTheme);
                final Button purpleTheme = (Button)viewInflated.findViewById(R.id.purpleTheme);
                final Button brownTheme = (Button)viewInflated.findViewById(R.id.brownTheme);
                final Button lightBlueTheme = (Button)viewInflated.findViewById(R.id.lightBlueTheme);
                final Button magentaTheme = (Button)viewInflated.findViewById(R.id.magentaTheme);
                final Button redOrangeTheme = (Button)viewInflated.findViewById(R.id.redOrangeTheme);
                final Button greyTheme = (Button)viewInflated.findViewById(R.id.greyTheme);
                final Button silverTheme = (Button)viewInflated.findViewById(R.id.silverTheme);
                final Button lightRedTheme = (Button)viewInflated.findViewById(R.id.lightRedTheme);

                builder.setView(viewInflated);



                // Index "0" is the value onCreate maps to R.style.Black.
                blackTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "0";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the relaunched screens already read the new index.
                        editor.apply();
                        // Must be set before the onResume call below, because onResume relaunches
                        // only when this flag is true.
                        schduledRestart = true;

                        // onResume is called directly so the relaunch starts now. finish then
                        // closes this screen so the user lands on the restarted app.
                        onResume();
                        finish();
                    }
                });

                // Index "1" maps to R.style.Orange. The save, flag, onResume and finish sequence
                // is the same as for the black button.
                orangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "1";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });

                // Index "2" maps to R.style.Golden, saved and applied the same way.
                goldenTgeme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "2";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });

                // Index "3" maps to R.style.LightGreen.
                lightGreenTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "3";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "4" maps to R.style.DarkGreen.
                darkGreenTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "4";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "5" maps to R.style.Red.
                redTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "5";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "6" maps to R.style.Blue.
                blueTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "6";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "7" maps to R.style.Purple.
                purpleTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "7";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "8" maps to R.style.Brown.
                brownTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "8";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "9" maps to R.style.LightBlue.
                lightBlueTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "9";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });

                // Index "10" maps to R.style.Magenta. The value is compared as a string, so "10"
                // matches only its own branch and never "1".
                magentaTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "10";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "11" maps to R.style.RedOrange.
                redOrangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "11";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "12" maps to R.style.Grey, the same style used when no index has been
                // saved.
                greyTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "12";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "13" maps to R.style.Silver.
                silverTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected= "13";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });
                // Index "14" maps to R.style.LightRed, the highest index the onCreate chain
                // recognises.
                lightRedTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeSelected = "14";
                        SharedPreferences userData = getApplicationContext().getSharedPreferences(DateFormatSelected, MODE_PRIVATE);
                        SharedPreferences.Editor editor = userData.edit();
                        editor.putString("CheckDateFormat", themeSelected);
                        editor.apply();
                        schduledRestart = true;

                        onResume();
                        finish();
                    }
                });


                // Cancel closes the picker and leaves the saved index and the restart flag
                // unchanged.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                // show() both creates and displays the dialog, and the result is kept for
                // onDestroy.
                themeDialog = builder.show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A theme button finishes this screen while the picker is still open.
        if (themeDialog != null)
            themeDialog.dismiss();
    }

    @Override
    protected void onResume() {
        // Runs on every normal resume, where the flag is false and nothing else happens, and also
        // when a theme button calls it directly.
        super.onResume();
        // Relaunch the app so the newly chosen theme is applied
        if(schduledRestart) {
            // Cleared first so that the real onResume that may follow does not start the app
            // again.
            schduledRestart = false;
            // The launch intent targets the activity the launcher opens for this package.
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TOP removes any activities above an existing instance of that activity in its
            // task, so the user returns to the app's start screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }


    /**
     * The up arrow behaves as back, which leaves this screen without changing the theme. Returning
     * true marks the event as handled.
     */
    @Override

    public boolean onSupportNavigateUp(){

        Log.d("check85","yes");

        onBackPressed();

        return true;

    }


}
