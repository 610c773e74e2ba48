// Stand-in for TUIKit's test signature helper: a local signature for a user id, the Base64 of an
// HMAC-SHA256 over the id and a 7-day expiry under a fixed local key (no IM account is involved).
package com.tencent.qcloud.tuicore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class GenerateTestUserSig {
  private static final long EXPIRE_SECONDS = 7 * 24 * 3600;

  private GenerateTestUserSig() { }

  public static String genTestUserSig(String userId) {
    long expire = System.currentTimeMillis() / 1000 + EXPIRE_SECONDS;
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec("standin-im".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      byte[] sig = mac.doFinal((userId + "\n" + expire).getBytes(StandardCharsets.UTF_8));
      return expire + "." + Base64.encodeToString(sig, Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
