/*
 * Holds the Application in a static field set by onCreate; getsInstance returns null before that.
 */
package com.zd.videocut;

import android.app.Application;

public class App extends Application {
    private static App sInstance;

    public static App getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
