/*
 * Draws six rounded boxes and fills one with a dot for each digit entered. It also acts as its own
 * text editor, so the soft keyboard connects to it directly. A tap takes focus and asks for the
 * number keyboard. Key events from the keyboard then go to onKeyDown, which edits the
 * StringBuilder, redraws, and reports each change to the listener. onDraw reads only the current
 * length of that buffer.
 */
package com.ixvera.pinkparty.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A six-digit PIN entry: one box per digit, a dot for each digit typed. Digits come from the
 * number keyboard that a tap opens; delete removes the last one, enter reports the entry.
 */
public class PasswordView extends View {
    /**
     * This value fixes both the number of boxes drawn and the maximum number of digits accepted.
     */
    private static final int LENGTH = 6;

    public interface PasswordListener {
        /** A digit was added or removed; the whole entry so far. */
        void passwordChange(String changeText);

        /** All six digits are in. */
        void passwordComplete();

        /**
         * Enter was pressed; passes the entry so far and whether all six digits are present.
         */
        void keyEnterPress(String password, boolean isComplete);

        /** The entry was cleared. */
        void passwordClear();
    }

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * The listener's passwordClear fires even when the entry was already empty.
     */
    public void clearPassword() {
        password.setLength(0);
        invalidate();
        if (listener != null) listener.passwordClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All events are consumed, but only the finger lift acts: focus must be taken before
        // showSoftInput, or the keyboard may not attach to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            performClick();
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Requests a numeric password keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false there is no editable buffer, so input reaches this view through
        // onKeyDown instead of being stored by the connection.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (password.length() < LENGTH) {
                // Digit keycodes are consecutive, so for KEYCODE_7 the offset is 7 and '7' is
                // appended. Digits typed after the sixth are consumed and ignored.
                password.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                changed();
                // passwordComplete fires right after the passwordChange for the sixth digit, and
                // only at the moment length reaches six.
                if (password.length() == LENGTH && listener != null) listener.passwordComplete();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // A delete on an empty entry is consumed without notifying the listener.
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
                changed();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (listener != null) listener.keyEnterPress(getPassword(), password.length() == LENGTH);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.passwordChange(getPassword());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 6;
        // Each box is the smaller of its share of the width and the height minus the stroke.
        // Example: width 300, height 60, density 2 gives gap 12, stroke 2, size min(40, 58) = 40,
        // left 0 and top 10.
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            canvas.drawRoundRect(box, gap / 2, gap / 2, boxPaint);
            // Boxes with an index below the entry length get a dot with radius one eighth of the
            // box size, 5 in the example above.
            if (i < password.length()) canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
        }
    }
}
