/*
 * Disables one TextView for 60 seconds: timers() starts a CountDownTimer whose ticks write the
 * remaining whole seconds into it, and onFinish re-enables it with a fixed label.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown on a "get code" button; the button is disabled until it ends.
 */
public class TimerUtil {

    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 59,001 ms reads 60 and 1 ms reads 1, so the label never
                // shows 0 before onFinish.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
