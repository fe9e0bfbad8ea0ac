/*
 * Launches MainActivity under Robolectric against the image server on a fixed port. It prints the
 * toolbar title, the Popular list's size and the views text of each cell on screen, then draws the
 * whole window into target/start.png.
 */
package brinoria.com.hairstylesstepbystep;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import brinoria.com.hairstylesstepbystep.Acivity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start: the image server stand-in and the launcher under Robolectric. Prints what
 * the first screen shows and writes it to target/start.png. Run it with the README's command.
 */
public class Start extends Harness {

    @Override
    protected int serverPort() {
        // Replaces Harness's 0, which lets the system pick any free port, so the server's address
        // is known while this runs.
        return 8765;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView popular = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitUntil(() -> popular.getAdapter() != null);
        // Looper time, a real second, then more looper time give background picture loading the
        // chance to reach the screen before it is drawn.
        idle(500);
        Thread.sleep(1000);
        idle(500);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        System.out.println("Screen: " + toolbar.getTitle() + " (tabs Popular | Latest)");
        System.out.println("Popular: " + popular.getAdapter().getItemCount() + " pictures from the server; on screen:");
        for (int i = 0; i < popular.getChildCount(); i++) {
            View cell = popular.getChildAt(i);
            // Only cells laid out on screen are children. Adapter positions start at zero, so one
            // is added for the printed number.
            System.out.println("  picture " + (popular.getChildAdapterPosition(cell) + 1) + ": "
                    + ((TextView) cell.findViewById(R.id.views)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out window's size, so drawing the decor view captures the
        // toolbar, tabs and list together.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
