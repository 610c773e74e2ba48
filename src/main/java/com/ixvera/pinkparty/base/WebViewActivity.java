/*
 * Shows either a web page or an HTML string in a WebView, with a title bar. getIntentData takes
 * title and link from the "title" and "link" extras, or from a TreatyBean extra that overrides
 * both. initViewsAndEvents configures the WebView and then calls synCookies, which snapshots the
 * cookies for link, clears the cookie store, writes the snapshot back and only then loads link.
 * link is loaded as a URL when it starts with "http"; otherwise it is loaded as inline HTML at
 * doubled text zoom. CustomWebViewClient keeps http(s) navigation inside the view, hands other
 * schemes to external apps, and rescales images after each page finishes; back press and the back
 * icon step through WebView history before finishing.
 */
package com.ixvera.pinkparty.base;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvera.pinkparty.base.bean.TreatyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView的使用,混合开发可以前端写代码直接在原生App显示
 */

public class WebViewActivity extends BaseActivity {
    private ImageView imgBack;
    private WebView webView;
    private WebSettings webSettings;
    private JSObject jsObject;

    /**
     * When empty, the page's own title replaces it in onReceivedTitle.
     */
    private String strTitle;

    /**
     * Holds either a URL or raw HTML; synCookies tells them apart by the "http" prefix.
     */
    private String link;

    private CustomWebViewClient webClient;

    private MyHandler mHandler = new MyHandler();
    /**
     * When present, its title and content replace both plain extras, so content may be HTML text
     * rather than a URL.
     */
    private TreatyBean mLinkData;
    /**
     * cookie
     */
    private Map<String, String> cookieMap;

