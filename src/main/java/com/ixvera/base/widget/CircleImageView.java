/*
 * Round variant of RadiusImageView: it sets radius to -1 after the parent constructor, so onDraw
 * clips to a circle whose diameter is the shorter side.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round ImageView (avatars).
 */
public class CircleImageView extends RadiusImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = -1;
    }
}
