// Stand-in for XXPermissions: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
  /** all: every requested permission is granted. */
  void onGranted(List<String> permissions, boolean all);

  /** never: at least one was denied for good, so only the settings screen can grant it. */
  void onDenied(List<String> permissions, boolean never);
}
