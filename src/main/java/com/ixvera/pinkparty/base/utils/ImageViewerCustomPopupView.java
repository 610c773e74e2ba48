/*
 * Runs a paged picture viewer popup. The builder-style setters store options, and onCreate reads
 * them to paint the background and placeholder, attach a PhotoAdapter to the pager and jump to the
 * start page. The page listener then keeps position as the real index into urls, which the
 * indicator, the save action and the source-view callback all read. The adapter asks the
 * XPopupImageCustomLoader for each page's view, and the save thread asks it for a local file.
 * Without a loader the pages stay empty and save does nothing.
 */
package com.ixvera.pinkparty.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.pinkparty.base.R;
import com.ixvera.pinkparty.base.databinding.XpopupImageViewerPopupView2Binding;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer on the xpopup_image_viewer_popup_view_2 layout: pages through the urls
 * (endlessly when infinite), shows "n/total", closes on a tap or back, saves the current picture to
 * the gallery. The placeholder covers the source thumbnail; -1 keeps a default colour or radius.
 */
public class ImageViewerCustomPopupView extends ImageViewerPopupView {
    /**
     * Page count the adapter reports in infinite mode. onCreate starts near its middle so the user
     * can swipe far in either direction, and every page maps back to a url by remainder.
     */
    private static final int INFINITE_PAGES = 100000;
    private XpopupImageViewerPopupView2Binding binding;
    /**
     * Holds its own copy of the elements passed to setImageUrls, so the caller can reuse its list
     * afterwards.
     */
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    /**
     * A real index into urls, never a pager page: setSrcView sets the first one and onPageSelected
     * reduces each selected page by remainder.
     */
    private int position;
    private boolean isInfinite;
    private boolean isShowPlaceholder = true;
    private boolean isShowSaveButton = true;
    /**
     * -1 means unset for these three; onCreate then falls back to a light grey fill, a slightly
     * darker grey stroke and square corners.
     */
    private int placeholderColor = -1;
    private int placeholderStrokeColor = -1;
    private int placeholderRadius = -1;
    private int bgColor = Color.rgb(32, 36, 46);
    private OnCustomSrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageCustomLoader imageLoader;
    private OnImageViewerLongPressListener longPressListener;

