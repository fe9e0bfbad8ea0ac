/*
 * Robolectric tests of the offline screen, run after three pictures are saved through the
 * DesignDetails table: the grid, the favourites grid, the privacy page, exit and the double back
 * press. Two rows are starred, but one of them has its file deleted, so each count shows that rows
 * without a file are left out.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import brinoria.com.hairstylesstepbystep.Harness;
import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.data.DatabaseHelper;
import brinoria.com.hairstylesstepbystep.data.DesignDetails;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OfflineActivityTest extends Harness {
    OfflineActivity activity;

    /**
     * Copies a stub picture into the app's files directory and records it with its path. When
     * fileKept is false it then deletes the file, leaving a row whose file is gone.
     */
    private static void saved(String name, boolean fav, boolean fileKept) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.copy(new File("stubs/imageserver/images/style_red.png").toPath(), file.toPath());
        DesignDetails details = new DesignDetails();
        details.imageurl = "http://127.0.0.1/images/" + name;
        details.fav = fav;
        details.imageaddress = file.getPath();
        // Gets the helper through OpenHelperManager as OfflineFragment does, releasing it right
        // after the insert.
        Dao<DesignDetails, Integer> dao = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class).getDesignDao();
        dao.create(details);
        OpenHelperManager.releaseHelper();
        // delete runs only when fileKept is false, and its result must be true.
        assertTrue(fileKept || file.delete());
    }

    private Intent drawerItem(int id) {
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        // Calls the drawer handler directly with the menu item, as a tap would, and returns the
        // intent it started, or null.
        activity.onNavigationItemSelected(drawer.getMenu().findItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void savePicturesAndGoOffline() throws Exception {
        saved("starred.png", true, true);
        saved("saved.png", false, true);
        saved("starred-then-deleted.png", true, false);
        activity = Robolectric.buildActivity(OfflineActivity.class).setup().get();
    }

    @Test
    public void offlineShowsThePicturesSavedBefore() {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        // Three rows, minus the one whose file was deleted, leaves starred.png and saved.png.
        assertEquals(2, ((RecyclerView) container.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteOpensTheGridOfTheStarredPictures() {
        Intent intent = drawerItem(R.id.Favourite);
        gridViewFavActivity favourites = Robolectric.buildActivity(gridViewFavActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) favourites.findViewById(android.R.id.content);
        // Only starred.png is both a favourite and still on disk.
        assertEquals(1, ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void privacyOpensThePolicyPageTitledByTheExtra() {
        Intent intent = drawerItem(R.id.plocy);
        WebprivcyActivity privacy = Robolectric.buildActivity(WebprivcyActivity.class, intent).setup().get();
        // The title comes from the "tital" extra the drawer put on the intent.
        assertEquals("privacy policy", privacy.getTitle().toString());
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void exitFinishes() {
        drawerItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        activity.onBackPressed();
        assertEquals("Press Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        idle(2100);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Press Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 1900 ms is inside the window, so this press finishes the activity.
        idle(1900);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
