/*
 * A TextView that tracks one compound drawable, shows or hides it based on focus and text length,
 * and reports taps on it. It also has helpers that turn chosen substrings into colored clickable
 * links. Each constructor installs the view as its own touch, focus and text listener through
 * super, while the overridden public setters only store outside listeners, which the view calls
 * after its own handling. The setDrawable* methods fill the shared drawable field that
 * setDrawableVisible, onFocusChange, onTextChanged and onTouch all read, so only the most recently
 * set drawable is tracked. The setTitle overloads build spans whose clicks go to the
 * ProtocolClickeListner, and static helpers convert between dp, sp and px.
 */
package com.ixvera.pinkparty.mine.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.pinkparty.mine.R;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Outside listeners are kept here because the public setters are overridden; the framework's
     * own listener slots hold this view.
     */
    private View.OnTouchListener mTouchListener;
    private View.OnFocusChangeListener mFocusChangeListener;
    /**
     * Drawable placed by the last setDrawable* call; while it is null, visibility changes do
     * nothing and every touch goes to mTouchListener.
     */
    private Drawable drawable;
    /**
     * Index into the relative compound array (0 start, 1 top, 2 end, 3 bottom) where the drawable
     * is put back when shown; it is updated only when hiding, so it starts at the end slot.
     */
    private int drawableSlot = 2;
    public DrawableOnCLikeClicke drawableOnCLikeClicke;
    private ProtocolClickeListner protocolClickeListner;
    /**
     * Focusability is switched on before requestFocus so the request can succeed and the marquee
     * can run; gaining focus also runs onFocusChange, which shows the drawable only if the text is
     * non-empty.
     */
    public void startMarquee() {
        this.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        this.setFocusable(true);
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setSingleLine();
        this.setFocusableInTouchMode(true);
        this.setHorizontallyScrolling(true);
        this.requestFocus();
    }

    /**
     * Bounds come from the drawable's minimum size, which is its intrinsic size or 0 when it has
     * none; setCompoundDrawables uses those bounds as given and clears the other three sides.
     */
    public void setDrawableLeft(int res) {
        drawable = getContext().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Width and height are in dp and converted, e.g. 20 by 20 at density 2.0 gives 40x40 px
     * bounds, and that width also sizes the touch strip in onTouch.
     */
    public void setDrawableLeft(int res, int width, int height) {
        drawable = getContext().getDrawable(res);
        int w = dipToPx(width);
        int h = dipToPx(height);
        drawable.setBounds(0, 0, w, h);
        this.setCompoundDrawables(drawable, null, null, null);
    }

    public void setDrawableReghit(int res, int width, int height) {
        drawable = getContext().getDrawable(res);
        int w = dipToPx(width);
        int h = dipToPx(height);
        drawable.setBounds(0, 0, w, h);
        this.setCompoundDrawables(null, null, drawable, null);
    }

    public void setDrawableReghit(int res) {
        drawable = getContext().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, null, drawable, null);
    }


    public void setDrawableTop(int res) {
        drawable = getContext().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, drawable, null, null);
    }

    public void setDrawableTop(int res, int width, int height) {
        drawable = getContext().getDrawable(res);
        int w = dipToPx(width);
        int h = dipToPx(height);
        drawable.setBounds(0, 0, w, h);
        this.setCompoundDrawables(null, drawable, null, null);
    }

    public void setDrawableBottom(int res) {
        drawable = getContext().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, null, null, drawable);
    }

    public void setDrawableBottom(int res, int width, int height) {
        drawable = getContext().getDrawable(res);
        int w = dipToPx(width);
        int h = dipToPx(height);
        drawable.setBounds(0, 0, w, h);
        this.setCompoundDrawables(null, null, null, drawable);
    }
    public int dipToPx(int dip) {
        return dip2px(getContext(), dip);
    }
    public DrawableTextView(Context context) {
        super(context);
        // super is used because the overridden setter would only store this view as the outside
        // listener, and onTouch would then keep calling itself.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    /**
     * Every constructor registers the view as its own touch, focus and text listener.
     */
    public DrawableTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    /**
     * The early return skips redundant relayout when the visibility is unchanged. Hiding puts null
     * in the slot the drawable occupies. Showing puts the drawable back in that slot.
     */
    private void setDrawableVisible(boolean visible) {
        if (drawable == null) {
            return;
        }

        if (drawable.isVisible() == visible) {
            return;
        }
        // Passing false as the second argument asks the drawable not to restart any animation.
        drawable.setVisible(visible, false);
        // The search below runs only while hiding, recording where the drawable sits so that
        // showing can put it back in the same relative slot.
        Drawable[] compoundDrawables = getCompoundDrawablesRelative();
        for (int i = 0; i < compoundDrawables.length && !visible; i++) {
            if (compoundDrawables[i] == drawable) {
                drawableSlot = i;
            }
        }
        // If the drawable was not found, the saved slot is used unchanged.
        compoundDrawables[drawableSlot] = visible ? drawable : null;
        setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * Stores the listener instead of replacing this view's own; onFocusChange calls it after
     * updating the drawable.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.mFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.mTouchListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the drawable only when there is text; losing focus always hides it,
        // so it stays hidden until focus returns with text.
        if (hasFocus && getText() != null) {
            setDrawableVisible(getText().length() > 0);
        } else {
            setDrawableVisible(false);
        }
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventX = (int) event.getX();

        // With no drawable, the event goes to the outside listener, or false is returned so the
        // TextView handles it.
        if (drawable == null) {
            return mTouchListener != null && mTouchListener.onTouch(v, event);
        }

        boolean hasClick = false;
        // Example in LTR: width 300, bounds width 48 and end padding 12 give a hit when 240 < x <
        // 288, both limits strict. The strip is at the end edge whatever side the drawable was set
        // on.
        switch (getLayoutDirection()) {
            case LAYOUT_DIRECTION_LTR:
                // The hit area is measured from the drawable's bounds width, as given by the
                // setters. In LTR it is the strip just inside the end padding on the
                // right edge.
                if (eventX > getWidth() - drawable.getBounds().width() - getPaddingEnd() && eventX < getWidth() - getPaddingEnd()) {
                    hasClick = true;
                }
                break;
            case LAYOUT_DIRECTION_RTL:
                // In RTL the end side is on the left, so the strip starts just after the left
                // padding.
                if (eventX > getPaddingLeft() && eventX < getPaddingLeft() + drawable.getBounds().width()) {
                    hasClick = true;
                }
                break;
        }
        // A hit on the visible drawable consumes every event of the gesture, so DOWN and MOVE
        // return true and UP still arrives here; the callback runs only on UP, and these events
        // never reach mTouchListener or the TextView's own touch handling.
        if (drawable.isVisible() && hasClick) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (drawableOnCLikeClicke != null) {
                    drawableOnCLikeClicke.onClicke(this, drawable);
                    return true;
                }
            }
            return true;
        }

        // A hidden drawable or a miss falls through to the outside listener.
        if (mTouchListener != null) {
            return mTouchListener.onTouch(v, event);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only changes made while focused affect visibility, e.g. clearing a focused view's text
        // hides the drawable and typing one character shows it again.
        if (isFocused()) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setDrawableOnCLikeClicke(DrawableOnCLikeClicke drawableOnCLikeClicke) {
        this.drawableOnCLikeClicke = drawableOnCLikeClicke;
    }

    /**
     * Called on ACTION_UP of a touch inside the drawable's strip, with this view and the tracked
     * drawable.
     */
    public interface DrawableOnCLikeClicke {
        void onClicke(DrawableTextView editText, Drawable drawable);
    }

    public void setSpannableString(String lingqu, String manjian) {
        SpannableString spannableString = new SpannableString(lingqu);
        if (!StringUtils.isEmpty(lingqu)){

        }

    }


    public static float density;
    public static int densityDPI;
    public static float screenWidthDip;
    public static float screenHightDip;
    public static int screenWidthPx;
    public static int screenhightPx;

    /**
     * Rounds to nearest by adding 0.5 before truncating: 24 dp at density 3.0 gives 72.5, cast to
     * 72; 15 dp at 1.5 gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The inverse conversion: 45 px at density 2.0 gives 22.5 + 0.5, cast to 23 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, unlike the dp helpers.
     */
    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    /**
     * Each s[i] is linked at its first occurrence in content, and its index i becomes the type
     * passed to the listener; a string that is not found gives indexOf -1 and setSpan throws.
     * Example: content "Read 「Terms」 and 「Privacy」" with s {"「Terms」","「Privacy」"} makes a tap on
     * the second call protocol(1, "「Privacy」").
     */
    public DrawableTextView setTitle(Activity activity, int color, String content, String... s) {
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < s.length; i++) {
            MyClickText myClickText = new MyClickText(activity, i, color, s[i]);

            spannableString.setSpan(myClickText, content.indexOf(s[i]), content.indexOf(s[i]) + (s[i].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight stops the tapped range from being tinted.
        setText(spannableString);
        setHighlightColor(activity.getResources().getColor(R.color.transparent));
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * Same as the plain overload plus a StyleSpan over each range; passing false adds a NORMAL
     * style, which changes nothing.
     */
    public DrawableTextView setTitle(Activity activity, int color, boolean isbold, String content, String... s) {
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < s.length; i++) {
            MyClickText myClickText = new MyClickText(activity, i, color, s[i]);
            spannableString.setSpan(myClickText, content.indexOf(s[i]), content.indexOf(s[i]) + (s[i].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(isbold ? Typeface.BOLD : Typeface.NORMAL), content.indexOf(s[i]), (content.indexOf(s[i]) + (s[i].length())), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        setText(spannableString);
        setHighlightColor(activity.getResources().getColor(R.color.transparent));
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }


    /**
     * The underline covers either the whole range or, when the string is wrapped in 「 and 」, only
     * the inside: 「Terms」 at index 5 with length 7 underlines 6 to 11, the five letters.
     */
    public DrawableTextView setTitle(Activity activity, int color, boolean isbold, boolean ishasline, String content, String... s) {
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < s.length; i++) {
            MyClickText myClickText = new MyClickText(activity, i, color, s[i]);
            spannableString.setSpan(myClickText, content.indexOf(s[i]), content.indexOf(s[i]) + (s[i].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(isbold ? Typeface.BOLD : Typeface.NORMAL), content.indexOf(s[i]), (content.indexOf(s[i]) + (s[i].length())), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (ishasline) {
                if (s[i].startsWith("「") && s[i].endsWith("」")) {
                    spannableString.setSpan(new UnderlineSpan(), content.indexOf(s[i]) + 1, content.indexOf(s[i]) + (s[i].length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new UnderlineSpan(), content.indexOf(s[i]), content.indexOf(s[i]) + (s[i].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        setText(spannableString);
        setHighlightColor(activity.getResources().getColor(R.color.transparent));
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public void setProtocolClickeListner(ProtocolClickeListner protocolClickeListner) {
        this.protocolClickeListner = protocolClickeListner;
    }

    /**
     * Receives the index of the clicked string in the setTitle varargs and the string itself.
     */
    public interface ProtocolClickeListner {
        void protocol(int type, String protocol);
    }

    /**
     * Colors its range with the given ARGB int, not a resource id, and turns off the link
     * underline; onClick reads protocolClickeListner from the outer view at click time, so the
     * listener may be set after setTitle.
     */
    private class MyClickText extends ClickableSpan {
        private int color;
        private int type;
        private Context context;
        private String title;

        public MyClickText(Activity context, int type, int color, String title) {
            this.context = context;
            this.type = type;
            this.color = color;
            this.title = title;
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);

        }

        /**
         * Does nothing when no listener is set.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (null != protocolClickeListner) {
                protocolClickeListner.protocol(type, title);
            }
        }
    }
}
