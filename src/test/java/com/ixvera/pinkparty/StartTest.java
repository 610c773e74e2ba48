package com.ixvera.pinkparty;

import android.app.Activity;
import android.view.View;

import com.ixvera.pinkparty.base.utils.CacheUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** S1: the agreement dialog of a first start. */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartAcceptsTheAgreementOnlyWhenTicked() {
        SplashActivity splash = launch(SplashActivity.class);
        View agree = splash.getWindow().getDecorView().findViewById(R.id.tv_garee);
        assertNotNull("agreement dialog shown", agree);

        agree.performClick();
        assertEquals("请阅读并同意协议", lastToast());
        assertEquals(-1, new CacheUtil().getUserStatus());

        splash.getWindow().getDecorView().findViewById(R.id.ll_check_agreement).performClick();
        agree.performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        Activity guide = next(splash);
        assertTrue(guide instanceof WelComeGuidActivity);
    }

    @Test
    public void cancellingTheAgreementExits() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }
}
