package com.ixvera.housemore.settings;

/**
 * Build constants of the settings package; they follow the app's own build.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = com.ixvera.pinkparty.BuildConfig.BUILD_TYPE;
}
