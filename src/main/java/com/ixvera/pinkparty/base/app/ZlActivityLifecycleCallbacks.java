package com.ixvera.pinkparty.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts started activities to tell when the app goes to the background (the count falls to 0) and
 * comes back (it rises from 0), and tells every listener added and not yet removed.
 */
public class ZlActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onAppStateChanged(boolean isInBackground);
    }

    private final List<AppStateListener> listeners = new ArrayList<>();
    private int startedCount;
    private boolean inBackground;

    public void addAppStateListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void removeAppStateListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyState(boolean background) {
        if (inBackground == background) return;
        inBackground = background;
        for (AppStateListener l : new ArrayList<>(listeners)) l.onAppStateChanged(background);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) notifyState(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change restarts the activity at once: that is not a trip to the background.
        if (--startedCount == 0 && !activity.isChangingConfigurations()) notifyState(true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
