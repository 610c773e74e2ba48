package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Six-digit PIN entry; the same view as the app's tablayout PasswordView, which holds the logic.
 */
public class PasswordView extends com.ixvera.pinkparty.base.tablayout.PasswordView {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
