package ca.zenvazo.lib.vidi.util

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper

object ApplicationUtil {

    /**
     * Lazy, and bound to the main looper whichever thread first uses it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The text of the asset [name]. */
    @JvmStatic
    fun getAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    /** The application's manifest meta-data, or null when it has none. */
    @JvmStatic
    fun getMetadata(context: Context): Bundle? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    /** True while the activity is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityRunning(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /**
     * True for large and xlarge layouts; the size bits compare as numbers.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Compares the current mode type only; other UI mode bits are ignored.
     */
    @JvmStatic
    fun isTelevision(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /** Runs [runnable] at once on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable finishes before this returns; elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }
}
