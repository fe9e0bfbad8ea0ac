/*
 * Holds app-wide settings and counters in static fields: a timeout value, an ad-show count, a
 * cache check, a promotion check, the position of the last clicked item and a list of
 * ModelFileRead entries. LatestFragment reads the timeout to pick the message it shows when a
 * fetch comes back empty. Before showing an ad it stores the tapped grid position with setClick,
 * and it reads that position back with getClick when the ad closes.
 */
package brinoria.com.hairstylesstepbystep.Check;

import brinoria.com.hairstylesstepbystep.model.ModelFileRead;

import java.util.ArrayList;

public class CheckArraylist {

    static int timeout,adshow;
    static int cachecheck;
    /**
     * Grid position saved just before an interstitial is shown, so the viewer can still be opened
     * at that item once the ad is dismissed.
     */
    static int click;
    static ArrayList<ModelFileRead> fileReads=new ArrayList<>();
    /**
     * Every int field here starts at 0, this one explicitly and the rest by Java default.
     */
    static int promotioncheck=0;

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeout) {
        CheckArraylist.timeout = timeout;
    }

    public static int getAdshow() {
        return adshow;
    }

    /**
     * Each call adds one to the count.
     */
    public static void incrementAdshow() {
        ++adshow;
    }

    public static int getCachecheck() {
        return cachecheck;
    }

    public static void setCachecheck(int cachecheck) {
        CheckArraylist.cachecheck = cachecheck;
    }

    public static int getClick() {
        return click;
    }

    public static void setClick(int click) {
        CheckArraylist.click = click;
    }

    public static int getPromotioncheck() {
        return promotioncheck;
    }

    public static void setPromotioncheck(int promotioncheck) {
        CheckArraylist.promotioncheck = promotioncheck;
    }

    public static ArrayList<ModelFileRead> getFileReads() {
        return fileReads;
    }

    public static void setFileReads(ArrayList<ModelFileRead> fileReads) {
        CheckArraylist.fileReads = fileReads;
    }
}
