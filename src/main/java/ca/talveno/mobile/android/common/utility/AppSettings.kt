package ca.talveno.mobile.android.common.utility

import android.content.Context
import ca.talveno.mobile.android.R

object AppSettings {
    val versionName: String
        get() = "2.31.1"

    val versionCode: Int
        get() = 7121028

    val appPlatform: String = "Android"

    fun getAppName(context: Context): String = context.getString(R.string.app_name)

    /**
     * Comes from a bool resource, so the answer follows the resource qualifiers for the current
     * configuration.
     */
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    fun getFriendlyVersionName(context: Context): String {
        // The debug template gets versionName and versionCode as its two format arguments, e.g.
        // "2.31.1" and 7121028.
        return context.getString(R.string.friendly_version_name_debug, versionName, versionCode)
    }
}
