package com.ixvera.share.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvera.base.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat through its open SDK: customer service chat and web-page sharing. Without WeChat
 * installed each call only toasts "请先安装微信".
 */
public class WXHelper {

    static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String CORP_ID = "WX_CORP_ID_PLACEHOLDER";
    private static final String SERVICE_URL = "WX_SERVICE_URL_PLACEHOLDER";
    private static final WXHelper INSTANCE = new WXHelper();

    public static WXHelper shareInstance() {
        return INSTANCE;
    }

    /**
     * The registered API, or null (after the toast) when WeChat is not installed.
     */
    public IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "请先安装微信");
            return null;
        }
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * Opens the customer service chat in WeChat.
     */
    public void toWeChatService(Context context) {
        if (context == null) return;
        IWXAPI api = api(context);
        if (api == null) return;
        if (api.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            ToastUtils.show(context, "当前微信版本过低，请升级微信");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = CORP_ID;
        req.url = SERVICE_URL;
        api.sendReq(req);
    }

    /**
     * Shares a web page to a chat (SendMessageToWX.Req.WXSceneSession) or the moments
     * (WXSceneTimeline); thumb may be null.
     */
    public void shareWebPage(IWXAPI api, int scene, String title, String content, String url, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = content;
        if (thumb != null) message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
