/*
 * Shows two date pickers in a dialog and, on confirm, passes both dates to the listener as
 * zero-padded year-month-day strings. onCreate sets up the pickers and the buttons, and the
 * listener must be set before confirm is pressed to receive anything. Cancel only dismisses.
 */
package com.ixvera.pinkparty.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixvera.pinkparty.base.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date range, from the first of this month to today at first, and hands it on as
 * "yyyy-MM-dd" strings. A start after the end is refused.
 */
public class CalendarScreenDialog extends Dialog {

    public interface setOnCalendarListener {
        void OnCalendarListener(String start, String end);
    }

    private setOnCalendarListener listener;

    public CalendarScreenDialog(Activity activity) {
        super(activity);
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);
        DatePicker start = findViewById(R.id.dp_start);
        DatePicker end = findViewById(R.id.dp_end);
        Calendar today = Calendar.getInstance();
        // Both pickers stop at today, so neither can select a future day.
        start.setMaxDate(today.getTimeInMillis());
        end.setMaxDate(today.getTimeInMillis());
        // Only the start picker is moved to day 1 of the current month; the end picker keeps its
        // own initial date.
        start.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String from = format(start), to = format(end);
            // Padding makes string order match date order: month 9 becomes "09", which sorts
            // before "10", while an unpadded "9" would sort after it. A start later than the end
            // shows a toast and keeps the dialog open.
            if (from.compareTo(to) > 0) {
                Toast.makeText(getContext(), "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a listener the range is dropped, but the dialog still closes.
            if (listener != null) listener.OnCalendarListener(from, to);
            dismiss();
        });
    }

    private static String format(DatePicker picker) {
        // DatePicker months are zero-based, hence the +1. Locale.US keeps the digits ASCII so the
        // comparison above holds.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
