package com.ixvera.pinkparty;

import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.mine.register.RegisterPresenter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Requests of the app's own presenters through com.ixvera.network to the stand-in backend and back (the -201 that
 * logs out is ShellTest.missingTokenLogsOutToLogin).
 */
public class NetworkTest extends AppTestCase {

    @Test
    public void sessionUserComesBackParsed() throws Exception {
        signIn("13800000002", "abc123");
        SplashActivity splash = launch(SplashActivity.class);
        UserInfo[] got = new UserInfo[1];
        new SplashPresenter(splash, new SplashPresenter.CallBack() {
            public void loadDataComplete(UserInfo data) {
                got[0] = data;
            }

            public void appPushFlagComplete(int data) {
            }
        }).loadData();
        waitUntil(() -> got[0] != null);
        assertEquals("阿杰", got[0].nickname);
        assertEquals("1", got[0].gender);
    }

    /** A refusal's message and a transport failure both reach the user as a toast. */
    @Test
    public void failuresAreShownToTheUser() {
        SplashActivity splash = launch(SplashActivity.class);
        RegisterPresenter presenter = new RegisterPresenter(splash, new RegisterPresenter.CallBack() {
            public void registerComplete(UserInfo userInfo) {
            }

            public void getSmsCode(String code, boolean isComplete) {
            }

            public void loadText(com.ixvera.pinkparty.base.bean.TreatyBean textBean) {
            }
        });
        presenter.getSmsCode("13800000001");
        waitToast("该手机号已注册，请直接登录");
        System.setProperty("backend.url", "http://127.0.0.1:1");
        presenter.getSmsCode("13900000001");
        waitToast("网络连接失败，请检查网络后重试");
    }
}
