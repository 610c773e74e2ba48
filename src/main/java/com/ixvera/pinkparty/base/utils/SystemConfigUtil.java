/*
 * Keeps one shared copy of the server's system configuration. getSystemConfig sends an
 * asynchronous request; when the response carries a payload it stores the payload and posts a
 * SearchWordEvent on the default EventBus. getConfig reads the stored copy and falls back to an
 * empty bean.
 */
package com.ixvera.pinkparty.base.utils;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.bean.SystemConfigBean;
import com.ixvera.pinkparty.base.event.SearchWordEvent;
import com.ixvera.pinkparty.base.http.MyBaseResponse;

import org.greenrobot.eventbus.EventBus;

public class SystemConfigUtil {

    private static SystemConfigUtil mInstance = null;
    private SystemConfigBean configBean;

    private SystemConfigUtil() {
    }

    /**
     * The check runs once without the class lock and once inside it, so the lock is taken only
     * while no instance exists yet.
     */
    public static SystemConfigUtil getInstance() {
        if (mInstance == null) {
            synchronized (SystemConfigUtil.class) {
                if (mInstance == null) {
                    mInstance = new SystemConfigUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns at once; configBean changes later, inside the callback, and only if the request
     * succeeds.
     */
    public void getSystemConfig(Activity activity) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/5f802beb5cb06"))
                .addParam("code","user")
                .build()
                .postAsync(new ICallback<MyBaseResponse<SystemConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SystemConfigBean> data) {
                        // A null response or payload leaves the current configBean in place.
                        if (data != null && data.data != null){
                            configBean = data.data;
                            // The event is posted after configBean is assigned, so a subscriber
                            // that calls getConfig on receipt sees the new value.
                            EventBus.getDefault().post(new SearchWordEvent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * Before any fetch succeeds, this stores and returns a default-constructed bean. A later
     * successful fetch replaces it.
     */
    public SystemConfigBean getConfig(){
        if (configBean == null){
            configBean = new SystemConfigBean();
        }
        return configBean;
    }

    public interface OnMessageNumCallBack {
        void messageNum(int num);
    }
}
