// Stand-in for Android-PickerView: a bottom panel over the activity (the caller's layout from
// setLayoutRes, or a submit button) with one number wheel per unit chosen by setType. The wheels
// keep to the date range; returnData() reports the chosen date to the OnTimeSelectListener. The
// wheels go into the caller's layout where it has a ViewGroup with id "timepicker", else below it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.*;

public class TimePickerView {
  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
  private static final int[] HIGHEST = {0, 11, 31, 23, 59, 59};
  private final TimePickerBuilder options;
  private final Calendar start, end;
  private final int[] values = new int[6], mins = new int[6];
  private final WheelView[] wheels = new WheelView[6];
  private final FrameLayout overlay;
  private final LinearLayout panel;

  public TimePickerView(TimePickerBuilder options) {
    this.options = options;
    Context context = options.context;
    start = options.startDate != null ? options.startDate : at(1900, 0, 1, 0, 0, 0);
    end = options.endDate != null ? options.endDate : at(2100, 11, 31, 23, 59, 59);
    Calendar date = options.date != null ? options.date : Calendar.getInstance();
    LinearLayout row = new LinearLayout(context);
    row.setBackgroundColor(options.bgColor);
    for (int i = 0; i < 6; i++) {
      values[i] = date.get(FIELDS[i]);
      WheelView wheel = wheels[i] = new WheelView(context);
      wheel.setCyclic(false);
      wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
      wheel.setTextColorOut(options.textColorOut);
      wheel.setDividerColor(options.dividerColor);
      wheel.setLabel(options.labels[i], options.centerLabel);
      final int unit = i;
      wheel.setOnItemSelectedListener(index -> {
        values[unit] = mins[unit] + index;
        update();
      });
      wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
      row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    panel = new LinearLayout(context);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setBackgroundColor(0xFFFFFFFF);
    panel.setClickable(true);
    ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (options.layoutRes != 0) {
      View custom = LayoutInflater.from(context).inflate(options.layoutRes, panel, false);
      int slotId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
      View slot = slotId != 0 ? custom.findViewById(slotId) : null;
      panel.addView(custom);
      // Unlike the library, which binds to the year, month, day, hour, minute and second wheels it
      // expects inside the "timepicker" view, this stub clears whatever that view holds and adds
      // its own wheels; with no such view, it puts them below the layout instead of failing.
      if (slot instanceof ViewGroup) {
        ((ViewGroup) slot).removeAllViews();
        ((ViewGroup) slot).addView(row, full);
      } else {
        panel.addView(row, full);
      }
      if (options.customListener != null) options.customListener.customLayout(custom);
    } else {
      // The built-in layout here has only a submit button, while the library's default layout also
      // has a cancel button and a title.
      TextView submit = new TextView(context);
      submit.setText(options.submitText);
      submit.setTextColor(options.submitColor);
      submit.setTextSize(16);
      submit.setGravity(Gravity.END);
      int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
      submit.setPadding(pad, pad, pad, pad);
      submit.setOnClickListener(v -> {
        returnData();
        dismiss();
      });
      panel.addView(submit, full);
      panel.addView(row, full);
    }
    overlay = new FrameLayout(context);
    overlay.setBackgroundColor(0x60000000);
    overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    overlay.setOnClickListener(v -> {
      if (options.outSideCancelable) dismiss();
    });
    update();
  }

  private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
    Calendar c = Calendar.getInstance();
    c.set(y, mo, d, h, mi, s);
    return c;
  }

  /** Narrows each wheel to the values the range allows, given the units above it. */
  private void update() {
    boolean atStart = true, atEnd = true;
    for (int i = 0; i < 6; i++) {
      int min = atStart ? start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
      int max = atEnd ? end.get(FIELDS[i]) : HIGHEST[i];
      if (i == 2) max = Math.min(max, at(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH));
      values[i] = Math.max(min, Math.min(values[i], max));
      mins[i] = min;
      List<Integer> items = new ArrayList<>();
      for (int v = min; v <= max; v++) items.add(i == 1 ? v + 1 : v);
      wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
      wheels[i].setCurrentItem(values[i] - min);
      atStart &= values[i] == start.get(FIELDS[i]);
      atEnd &= values[i] == end.get(FIELDS[i]);
    }
  }

  /**
   * The panel appears at once with no slide-in animation, and a back press is not handled, whereas
   * the library animates it in and by default dismisses it on back.
   */
  public void show() {
    Context c = options.context;
    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
    if (!(c instanceof Activity) || overlay.getParent() != null) return;
    ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
    content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void dismiss() {
    if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
  }

  /** Reports the date on the wheels to the listener. */
  public void returnData() {
    for (int i = 0; i < 6; i++) {
      if (options.type[i]) values[i] = mins[i] + wheels[i].getCurrentItem();
    }
    update();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
    options.listener.onTimeSelect(c.getTime(), panel);
  }
}
