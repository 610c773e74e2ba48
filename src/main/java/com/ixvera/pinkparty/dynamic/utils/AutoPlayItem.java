/*
 * Contract for list items that play video while scrolled into view, then stop once scrolled away.
 */
package com.ixvera.pinkparty.dynamic.utils;

import android.view.View;

/**
 * 要播放视频的元素
 */
public interface AutoPlayItem {
    /**
     * 每次滑动到它上面时调用
     */
    void setActive();

    /**
     * 每次滑动离开它时调用
     */
    void deactivate();

    /**
     * 获取用于播放的View
     */
    View getAutoplayView();

    void initVideoView();
}
