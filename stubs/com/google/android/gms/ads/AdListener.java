// Stand-in for the AdMob SDK (not the real library): the callbacks an ad sends to the app.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
