package com.zaltario.freediamonds;

import android.app.Application;

/** The application named in the manifest; it creates the AppOpenManager. */
public class App extends Application {

    /**
     * Kept alive by the callbacks it registers in its constructor.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
