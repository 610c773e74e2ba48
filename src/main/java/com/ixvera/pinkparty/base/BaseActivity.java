/*
 * Base for view-binding activities. onCreate inflates, by reflection, the binding named in the
 * subclass's type argument before the superclass's onCreate runs. After that call it makes the
 * status bar translucent, pads an optional rl_status_bar view and lets ARouter inject routed
 * fields. The class also offers title helpers, navigation helpers that do nothing once the
 * activity is finishing, lazily created dialogs and status-bar top margins. It has a permission
 * flow in which requestRuntimePermission stores a listener that onRequestPermissionsResult calls
 * later. Clicks pass a fast-click filter before reaching onClickEvent.
 */
package com.ixvera.pinkparty.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.pinkparty.base.bean.TreatyBean;
import com.ixvera.pinkparty.base.dialog.CommonMainTipsDialog;
import com.ixvera.pinkparty.base.dialog.CommonTwoBtnDialog;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewBinding> extends QuickActivity implements View.OnClickListener {

    /**
     * Created on the first twoButtonDialog call and reused after that.
     */
    private CommonTwoBtnDialog twoBtnDialog;//双按钮弹框
    private CommonMainTipsDialog mainTipsDialog;
    /**
     * Set by requestRuntimePermission and read when the permission result arrives; a second
     * request replaces the first listener.
     */
    public PermissionListener mListener;
    /**
     * Static and not final, so every activity shares one value; onRequestPermissionsResult ignores
     * results that carry any other request code.
     */
    public static int REQUEST_CODE = 1;

    public T binding;
    /**
     * Passed to StatusBarUtils in onCreate; a subclass changes it through initStatusBar.
     */
    private boolean isStatusBar = true;//是否沉浸在状态栏

    /**
     * Gets the outcome of requestRuntimePermission: onGranted when nothing is missing or every
     * requested grant succeeds, and otherwise onDenied with only the refused names.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(ArrayList<String> deniedPermission);
    }

    @Subscribe
    public void onMainEvent(String event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the binding already exists if getBindingContentView is
        // called during the superclass's setup.
        initBinding();
        super.onCreate(savedInstanceState);
        // Uses isStatusBar as it stands at this point in onCreate.
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        RelativeLayout rlStatusBar = findViewById(R.id.rl_status_bar);
        // The view is optional, and layouts without rl_status_bar are left alone.
        if (rlStatusBar != null)
            StatusBarUtils.setTitleBarPadding(this, rlStatusBar);
        // Fills the subclass's ARouter-injected fields from the extras of the launching intent.
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化viewbinding
     */
    private void initBinding() {
        // Only a class that directly extends BaseActivity<SomeBinding> gets a binding. A further
        // subclass or a raw type leaves binding null. An exception thrown by inflate itself is
        // rethrown; other reflection failures are swallowed.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                // Takes the first type argument, for example WelcomeGuidBinding for
                // WelComeGuidActivity, and calls its static inflate(LayoutInflater).
                Class clz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = clz.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected View getBindingContentView() {
        // Returns null when no binding was inflated.
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * 是否沉浸在状态栏，子类需要修改请调用此方法
     */
    protected void initStatusBar(boolean isStatusBar) {
        this.isStatusBar = isStatusBar;
    }

    /**
     * 设置标题  RelativeLayout 布局，需要提供两个id，rl_back:返回按钮的id；center_title:标题的id
     */
    protected void initTitle(String title) {
        // Uses the superclass's action bar when the default title bar is loaded; otherwise it
        // looks up center_title and rl_back in the content view, and either one may be absent.
        if (isLoadDefaultTitleBar() && actionBar != null) {
            actionBar.setCenterText(title);
        } else {
            TextView tv_center_title = findViewById(R.id.center_title);
            if (tv_center_title != null)
                tv_center_title.setText(title);
            RelativeLayout rl_back = findViewById(R.id.rl_back);
            if (rl_back != null)
                rl_back.setOnClickListener(v -> finish());
        }
    }

    protected void initRightTextTitle(String title) {
        TextView rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            // A null or empty title leaves the view as it was, neither changed nor hidden.
            if (!TextUtils.isEmpty(title)) {
                rightTitle.setText(title);
                rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rightTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setRightTextOnClick(View.OnClickListener listener) {
        TextView rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            rightTitle.setOnClickListener(listener);
            // Makes the view visible even if no text was ever set.
            rightTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // A click that CommonUtil.isFastClick judges too fast is dropped and never reaches
        // onClickEvent.
        if (CommonUtil.isFastClick())
            return;
        onClickEvent(v);
    }

    @Override
    protected void initPUserInfo() {
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests signed with mActivity before the superclass's teardown runs.
        CallServer.getRequestInstance().cancelBySign(mActivity);
        super.onDestroy();
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    /**
     * Empty override, so calls that request an orientation change on this activity have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 双按钮弹框
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        // Created once per activity and then reused, so settings from an earlier show stay on the
        // same instance.
        if (twoBtnDialog == null) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    /**
     * 主题弹框（可支持两按钮）
     */
    public CommonMainTipsDialog mainThemeDialog() {
        if (mainTipsDialog == null) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, 1);
    }

    /**
     * 增加适配异形屏的TopMargin
     */
    protected void addTopMargin(View view) {
        addTopMargin(view, 10);
    }

    protected void addTopMargin(View view, int margin) {
        if (view == null) return;
        // Replaces any existing top margin with the status bar height plus margin, in pixels; a 72
        // px status bar with the default 10 gives 82. Layout params of any other type are left
        // unchanged.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this) + margin;
            view.setLayoutParams(params);
        }
    }

    protected void openActivity(Class<?> pClass) {
        if (!isFinishing())
            openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // setFlags replaces any other flags with SINGLE_TOP, so a target already on top of the
            // stack receives the intent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing())
            openActivityForResult(pClass, null, requestCode);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String pAction) {
        if (!isFinishing())
            openActivity(pAction, null);
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        if (!isFinishing()) {
            // Builds an implicit intent by action; startActivity throws ActivityNotFoundException
            // when no app handles it.
            Intent intent = new Intent(pAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            startActivity(intent);
        }
    }

    public void openWebActivity(String title, String link) {
        if (!isFinishing()) {
            // WebViewActivity gets the page as the "title" and "link" string extras.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", link);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void openWebActivity(TreatyBean bean) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // This variant sends the whole bean as one Serializable extra under "TreatyBean".
            bundle.putSerializable("TreatyBean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 路由跳转
     */
    public void routeActivity(String path) {
        // Navigation is left to ARouter using only the path; unlike openActivity, there is no
        // isFinishing check.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 申请运行权限
     */
    public void requestRuntimePermission(AppCompatActivity activity, String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are collected and requested.
        ArrayList<String> deniedPermissions = new ArrayList<>();
        this.mListener = listener;
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        String[] requestPermission = new String[deniedPermissions.size()];
        for (int i = 0; i < deniedPermissions.size(); i++) {
            requestPermission[i] = deniedPermissions.get(i);
        }

        // When everything is already granted, onGranted runs at once and no system dialog appears.
        // If CAMERA is granted and RECORD_AUDIO is missing, only RECORD_AUDIO is requested.
        if (deniedPermissions.isEmpty()) {
            listener.onGranted();
        } else {
            // The result goes to the activity passed in, so this class's callback handles it only
            // when that activity is this one.
            ActivityCompat.requestPermissions(activity, requestPermission, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            ArrayList<String> deniedPermissionList = new ArrayList<>();//被拒绝的权限集合
            // An empty grantResults array calls neither listener method.
            if (grantResults.length > 0) {
                // grantResults lines up with permissions by index: requesting [CAMERA,
                // RECORD_AUDIO] with results [0, -1] sends [RECORD_AUDIO] to onDenied.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionList.add(permissions[i]);
                    }
                }
                if (deniedPermissionList.isEmpty()) {
                    if (null != mListener) {
                        mListener.onGranted();
                    }
                } else {
                    if (null != mListener) {
                        mListener.onDenied(deniedPermissionList);
                    }
                }
            }
        }
    }

    /**
     * Returns true only if every listed permission is granted, and an empty array returns true;
     * unlike requestRuntimePermission, it never asks the user.
     */
    public boolean checkRuntimePermission(Activity activity, String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            return true;
        }
        return false;
    }

    public void routeFinishOtherActivity(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        // Resolves the route's destination class without navigating, so that class can be passed
        // on.
        LogisticsCenter.completion(postcard);
        // Finishes every other activity except those of the destination class, and does not open
        // the destination.
        ActivityUtils.finishOtherActivities((Class) postcard.getDestination());
    }
}
