// Stand-in for the Android-PickerView wheel: a vertical list of the adapter's items, five rows
// high, with the current item in the middle row between two divider lines. Dragging moves the
// current item row by row; tapping a row above or below makes it current.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.*;
import android.util.*;
import android.view.*;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
  public interface OnItemSelectedListener { void onItemSelected(int index); }

  private static final int ROWS = 5;
  private WheelAdapter adapter;
  private int currentItem;
  private boolean cyclic = true;
  private float lineSpacing = 1.6f;
  private int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
  private String label;
  private boolean centerLabel = true;
  private OnItemSelectedListener listener;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float downY, lastY, scroll;
  private int downItem;

  public WheelView(Context context) { this(context, null); }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    paint.setTextAlign(Paint.Align.CENTER);
  }

  public WheelAdapter getAdapter() { return adapter; }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    currentItem = Math.max(0, Math.min(currentItem, count() - 1));
    requestLayout();
    invalidate();
  }

  public int getCurrentItem() { return currentItem; }

  public void setCurrentItem(int index) {
    currentItem = Math.max(0, Math.min(index, count() - 1));
    scroll = 0;
    invalidate();
  }

  public boolean isCyclic() { return cyclic; }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    invalidate();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

  public void setLineSpacingMultiplier(float multiplier) {
    lineSpacing = multiplier;
    requestLayout();
  }

  public void setTextColorOut(int color) {
    textColorOut = color;
    invalidate();
  }

  public void setDividerColor(int color) {
    dividerColor = color;
    invalidate();
  }

  /** label follows every item, or only the current one when centerLabel is true. */
  public void setLabel(String label, boolean centerLabel) {
    this.label = label;
    this.centerLabel = centerLabel;
    invalidate();
  }

  private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }
  private float itemHeight() { return paint.getTextSize() * lineSpacing; }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    float widest = 0;
    for (int i = 0; i < count(); i++) widest = Math.max(widest, paint.measureText(text(i, true)));
    setMeasuredDimension(resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthSpec),
        resolveSize((int) (itemHeight() * ROWS), heightSpec));
  }

  private String text(int index, boolean center) {
    String s = String.valueOf(adapter.getItem(index));
    return label != null && !label.isEmpty() && (center || !centerLabel) ? s + label : s;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = itemHeight(), centerY = getHeight() / 2f;
    paint.setColor(dividerColor);
    canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
    canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    int n = count();
    if (n == 0) return;
    Paint.FontMetrics fm = paint.getFontMetrics();
    // Rows are drawn flat at equal spacing, not on the library's curved, three-dimensional
    // projection.
    for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
      int index = currentItem + k;
      if (cyclic) index = ((index % n) + n) % n;
      else if (index < 0 || index >= n) continue;
      float y = centerY + k * h - scroll;
      paint.setColor(k == 0 ? textColorCenter : textColorOut);
      canvas.drawText(text(index, k == 0), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    int n = count();
    if (n == 0) return false;
    float h = itemHeight();
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        getParent().requestDisallowInterceptTouchEvent(true);
        downY = lastY = e.getY();
        downItem = currentItem;
        break;
      case MotionEvent.ACTION_MOVE:
        scroll += lastY - e.getY();
        lastY = e.getY();
        while (scroll > h / 2 && (cyclic || currentItem < n - 1)) {
          currentItem = (currentItem + 1) % n;
          scroll -= h;
        }
        while (scroll < -h / 2 && (cyclic || currentItem > 0)) {
          currentItem = (currentItem - 1 + n) % n;
          scroll += h;
        }
        if (!cyclic && (currentItem == 0 && scroll < 0 || currentItem == n - 1 && scroll > 0)) scroll = 0;
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // On release the wheel stops on the nearest row with no fling, while the library's wheel
        // keeps scrolling with the fling's speed before it settles.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getY() - downY) < h / 4) {
          int target = currentItem + Math.round((e.getY() - getHeight() / 2f) / h);
          currentItem = cyclic ? ((target % n) + n) % n : Math.max(0, Math.min(target, n - 1));
        }
        scroll = 0;
        invalidate();
        if (currentItem != downItem && listener != null) listener.onItemSelected(currentItem);
        break;
    }
    return true;
  }
}
