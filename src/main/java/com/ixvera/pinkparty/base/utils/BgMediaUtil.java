/*
 * Keeps one process-wide MediaPlayer behind a lazily created singleton and plays looping audio
 * from either a bundled raw resource or a URL. Each play call prepares the player asynchronously
 * and starts it from the prepared callback. stopMedia releases the player and clears the field,
 * and most other controls check for null first, so they do nothing before playback or after a
 * stop. Duration and progress come back in whole seconds, while seeks take milliseconds.
 */
package com.ixvera.pinkparty.base.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.pinkparty.base.R;

public class BgMediaUtil {

    private static BgMediaUtil mInstance;

    private MediaPlayer mediaPlayer;

    private BgMediaUtil() {
    }

    /**
     * The first call creates the instance under the class lock; the second null check stops two
     * threads that both passed the outer check from each creating one.
     */
    public static BgMediaUtil getInstance() {
        if (mInstance == null) {
            synchronized (BgMediaUtil.class) {
                if (mInstance == null) {
                    mInstance = new BgMediaUtil();
                }
            }
        }
        return mInstance;
    }

    public MediaPlayer getPlayMedia() {
        return mediaPlayer;
    }

    /**
     * Reuses an existing player after reset() so it can take a new data source; any exception
     * during setup is printed and swallowed, leaving playback silent.
     */
    public void playMedia(Activity activity) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setLooping(true); //设置为单曲模式
            // The resource URI is built from the fixed package string and the raw resource id, not
            // from the activity's own package name.
            mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" +"com.ixvera.sapce" + "/" + R.raw.qishibao_call2));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2","开始播放");
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void playMedia(Activity activity,String url) {
        // stopMedia releases and nulls the player first, so this path always builds a fresh
        // MediaPlayer, and an empty URL leaves nothing playing.
        stopMedia();
        if (TextUtils.isEmpty(url)){
            ToastUtils.showCustom(activity,"音乐地址不存在");
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setLooping(true); //设置为单曲模式
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2","开始播放");
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports the duration in seconds at once and then waits for completion; MediaPlayer does not
     * report completion while looping, so setMediaPlayerLoop(false) is needed for onComplete to
     * fire.
     */
    public void resumePlayMedia(OnMediaPrepareListener listener){
        if (mediaPlayer!=null){
            listener.onPrepare(getMediaMax());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("api2","onCompletion");
                    if (listener!=null){
                        listener.onComplete();
                    }
                }
            });
        }
    }
    public void setMediaPlayerLoop(boolean isLoop) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(isLoop);
        }
    }

    /**
     * Integer division truncates, e.g. a 125500 ms track gives 125.
     */
    public int getMediaMax() {
        int max = 0;
        if (mediaPlayer != null) {
            max = mediaPlayer.getDuration() / 1000;
        }
        return max;
    }

    public int getProgress() {
        int progress = 0;
        if (mediaPlayer != null) {
            progress = mediaPlayer.getCurrentPosition() / 1000;
        }
        return progress;
    }

    /**
     * The value goes straight to MediaPlayer.seekTo in milliseconds, so a value taken from
     * getProgress must be multiplied by 1000 first.
     */
    public void setSeekTo(int position) {
        if (mediaPlayer != null ) {
            mediaPlayer.seekTo(position);
        }
    }

    public void stopMedia() {
        if (mediaPlayer != null) {
            Log.e("api2 ", "播放停止");
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The isPlaying check skips pausing a player that is still preparing or already paused.
     */
    public void pauseMedia() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumeMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
    /**
     * Seeks 30 seconds back from the current position, e.g. 45000 ms becomes 15000 ms;
     * forwardMedia adds the same amount.
     */
    public void backMedia(){
        if (null!=mediaPlayer){
            int time = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(time-30*1000);
        }
    }
    public void forwardMedia(){
        if (null!=mediaPlayer){
            int time = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(time+30*1000);
        }
    }

    /**
     * Returns true only on API 23 or later when the new speed was applied; any exception,
     * including a null player, is logged and returns false.
     */
    public boolean setPlaySpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            } catch (Exception e) {
                Log.e("api2", "setPlaySpeed: ", e);
                return false;
            }
            return true;
        }
        return false;
    }

    public interface OnMediaPrepareListener {
        public void onPrepare(int max);
        public void onComplete();
    }
}
