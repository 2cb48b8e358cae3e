package com.google.android.gms.ads;

/** Stand-in for the ad service's interstitial listener. */
public abstract class AdListener {
    public void onAdClosed() {}
}
