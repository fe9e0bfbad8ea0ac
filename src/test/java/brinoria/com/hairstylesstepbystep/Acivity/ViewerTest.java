/*
 * Tests ViewPagerOnlineAcivity, the picture pager that Harness.open fills with the server's 32
 * pictures. Each page shown raises that picture's views count on the server, which views() reads
 * back. The AD Loading toast appears at item 17 and not at item 5. The tests also cover saving and
 * sharing with and without the storage permission, toggling a favourite in the ORMLite table that
 * rows() queries, and the cache helpers.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import brinoria.com.hairstylesstepbystep.BuildConfig;
import brinoria.com.hairstylesstepbystep.Check.data;
import brinoria.com.hairstylesstepbystep.Harness;
import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.data.DatabaseHelper;
import brinoria.com.hairstylesstepbystep.data.DesignDetails;
import brinoria.com.hairstylesstepbystep.json.ServiceHandler;

import java.io.File;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ViewerTest extends Harness {

    /**
     * Fetches the picture list as the app does and returns the views of the entry with that id. An
     * id that is not in the list fails the test.
     */
    private static int views(String id) throws Exception {
        List<NameValuePair> params = List.of(new BasicNameValuePair("type", "1"), new BasicNameValuePair("id", "238"));
        JSONArray list = new JSONArray(new ServiceHandler().makeServiceCall(BuildConfig.baseUrl, 1, params));
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) {
                return list.getJSONObject(i).getInt("views");
            }
        }
        throw new AssertionError(id);
    }

    private static List<DesignDetails> rows(String imageUrl) throws Exception {
        try {
            // Borrows the shared ORMLite helper and releases it in finally, so its use count goes
            // back down even when the query throws.
            return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class)
                    .getDesignDao().queryForEq("image url", imageUrl);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void opensAtThePictureCountsEachPageShownAndShowsAnAdEverySeventeenthPage() throws Exception {
        // The counts are read before the screen opens, because opening at position 2 already
        // counts a view for 1003, the third picture.
        final int third = views("1003"), sixth = views("1006");
        ViewPagerOnlineAcivity viewer = open(2);
        assertEquals(2, viewer.mViewPager.getCurrentItem());
        // The count rises after the page is shown, not at once, so the server is polled.
        waitUntil(() -> views("1003") == third + 1);

        viewer.mViewPager.setCurrentItem(5);
        waitUntil(() -> views("1006") == sixth + 1);
        // Item 5 must not bring the ad and item 17 must, which pins where the ad falls.
        assertFalse("AD Loading".equals(ShadowToast.getTextOfLatestToast()));
        viewer.mViewPager.setCurrentItem(17);
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePictureInTheAppsPublicFolderAndToastsItsPath() {
        grantStorage();
        open(4).findViewById(R.id.dwonload).performClick();

        // The toast text is the saved file's path. The parent check fixes the folder, and decoding
        // the file proves that a real image was written.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(Environment.getExternalStoragePublicDirectory("Hairstyles Step by Step"), saved.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void withoutStoragePermissionSaveAsksForItAndWritesNothing() {
        ViewPagerOnlineAcivity viewer = open(4);
        viewer.findViewById(R.id.dwonload).performClick();

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        // With no toast, nothing was reported as saved.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shareOpensAChooserWithThePictureAndTheStoreLink() {
        grantStorage();
        ViewPagerOnlineAcivity viewer = open(1);
        viewer.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, so the action, type and extras are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=brinoria.com.hairstylesstepbystep",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theStarAddsAFavouriteAndRemovesItAgain() throws Exception {
        grantStorage();
        ViewPagerOnlineAcivity viewer = open(3);
        // Index 3 is picture 1004, the page the viewer opened. Its image address is the key rows()
        // queries by.
        String image = data.getModelImages().get(3).getImage();

        viewer.findViewById(R.id.star).performClick();
        assertEquals("Add To Favourite List", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(image).get(0).fav);
        assertTrue(new File(rows(image).get(0).imageaddress).exists());
        // Drawables are new objects on each load, so the check compares constant states to show
        // the star now has the ys background.
        assertSame(viewer.getDrawable(R.drawable.ys).getConstantState(), viewer.star.getBackground().getConstantState());

        viewer.findViewById(R.id.star).performClick();
        assertEquals("Remove To Favourite List", ShadowToast.getTextOfLatestToast());
        // Removing keeps the row and only clears fav, so exactly one row remains.
        assertEquals(1, rows(image).size());
        assertFalse(rows(image).get(0).fav);
        assertSame(viewer.getDrawable(R.drawable.ws).getConstantState(), viewer.star.getBackground().getConstantState());
    }

    @Test
    public void cacheHelpersDeleteDepthFirstAndKeepLib() throws Exception {
        ViewPagerOnlineAcivity viewer = open(0);
        File cache = viewer.getCacheDir();
        File nested = new File(cache, "a/b");
        assertTrue(nested.mkdirs() && new File(nested, "c.txt").createNewFile());
        File lib = new File(cache.getParentFile(), "lib");
        assertTrue(lib.mkdirs());

        // A folder that does not exist gives false instead of throwing.
        assertFalse(ViewPagerOnlineAcivity.deleteDir(new File(cache, "missing")));
        ViewPagerOnlineAcivity.deleteCache(viewer);
        assertFalse(cache.exists());
        viewer.clearApplicationData();
        // lib is created beside the cache to show that clearing the app's data folder leaves it in
        // place.
        assertArrayEquals(new String[]{"lib"}, cache.getParentFile().list());
    }
}
