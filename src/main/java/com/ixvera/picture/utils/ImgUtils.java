/*
 * Turns the media list carried by a picture-selector result intent into upload records, one per
 * item, each holding a local file path, a size in kilobytes and the MIME type; it stops at the
 * first item whose size comes out as zero.
 */
package com.ixvera.picture.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImgUtils {

    public static ArrayList<UpdatePhotoInfo> parseData(Context context, Intent intent) {

        ArrayList<UpdatePhotoInfo> dataBeans = new ArrayList<>();
        List<LocalMedia> selectList = (List<LocalMedia>) PictureSelector.obtainSelectorList(intent);

        if (selectList.size() == 0) {
            return dataBeans;
        }
        for (int i = 0; i < selectList.size(); i++) {

            LocalMedia media = selectList.get(i);

            UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();

            // A compressed path wins over a cut path; if the chosen path is empty, the real path
            // is used instead, never the other candidate.
            if (media.isCompressed()) {

                updatePhotoInfo.localPath = media.getCompressPath();

            } else if (media.isCut()) {

                updatePhotoInfo.localPath = media.getCutPath();

            }

            if (TextUtils.isEmpty(updatePhotoInfo.localPath)) {
                updatePhotoInfo.localPath = media.getRealPath();
            }

            // Integer division truncates, so any file under 1024 bytes gives 0, for example 800 /
            // 1024 = 0.
            updatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(context, updatePhotoInfo.localPath) / 1024);

            updatePhotoInfo.mediaType = media.getMimeType();

            // A zero size shows a toast and returns only the items gathered before it; later items
            // in the selection are dropped.
            if (updatePhotoInfo.photoSize == 0) {

                ToastUtils.show(context, "所选图片已损坏");
                return dataBeans;
            }
            dataBeans.add(updatePhotoInfo);

        }
        return dataBeans;
    }
}
