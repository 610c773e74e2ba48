package com.ixvera.lib.tiktok.videoplayer.player;

import android.view.Surface;

/**
 * A media player that VideoView drives.
 */
public abstract class AbstractPlayer {

    public abstract void setDataSource(String url);

    public abstract void setSurface(Surface surface);

    /**
     * Prepares asynchronously and starts playing once ready.
     */
    public abstract void start();

    public abstract void release();
}
