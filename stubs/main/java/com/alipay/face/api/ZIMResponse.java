// Stand-in for the face verification SDK: a verification result. code 1000 means the face matched.
package com.alipay.face.api;

import android.graphics.Bitmap;

public class ZIMResponse {
  public static final int UNSUPPORTED = 1001;
  public int code;
  public String reason;
  /** The last camera frame; only set when a verification ran. */
  public transient Bitmap lastBitmap;
}
