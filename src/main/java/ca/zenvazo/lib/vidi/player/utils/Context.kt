package ca.zenvazo.lib.vidi.player.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Uses the activity's lifecycle scope when this is an AppCompatActivity. For a null or other
 * context it falls back to GlobalScope, whose jobs are not cancelled with any screen.
 */
val Context?.scope: CoroutineScope
    get() = (this as? AppCompatActivity)?.lifecycleScope ?: GlobalScope

val Context.playerStyle: VideoPlayerStyle
    get() = try {
        // Any failure here falls back to the default style. That includes a missing package, null
        // meta-data, a missing key, an unknown class or a class without a no-argument constructor.
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        applicationInfo.metaData.getString("ca.zenvazo.lib.player.STYLE")?.let {
            // Creates the style class named in the manifest through its no-argument constructor.
            // The cast below discards it if it is not a VideoPlayerStyle.
            Class.forName(it).newInstance()
        } as? VideoPlayerStyle
    } catch (exception: Exception) {
        null
    } ?: VideoPlayerStyle()

fun Context.getConfiguration(locale: Locale): Configuration {
    val conf = resources.configuration
    // Sets the locale on a copy, so the context's own configuration is left unchanged.
    return Configuration(conf).apply { setLocale(locale) }
}

fun Context.dpToPixels(dp: Float): Float {
    // Converts using the display density; for example, 10 dp at density 2.0 gives 20 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Returns a new context whose resources resolve in the given locale.
 */
fun Context.getContext(locale: Locale): Context = createConfigurationContext(getConfiguration(locale))

fun Context.getText(stringResourceId: Int, language: Language): String = getText(stringResourceId, language.toLocale())

fun Context.getText(stringResourceId: Int, language: Language, vararg formatArgs: Any): String =
    getText(stringResourceId, language.toLocale(), *formatArgs)

fun Context.getText(stringResourceId: Int, locale: Locale): String =
    getContext(locale).resources.getString(stringResourceId)

fun Context.getText(stringResourceId: Int, locale: Locale, vararg formatArgs: Any): String =
    getContext(locale).resources.getString(stringResourceId, *formatArgs)

fun Context?.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // The block always runs on the main dispatcher, whatever thread calls this.
    scope.launch(context = Dispatchers.Main, block = block)
}
