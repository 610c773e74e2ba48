// Stand-in for the Tencent IM SDK's friendship manager: the blacklist, kept on this device.
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * Keeps the blacklist only in memory and reports code 0 for each user, where the SDK's manager
 * goes through the IM server.
 */
public class V2TIMFriendshipManager {
  private final Set<String> blackList = new LinkedHashSet<>();

  V2TIMFriendshipManager() { }

  public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = new ArrayList<>();
    synchronized (blackList) {
      for (String id : userIDList) {
        blackList.add(id);
        results.add(new V2TIMFriendOperationResult(id, 0));
      }
    }
    V2TIMManager.answer(() -> callback.onSuccess(results));
  }

  public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = new ArrayList<>();
    synchronized (blackList) {
      for (String id : userIDList) {
        blackList.remove(id);
        results.add(new V2TIMFriendOperationResult(id, 0));
      }
    }
    V2TIMManager.answer(() -> callback.onSuccess(results));
  }
}
