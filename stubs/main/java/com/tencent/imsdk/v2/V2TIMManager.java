// Stand-in for the Tencent IM SDK. The IM cloud cannot be reached from here, so everything is
// answered on this device, on the main thread: login needs a user id and a signature, profiles
// are kept in memory (setSelfInfo needs a login), and the blacklist lives in the friendship manager.
package com.tencent.imsdk.v2;

import android.os.*;

import java.util.*;

public class V2TIMManager {
  public static final int V2TIM_STATUS_LOGINED = 1;
  public static final int V2TIM_STATUS_LOGOUT = 3;
  private static final V2TIMManager INSTANCE = new V2TIMManager();
  private static final V2TIMFriendshipManager FRIENDSHIP = new V2TIMFriendshipManager();
  private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
  private String loginUser;

  public static V2TIMManager getInstance() { return INSTANCE; }
  public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDSHIP; }
  static void answer(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
  public synchronized int getLoginStatus() { return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT; }

  public void login(String userID, String userSig, V2TIMCallback callback) {
    if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
      answer(() -> callback.onError(6017, "userID and userSig are required"));
      return;
    }
    synchronized (this) {
      loginUser = userID;
    }
    answer(callback::onSuccess);
  }

  public void logout(V2TIMCallback callback) {
    synchronized (this) {
      loginUser = null;
    }
    answer(callback::onSuccess);
  }

  private V2TIMUserFullInfo profile(String userID) {
    V2TIMUserFullInfo info = profiles.get(userID);
    if (info == null) profiles.put(userID, info = new V2TIMUserFullInfo(userID));
    return info;
  }

  public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
    List<V2TIMUserFullInfo> list = new ArrayList<>();
    synchronized (this) {
      for (String id : userIDList) list.add(profile(id).copy());
    }
    answer(() -> callback.onSuccess(list));
  }

  public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
    synchronized (this) {
      if (loginUser == null) {
        answer(() -> callback.onError(6014, "not logged in"));
        return;
      }
      V2TIMUserFullInfo self = profile(loginUser);
      self.setNickname(info.getNickname());
      self.setFaceUrl(info.getFaceUrl());
      self.setGender(info.getGender());
    }
    answer(callback::onSuccess);
  }
}
