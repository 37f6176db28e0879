/*
 * Keeps the application context in a static field for code without a Context, and initializes
 * Realm when the process starts.
 */
package com.prineria.pihpsnasional.app;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;

public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Realm.init(this);
    }
}
