/*
 * Fills a dialog with a binding found by reflection or, when none can be made, with the layout id.
 * It then runs initView and centres the window at full width. Both constructors take the same
 * steps; the one-argument form uses the NormalDialogStyle theme.
 */
package com.ixvera.pinkparty.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * dialog基类
 * 布局由ViewBinding或getLayoutId填充，初始化互动放在initView中
 */

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    public Activity mActivity;
    protected T binding;

    protected abstract void initView();

    protected abstract int getLayoutId();

    public BaseDialog(Activity activity) {
        super(activity, R.style.NormalDialogStyle);
        mActivity = activity;
        initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            // getLayoutId is used only when no binding could be inflated.
            setContentView(getLayoutId());
        }
        // This runs inside the constructor, so when initView is called the subclass's own field
        // initializers have not run yet.
        initView();
        setWindow(Gravity.CENTER);
    }

    public BaseDialog(Activity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
        initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        initView();
        setWindow(Gravity.CENTER);
    }

    public void initBinding() {
        Type type = getClass().getGenericSuperclass();
        // Only a direct BaseDialog<SomeBinding> subclass gets a binding. An exception thrown by
        // inflate is rethrown, and any other failure leaves binding null.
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

    public void setWindow(int gravity) {
        Window window = this.getWindow();
        if (null != window) {
            //设置位置
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is forced to MATCH_PARENT, and the height is left as it was.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
