// Stand-in for XXPermissions: checks permissions with checkSelfPermission and asks for the missing
// ones through the activity's permission dialog (an ActivityResultRegistry request), then answers
// the callback with the granted and the denied ones.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
  private static final AtomicInteger KEYS = new AtomicInteger();
  private static boolean scopedStorage;
  private final Context context;
  private final List<String> permissions = new ArrayList<>();

  private XXPermissions(Context context) { this.context = context; }

  /** With scoped storage on Android 10 and later, writing to shared storage needs no permission. */
  public static void setScopedStorage(boolean scoped) { scopedStorage = scoped; }
  public static XXPermissions with(Context context) { return new XXPermissions(context); }

  public XXPermissions permission(String permission) {
    if (!permissions.contains(permission)) permissions.add(permission);
    return this;
  }

  public static boolean isGranted(Context context, String... permissions) {
    for (String p : permissions) {
      if (!granted(context, p)) return false;
    }
    return true;
  }

  private static boolean granted(Context context, String permission) {
    if (scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) return true;
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** Opens the app's page in the system settings, where the user can grant them by hand. */
  public static void startPermissionActivity(Context context, List<String> permissions) {
    // This stub always opens the app's details page, while the library picks the settings page
    // that fits the given permissions when there is one.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Unlike the library, which in debug builds throws when a requested permission is missing from
   * the manifest, this stub does no such check.
   */
  public void request(OnPermissionCallback callback) {
    List<String> missing = new ArrayList<>();
    for (String p : permissions) {
      if (!granted(context, p)) missing.add(p);
    }
    if (missing.isEmpty()) {
      callback.onGranted(new ArrayList<>(permissions), true);
      return;
    }
    Context c = context;
    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
    // Any Activity that is not a ComponentActivity gets an answer without a dialog, with every
    // missing permission denied and never false, while the library can ask from any Activity.
    if (!(c instanceof ComponentActivity)) {
      answer(null, null, callback);
      return;
    }
    ComponentActivity activity = (ComponentActivity) c;
    ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
    launcher[0] = activity.getActivityResultRegistry().register("xxpermissions#" + KEYS.incrementAndGet(),
        new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
          launcher[0].unregister();
          answer(activity, result, callback);
        });
    launcher[0].launch(missing.toArray(new String[0]));
  }

  private void answer(Activity activity, Map<String, Boolean> result, OnPermissionCallback callback) {
    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
    boolean never = false;
    for (String p : permissions) {
      if (granted(context, p) || result != null && Boolean.TRUE.equals(result.get(p))) {
        granted.add(p);
      } else {
        denied.add(p);
        never |= activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
      }
    }
    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
    if (!denied.isEmpty()) callback.onDenied(denied, never);
  }
}
