// Stand-in for the XPopup library: a popup is a full-screen overlay, tinted with the shadow colour,
// added to the activity's content view and holding the subclass's layout (getImplLayoutId()).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.FrameLayout;

import androidx.activity.*;
import androidx.annotation.NonNull;
import androidx.lifecycle.*;

public class BasePopupView extends FrameLayout {
  public PopupInfo popupInfo;
  private View implView;
  private boolean created;
  private boolean showing;
  private boolean downInside;
  private float downY;
  private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() { dismiss(); }
  };
  private final LifecycleEventObserver destroyObserver = (owner, event) -> {
    if (event == Lifecycle.Event.ON_DESTROY) dismiss();
  };

  public BasePopupView(@NonNull Context context) { super(context); }
  protected int getImplLayoutId() { return 0; }

  /** Called once, on the first show, after the layout is inflated. */
  protected void onCreate() { }
  protected void onDismiss() { }
  protected void onDestroy() { }

  /** A positive value fixes the content height in pixels. */
  protected int getPopupHeight() { return 0; }
  View createImplView() { return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false); }

  /** Lets subclasses place the content inside the overlay. */
  void placeContent(LayoutParams lp) { }
  void onDrag(float dy) { }
  void onDragEnd(float dy) { }
  public View getPopupImplView() { return implView; }

  public Activity getActivity() {
    Context c = getContext();
    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? (Activity) c : null;
  }

  /**
   * The popup appears at once, with no animation, whereas the library fades the shadow in and
   * animates the content.
   */
  public BasePopupView show() {
    Activity activity = getActivity();
    if (showing || activity == null || activity.isFinishing()) return this;
    if (popupInfo == null) popupInfo = new PopupInfo();
    if (implView == null) {
      implView = createImplView();
      LayoutParams lp = implView.getLayoutParams() instanceof LayoutParams
          ? (LayoutParams) implView.getLayoutParams()
          : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      if (getPopupHeight() > 0) lp.height = getPopupHeight();
      placeContent(lp);
      addView(implView, lp);
    }
    implView.setTranslationY(0);
    setBackgroundColor(popupInfo.shadowBgColor);
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    showing = true;
    if (activity instanceof ComponentActivity) {
      ComponentActivity ca = (ComponentActivity) activity;
      ca.getOnBackPressedDispatcher().addCallback(backCallback);
      ca.getLifecycle().addObserver(destroyObserver);
    }
    if (!created) {
      created = true;
      onCreate();
    }
    return this;
  }

  /**
   * Removal here is immediate, and onDestroy runs on every dismiss, while the library animates the
   * dismiss and calls onDestroy only when the popup is destroyed: on the activity's destruction,
   * or on dismiss when destroy-on-dismiss is set.
   */
  public void dismiss() {
    if (!showing) return;
    showing = false;
    if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    backCallback.remove();
    Activity activity = getActivity();
    if (activity instanceof ComponentActivity) ((ComponentActivity) activity).getLifecycle().removeObserver(destroyObserver);
    onDismiss();
    onDestroy();
  }

  private boolean insideContent(MotionEvent e) {
    return implView != null && e.getX() >= implView.getLeft() && e.getX() < implView.getRight()
        && e.getY() >= implView.getTop() + implView.getTranslationY()
        && e.getY() < implView.getBottom() + implView.getTranslationY();
  }

  /** Takes every touch the content leaves, so nothing reaches the activity underneath. */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = e.getY();
        downInside = insideContent(e);
        break;
      case MotionEvent.ACTION_MOVE:
        if (downInside) onDrag(e.getY() - downY);
        break;
      case MotionEvent.ACTION_UP:
        if (downInside) onDragEnd(e.getY() - downY);
        else if (!insideContent(e) && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (downInside) onDragEnd(0);
        break;
    }
    return true;
  }
}
