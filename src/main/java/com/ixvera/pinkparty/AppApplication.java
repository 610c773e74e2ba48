/*
 * Application entry point that, on process start, prepares MMKV storage, the activity lifecycle
 * callbacks, each feature module's app object, crash reporting, networking and ARouter. Module
 * setup is reflective: every class name in the list is loaded, instantiated as a BaseApp and
 * handed the application. A second pass, initSdk, repeats the same loop for SDK setup and then
 * flags location privacy consent and starts share setup; onCreate does not call it. The static
 * block sets the default header and footer for every SmartRefreshLayout.
 */
package com.ixvera.pinkparty;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.core.NetSetting;
import com.ixvera.pinkparty.base.app.BaseApp;
import com.ixvera.pinkparty.base.app.BaseApplication;
import com.ixvera.pinkparty.base.app.ZlActivityLifecycleCallbacks;
import com.ixvera.pinkparty.base.utils.CommonConfig;
import com.ixvera.pinkparty.intercept.TokenInterceptor;
import com.ixvera.share.utils.UMShareUtils;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mmkv.MMKV;

public class AppApplication extends BaseApplication {

    /**
     * Module app classes, visited in this order by both loops; each needs a no-argument
     * constructor and must extend BaseApp, and a name that cannot be loaded is printed and
     * skipped.
     */
    public static final String[] apps = new String[]{
            "com.ixvera.pinkparty.base.app.BaseApplication",
            "com.ixvera.pinkparty.wallet.app.WalletApplication",
            "com.ixvera.pinkparty.login.app.LoginApplication",
            "com.ixvera.pinkparty.settings.app.SettingsApplication",
            "com.ixvera.pinkparty.message.app.MessageApplication",
            "com.ixvera.pinkparty.live.app.LiveApplication",
            "com.ixvera.pinkparty.map.app.MapApplication",
            "com.tencent.qcloud.tuikit.tuiconversation.app.TIMApplication",
    };
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs when this class is initialized, so every refresh layout built afterwards gets
            // these two colors and a classic header; the footer below also gets a drawable size of
            // 20.
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsHeader(context);//指定为经典Header
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Set in onCreate and read by screens to reach the lifecycle callbacks, so it is null before
     * that point.
     */
    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        //初始化mmkv
        String rootDir = MMKV.initialize(this);
        System.out.println("mmkv root: " + rootDir);
        // Created and registered before module setup, so the getter below returns it to any later
        // caller.
        zlActivityLifecycleCallbacks = new ZlActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(zlActivityLifecycleCallbacks);
        //初始化各个module的对象
        initModuleApp(this);
        initBugly();
        NetSetting.getInstance().init(this);
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        XXPermissions.setScopedStorage(true);
        ARouter.init(this);
    }


    private ZlActivityLifecycleCallbacks zlActivityLifecycleCallbacks;

    public ZlActivityLifecycleCallbacks getZlActivityLifecycleCallbacks() {
        return zlActivityLifecycleCallbacks;
    }

    public void initSdk() {
        //初始化各个module的SDK
        for (String appName : apps) {
            try {
                Class<?> myClass = Class.forName(appName);
                // Each call makes fresh instances, separate from those made in initModuleApp; only
                // the three caught reflection errors are swallowed, while a cast failure or an
                // error thrown by the module itself propagates.
                BaseApp baseApp = (BaseApp) myClass.newInstance();
                baseApp.initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        TencentLocationManager.setUserAgreePrivacy(true);
        UMShareUtils.getInstance().initUm(AppApplication.this);

    }


    @Override
    public void initModuleApp(Application application) {
        //初始化各个module的对象
        for (String appName : apps) {
            try {
                Class<?> myClass = Class.forName(appName);
                BaseApp baseApp = (BaseApp) myClass.newInstance();
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    private void initBugly(){
        // The last argument turns the crash reporter's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


}
