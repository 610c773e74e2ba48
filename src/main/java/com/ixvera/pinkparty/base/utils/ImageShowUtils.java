/*
 * Opens a full-screen image viewer over the current top activity for a list of image URLs. The
 * short overloads fill in defaults and reach asImageViewer, which configures an
 * ImageViewerCustomPopupView and gives it a PopupInfo taken from an XPopup builder. When a
 * RecyclerView and view id are given, the viewer's source image follows the item that is currently
 * shown.
 */
package com.ixvera.pinkparty.base.utils;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;

import java.util.ArrayList;
import java.util.List;

public class ImageShowUtils {
    public static void showImage(List<String> imgUrlList){
        showImage(imgUrlList,0);
    }
    /**
     * No source view and no RecyclerView are given, and viewid is 0, so the source-view update
     * callback never changes anything.
     */
    public static void showImage(List<String> imgUrlList,int select){
        ImageShowUtils.showImage(null,
                select,
                imgUrlList,
                null, 0);

    }
    /**
     * The PopupInfo is taken from a builder set up with asLoading(), and the URL list is copied
     * into a new ArrayList so it fits the List<Object> parameter.
     */
    public static void showImage(ImageView imageView, int select, List<String> imgUrlList, RecyclerView recyclerView, int viewid){
        asImageViewer(new XPopup.Builder(ActivityUtils.getTopActivity()).asLoading().popupInfo, imageView, select, new ArrayList(imgUrlList), new OnCustomSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerCustomPopupView popupView, int position) {
                // The source view is updated only when viewid is positive, a RecyclerView is
                // given, it has a child at this position, and that child's view with viewid is an
                // ImageView.
                if (viewid>0){
                    if (recyclerView!=null){
                        if (recyclerView.getChildCount()>position){
                            if (recyclerView.getChildAt(position).findViewById(viewid) instanceof ImageView){
                                popupView.updateSrcView((ImageView) recyclerView.getChildAt(position).findViewById(viewid));
                            }
                        }
                    }
                }

            }

            // The callback for the library's own ImageViewerPopupView type does nothing here.
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

            }
        }, new SmartGlideCustomImageLoader()).show();
    }
    public static ImageViewerCustomPopupView asImageViewer(PopupInfo popupInfo,ImageView srcView, int srcIndex, List<Object> urls,
                                                           OnCustomSrcViewUpdateListener srcViewUpdateListener, XPopupImageCustomLoader imageLoader) {
        // Defaults: false goes to isInfinite, the placeholder and save button are shown, the three
        // placeholder values are -1, the background is rgb(32, 36, 46), and there is no long-press
        // listener.
        return asImageViewer(popupInfo,srcView, srcIndex, urls, false, true, -1, -1, -1, true, Color.rgb(32, 36, 46),
                srcViewUpdateListener, imageLoader, null);
    }

    public static ImageViewerCustomPopupView asImageViewer(PopupInfo popupInfo, ImageView srcView, int srcIndex, List<Object> urls,
                                                           boolean isShowIndicator,
                                                           boolean isShowPlaceholder,
                                                           int placeholderColor,
                                                           int placeholderStrokeColor,
                                                           int placeholderRadius,
                                                           boolean isShowSaveButton,
                                                           int bgColor,
                                                           OnCustomSrcViewUpdateListener srcViewUpdateListener,
                                                           XPopupImageCustomLoader imageLoader,
                                                           OnImageViewerLongPressListener longPressListener) {


        ImageViewerCustomPopupView imageViewerPopupView = new ImageViewerCustomPopupView(ActivityUtils.getTopActivity())
                .setSrcView(srcView, srcIndex)
                .setImageUrls(urls)
                .isInfinite(isShowIndicator)
                .isShowPlaceholder(isShowPlaceholder)
                .setPlaceholderColor(placeholderColor)
                .setPlaceholderStrokeColor(placeholderStrokeColor)
                .setPlaceholderRadius(placeholderRadius)
                .isShowSaveButton(isShowSaveButton)
                .setBgColor(bgColor)
                .setSrcViewUpdateListener(srcViewUpdateListener)
                .setXPopupImageLoader(imageLoader)
                .setLongPressListener(longPressListener);
        // Replaces the new view's popupInfo with the one passed in, so the caller's builder
        // settings apply when show() is called.
        imageViewerPopupView.popupInfo = popupInfo;
        return imageViewerPopupView;
    }
}
