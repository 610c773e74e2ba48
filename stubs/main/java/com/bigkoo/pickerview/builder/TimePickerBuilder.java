// Stand-in for Android-PickerView: collects a time picker's options, then builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.*;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  public final Context context;
  public final OnTimeSelectListener listener;
  public boolean[] type = {true, true, true, false, false, false};
  public Calendar startDate, endDate, date;
  public boolean centerLabel = true;
  public int bgColor = 0xFFFFFFFF;
  public float lineSpacingMultiplier = 1.6f;
  public int textColorOut = 0xFFA8A8A8;
  public int dividerColor = 0xFFD5D5D5;
  public String[] labels = {"", "", "", "", "", ""};
  public boolean outSideCancelable = true;
  public int layoutRes;
  public CustomListener customListener;
  public int submitColor = 0xFF057DFF;
  public String submitText = "确定";

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Which of year, month, day, hour, minute, second get a wheel. */
  public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
  public TimePickerBuilder isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return this; }
  public TimePickerBuilder setBgColor(int color) { bgColor = color; return this; }

  public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
    lineSpacingMultiplier = multiplier;
    return this;
  }

  public TimePickerBuilder setTextColorOut(int color) { textColorOut = color; return this; }

  public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
    labels = new String[]{year, month, day, hours, mins, seconds};
    return this;
  }

  public TimePickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

  public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
    layoutRes = res;
    customListener = listener;
    return this;
  }

  public TimePickerBuilder setDividerColor(int color) { dividerColor = color; return this; }

  /** Colour and text of the submit button of the built-in layout (used when no layout is set). */
  public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
  public TimePickerBuilder setSubmitText(String text) { submitText = text; return this; }
  public TimePickerView build() { return new TimePickerView(this); }
}
