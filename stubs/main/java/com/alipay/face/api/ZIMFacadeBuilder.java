// Stand-in for the face verification SDK: hands out the verifier.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
  private ZIMFacadeBuilder() { }
  public static ZIMFacade create(Context context) { return new ZIMFacade(); }
}
