package com.ixvera.pinkparty.mine.onekeylogin;

import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** One-tap login is refused by the carrier stand-in, so the screen hands over to the SMS / password login. */
public class OneKeyLoginTest extends MineTestCase {

    @Test
    public void unavailableOneTapFallsBackToTheLoginScreen() {
        OneKeyLoginActivity oneKey = launch(OneKeyLoginActivity.class);
        assertTrue(next(oneKey) instanceof LoginActivity);
        assertTrue(oneKey.isFinishing());
    }
}
