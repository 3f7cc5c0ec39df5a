package ca.talveno.mobile.android.bootstrap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.io.IOException
import java.io.InputStream

// Heuristic-based root detection. It can be switched off through two manifest
// meta-data flags; setting either of them to false disables detection.
object RootDetection {

	/**
	 * Returns `true` only when both:
	 *  - root detection is enabled per the manifest meta-data flags (defaults to `true`), and
	 *  - the device shows a non-trivial signal of being rooted (build props, su binaries).
	 */
	fun isRooted(context: Context): Boolean {
		// Two flags are checked. This one only disables detection when its key is present and set
		// to false.
		if (!isDetectionEnabledByMeta(context)) return false
		// If metadata cannot be read at this point, detection stays enabled.
		val metaData = readAppMetaData(context)
		// A missing key reads as true, so detection stays enabled by default.
		val detectionDisabledInAppLevelMeta = metaData != null && !metaData.getBoolean(
			/* key = */ "ca.zenvazo.lib.shared.security.ROOT_DETECTION_ENABLED",
			/* defaultValue = */ true
		)
		if (detectionDisabledInAppLevelMeta) return false

		return hasUnsafeBuildProperties() ||
			hasSuBinary() ||
			hasBusyboxBinary()
	}

	private fun isDetectionEnabledByMeta(context: Context): Boolean {
		// Unreadable metadata or an absent key both leave detection enabled.
		val metaData = readAppMetaData(context) ?: return true
		if (!metaData.containsKey("ca.zenvazo.lib.common.security.ROOT_DETECTION_ENABLED")) return true

		return metaData.getBoolean("ca.zenvazo.lib.common.security.ROOT_DETECTION_ENABLED")
	}

	private fun readAppMetaData(context: Context): Bundle? {
		return try {
			// From API 33 the flags go through ApplicationInfoFlags. Older levels take the int
			// overload.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.packageManager.getApplicationInfo(
					/* packageName = */ context.packageName,
					/* flags = */ PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
				).metaData
			} else {
				@Suppress("DEPRECATION")
				context.packageManager.getApplicationInfo(
					/* packageName = */ context.packageName,
					/* flags = */ PackageManager.GET_META_DATA
				).metaData
			}
		} catch (ex: PackageManager.NameNotFoundException) {
			// The app's own package is queried, so this lookup is expected to succeed.
			LogInstrumentation.e("RootDetection", "This should never happen.", ex)
			null
		}
	}

	/**
	 * Inspect the `getprop` output for build properties that suggest a debuggable
	 * or insecure build.
	 */
	private fun hasUnsafeBuildProperties(): Boolean {
		val unsafePropertySignatures = listOf(
			/* elements = */ "[ro.build.type]: [userdebug]",
			/* elements = */ "[ro.debuggable]: [1]",
			/* elements = */ "[ro.secure]: [0]",
			/* elements = */ "[ro.adb.secure]: [0]",
			/* elements = */ "[persist.sys.root_access]: [2]",
			/* elements = */ "[persist.sys.root_access]: [3]",
		)
        // Getprop output is matched line by line against exact "[key]: [value]" signatures.
        var localeProperties: InputStream? = null
        try {
            localeProperties = Runtime.getRuntime().exec(/* command = */ "getprop").inputStream
            val text = localeProperties.bufferedReader().use { it.readText() }
            localeProperties.close()
            val matches = text
                .split("\n")
                .any { line -> unsafePropertySignatures.any { sig -> line.contains(sig) } }
            return matches
        } catch (ex: IOException) {
            // If getprop cannot run or be read, the result is "not rooted" rather than an error.
            return false
        } finally {
            // The stream may already be closed or never opened. Null is skipped, and a close
            // failure is only printed.
            try {
                localeProperties?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
	}

	private fun hasSuBinary(): Boolean {
		val knownSuPaths = listOf(
			/* elements = */ File("/system/app/Superuser.apk"),
			/* elements = */ File("/su"),
			/* elements = */ File("/data/local/su"),
			/* elements = */ File("/data/local/bin/su"),
			/* elements = */ File("/data/local/xbin/su"),
			/* elements = */ File("/sbin/su"),
			/* elements = */ File("/system/bin/su"),
			/* elements = */ File("/system/bin/.ext/su"),
			/* elements = */ File("/system/bin/failsafe/su"),
			/* elements = */ File("/system/sd/xbin/su"),
			/* elements = */ File("/system/usr/we-need-root/su"),
			/* elements = */ File("/system/xbin/su"),
		)
		// Any single existing path is enough to report su.
		return knownSuPaths.any { it.exists() }
	}

	private fun hasBusyboxBinary(): Boolean {
		val knownBusyboxPaths = listOf(
			File("/system/xbin/busybox"),
			File("/system/bin/busybox"),
			File("/su/xbin/busybox"),
			File("/su/bin/busybox"),
		)
		// The paths are probed, but a busybox binary never counts as a root signal.
		knownBusyboxPaths.any { it.exists() }
		// The function always returns false, whatever the probe finds.
		return false
	}
}
