/*
 * Plays only when three conditions hold: a URL has been set, start has been called and the
 * TextureView's surface exists. start and the surface callback both call play, so they can come in
 * either order. The inner player builds its MediaPlayer lazily, and release drops it, so a later
 * play creates a new one. Losing the surface frees the player but keeps the play request, so a new
 * surface starts playback again.
 */
package com.ixvera.lib.tiktok.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Plays a video URL on a TextureView, through android.media.MediaPlayer (looping). The player is
 * released when the view is detached.
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final AbstractPlayer player = new SystemPlayer();
    private Surface surface;
    private String url;
    /**
     * Set by start and cleared by release; play does nothing while it is false, so a surface that
     * arrives after release does not restart the video.
     */
    private boolean playRequested;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Plays the URL, as soon as the surface exists.
     */
    public void start() {
        playRequested = true;
        play();
    }

    /**
     * Stops playback and frees the player.
     */
    public void release() {
        playRequested = false;
        player.release();
    }

    private void play() {
        // Example: a start that comes before the TextureView is laid out finds surface null and
        // returns; onSurfaceTextureAvailable later calls play again.
        if (!playRequested || url == null || surface == null) return;
        player.setDataSource(url);
        player.setSurface(surface);
        player.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        play();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is released before the Surface it renders into.
        player.release();
        surface.release();
        surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private static class SystemPlayer extends AbstractPlayer {
        private MediaPlayer mediaPlayer;

        private MediaPlayer player() {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setLooping(true);
                // Playback starts from the prepared callback, so start only has to begin
                // prepareAsync.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            }
            return mediaPlayer;
        }

        @Override
        public void setDataSource(String url) {
            try {
                // reset returns a used player to the idle state, which setDataSource requires.
                player().reset();
                player().setDataSource(url);
            } catch (Exception e) {
                // A failure while setting the source discards the MediaPlayer instead of
                // propagating.
                release();
            }
        }

        @Override
        public void setSurface(Surface surface) {
            player().setSurface(surface);
        }

        @Override
        public void start() {
            try {
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                release();
            }
        }

        @Override
        public void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
