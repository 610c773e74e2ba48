// Stand-in for XXPermissions: the permission names the app asks for.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
  public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
  public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
  public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

  private Permission() { }

  public static final class Group {
    public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private Group() { }
  }
}
