package com.ixvera.share.utils;

import android.app.Activity;
import android.app.Application;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * UMeng share setup and WeChat sign-in.
 */
public class UMShareUtils {

    private static final UMShareUtils INSTANCE = new UMShareUtils();

    public static UMShareUtils getInstance() {
        return INSTANCE;
    }

    public void initUm(Application application) {
        UMShareAPI.get(application);
    }

    /**
     * WeChat authorisation with the user's profile; the result (unionid, openid, name, ...) goes
     * to the listener.
     */
    public void authWx(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
