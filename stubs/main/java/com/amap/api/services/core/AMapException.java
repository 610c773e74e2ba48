// Stand-in for the AMap search SDK: the error a search can be refused with.
package com.amap.api.services.core;

public class AMapException extends Exception {
  public static final int CODE_AMAP_SUCCESS = 1000;
}
