/*
 * Wraps Glide image loading into an ImageView behind a set of static helpers. Each public method
 * builds a request with request() and hands it, with its own RequestOptions, to into(). When
 * request() declines (missing view or context, or a context that fails the picture library's
 * validity check), it returns null and into() does nothing, so no call throws or loads in that
 * case.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Glide image loading. A null view or a destroyed activity loads nothing; the placeholder also
 * stands in when the load fails.
 */
public class ImageLoader {

    /**
     * Returns null instead of a builder to signal that nothing should be loaded; the model is
     * passed as given, a URL string or a resource id.
     */
    private static RequestBuilder<Drawable> request(Context context, Object model, ImageView view) {
        if (view == null || context == null || !ActivityCompatHelper.assertValidRequest(context)) return null;
        return Glide.with(context).load(model);
    }

    /**
     * A null request is skipped, which is how every public loader silently gives up.
     */
    private static void into(RequestBuilder<Drawable> request, RequestOptions options, ImageView view) {
        if (request != null) request.apply(options).into(view);
    }

    public static void loadNetImage(Context context, String url, ImageView view) {
        // Empty options leave Glide's defaults: no placeholder, no error image, normal caching.
        into(request(context, url, view), new RequestOptions(), view);
    }

    public static void loadNetImage(Context context, String url, int placeholder, ImageView view) {
        // One drawable serves both while loading and on failure.
        loadNetImage(context, url, placeholder, placeholder, view);
    }

    public static void loadNetImage(Context context, String url, int placeholder, int error, ImageView view) {
        into(request(context, url, view), new RequestOptions().placeholder(placeholder).error(error), view);
    }

    /**
     * Always fetched again: neither the memory nor the disk cache is used.
     */
    public static void loadNetImageNoCache(Context context, String url, int placeholder, int error, ImageView view) {
        into(request(context, url, view), new RequestOptions().placeholder(placeholder).error(error)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE), view);
    }

    /**
     * The frame at one second of a video.
     */
    public static void loadVideoThumbImage(Context context, String url, int placeholder, ImageView view) {
        // frameOf takes microseconds, so 1_000_000 is one second into the video.
        into(request(context, url, view), RequestOptions.frameOf(1_000_000).placeholder(placeholder).error(placeholder)
                .centerCrop(), view);
    }

    /**
     * The first frame of a video.
     */
    public static void loadVideoImage(Context context, String url, ImageView view) {
        // Frame time 0 asks for the first frame; no placeholder is set here.
        into(request(context, url, view), RequestOptions.frameOf(0).centerCrop(), view);
    }

    public static void loadLocalImage(Context context, ImageView view, int resId, int placeholder) {
        // The resource id is boxed to an Integer model, which Glide loads as a drawable resource.
        into(request(context, resId, view), new RequestOptions().placeholder(placeholder), view);
    }

    public static void displayCircle(Context context, ImageView view, String url) {
        // circleCropTransform crops the image to a circle; without a placeholder the view stays as
        // it is until the image arrives.
        into(request(context, url, view), RequestOptions.circleCropTransform(), view);
    }

    public static void displayCircle(Context context, ImageView view, String url, int placeholder) {
        into(request(context, url, view), RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder), view);
    }

    public static void display(Context context, ImageView view, String url, int placeholder) {
        // The placeholder doubles as the error image, and centerCrop fills the view, cutting off
        // what overflows.
        into(request(context, url, view), new RequestOptions().placeholder(placeholder).error(placeholder).centerCrop(), view);
    }
}