    @Override
    protected void getIntentData(Intent pIntent) {
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        mLinkData = (TreatyBean) getIntent().getSerializableExtra("TreatyBean");
        if (mLinkData != null) {
            strTitle = mLinkData.getTitle();
            link = mLinkData.getContent();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected View getBindingContentView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        webView = (WebView) findViewById(R.id.web_view);

        //webView设置背景透明
        webView.setBackgroundColor(0);
        //标题
        initTitle(strTitle);
        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        // Remote debugging of web contents is turned on only for debuggable builds on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //缩放设置
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // LOAD_NO_CACHE fetches every resource from the network and ignores the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存
        webSettings.setUseWideViewPort(true);

        // Exposes jsObject to page script as window.jsObject; only its @JavascriptInterface
        // methods are callable from script.
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            //判断是否为apk下载链接
            if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                openByExternalExplorer(url);
            }
        });
        //webView视图
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //获取网页标题
                if (TextUtils.isEmpty(strTitle)) {
                    initTitle(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        //绑定下载回调
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            //用自带的浏览器打开
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Loading happens inside synCookies, so an empty link leaves the WebView blank.
        synCookies(link);
    }

    /**
     * Repeats the whole cookie snapshot, clear and rewrite before loading link again.
     */
    public void reLoadUrl() {
        synCookies(link);
    }


    /**
     * Opens url in whichever activity handles ACTION_VIEW with the browsable category.
     */
    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * @description:重新设置图片大小(超过)
     */
    private void imgReset() {
        if (webView == null) {
            return;
        }
        // Sets max-width 100% and height auto on every img, so images wider than the viewport
        // shrink while keeping their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "   img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    //    网络加载进来
    class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // alipays links open only when some installed app resolves that scheme; otherwise the
            // navigation is dropped, because true is still returned.
            if (url.contains("alipays://platformapi")) {
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } else if (!url.startsWith("http")) {//电话/邮箱什么的
                // startActivity failures are caught and logged, and the page stays where it is.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Loading the URL here and returning true keeps http(s) navigation inside this
                // WebView.
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Rescaling is done again after each finished page, because the injected script only
            // affects images already in the DOM.
            imgReset();
        }

    }

    /**
     * 判断是否安装了支付宝
     *
     * @param context
     * @return true 为已经安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A non-null component means at least one installed activity handles the alipays scheme.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }

    class JSObject {
        @JavascriptInterface
        public void onClickAction() {
        }
    }

    @Override
    public void onClickEvent(View pView) {
        // Only the back icon is handled; any other id is ignored.
        if (pView.getId() == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
            } else {
                finish();
            }
        }
    }

    /**
     * 同步一下cookie
     */
    public void synCookies(String url) {
        // An empty url returns before anything is loaded.
        if(TextUtils.isEmpty(url)){
            return;
        }
        try {
            // A new map each call; the removeAllCookies callback below reads this field, not a
            // local.
            cookieMap = new HashMap<>();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // getCookie returns a "name=value; name2=value2" string, which is parsed into
            // cookieMap before the store is cleared.
            getCookieMap(cookieMap, cookieManager.getCookie(url));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, removal is asynchronous, so the rewrite and the load run
                // inside removeAllCookies' callback; cookies set before it finished could be
                // wiped.
                cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                    }
                });
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                            String s = entry.getKey() + "=" + entry.getValue();
                            //因为android5.0以上android使用了embeded chromium，cookie保存方式与4.0不一样，所以需要重新设置cookie
                            cookieManager.setCookie(url, s);
                        }
                        // flush persists the rewritten cookies before the page request is made.
                        cookieManager.flush();
                        // webView is nulled in onDestroy, so this check skips loading if the
                        // callback arrives after destruction.
                        if (webView != null) {
                            // Non-http content is treated as an HTML string with a null base URL
                            // and shown at 200% text zoom.
                            if (url.startsWith("http")) {
                                webView.loadUrl(url);
                            } else {
                                webSettings.setTextZoom(200);
                                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                            }
                        }
                    }
                });
            } else {
                // Pre-Lollipop, the synchronous cookie APIs are used: a sleep after clearing and
                // another before CookieSyncManager syncs the rewritten cookies.
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();//移除
                cookieManager.removeAllCookie();
                Thread.sleep(300);
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    String s = entry.getKey() + "=" + entry.getValue();
                    cookieManager.setCookie(url, s);
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();//同步cookie
                if (webView != null) {
                    if (url.startsWith("http")) {
                        webView.loadUrl(url);
                    } else {
                        webSettings.setTextZoom(200);
                        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 把cookie字符串解析成键值对
     *
     * @param cookieMap (key:cookie name, value:cookie value)
     * @param setCookie
     * @return
     */
    public Map<String, String> getCookieMap(Map<String, String> cookieMap, String setCookie) {
        try {
            if (!TextUtils.isEmpty(setCookie)) {
                // Example: "token=abc; uid=7; flag" gives token→abc and uid→7; "flag" has no '='
                // and is skipped.
                String[] cookies = setCookie.split(";");
                for (int i = 0, size = cookies.length; i < size; i++) {
                    int index = cookies[i].indexOf("=");
                    if (index < 0) {
                        continue;
                    }

                    String key = cookies[i].substring(0, index);
                    // The split is at the first '=', so "a=b=c" gives key a with value "b=c".
                    String value = cookies[i].substring(index + 1);

                    // A repeated name overwrites the earlier value.
                    cookieMap.put(key.trim(), value.trim().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the same map that was passed in, now filled.
        return cookieMap;
    }

    //必须重写onDestroy()方法，在其中销毁WebView
    @Override
    protected void onDestroy() {
        if (webView != null) {
            //清空当前页面
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //onDestroy()中销毁WebView
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();//webView调用destory时,webView仍绑定在Activity上
            // Nulling the field makes the cookie callback and other webView null checks skip work
            // after destruction.
            webView = null;
        }
        super.onDestroy();
    }

   /**
     * @description:点击返回键，返回上一个页面(WebView记录),而不是finishActivity
     */
    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history before leaving the activity.
        if (webView.canGoBack()) {
            //返回上一页面
            webView.goBack();
        } else {
            finish();
        }
    }
}
