// Stand-in for the face verification SDK: receives the verification result; returns whether it
// was handled.
package com.alipay.face.api;

public interface ZIMCallback {
  boolean response(ZIMResponse response);
}
