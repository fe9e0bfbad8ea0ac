package brinoria.com.hairstylesstepbystep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import brinoria.com.hairstylesstepbystep.Acivity.ViewPagerOnlineAcivity;
import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;
import brinoria.com.hairstylesstepbystep.Check.data;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import imageserver.ImageServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against the image server stand-in, reached as the app reaches its server: through
 * the JVM's proxy setting. Resets the process-wide state the app keeps in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    protected ImageServer server;
    protected int port;

    @Before
    public void startServer() throws Exception {
        server = new ImageServer(new File("stubs/imageserver"));
        port = server.start(serverPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        for (String field : new String[]{"timeout", "adshow", "cachecheck", "click", "promotioncheck"}) {
            java.lang.reflect.Field counter = CheckArraylist.class.getDeclaredField(field);
            counter.setAccessible(true);
            counter.setInt(null, 0);
        }
    }

    protected int serverPort() {
        return 0;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // Screens left open keep the database helper; close it so the next test starts afresh.
        java.lang.reflect.Field users = OpenHelperManager.class.getDeclaredField("instanceCount");
        users.setAccessible(true);
        users.setInt(null, 1);
        OpenHelperManager.releaseHelper();
    }

    /** The server's pictures, each under an address of its own. */
    protected ArrayList<ModelImage> pictures() {
        ArrayList<ModelImage> pictures = new ArrayList<>();
        for (int id = 1001; id <= 1032; id++) {
            String image = "http://127.0.0.1:" + port + "/images/style_red.png?" + id;
            pictures.add(new ModelImage("" + id, "0", image, image, "0", "1"));
        }
        return pictures;
    }

    protected ViewPagerOnlineAcivity open(int position) {
        data.setModelImages(pictures());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerOnlineAcivity.class).putExtra("key1", "" + position);
        ViewPagerOnlineAcivity viewer = Robolectric.buildActivity(ViewPagerOnlineAcivity.class, intent).setup().get();
        idle(50);
        return viewer;
    }

    /** Runs the main looper, letting the given time pass on its clock. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            idle(10);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Taps the row at the given adapter position, as a finger would. */
    protected static void tap(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        idle(50);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
