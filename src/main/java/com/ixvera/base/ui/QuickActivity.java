/*
 * Drives the creation of every screen in a fixed order. onCreate registers the application with
 * AppManager, applies the optional translucent status bar, builds the content, delivers the intent
 * data, registers with EventBus and finally calls initUserInfo and initViewsAndEvents, so
 * subclasses can rely on views and extras being ready there. Subclasses steer this through the
 * overridable hooks, which default to no content, no title bar, no EventBus and no translucent
 * bar. onDestroy undoes the EventBus registration.
 */
package com.ixvera.base.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate sets the content (the binding view, or else the layout id, under
 * the default title bar when asked for), hands over the extras, registers with EventBus when
 * asked, and then calls initViewsAndEvents, all before it returns.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Holds this activity itself, set first in onCreate.
     */
    protected AppCompatActivity mActivity;
    /**
     * The default title bar; only set when isLoadDefaultTitleBar() is true.
     */
    protected TitleBar actionBar;
    /**
     * The intent's extras (null when there are none).
     */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        // Runs before super.onCreate because that call dispatches the created callback to
        // registered listeners; registering later would miss this activity.
        AppManager.getAppManager().register(getApplication());
        super.onCreate(savedInstanceState);
        // Done before the content is set so the window flags are in place when the layout is first
        // drawn.
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, true);
        }
        initContentView();
        // getBundleData only sees non-null extras, while getIntentData gets the intent every time.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            getBundleData(bundle);
        }
        getIntentData(getIntent());
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        // Called last, so content, title bar, extras and EventBus are all set up by then.
        initViewsAndEvents();
    }

    /**
     * Picks the content: the binding view wins over the layout id; with neither, no content view
     * is set unless the title bar is wanted.
     */
    private void initContentView() {
        View content = getBindingContentView();
        // Without the title bar the content becomes the window content directly and actionBar
        // stays null.
        if (!isLoadDefaultTitleBar()) {
            if (content != null) {
                setContentView(content);
            } else if (getContentViewLayoutID() != 0) {
                setContentView(getContentViewLayoutID());
            }
            return;
        }
        // A vertical root holds the 44 dp bar above the content; at density 3 the bar starts at
        // 132 px.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new TitleBar(this);
        root.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics())));
        // Inflated against the root with attachToRoot false, so the layout is not added twice; its
        // own layout params are replaced below.
        if (content == null && getContentViewLayoutID() != 0) {
            content = getLayoutInflater().inflate(getContentViewLayoutID(), root, false);
        }
        if (content != null) {
            // Height 0 with weight 1 lets the content take all the height left under the bar.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        // Adds the status-bar height to the bar's fixed height and top padding, for example 132 px
        // plus a 72 px status bar gives a 204 px bar; this runs whether or not the bar is
        // translucent.
        StatusBarUtils.setTitleBarPadding(this, actionBar);
    }

    @Override
    protected void onDestroy() {
        // Checked on registration state rather than isUseEventBus, so any registration made for
        // this activity is undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void initViewsAndEvents();

    protected abstract void onClickEvent(View view);

    /**
     * The content view; null means the layout of getContentViewLayoutID() is used.
     */
    protected View getBindingContentView() {
        return null;
    }

    protected int getContentViewLayoutID() {
        return 0;
    }

    /**
     * Called with the intent's extras, only when there are any.
     */
    protected void getBundleData(Bundle extras) {
    }

    protected void getIntentData(Intent intent) {
    }

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * True puts a transparent status bar over the page.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * White bar with a back arrow that closes the page and a centred title.
     */
    public static class TitleBar extends RelativeLayout {
        private final TextView centerText;

        /**
         * Builds the bar in code: a 48 dp back button on the left and a title centred over the
         * whole bar.
         */
        public TitleBar(final QuickActivity activity) {
            super(activity);
            setBackgroundColor(Color.WHITE);
            TextView back = new TextView(activity);
            back.setText("‹");
            back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            back.setTextColor(Color.parseColor("#333333"));
            back.setGravity(Gravity.CENTER);
            // The back arrow simply finishes the owning activity.
            back.setOnClickListener(v -> activity.finish());
            // 48 dp is turned into pixels by hand with the display density, truncated to an int.
            LayoutParams backLp = new LayoutParams((int) (48 * getResources().getDisplayMetrics().density),
                    LayoutParams.MATCH_PARENT);
            addView(back, backLp);
            centerText = new TextView(activity);
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            centerText.setTextColor(Color.parseColor("#333333"));
            LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centred in the whole bar, not in the space beside the back button.
            centerLp.addRule(CENTER_IN_PARENT);
            addView(centerText, centerLp);
        }

        public void setCenterText(String text) {
            centerText.setText(text);
        }
    }
}
