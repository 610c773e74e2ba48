/*
 * Uploads local files to object storage one at a time and returns their public URLs, but only
 * after a server check accepts every one. uploadOss first gets storage credentials through
 * getOssInfo, which keeps them in the shared ossUploadDocumentsBean field, then uploads the head
 * of the path list. After each upload it removes that head, adds the URL to the result list and
 * calls itself again. When the list runs out, check posts each URL to the server in turn and calls
 * OssCallBack.onSuccess only if all of them pass. getPicId and upload are separate helpers: one
 * posts path metadata, the other posts a signed multipart form with OkHttp.
 */
package com.ixvera.pinkparty.base.utils.ossutils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.bean.BaseBean;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.base.utils.ossutils.bean.ImageBean;
import com.ixvera.pinkparty.base.utils.ossutils.bean.OssInfoBean;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance holds the cached credentials, so every caller of getInstance shares them and
 * one failed upload clears them for everyone.
 */
public class OssUploadUtils {

    private static OssUploadUtils instance;

    private OssUploadUtils() {
    }

    /**
     * Lazily creates the shared instance under a class lock. Each upload run keeps its own check
     * state.
     */
    public static OssUploadUtils getInstance() {
        if (instance == null) {
            synchronized (OssUploadUtils.class) {
                if (instance == null) {
                    instance = new OssUploadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Answers straight from the cache when credentials are present, and otherwise requests them
     * once with the key param. If the response object t is null, neither callback runs. A null
     * data payload is reported through getError, and the code string is put through
     * Integer.parseInt, which throws if it is not numeric.
     */
    public void getOssInfo(Activity activity, CommonBack<OSSUploadDocumentsBean> commonBack) {
        if (ossUploadDocumentsBean != null) {
            if (commonBack != null) {
                commonBack.getSucc(ossUploadDocumentsBean);
            }
        } else {
            ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/m3017/64461bd8d05c2"))
                    .addParam("key",
                            "oss_config")
                    .build().getAsync(new ICallback<BaseBean<OSSUploadDocumentsBean>>() {
                        @Override
                        public void onSuccess(BaseBean<OSSUploadDocumentsBean> t) {
                            if (t != null) {
                                // The field is assigned before the null check, so a response with
                                // no data leaves the cache empty and the next call asks the server
                                // again.
                                ossUploadDocumentsBean = t.getData();
                                if (commonBack != null) {
                                    if (ossUploadDocumentsBean == null)
                                        commonBack.getError(Integer.parseInt(t.getCode()), t.getMsg());
                                    else
                                        commonBack.getSucc(t.getData());
                                }
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            if (commonBack != null) {
                                commonBack.getError(code, msg);
                            }
                        }
                    });
        }
    }

    /**
     * Builds one JSON object per path, each with fixed ext and size values. A JSONException is
     * only printed, and the object is still added to the array. commonBack is called without a
     * null check, so it must be non-null, and a null response t calls neither method.
     */
    public void getPicId(Activity activity, List<String> path, CommonBack<List<ImageBean>> commonBack) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < path.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("path", path.get(i));
                object.put("ext", "png");
                object.put("size", "50");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.put(object);
        }
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/5eccc4a4573bf"))
                .addParam("pic_info", list.toString())
                .build().postAsync(new ICallback<BaseBean<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ImageBean>> t) {
                        if (t != null) {
                            commonBack.getSucc(t.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        commonBack.getError(code, msg);
                    }
                });
    }

    /**
     * The form fields come from data.getAliyunData(), with the file part added last.
     * success_action_status is turned into a string by concatenating an empty string. Each call
     * creates its own OkHttpClient and a fresh random Authorization value. enqueue returns at
     * once, and callback runs later on OkHttp's own thread.
     */
    public void upload(String url, String path, OssInfoBean data, Callback callback) {
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //根据路径加载文件
        File file = new File(path);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", data.getAliyunData().getKey())
                .addFormDataPart("policy", data.getAliyunData().getPolicy())
                .addFormDataPart("OSSAccessKeyId", data.getAliyunData().getOSSAccessKeyId())
                .addFormDataPart("success_action_status", data.getAliyunData().getSuccess_action_status() + "")
                .addFormDataPart("signature", data.getAliyunData().getSignature())
                .addFormDataPart("host", data.getAliyunData().getHost())
                .addFormDataPart("callback", data.getAliyunData().getCallback())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + UUID.randomUUID())
                .url(url)
                .post(requestBody)
                .build();

        //创建/Call
        Call call = mOkHttpClient.newCall(request);
        //加入队列 异步操作
        call.enqueue(callback);
    }

    /**
     * Starts a run with no URLs collected yet.
     */
    public void uploadOss(Activity mActivity, ArrayList<String> path, OssCallBack ossCallBack) {
        uploadOss(mActivity, path, null, ossCallBack);
    }

    public void uploadOss(Activity mActivity, ArrayList<String> path, ArrayList<String> resultList, OssCallBack ossCallBack) {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        // The same list object carries through every recursive call and into the lambdas, so URLs
        // pile up in input order.
        ArrayList<String> finalMap = resultList;
        // With no credentials cached, fetches them and re-enters with the same arguments. Any
        // fetch error ends the run with onErroe.
        if (ossUploadDocumentsBean == null) {
            getOssInfo(mActivity, new CommonBack<OSSUploadDocumentsBean>() {
                @Override
                public void getSucc(OSSUploadDocumentsBean data) {
                    uploadOss(mActivity, path, finalMap, ossCallBack);
                }

                @Override
                public void getError(int code, String msg) {
                    ossCallBack.onErroe();

                }

                @Override
                public void getError(String msg1, String msg2) {
                    ossCallBack.onErroe();

                }
            });
        } else {
            try {
                if (path == null) {
                    // check keeps its own per-run state. It is always started on the UI thread,
                    // even when the last upload finished on the SDK's callback thread.
                    ThreadUtils.runOnUiThread(() -> {
                        if (ossCallBack != null) {
                            check(mActivity, ossCallBack, finalMap);
                        }
                    });
                    return;
                } else if (path.isEmpty()) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (ossCallBack != null) {
                            check(mActivity, ossCallBack, finalMap);
                        }
                    });
                    return;
                } else {
                    // A blank head entry also ends the run, even if more paths follow it.
                    if (TextUtils.isEmpty(path.get(0))) {
                        ThreadUtils.runOnUiThread(() -> {
                            if (ossCallBack != null) {
                                check(mActivity, ossCallBack, finalMap);
                            }
                        });
                        return;
                    }
                    String strpath = path.get(0);


                    // Paths that are already http(s) are treated as uploaded: they are added
                    // unchanged, and the next entry is processed synchronously.
                    if (PictureMimeType.isHasHttp(strpath)) {
                        finalMap.add(strpath);
                        path.remove(0);
                        uploadOss(mActivity, path, finalMap, ossCallBack);
                    } else {
                        // Credentials and the OSSClient are built again for every file from
                        // whatever is cached at that moment.
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossUploadDocumentsBean.getAccessKeyId(), ossUploadDocumentsBean.getAccessKeySecret(), ossUploadDocumentsBean.getSecurityToken());

                        // A content URI is copied into the app sandbox so the SDK gets a real file
                        // path, and strpath then points at that copy.
                        if (PictureMimeType.isContent(strpath)) {
                            String path1 = SandboxTransformUtils.copyPathToSandbox(mActivity, strpath, FileUtils.getFileExtension(strpath));
                            strpath = path1;
                        }
                        OSS oss = new OSSClient(mActivity, ossUploadDocumentsBean.getDomain(), credentialProvider);
                        // The object key is a media-type prefix plus a random UUID plus the
                        // extension, for example image/<uuid>.jpg. A null extension becomes the
                        // text "null".
                        String pathName = setName(PictureMimeType.isHasVideo(strpath), PictureMimeType.isHasAudio(strpath), FileUtils.getFileExtension(strpath));
                        oss.asyncPutObject(new PutObjectRequest(ossUploadDocumentsBean.getBucket(), pathName, strpath), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The public URL is built from the bucket and key that were just
                                // written. Uploads run one after another, so URL order matches
                                // path order.
                                String url = oss.presignPublicObjectURL(ossUploadDocumentsBean.getBucket(), pathName);
                                if (path.size() > 0) {
                                    // The head is removed only now, after success, so a retry
                                    // after a failure uploads the same file again.
                                    path.remove(0);
                                }
                                finalMap.add(url);
                                try {
                                    uploadOss(mActivity, path, finalMap, ossCallBack);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // Every failure clears the cache, so the next run starts by
                                // fetching credentials.
                                ossUploadDocumentsBean = null;
                                // For an expired token, the re-entry sees an empty cache, fetches
                                // new credentials and retries the same head file. Each such
                                // failure repeats this, with no limit on the number of retries.
                                if (serviceException != null && TextUtils.equals("InvalidSecurityToken", serviceException.getErrorCode())) {
                                    ossUploadDocumentsBean = null;
                                    uploadOss(mActivity, path, finalMap, ossCallBack);
                                } else

                                    ThreadUtils.runOnUiThread(() -> {
                                        if (ossCallBack != null) {
                                            ossCallBack.onErroe();
                                        }
                                    });

                                // Logging and the toast run in both branches, including the retry
                                // case.
                                Log.e("图片上传", "onFailure: ." + JSON.toJSONString(request)
                                        + "\n" + JSON.toJSONString(clientExcepion)
                                        + "\n" + JSON.toJSONString(serviceException));
                                ToastUtils.show(mActivity, "图片上传" + " onFailure: ." +
                                        JSON.toJSONString(request) + "\n" + JSON.toJSONString(clientExcepion)
                                        + "\n" + JSON.toJSONString(serviceException));
                            }
                        });
                    }

                }
            } catch (Exception e) {
                // Exceptions thrown synchronously, such as from the sandbox copy or client setup,
                // end the run with onErroe on the UI thread.
                e.printStackTrace();
                ThreadUtils.runOnUiThread(() -> {

                    if (ossCallBack != null) {
                        ossCallBack.onErroe();
                    }
                });
            }
        }

    }

    /**
     * Video takes precedence over audio, and anything else is filed under image. hou is appended
     * after a dot.
     */
    public String setName(boolean video, boolean audio, String hou) {
        if (video) {
            return "video/" + UUID.randomUUID() + "." + hou;
        } else if (audio) {
            return "voice/" + UUID.randomUUID() + "." + hou;
        } else {
            return "image/" + UUID.randomUUID() + "." + hou;
        }
    }

    /**
     * Keeps the text before the first T and appends the current millis and .mp4, so abcTdef gives
     * abc<millis>.mp4. Null or empty text uses the fixed prefix instead. Non-empty text with no T
     * makes indexOf return -1, and substring throws StringIndexOutOfBoundsException.
     */
    public String setName(String text) {
        if (!TextUtils.isEmpty(text)) {
            text = text.substring(0, text.indexOf("T"));
        } else text = "ZYDX_";


        return text + System.currentTimeMillis() + ".mp4";
    }


    /**
     * Set by getOssInfo and cleared by upload failures. It is read and written both from request
     * callbacks and from the SDK's completion thread.
     */
    private OSSUploadDocumentsBean ossUploadDocumentsBean;

    /**
     * onSuccess receives only the URLs the server approved, and onErroe stands for every failure
     * path, with no detail.
     */
    public interface OssCallBack {

        void onSuccess(List<String> url);

        void onErroe();
    }

    /**
     * Credential and bucket data read from the config response. Of these fields, uploadOss reads
     * bucket, domain and the three key fields.
     */
    public static class OSSUploadDocumentsBean implements Serializable {
        private String bucket;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        private String domain;
        private String staticUrl;

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getStaticUrl() {
            return staticUrl;
        }

        public void setStaticUrl(String staticUrl) {
            this.staticUrl = staticUrl;
        }
    }

    // Checks the uploaded images one by one with the server; succeeds only if every image passes.
    public void check(Activity mActivity, OssCallBack ossCallBack, ArrayList<String> finalMap) {
        check(mActivity, ossCallBack, finalMap, new ArrayList<String>(), 0);
    }

    /**
     * Walks finalMap by index, one request at a time. Example: with three URLs and two approved,
     * resultImgs has 2 entries, not 3, so onErroe runs. An empty finalMap also ends in onErroe,
     * because resultImgs stays empty, so a run with no files never succeeds.
     */
    private void check(Activity mActivity, OssCallBack ossCallBack, ArrayList<String> finalMap, ArrayList<String> resultImgs, int index) {
        if (index==finalMap.size()){
            if (resultImgs.size()>0&&resultImgs.size()==finalMap.size()){
                ossCallBack.onSuccess(resultImgs);
            }else{
                ossCallBack.onErroe();
            }
            return;
        }
        String img = finalMap.get(index);
        // The next index is taken before the request, so the callback's call to check moves on to the
        // next item. Both branches below call check again, so a rejected image never stops the
        // chain.
        int next = index + 1;
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64f972f54aa6e"))
                .addParam("img", img)
                .build().postBodyAsync(true, new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> t) {
                        if (t != null) {
                            // Only approved URLs are collected, and a rejection shows a toast.
                            if (t.isSucc()){
                                resultImgs.add(img);
                            }else{
                                ToastUtils.show(mActivity,"图片违规");
                            }
                        }else{
                            ToastUtils.show(mActivity,"图片不可用");
                        }
                        // The walk continues whatever the outcome, so every URL is checked before
                        // the final result is decided.
                        check(mActivity,ossCallBack,finalMap,resultImgs,next);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request counts as a rejection: the URL is not added, so the run
                        // will end in onErroe.
                        ToastUtils.show(mActivity,"图片违规");
                        check(mActivity,ossCallBack,finalMap,resultImgs,next);
                    }
                });
    }

}
