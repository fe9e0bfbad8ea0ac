/*
 * Robolectric tests of the promotion shown when a viewer is left. After four openings, leaving the
 * viewer starts PromotionAcvity with the promoted package as its link, and after three it starts
 * nothing. The promotion's install, cancel and back each finish it.
 */
package brinoria.com.hairstylesstepbystep.Acivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;
import brinoria.com.hairstylesstepbystep.Harness;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PromotionTest extends Harness {

    /**
     * Opens the viewer at position 0 the given number of times, leaves the last one with back, and
     * returns the intent that started, or null if none did.
     */
    private Intent promotionAfterOpenings(int openings) throws Exception {
        ViewPagerOnlineAcivity viewer = null;
        for (int i = 0; i < openings; i++) {
            viewer = open(0);
        }
        if (openings > 3) {
            // Past three openings the test first waits for CheckArraylist.getCachecheck() to reach
            // 2.
            waitUntil(() -> CheckArraylist.getCachecheck() == 2);
        }
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        return shadowOf(viewer).getNextStartedActivity();
    }

    @Test
    public void leavingTheFourthViewerOpensThePromotionAndInstallOpensTheStore() throws Exception {
        Intent intent = promotionAfterOpenings(4);
        assertEquals(PromotionAcvity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.example.promoted.braids", intent.getStringExtra("link"));

        final PromotionAcvity promotion = Robolectric.buildActivity(PromotionAcvity.class, intent).setup().get();
        waitUntil(() -> promotion.install.getVisibility() == View.VISIBLE);
        promotion.install.performClick();
        Intent store = shadowOf(promotion).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.promoted.braids", store.getDataString());
        assertTrue(promotion.isFinishing());
        // Install also leaves CheckArraylist.getPromotioncheck() at 1.
        assertEquals(1, CheckArraylist.getPromotioncheck());
    }

    @Test
    public void leavingTheThirdViewerOpensNoPromotion() throws Exception {
        assertNull(promotionAfterOpenings(3));
    }

    @Test
    public void cancelAndBackCloseThePromotion() throws Exception {
        Intent intent = promotionAfterOpenings(4);
        PromotionAcvity promotion = Robolectric.buildActivity(PromotionAcvity.class, intent).setup().get();
        promotion.cancel.performClick();
        assertTrue(promotion.isFinishing());
        assertNull(shadowOf(promotion).getNextStartedActivity());

        // A fresh activity is built from the same intent, since the first one has finished.
        promotion = Robolectric.buildActivity(PromotionAcvity.class, intent).setup().get();
        promotion.onBackPressed();
        assertTrue(promotion.isFinishing());
    }
}
