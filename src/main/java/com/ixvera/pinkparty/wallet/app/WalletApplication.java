/*
 * Wallet module application that, when created, stores itself and its application context in
 * public static fields.
 */
package com.ixvera.pinkparty.wallet.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.pinkparty.base.app.BaseApp;

public class WalletApplication extends BaseApp {

    public static Context mContext;
    public static Application instance;
    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        // Assigned first because mContext is derived from it on the next line.
        instance = application;
        mContext =  instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }

}
