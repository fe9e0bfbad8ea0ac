package brinoria.com.hairstylesstepbystep.Acivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import brinoria.com.hairstylesstepbystep.Harness;
import brinoria.com.hairstylesstepbystep.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class RecommendTest extends Harness {
    ActivityController<Recommend> screen;
    Recommend activity;

    private RecyclerView loaded() throws Exception {
        screen = Robolectric.buildActivity(Recommend.class).setup();
        activity = screen.get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The adapter appears only once the data has arrived, so it is polled. idle(50) then lets
        // the rows lay out, so findViewHolderForAdapterPosition finds them.
        waitUntil(() -> list.getAdapter() != null);
        idle(50);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Works only for rows laid out on screen; for any other row the view holder is null and
        // this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryAppOfTheNodeAndATapOpensItsStorePage() throws Exception {
        RecyclerView list = loaded();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Nail Art Ideas", text(list, 0, R.id.title));
        assertEquals("50K+ downloads   4.3 rating   7 MB", text(list, 1, R.id.details));

        tap(list, 1);
        assertEquals("market://details?id=com.example.recommended.mehndi", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Replaces the database file in one step, so its reader never sees half of it. */
    private static void write(Path file, JSONObject database) throws Exception {
        // The temporary file sits in the same folder, so the move stays on one file system, as
        // ATOMIC_MOVE needs.
        Path next = Files.writeString(file.resolveSibling(file.getFileName() + ".next"), database.toString());
        Files.move(next, file, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void aChangedNodeReplacesTheListUntilTheScreenCloses() throws Exception {
        Path file = Files.createTempDirectory("firebase").resolve("database.json");
        JSONObject database = new JSONObject(Files.readString(Path.of("stubs/firebase-database.json")));
        write(file, database);
        System.setProperty("firebase.database.file", file.toString());
        try {
            RecyclerView list = loaded();
            database.getJSONObject("RecommendedApps").remove("app1");
            write(file, database);
            // data shrinks once the screen has taken in the edit. After idling, the adapter shows
            // two rows, with the former second row first.
            waitUntil(() -> activity.data.size() != 3);
            idle(50);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Mehndi Designs", text(list, 0, R.id.title));

            screen.pause().stop().destroy();
            database.getJSONObject("RecommendedApps").remove("app2");
            write(file, database);
            // When a change must be ignored there is no event to wait for, so a real sleep gives
            // any reader time to see the rewrite before the size is checked.
            Thread.sleep(400);
            idle(50);
            assertEquals(2, activity.data.size());
        } finally {
            System.clearProperty("firebase.database.file");
        }
    }

    @Test
    public void withNoStoreAppATapOpensTheWebPage() throws Exception {
        String web = "http://play.google.com/store/apps/details?id=com.example.recommended.makeup";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, startActivity throws for an intent that no activity resolves.
        // Only the browser registered above can take the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        tap(loaded(), 2);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
