package com.ixvera.pinkparty.base.app;

import android.app.Application;
import android.content.Context;

/**
 * The base module's entry and the app's application superclass. Its statics hold the running
 * application, whichever way it was reached: as the application itself (onCreate) or as the
 * reflective module entry (initModuleApp).
 */
public class BaseApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    /** The base module has no SDK of its own to start. */
    @Override
    public void initSdk(Application application) {
    }
}
