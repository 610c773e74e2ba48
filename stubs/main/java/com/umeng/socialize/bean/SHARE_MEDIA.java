// Stand-in for UMeng share: the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
  WEIXIN
}
