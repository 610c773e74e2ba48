/*
 * Wraps a subclass's view in a shared container with content, progress and empty-state layers, and
 * switches which layer is visible. onCreateView inflates the container, then initBinding tries to
 * build the subclass's ViewBinding by reflection from its generic argument. If that gives a
 * binding, init receives its root before it is added to the content layer; otherwise the view from
 * QuickFragment's onCreateView is added instead. The show*View methods toggle the three layers and
 * do nothing once the host activity is finishing, and showProgressView also calls the onReload
 * hook. Beyond that it offers lazily created dialogs, EventBus opt-in, cancelling tagged network
 * requests on destroy, a status-bar top-margin helper, and helpers that start activities by class,
 * action or route path.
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
import com.ixvera.pinkparty.base.databinding.FragmentBaseStateBinding;
import com.ixvera.pinkparty.base.dialog.CommonMainTipsDialog;
import com.ixvera.pinkparty.base.dialog.CommonTwoBtnDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

/**
 * T is read at runtime from the concrete class's direct superclass, so the binding type must be
 * that superclass's first type argument for binding to be filled.
 */
public abstract class BaseStateFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener {
    /**
     * Both dialogs are created on first request and then reused for the fragment's lifetime.
     */
    private CommonMainTipsDialog mainTipsDialog;
    private CommonTwoBtnDialog twoBtnDialog;
    /**
     * Set in onCreateView; every show*View method dereferences it, so they must not run before the
     * view is created.
     */
    private FragmentBaseStateBinding baseBinding;
    /**
     * Stays null when reflective inflation fails for any reason other than an exception thrown by
     * inflate itself.
     */
    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before initBinding's result is used, since both branches below add their view
        // into this container's content layer.
        baseBinding = FragmentBaseStateBinding.inflate(LayoutInflater.from(getActivity()));
        initBinding();
        View contentView;
        if (null != binding) {
            contentView = binding.getRoot();
            // init sees the binding root before it is attached to the container.
            init(contentView, savedInstanceState);
            baseBinding.viewContent.addView(binding.getRoot());
        } else {
            // Fallback when no binding could be built: the view from QuickFragment's own
            // onCreateView becomes the content.
            contentView = super.onCreateView(inflater, container, savedInstanceState);
            baseBinding.viewContent.addView(contentView);
        }
        // Setting a listener makes the empty layer clickable, so taps on it are consumed there;
        // the handler itself does nothing.
        baseBinding.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The container root is returned, not the content view, so all three state layers are part
        // of the fragment's view.
        return baseBinding.getRoot();
    }


    /**
     * @return void
     * @description:加载数据布局
     */
    public void showProgressView(String message) {
        // Returns without touching any view once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        baseBinding.viewEmpty.llEmpty.setVisibility(View.GONE);
        baseBinding.viewProgress.llProgress.setVisibility(View.VISIBLE);
        baseBinding.viewContent.setVisibility(View.GONE);
        baseBinding.viewProgress.textLoading.setText(message);
        // onReload runs every time the progress layer is shown, so a subclass can start loading
        // from that hook.
        onReload();
    }

    /**
     * @return void
     * @description:显示内容布局
     */
    public void showContentView() {
        if (getActivity().isFinishing()) {
            return;
        }
        baseBinding.viewEmpty.llEmpty.setVisibility(View.GONE);
        baseBinding.viewProgress.llProgress.setVisibility(View.GONE);
        baseBinding.viewContent.setVisibility(View.VISIBLE);
    }

     /**
     * @return void
     * @description:显示空布局
     * @param:[message]
     */
    public void showEmptyView(String message, int deffIcon) {
        if (getActivity().isFinishing()) {
            return;
        }
        baseBinding.viewEmpty.llEmpty.setVisibility(View.VISIBLE);
        baseBinding.viewProgress.llProgress.setVisibility(View.GONE);
        baseBinding.viewContent.setVisibility(View.GONE);
        baseBinding.viewEmpty.textTip.setText(message);
        // deffIcon is a drawable resource id shown above the message.
        baseBinding.viewEmpty.ivNoData.setImageResource(deffIcon);
    }

    public void initBinding() {
        // Example: for HomeFragment extends BaseStateFragment<FragmentHomeBinding>, the argument
        // at index 0 is FragmentHomeBinding, and its static inflate(LayoutInflater) is invoked
        // with a null receiver.
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            try {
                ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
                Class<T> aClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];

                binding = (T) aClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());

            } catch (InvocationTargetException e) {
                // An exception thrown inside inflate is rethrown unwrapped in a RuntimeException;
                // any other failure, such as a missing inflate method or a non-class type
                // argument, is caught below and leaves binding null.
                throw new RuntimeException(e.getCause());
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every view that uses this fragment as its click listener ends up in onClickEvent.
        onClickEvent(v);
    }

    /**
     * 描述: 获取通用的两个按钮弹框
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        if (null == twoBtnDialog) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    /**
     * 描述: 获取通用的主题弹框
     */
    public CommonMainTipsDialog mainThemeDialog() {
        if (null == mainTipsDialog) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }


    @Override
    protected boolean isUseEventBus() {
        // Opts this fragment into EventBus delivery.
        return true;
    }

    @Subscribe
    public void onEventMainThread(String str) {

    }


    /**
     * Empty hook, called from showProgressView.
     */
    public void onReload() {

    }


    public void showToast(String msg) {
        ToastUtils.showCustom(getActivity(), msg, 1);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放noHttp
        CallServer.getRequestInstance().cancelBySign(this);
    }

    //解决状态栏与标题栏覆盖问题
    protected void addTopMargin(View view) {
        // Uses 10 as the extra amount added on top of the status bar height.
        addTopMargin(view, 10);
    }

    //解决状态栏与标题栏覆盖问题
    protected void addTopMargin(View view, int dp) {
        if (view == null) {
            return;
        }
        // Only these four layout-param types are handled; a view with any other kind is left
        // unchanged. Example: status bar height 72 and dp 10 give topMargin 82.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + dp;
            // Setting the params back is what makes the view apply the changed margin.
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + dp;
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + dp;
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + dp;
            view.setLayoutParams(layoutParams);
        }
    }

    public void routeActivity(String path) {
        // Navigates without a context argument; the path must match a route registered with
        // ARouter.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    protected void openActivity(Class<?> pClass) {
        // A null bundle means the intent carries no extras.
        if (!getActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            Intent newIntent = new Intent(getActivity(), pClass);
            // SINGLE_TOP reuses the target if it is already on top of the task instead of stacking
            // a second copy.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                newIntent.putExtras(pBundle);
            startActivity(newIntent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!getActivity().isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent newIntent = new Intent(getActivity(), pClass);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                newIntent.putExtras(pBundle);
            // Started through the fragment, so the result comes back to this fragment's
            // onActivityResult with requestCode.
            startActivityForResult(newIntent, requestCode);
        }
    }

    protected void openActivity(String pAction) {
        if (!getActivity().isFinishing()) {
            openActivity(pAction, null);
        }
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // Implicit intent resolved by action only; if nothing handles it, startActivity throws
            // ActivityNotFoundException.
            Intent newIntent = new Intent(pAction);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null)
                newIntent.putExtras(pBundle);
            startActivity(newIntent);
        }
    }
}
