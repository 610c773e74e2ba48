/*
 * Uploads a batch of local image files in one request. It hands the server's list of ImageBean
 * results, or the failure code and message, to the caller's CommonBack.
 */
package com.ixvera.pinkparty.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.http.MyBaseResponse;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.base.utils.ossutils.bean.ImageBean;

import java.util.HashMap;
import java.util.List;

public class ImageUploadUtils {

    private static ImageUploadUtils instance;

    /**
     * The check runs once without the class lock and once inside it, so the lock is taken only
     * while no instance exists yet.
     */
    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUploadUtils.class) {
                if (instance == null) {
                    instance = new ImageUploadUtils();
                }
            }
        }
        return instance;
    }

    public void imageUplad(Activity activity, List<String> filePaths, CommonBack<List<ImageBean>> commonBack) {
        HashMap<String, List<String>> files = new HashMap<>();
        // Every path goes under the single form key "file[]", so the whole batch is sent as one
        // array field.
        files.put("file[]", filePaths);
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/62ddf0e4eadde"))
                .upLoadImages(files)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                        // If the response object is null, neither callback on commonBack runs. A
                        // non-null response is passed through even when its data is null.
                        if (data != null) {
                            commonBack.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The failure code and message are forwarded to the caller unchanged.
                        commonBack.getError(code, msg);
                    }
                });
    }
}
