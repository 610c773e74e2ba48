/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view. The
 * constructor sets radius to 8 dp and a subclass may overwrite it. onDraw rebuilds the clip path
 * from the current width and height on every draw, so a resize needs no extra step.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners (8 dp). Without an android:scaleType it crops to fill.
 */
public class RadiusImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Corner radius in px; a negative value makes a circle.
     */
    protected float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels: at density 3.0 this is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // CENTER_CROP is forced only when the XML gave no android:scaleType, so a declared scale
        // type wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative radius becomes half the shorter side: a 200×120 view gets r = 60.
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from affecting anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
