/*
 * Shows a held app-open ad when the process comes to the foreground, and keeps another one
 * loading. The constructor registers this instance for activity callbacks and as an observer of
 * the process lifecycle. The activity callbacks record the latest started activity in
 * currentActivity. The process's ON_START runs onStart, which shows the held ad over that activity
 * and drops it, or starts a load when none is held. The load callback and the dismissal callback
 * share the appOpenAd field, so closing a shown ad starts the next load.
 */
package com.zaltario.freediamonds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad loaded and shows it over the activity in front each time the app comes to
 * the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

    private final Application application;

    /**
     * Null until a load completes, and again as soon as the held ad is shown.
     */
    private AppOpenAd appOpenAd;

    private Activity currentActivity;

    /**
     * Both registrations tie this instance to the application's lifetime, so App only needs to
     * construct it once in onCreate.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On a start with no ad held, such as the first one, nothing is shown; the load only fills
        // the field for a later start.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.show(currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
        // Cleared right after show, so a return to the foreground before the dismissal refetch
        // completes loads a new ad instead of showing this one again.
        appOpenAd = null;
    }

    private void fetchAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
