/*
 * Tests the Popular and Latest pages of MainActivity's pager, which are filled from the image
 * server the harness starts. The tests cover the order of each list and that the lists survive
 * their views being rebuilt or the screen being left mid-load. A tap opens the viewer at the
 * tapped position, and at position 22 the ad toast comes first. They also check how Popular
 * reports a server that is down or silent and recovers through retry. page() finds a fragment by
 * class among those the activity holds.
 */
package brinoria.com.hairstylesstepbystep.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import brinoria.com.hairstylesstepbystep.Acivity.MainActivity;
import brinoria.com.hairstylesstepbystep.Acivity.OfflineActivity;
import brinoria.com.hairstylesstepbystep.Acivity.ViewPagerOnlineAcivity;
import brinoria.com.hairstylesstepbystep.Check.data;
import brinoria.com.hairstylesstepbystep.Harness;
import brinoria.com.hairstylesstepbystep.R;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import imageserver.ImageServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class OnlineListTest extends Harness {
    MainActivity activity;

    /**
     * Returns the first fragment of that class and fails with an AssertionError when there is
     * none.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not a page");
    }

    /**
     * subList throws if the list holds fewer than count entries.
     */
    private static List<String> ids(ArrayList<ModelImage> modelImages, int count) {
        List<String> ids = new ArrayList<>();
        for (ModelImage modelImage : modelImages.subList(0, count)) {
            ids.add(modelImage.getId());
        }
        return ids;
    }

    private PopFragment popularLoaded() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final PopFragment popular = page(PopFragment.class);
        // The adapter is set only after the fetch, so its presence marks the list as loaded.
        waitUntil(() -> popular.recyclerView.getAdapter() != null);
        return popular;
    }

    @Test
    public void popularIsOrderedByViewsAndLatestByDate() throws Exception {
        PopFragment popular = popularLoaded();
        final LatestFragment latest = page(LatestFragment.class);
        waitUntil(() -> latest.recyclerView.getAdapter() != null);

        // These ids depend on the server's picture data: Popular is ordered by views and Latest by
        // date. Changing that data changes the expected ids.
        assertEquals(List.of("1019", "1032", "1011"), ids(popular.modelImages, 3));
        assertEquals(List.of("1008", "1020", "1032"), ids(latest.modelImages, 3));
        // 32 is the number of pictures the server lists, ids 1001 to 1032.
        assertEquals(32, latest.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pagesWhoseViewsAreRebuiltShowTheirPicturesOnce() throws Exception {
        PopFragment popular = popularLoaded();
        final LatestFragment latest = page(LatestFragment.class);
        waitUntil(() -> latest.recyclerView.getAdapter() != null);

        FragmentManager pages = activity.getSupportFragmentManager();
        for (int round = 0; round < 2; round++) {
            // First the pages as the pager first shows them, then after Latest was swiped to.
            pages.beginTransaction().detach(popular).detach(latest).commitNow();
            pages.beginTransaction().attach(popular).attach(latest).commitNow();
            // A real sleep lets any loading started by the new views finish before the looper
            // delivers its results.
            Thread.sleep(300);
            idle(50);
            assertEquals(32, popular.recyclerView.getAdapter().getItemCount());
            assertEquals(32, latest.recyclerView.getAdapter().getItemCount());
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        }
    }

    @Test
    public void leavingWhileTheListsLoadShowsThemOnReturn() throws Exception {
        List<Runnable> fetches = new ArrayList<>();
        // AsyncTasks are queued here instead of run, so the fetches can be made to finish exactly
        // while the screen is stopped.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        screen.pause().stop();
        // The fetches run on the test thread. Their results are posted while the activity is
        // stopped and are delivered only after the resume, through idle.
        fetches.forEach(Runnable::run);
        screen.restart().start().resume();
        idle(50);

        assertEquals(32, page(PopFragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(32, page(LatestFragment.class).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tappingAPictureOpensTheViewerThere() throws Exception {
        PopFragment popular = popularLoaded();
        tap(popular.recyclerView, 2);

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerOnlineAcivity.class.getName(), viewer.getComponent().getClassName());
        // The position travels as the string extra key1. The list is shared through the static
        // data holder, which must hold the Popular page's own list object.
        assertEquals("2", viewer.getStringExtra("key1"));
        assertSame(popular.modelImages, data.getModelImages());
    }

    @Test
    public void everyTwentySecondTapShowsAnAdThenOpensTheViewer() throws Exception {
        PopFragment popular = popularLoaded();
        tap(popular.recyclerView, 22);

        // At this position the tap only shows the ad toast and starts nothing yet. 1300 ms on the
        // looper clock lets the delayed start of the viewer run.
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1300);
        assertEquals("22", shadowOf(activity).getNextStartedActivity().getStringExtra("key1"));
    }

    @Test
    public void withTheServerDownRetryLoadsOnceItIsBack() throws Exception {
        // With the server stopped before the screen opens, the first fetch fails.
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final PopFragment popular = page(PopFragment.class);
        waitUntil(() -> "No Internet Connection".equals(popular.oninternet.getText().toString()));
        assertEquals(View.VISIBLE, popular.retry.getVisibility());
        assertEquals(View.VISIBLE, popular.offline.getVisibility());

        // A new server gets a new port, so the proxy port property is updated, because the app
        // reaches the server through that proxy.
        server = new ImageServer(new File("stubs/imageserver"));
        System.setProperty("http.proxyPort", "" + server.start(0));
        popular.retry.performClick();
        waitUntil(() -> popular.recyclerView.getAdapter() != null);
        assertEquals(32, popular.modelImages.size());
        assertEquals(View.GONE, popular.retry.getVisibility());

        // The offline button leads to OfflineActivity.
        popular.offline.performClick();
        assertEquals(OfflineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerThatNeverAnswersShowsASlowConnection() throws Exception {
        // The socket listens, so connections complete in its backlog, but nothing ever reads them
        // or replies. The fetch waits until it times out, and the page reports that as slow rather
        // than as no connection.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", "" + silent.getLocalPort());
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final PopFragment popular = page(PopFragment.class);
            waitUntil(() -> popular.retry.getVisibility() == View.VISIBLE);
            assertEquals("Slow Internet Connection", popular.oninternet.getText().toString());
        }
    }
}
