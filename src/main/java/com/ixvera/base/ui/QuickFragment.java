/*
 * Builds every fragment's view and runs two stages of set-up on it. onCreateView inflates the
 * layout and calls init, which runs initUserInfo and initViewsAndEvents at once. lazyInit is
 * deferred: tryLazyInit, called from onViewCreated, onResume, setUserVisibleHint and
 * onHiddenChanged, fires it once per view when the fragment is added, visible and not hidden.
 * EventBus registration spans onCreate to onDestroy, so it outlives view recreation.
 */
package com.ixvera.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. init() runs initViewsAndEvents on the new view; lazyInit runs once, the
 * first time the fragment is visible with its view made: a pager page when it gets the user
 * visible hint, an added fragment when it is not hidden.
 */
public abstract class QuickFragment extends Fragment {

    /**
     * Set in onAttach and used later by toast.
     */
    protected FragmentActivity mActivity;
    protected View mainLayout;
    private Bundle savedState;
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is non-null here because the fragment has just been attached.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, not per view, and undone in onDestroy.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the view from getContentViewLayoutID() (an empty frame when there is none) and calls
     * init with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getContentViewLayoutID() != 0
                ? inflater.inflate(getContentViewLayoutID(), container, false)
                : new FrameLayout(inflater.getContext());
        // init runs before onViewCreated, so initViewsAndEvents always precedes any lazyInit.
        init(view, savedInstanceState);
        return view;
    }

    protected void init(View view, Bundle savedInstanceState) {
        mainLayout = view;
        savedState = savedInstanceState;
        // Reset on each new view, so a view rebuilt after onDestroyView gets its own lazyInit.
        lazyLoaded = false;
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers fragments that are already visible when their view is made.
        tryLazyInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May arrive before the view exists; tryLazyInit then waits because mainLayout is still
        // null.
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments shown through show/hide transactions.
        tryLazyInit();
    }

    private void tryLazyInit() {
        // Every condition must hold at once; a pager page created off-screen with a false hint
        // waits until the hint turns true while its view exists.
        if (!lazyLoaded && mainLayout != null && isAdded() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyInit(mainLayout, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no trigger can run lazyInit on a destroyed view.
        mainLayout = null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    protected abstract void lazyInit(View view, Bundle savedInstanceState);

    protected abstract void onClickEvent(View view);

    protected int getContentViewLayoutID() {
        return 0;
    }

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void toast(String msg) {
        // Relies on mActivity, so it should only be called while the fragment is attached.
        ToastUtils.show(mActivity, msg);
    }
}
