package com.ixvera.pinkparty.base.app;

import android.app.Application;

/**
 * A module's entry point. AppApplication creates one of each by reflection (public no-argument
 * constructor) and hands it the running application: initModuleApp at start, initSdk once the user
 * has accepted the agreement.
 */
public abstract class BaseApp extends Application {

    public abstract void initModuleApp(Application application);

    public abstract void initSdk(Application application);
}
