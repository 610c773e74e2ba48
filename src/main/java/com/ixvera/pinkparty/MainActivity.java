/*
 * Main tabbed screen: four tab fragments share one container and are switched by hiding every
 * other tracked fragment and showing the chosen one, while a fifth tab opens a separate publish
 * screen. On setup it checks for updates, builds the fragments, asks the presenter for the push
 * flag, and starts online-user polling that a lifecycle listener pauses while the app is in the
 * background and resumes in the foreground. Two remote lists are fetched once and cached in
 * SharedPreferences. The presenter's reply may lead to a location-permission dialog, and a second
 * back press within two seconds closes all activities.
 */
package com.ixvera.pinkparty;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.housemore.settings.util.AppUpdateCheckUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.app.ZlActivityLifecycleCallbacks;
import com.ixvera.pinkparty.base.bean.BaseBean;
import com.ixvera.pinkparty.base.event.RefreshOnLineEvent;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.databinding.ActivityMainBinding;
import com.ixvera.pinkparty.dynamic.DynamicFragment;
import com.ixvera.pinkparty.dynamic.push.PushActivity;
import com.ixvera.pinkparty.home.AMapLocationCenter;
import com.ixvera.pinkparty.home.HomeFragment;
import com.ixvera.pinkparty.home.dialog.LocationPermissionDialog;
import com.ixvera.pinkparty.mine.MineFragment;
import com.ixvera.pinkparty.msg.fragment.MsgFragment;
import com.ixvera.pinkparty.service.CoroutineOnLineTask;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<ActivityMainBinding> implements MainPresenter.CallBack {

    /**
     * Bundle keys for the tab fragments saved in onSaveInstanceState; restoring does not read
     * them, since initFragment picks fragments up from the fragment manager by type.
     */
    private static final String USER_HOME_FRAGMENT_KEY = "homeFragment";
    private static final String USER_MINE_FRAGMENT_KEY = "mineFragment";
    private static final String USER_DYNAMIC_FRAGMENT_KEY = "dynamicFragment";
    private static final String USER_Msg_FRAGMENT_KEY = "msgFragment";

    /**
     * Every tab fragment currently attached; showFragment hides every entry but the target, so a
     * fragment missing from here would stay visible under the others.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private HomeFragment homeFragment;
    private DynamicFragment dynamicFragment;
    private MsgFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * Stays null until initViewsAndEvents, which is why changeTab checks it.
     */
    private MainPresenter mainPresenter = null;
    private CoroutineOnLineTask coroutineOnLineTask; // 轮询获取在线用户
    /**
     * Kept so onDestroy can remove the same listener instance it added.
     */
    private ZlActivityLifecycleCallbacks.AppStateListener appStateListener;

    // 记录用户首次点击返回键的时间
    private long exitTime = 0;

    @Override
    protected void initViewsAndEvents() {
        AppUpdateCheckUtil.getInstance().checkUpdate(this, false);
        initFragment();

        // The presenter gets this activity as both context and callback; its push-flag answer
        // arrives in appPushFlagComplete.
        mainPresenter = new MainPresenter(this, this);
        mainPresenter.appPushFlag();
        coroutineOnLineTask = new CoroutineOnLineTask();
        // Going to the background cancels polling; returning posts an immediate online refresh and
        // then reschedules.
        appStateListener = isInBackground -> {
            if (isInBackground) {
                // APP在后台，暂停循环
                coroutineOnLineTask.cancelTask();
            } else {
                // APP在前台，开始循环
                EventBus.getDefault().post(new RefreshOnLineEvent(true));
                coroutineOnLineTask.scheduleUpdate();
            }
        };
        // Relies on AppApplication.instance having been set in the application's onCreate.
        AppApplication.instance.getZlActivityLifecycleCallbacks().addAppStateListener(appStateListener);
        // Polling starts right away instead of waiting for a foreground callback from the
        // listener.
        coroutineOnLineTask.scheduleUpdate();

        // Tab index mapping used by changeTab: home 0, discover 1, aid 2 (the message fragment),
        // mine 3.
        binding.llHomeTab.setOnClickListener(v -> changeTab(0));
        binding.llDiscoverTab.setOnClickListener(v -> changeTab(1));
        binding.llMineTab.setOnClickListener(v -> changeTab(3));
        binding.llAidTab.setOnClickListener(v -> changeTab(2));
        // This tab opens another activity and does not change the selected tab or its styling.
        binding.llLiveTab.setOnClickListener(v -> {
            Intent intent = new Intent(this, PushActivity.class);
            startActivity(intent);
        });
        refreshMessageNum();

        // 延迟1s发送在线刷新通知
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshOnLineEvent(true));
            }
        }, 1000);

        // Both fetches are asynchronous and run once per creation of this screen; their results
        // are only cached for later reads, not used here.
        getConfig();
        getIMTips();
    }

    /**
     * Only attached fragments are stored, since putFragment needs a fragment that the manager
     * currently holds.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (homeFragment != null && homeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_HOME_FRAGMENT_KEY, homeFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_MINE_FRAGMENT_KEY, mineFragment);
        }
        if (dynamicFragment != null && dynamicFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_DYNAMIC_FRAGMENT_KEY, dynamicFragment);
        }
        if (messageFragment != null && messageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_Msg_FRAGMENT_KEY, messageFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取配置信息
     */
    private void getConfig() {
        // Caches the two IM display flags as booleans: a value of 1 is stored as true and anything
        // else, including a missing key that fastjson reads as 0, as false. Failures and parse
        // errors are ignored, leaving any earlier cached values unchanged.
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/646ad15a051c9"))
                .build()
                .getAsync(true, new ICallback<BaseBean<JSONObject>>() {
                    @Override
                    public void onSuccess(BaseBean<JSONObject> data) {
                        try {
                            if (data != null && data.getData() != null) {
                                int imImgShow = data.getData().getIntValue("im_img_show");
                                int imUrlShow = data.getData().getIntValue("im_url_show");
                                SPUtils.getInstance().put("im_img_show", imImgShow == 1);
                                SPUtils.getInstance().put("im_url_show", imUrlShow == 1);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 获取tips
     */
    private void getIMTips() {
        // Collects each item's title into a list and caches it as one JSON array string under the
        // ChatTips key; failures and parse errors leave the earlier cache as it was.
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/646b24846d731"))
                .build()
                .getAsync(true, new ICallback<BaseBean<List<JSONObject>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<JSONObject>> data) {
                        try {
                            if (data != null && data.getData() != null) {
                                List<String> tips = new ArrayList<>();
                                for (JSONObject item : data.getData()) {
                                    tips.add(item.getString("title"));
                                }
                                SPUtils.getInstance().put("ChatTips", JSONObject.toJSONString(tips));
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Lazily creates the chosen fragment, attaches it once and shows it; an unknown id changes
     * nothing but still returns true.
     */
    public boolean onNavigationItemSelected(int itemId) {
        switch (itemId) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                addFragment(homeFragment);
                showFragment(homeFragment);
                break;
            case 1:
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                }
                addFragment(dynamicFragment);
                showFragment(dynamicFragment);
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MsgFragment();
                }
                refreshMessageNum();
                addFragment(messageFragment);
                showFragment(messageFragment);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                addFragment(mineFragment);
                showFragment(mineFragment);
                break;
        }
        return true;
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Tab fragments restored by the manager are reused and tracked. Missing ones are created
        // here, but only home is added. The others are added when first selected.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof HomeFragment) {
                homeFragment = (HomeFragment) restored;
            } else if (restored instanceof DynamicFragment) {
                dynamicFragment = (DynamicFragment) restored;
            } else if (restored instanceof MsgFragment) {
                messageFragment = (MsgFragment) restored;
            } else if (restored instanceof MineFragment) {
                mineFragment = (MineFragment) restored;
            } else {
                continue;
            }
            fragmentList.add(restored);
        }
        // After this all four fields are non-null, which changeTab relies on when it calls a
        // fragment's onResume directly.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
        }
        if (messageFragment == null) {
            messageFragment = new MsgFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        addFragment(homeFragment);
        showFragment(homeFragment);
        StatusBarUtils.translucentStatusBar(this, true, false);
    }


    /**
     * 添加fragment
     */
    private void addFragment(Fragment fragment) {
        // The isAdded check prevents a second add of the same fragment and a duplicate list entry.
        // commitAllowingStateLoss lets this run after state is saved, but such a commit can be
        // lost if the activity is later recreated.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_change, fragment).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    public void refreshMessageNum() {
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Each hide is its own transaction and the show is committed last; entries already hidden
        // are simply hidden again.
        for (Fragment item : fragmentList) {
            if (item != fragment) {
                getSupportFragmentManager().beginTransaction().hide(item).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Switches the content first, then asks the presenter for the push flag again, so
     * appPushFlagComplete can run after every tab change, and finally restyles the tab bar.
     */
    public void changeTab(int position) {
        onNavigationItemSelected(position);
        if (mainPresenter != null) {
            mainPresenter.appPushFlag();
        }
        switch (position) {
            case 0:
                // Home and dynamic get a direct onResume call to refresh; the message and mine
                // tabs do not.
                homeFragment.onResume();
                // Styling pattern in every case: the chosen tab's label is bold with main_color
                // and uses its select icon; the other three labels are normal with color_666666
                // and use unselect icons.
                binding.tvHomeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvDynamicTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMsgTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                binding.tvHomeTab.setTextColor(getResources().getColor(R.color.main_color));
                binding.tvDynamicTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMineTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMsgTab.setTextColor(getResources().getColor(R.color.color_666666));

                binding.ivHomeTab.setImageResource(R.mipmap.icon_home_select);
                binding.ivDynamicTab.setImageResource(R.mipmap.icon_dynamic_unselect);
                binding.ivMsgTab.setImageResource(R.mipmap.icon_msg_unselect);
                binding.ivMineTab.setImageResource(R.mipmap.icon_mine_unselect);
                break;
            case 1:
                dynamicFragment.onResume();
                binding.tvHomeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvDynamicTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMsgTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                binding.tvHomeTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvDynamicTab.setTextColor(getResources().getColor(R.color.main_color));
                binding.tvMineTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMsgTab.setTextColor(getResources().getColor(R.color.color_666666));

                binding.ivHomeTab.setImageResource(R.mipmap.icon_home_unselect);
                binding.ivDynamicTab.setImageResource(R.mipmap.icon_dynamic_select);
                binding.ivMsgTab.setImageResource(R.mipmap.icon_msg_unselect);
                binding.ivMineTab.setImageResource(R.mipmap.icon_mine_unselect);
                break;
            case 2:
                binding.tvHomeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvDynamicTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMsgTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                binding.tvHomeTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvDynamicTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMineTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMsgTab.setTextColor(getResources().getColor(R.color.main_color));

                binding.ivHomeTab.setImageResource(R.mipmap.icon_home_unselect);
                binding.ivDynamicTab.setImageResource(R.mipmap.icon_dynamic_unselect);
                binding.ivMsgTab.setImageResource(R.mipmap.icon_msg_select);
                binding.ivMineTab.setImageResource(R.mipmap.icon_mine_unselect);
                break;
            case 3:
                binding.tvHomeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvDynamicTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvMsgTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                binding.tvHomeTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvDynamicTab.setTextColor(getResources().getColor(R.color.color_666666));
                binding.tvMineTab.setTextColor(getResources().getColor(R.color.main_color));
                binding.tvMsgTab.setTextColor(getResources().getColor(R.color.color_666666));

                binding.ivHomeTab.setImageResource(R.mipmap.icon_home_unselect);
                binding.ivDynamicTab.setImageResource(R.mipmap.icon_dynamic_unselect);
                binding.ivMsgTab.setImageResource(R.mipmap.icon_msg_unselect);
                binding.ivMineTab.setImageResource(R.mipmap.icon_mine_select);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit. exitTime starts at 0, so the first press always shows the toast.
        // Example: a press at 10,000 ms stores 10,000; a press at 11,500 ms (1,500 apart) finishes
        // all activities; one at 12,500 ms (2,500 apart) shows the toast again and restarts the
        // window. The back key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume a logged-in user goes through the account manager's loginTim again.
        if (AccountManger.Companion.getInstance().isLogin()) {
            AccountManger.Companion.getInstance().loginTim();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The listener and the polling belong to this screen: a new main screen adds its own.
        AppApplication.instance.getZlActivityLifecycleCallbacks().removeAppStateListener(appStateListener);
        // Polling is cancelled before super.onDestroy so it does not outlive this screen.
        coroutineOnLineTask.cancelTask();
        super.onDestroy();
    }

    /**
     * Status 0: when the stored home-location flag is 0 and the location permissions are not
     * granted, a dialog is shown whose confirm action saves that flag and starts location; if
     * permission is already granted, location starts at once; otherwise nothing happens.
     */
    @Override
    public void appPushFlagComplete(int status) {
        if (status == 0) {
            // XXPermissions.isGranted with two permissions is true only when both are held, so
            // holding just coarse location still counts as not granted.
            boolean granted = XXPermissions.isGranted(mActivity, "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
            if (AccountManger.Companion.getInstance().getHomeLocationStatus() == 0 && !granted) {
                //第一次开启  提示打开
                new XPopup.Builder(MainActivity.this).dismissOnTouchOutside(false).asCustom(new LocationPermissionDialog(mActivity, () -> {
                    //不再弹框
                    AccountManger.Companion.getInstance().saveHomeLocationStatus();
                    AMapLocationCenter.INSTANCE.start(MainActivity.this);
                })).show();
            } else if (granted) {
                //已授权，直接获取定位
                AMapLocationCenter.INSTANCE.start(MainActivity.this);
            }
        } else {
            // Any other status: the dialog appears only while the Huawei flag is 0, and that flag
            // is saved before the dialog is shown, so dismissing the dialog still records it;
            // confirming also saves the home flag and starts location.
            if (AccountManger.Companion.getInstance().getHuaweiHomeLocationStatus() == 0) {
                //第一次开启  提示打开
                AccountManger.Companion.getInstance().saveHuaweiHomeLocationStatus();
                new XPopup.Builder(MainActivity.this).dismissOnTouchOutside(false).asCustom(new LocationPermissionDialog(mActivity, () -> {
                    //不再弹框
                    AccountManger.Companion.getInstance().saveHomeLocationStatus();
                    AMapLocationCenter.INSTANCE.start(MainActivity.this);
                })).show();
            }
        }

    }

}
