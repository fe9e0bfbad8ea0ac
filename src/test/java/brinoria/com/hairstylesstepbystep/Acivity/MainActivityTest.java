/*
 * Robolectric tests of the launcher and the theme picker. The launcher lists the popular pictures
 * in the default Grey theme and starts the settings and recommend screens. A picked theme is saved
 * as its code and shows on the relaunched launcher, while cancel keeps the old code.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import brinoria.com.hairstylesstepbystep.Harness;
import brinoria.com.hairstylesstepbystep.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends Harness {

    /**
     * Reads the toolbar's background colour; the cast holds only while that background is a plain
     * colour.
     */
    private static int toolbarColour(MainActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    /**
     * Defaults to null, not "12", so a code that was never written shows as null.
     */
    private static String savedTheme() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CurrDateFormat", Context.MODE_PRIVATE)
                .getString("CheckDateFormat", null);
    }

    @Test
    public void launcherShowsThePopularPicturesAndOpensSettingsAndRecommend() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView popular = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The popular list's adapter may not be set when setup returns, so the test waits for it.
        waitUntil(() -> popular.getAdapter() != null);
        assertEquals(32, popular.getAdapter().getItemCount());
        // No code is saved yet, so applyTheme reads the default "12" and sets THEMES[12], Grey.
        assertEquals(activity.getColor(R.color.Grey), toolbarColour(activity));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        // getNextStartedActivity takes each started intent in turn, so the next call sees the
        // recommend one.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.recommend));
        assertEquals(Recommend.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themePickerSavesTheCodeAndRelaunchesTheLauncherInThatTheme() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.dateFormat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.redTheme).performClick();

        // The red choice is saved as "5", the index of Red in MainActivity.THEMES.
        assertEquals("5", savedTheme());
        assertTrue(settings.isFinishing());
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Building from the relaunch intent runs applyTheme again, which now reads "5".
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        assertEquals(launcher.getColor(R.color.Red), toolbarColour(launcher));
    }

    @Test
    public void cancelLeavesTheSavedThemeAlone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CurrDateFormat", 0).edit().putString("CheckDateFormat", "3").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.dateFormat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Cancel writes nothing, so the code saved before the dialog stays.
        assertEquals("3", savedTheme());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Code "3" is THEMES[3], LightGreen.
        assertEquals(launcher.getColor(R.color.LightGreen), toolbarColour(launcher));
    }
}
