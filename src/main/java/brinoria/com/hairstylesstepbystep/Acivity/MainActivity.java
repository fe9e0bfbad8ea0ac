/*
 * Shows two tabbed pages, popular and latest, in a ViewPager under a toolbar whose colours come
 * from a saved theme code. The toolbar menu opens settings or the recommended-apps screen.
 * applyTheme is static so other activities call it first in their own onCreate, which gives each
 * of those screens the same theme.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import brinoria.com.hairstylesstepbystep.Fragment.LatestFragment;
import brinoria.com.hairstylesstepbystep.Fragment.PopFragment;
import brinoria.com.hairstylesstepbystep.R;

/**
 * The launcher: the popular and the latest lists as two pages, with Settings and the recommended
 * apps in the toolbar.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Indexed by the saved theme code: "5" picks Red at index 5, and the default "12" picks Grey.
     * The order must stay in step with the codes SettingsActivity writes.
     */
    static final int[] THEMES = {R.style.Black, R.style.Orange, R.style.Golden, R.style.LightGreen,
            R.style.DarkGreen, R.style.Red, R.style.Blue, R.style.Purple, R.style.Brown, R.style.LightBlue,
            R.style.Magenta, R.style.RedOrange, R.style.Grey, R.style.Silver, R.style.LightRed};

    /**
     * Lays the theme that SettingsActivity saved (code "0" to "14", "12" when none) over the
     * manifest theme. Call it before the layout is inflated.
     */
    static void applyTheme(Activity activity) {
        String appTheme = activity.getApplication().getSharedPreferences("CurrDateFormat", MODE_PRIVATE).getString("CheckDateFormat", "12");
        for (int i = 0; i < THEMES.length; i++) {
            // Codes are matched as exact strings, so a value outside "0" to "14" matches nothing
            // and the manifest theme stays.
            if (appTheme.equals("" + i)) {
                activity.setTheme(THEMES[i]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet; any position but 0 gives the latest list.
                return position == 0 ? PopFragment.newInstance("", "") : LatestFragment.newInstance("", "");
            }

            @Override
            public int getCount() {
                // Must match the two titles below and the two fragment cases in getItem.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Popular" : "Latest";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (item.getItemId() == R.id.recommend) {
            startActivity(new Intent(this, Recommend.class));
        }
        // The result of super is returned even when an activity was started here.
        return super.onOptionsItemSelected(item);
    }
}
