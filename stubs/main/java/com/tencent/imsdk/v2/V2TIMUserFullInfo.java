// Stand-in for the Tencent IM SDK: a user's IM profile.
package com.tencent.imsdk.v2;

/**
 * Keeps only the id, nickname, face URL and gender, fewer fields than the SDK's profile.
 */
public class V2TIMUserFullInfo {
  private final String userID;
  private String nickname, faceUrl;
  private int gender;

  V2TIMUserFullInfo(String userID) { this.userID = userID; }

  V2TIMUserFullInfo copy() {
    V2TIMUserFullInfo c = new V2TIMUserFullInfo(userID);
    c.nickname = nickname;
    c.faceUrl = faceUrl;
    c.gender = gender;
    return c;
  }

  public String getUserID() { return userID; }
  public String getNickname() { return nickname; }
  public void setNickname(String nickname) { this.nickname = nickname; }
  public String getFaceUrl() { return faceUrl; }
  public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
  public int getGender() { return gender; }
  public void setGender(int gender) { this.gender = gender; }
}