    public ImageViewerCustomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_image_viewer_popup_view_2;
    }

    public ImageViewerCustomPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /**
     * Call this before showing, because the adapter's count and the infinite start offset both
     * depend on the list size read at that point.
     */
    public ImageViewerCustomPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    /**
     * Takes effect only with at least one url; an empty list gives zero pages in either mode.
     */
    public ImageViewerCustomPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerCustomPopupView isShowPlaceholder(boolean isShow) {
        this.isShowPlaceholder = isShow;
        return this;
    }

    /**
     * Read only in onCreate, like the stroke colour, radius, background colour and save-button
     * flag, so these must be set before the popup is shown to take effect.
     */
    public ImageViewerCustomPopupView setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public ImageViewerCustomPopupView setPlaceholderStrokeColor(int color) {
        this.placeholderStrokeColor = color;
        return this;
    }

    public ImageViewerCustomPopupView setPlaceholderRadius(int radius) {
        this.placeholderRadius = radius;
        return this;
    }

    public ImageViewerCustomPopupView isShowSaveButton(boolean isShow) {
        this.isShowSaveButton = isShow;
        return this;
    }

    public ImageViewerCustomPopupView setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public ImageViewerCustomPopupView setSrcViewUpdateListener(OnCustomSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerCustomPopupView setXPopupImageLoader(XPopupImageCustomLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public ImageViewerCustomPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    /** The thumbnail of the page now shown, for the placeholder to cover. */
    public void updateSrcView(ImageView srcView) {
        // Before onCreate, binding is null and placePlaceholder returns at once, so only the new
        // view is kept; after that, the placeholder moves over the new thumbnail immediately.
        this.srcView = srcView;
        placePlaceholder();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view the superclass created from getImplLayoutId, so it must follow
        // super.onCreate.
        binding = XpopupImageViewerPopupView2Binding.bind(getPopupImplView());
        binding.container.setBackgroundColor(bgColor);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(placeholderColor != -1 ? placeholderColor : 0xFFEEEEEE);
        // Stroke width and corner radius are in pixels; the stroke is always 1 pixel wide.
        placeholder.setStroke(1, placeholderStrokeColor != -1 ? placeholderStrokeColor : 0xFFDDDDDD);
        placeholder.setCornerRadius(placeholderRadius != -1 ? placeholderRadius : 0);
        binding.placeholderView.setBackground(placeholder);
        binding.tvSave.setVisibility(isShowSaveButton ? VISIBLE : GONE);
        binding.tvSave.setOnClickListener(v -> save());
        binding.rlBack.setOnClickListener(v -> dismiss());
        // The adapter has to be set before setCurrentItem, or the pager has no pages to move to.
        binding.pager.setAdapter(new PhotoAdapter());
        int start = position;
        // Adds the largest multiple of the size not above half of INFINITE_PAGES, so the remainder
        // still equals position: with 3 urls and position 1, 50000 - 50000 % 3 = 49998, the start
        // is 49999, and 49999 % 3 = 1.
        if (isInfinite && !urls.isEmpty()) start += INFINITE_PAGES / 2 - (INFINITE_PAGES / 2) % urls.size();
        // No scroll animation. The listener is only added after this jump, so the jump fires no
        // onPageSelected, and the showIndicator call below fills in the first counter instead.
        binding.pager.setCurrentItem(start, false);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // In infinite mode the remainder turns the page back into a url index; in finite
                // mode it leaves the page unchanged.
                position = page % urls.size();
                showIndicator();
                if (srcViewUpdateListener != null)
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerCustomPopupView.this, position);
            }
        });
        showIndicator();
        // Posted so it runs after layout, when the thumbnail and the container have real sizes and
        // window positions to measure.
        binding.getRoot().post(this::placePlaceholder);
    }

    private void showIndicator() {
        // A single picture hides the counter; with 3 urls and position 0 the counter reads 1/3.
        binding.tvPagerIndicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        binding.tvPagerIndicator.setText((position + 1) + "/" + urls.size());
    }

    private void placePlaceholder() {
        if (binding == null) return;
        // The thumbnail must still be attached, since a detached view has no valid window position
        // to copy.
        boolean show = isShowPlaceholder && srcView != null && srcView.isAttachedToWindow();
        binding.placeholderView.setVisibility(show ? VISIBLE : INVISIBLE);
        if (!show) return;
        int[] src = new int[2], root = new int[2];
        srcView.getLocationInWindow(src);
        binding.container.getLocationInWindow(root);
        ViewGroup.LayoutParams lp = binding.placeholderView.getLayoutParams();
        lp.width = srcView.getWidth();
        lp.height = srcView.getHeight();
        binding.placeholderView.setLayoutParams(lp);
        // Subtracts the two window positions so the placeholder is shifted by the thumbnail's
        // offset inside the container. For example, a thumbnail at (40, 300) and a container at
        // (0, 60) give a shift of (40, 240).
        binding.placeholderView.setTranslationX(src[0] - root[0]);
        binding.placeholderView.setTranslationY(src[1] - root[1]);
    }

    /** Copies the shown picture into the gallery, off the main thread, and says how it went. */
    private void save() {
        // Without a loader there is no way to get the file, and an empty list has no picture to
        // pick.
        if (imageLoader == null || urls.isEmpty()) return;
        Context context = getContext();
        // Picked on the calling thread, so a page change during the copy does not switch the
        // picture being saved.
        Object url = urls.get(position);
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = imageLoader.getImageFile(context, url);
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // Naming by the current millisecond gives repeated saves distinct display names.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // A missing file skips the insert, so no gallery entry is created for it.
                Uri target = file == null ? null : resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (target != null) {
                    try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at the end of the file.
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        saved = true;
                    }
                }
            } catch (Exception ignored) {
            }
            // An effectively final copy for the lambda to capture; post runs the toast on the
            // view's UI thread, since this code runs on the worker.
            boolean ok = saved;
            post(() -> Toast.makeText(context, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    /**
     * Creates one frame per page, holding the loader's picture view with a progress bar centred on
     * top.
     */
    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports zero pages for an empty list even in infinite mode, so instantiateItem never
            // takes a remainder by zero.
            return isInfinite && !urls.isEmpty() ? INFINITE_PAGES : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The frame returned by instantiateItem serves as its own page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            // Uses the same remainder rule as onPageSelected, so the url shown matches the index
            // the counter and save use.
            int real = page % urls.size();
            Context context = container.getContext();
            FrameLayout frame = new FrameLayout(context);
            ProgressBar progressBar = new ProgressBar(context);
            PhotoView photoView = new PhotoView(context);
            // With no loader, the page shows an empty PhotoView and nothing ever hides the
            // progress bar.
            View picture = imageLoader != null
                    ? imageLoader.loadImage(real, urls.get(real), ImageViewerCustomPopupView.this, photoView, progressBar)
                    : photoView;
            picture.setOnClickListener(v -> dismiss());
            // Returning true consumes the long press, so the tap-to-close click does not fire as
            // well.
            if (longPressListener != null) picture.setOnLongClickListener(v -> {
                longPressListener.onLongPressed(ImageViewerCustomPopupView.this, real);
                return true;
            });
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the progress bar is added second, so it
            // draws above the picture.
            frame.addView(picture, new FrameLayout.LayoutParams(-1, -1));
            frame.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            container.addView(frame);
            return frame;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            // Removes the same frame that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
