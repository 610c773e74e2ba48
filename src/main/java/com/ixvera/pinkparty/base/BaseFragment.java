/*
 * Fragment version of the activity base. When onCreateView can reflect a binding from the
 * subclass's type argument, it uses the binding's root as the view and calls init itself.
 * Otherwise it falls back to the superclass. The class adds lazily created dialogs, a toast
 * helper, status-bar top margins, ARouter routing and intent helpers flagged SINGLE_TOP. onDestroy
 * cancels network requests signed with the fragment.
 */
package com.ixvera.pinkparty.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.pinkparty.base.dialog.CommonMainTipsDialog;
import com.ixvera.pinkparty.base.dialog.CommonTwoBtnDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener {

    private CommonTwoBtnDialog twoBtnDialog;//双按钮弹框
    private CommonMainTipsDialog mainTipsDialog;
    protected T binding;

    @Subscribe
    public void onEventMainThread(String event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView, so a recreated view gets a fresh binding rather than the old
        // views.
        initBinding();
        if (binding != null) {
            // This path skips super.onCreateView, so it sets mainLayout and calls init itself with
            // the binding root.
            mainLayout = binding.getRoot();
            init(mainLayout, savedInstanceState);
            return mainLayout;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    public void initBinding() {
        // Same rule as BaseActivity: only a direct BaseFragment<SomeBinding> subclass gets a
        // binding. An exception thrown by inflate itself is rethrown; other failures leave it null silently.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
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
    public void onClick(View v) {
        // Unlike BaseActivity, clicks go straight to onClickEvent with no fast-click filter.
        onClickEvent(v);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 双按钮弹框
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        // Created once on first use and reused while the fragment lives.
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
        // getActivity() is null while the fragment is detached, so call this only while it is
        // attached.
        ToastUtils.showCustom(getActivity(), msg, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and signs with the fragment itself, so it cancels only
        // requests tagged with this fragment.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    /**
     * 增加适配异形屏的TopMargin
     */
    protected void addTopMargin(View view) {
        addTopMargin(view, 10);
    }

    protected void addTopMargin(View view, int margin) {
        if (view == null) return;
        // Same rule as the activity: the top margin becomes the status bar height plus margin in
        // pixels (72 + 10 = 82 with the default), and other layout param types are left alone.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + margin;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + margin;
            view.setLayoutParams(params);
        }
    }

    /**
     * 路由跳转(没有参数)
     */
    public void routeActivity(String path) {
        // Routes through ARouter by path, with no check that the fragment is attached.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 路由跳转-带参数(参数为Bundle)
     */
    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    protected void openActivity(Class<?> pClass) {
        // getActivity() is dereferenced here, so these helpers need the fragment to be attached.
        if (!getActivity().isFinishing())
            openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            // SINGLE_TOP replaces any other flags, and an existing instance on top of the stack
            // receives the intent instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!getActivity().isFinishing())
            openActivityForResult(pClass, null, requestCode);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String pAction) {
        if (!getActivity().isFinishing())
            openActivity(pAction, null);
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // Builds an implicit intent by action; startActivity throws ActivityNotFoundException
            // when no app handles it.
            Intent intent = new Intent(pAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                intent.putExtras(pBundle);
            startActivity(intent);
        }
    }
}
