package com.evtara.media.sdk.extensions

import android.content.ContextWrapper
import android.content.pm.PackageManager

/**
 * Checks if the permission given is granted
 *
 * @param permission Name of the permission to check
 *
 * @return `true` if the permission is granted. `false` otherwise
 */
fun ContextWrapper.isPermissionGranted(permission: String): Boolean {
  // Anything other than PERMISSION_GRANTED, including denied, returns false.
  return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
