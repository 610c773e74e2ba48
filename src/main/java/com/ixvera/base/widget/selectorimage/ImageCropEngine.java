/*
 * Connects PictureSelector's crop step to uCrop: onStartCrop builds a uCrop intent from srcUri to
 * destinationUri locked to the ratio given at construction and starts it from the fragment, so the
 * result returns to that fragment under requestCode.
 */
package com.ixvera.base.widget.selectorimage;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * PictureSelector's crop step through uCrop, at a fixed aspect ratio.
 */
public class ImageCropEngine implements CropFileEngine {

    private final int aspectX;
    private final int aspectY;

    public ImageCropEngine(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // requireActivity throws if the fragment is not attached to an activity.
        fragment.startActivityForResult(UCrop.of(srcUri, destinationUri).withAspectRatio(aspectX, aspectY)
                .getIntent(fragment.requireActivity()), requestCode);
    }
}
