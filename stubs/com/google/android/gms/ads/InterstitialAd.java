/*
 * Ignores the request: loadAd just posts a task setting loaded; show logs and opens a dialog.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the ad service's interstitial ad: no network; the shown ad is a dialog. */
public class InterstitialAd {

    private final Context context;

    private String adUnitId;

    private AdListener adListener;

    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "Interstitial ad shown: " + adUnitId);
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }
}
