/*
 * Shows full screen the images passed in the IMAGE_INFO extra, one page each, starting at the
 * CURRENT_ITEM position. The layout is built in code: a black FrameLayout holds a ViewPager and a
 * "n/total" TextView pinned near the bottom. The pager's adapter makes an ImageView per page and
 * gives ImageLoader the image's big URL, and a page-change listener keeps the indicator in step.
 * Tapping any image finishes the activity.
 */
package com.ixvera.picture.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.picture.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen swipeable preview of the IMAGE_INFO list, opened at CURRENT_ITEM, with an "n/total"
 * indicator. A tap closes it.
 */
public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(IMAGE_INFO);
        // An extra that is missing or not a List becomes an empty list. The cast is unchecked, so
        // the elements are taken to be ImageInfo.
        final List<ImageInfo> images = extra instanceof List ? (List<ImageInfo>) extra : new ArrayList<ImageInfo>();
        // Clamps the start page into range. With 3 images, 7 becomes min(7, 2) = 2 and -1 becomes
        // 0. With no images, min gives -1 and max lifts it back to 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra(CURRENT_ITEM, 0), images.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 32dp to pixels. At density 2.0 the margin is 64px.
        lp.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on the image closes the preview.
                imageView.setOnClickListener(v -> finish());
                ImageLoader.loadNetImage(ImagePreviewActivity.this, images.get(position).getBigImageUrl(), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view so that pages far from the current one do not stay
                // attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0, so the text shows position + 1. Position 0 of 5 reads "1/5".
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(current, false);
        // Sets the first text directly, so the indicator is right before any swipe. With an empty
        // list it stays blank instead of showing "1/0".
        indicator.setText(images.isEmpty() ? "" : (current + 1) + "/" + images.size());
    }
}
