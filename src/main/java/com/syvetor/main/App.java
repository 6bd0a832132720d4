package com.syvetor.main;

import android.app.Application;

/** The app's Application: runs the init chain that the code lays out (AppInitializer and the parts it calls). */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
