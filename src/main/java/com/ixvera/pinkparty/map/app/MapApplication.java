package com.ixvera.pinkparty.map.app;

import android.app.Application;

import com.ixvera.pinkparty.base.app.BaseApp;

/**
 * Module entry of the map screens, created by AppApplication from its apps list. The map,
 * location and search clients are built by the screens themselves, so nothing is set up here.
 */
public class MapApplication extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initSdk(Application application) {
    }
}
