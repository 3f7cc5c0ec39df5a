package ca.talveno.mobile.android.analytics

import android.content.Context
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.ViewUtils
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsPlatformAttributesProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class AndroidAnalyticsPlatformAttributesProvider(private val appContext: Context) :
    AnalyticsPlatformAttributesProvider {

    companion object {
        private const val TAG = "AndroidAnalyticsPlatformAttributesProvider"
    }

    /**
     * Null values and values whose string form is empty are skipped with a warning instead of
     * being stored as blanks; String values are trimmed, any other type is stored as is.
     */
    private fun addAttribute(attributes: MutableMap<String, Any>, key: String, value: Any?) {
        val stringValue = value?.toString() ?: ""
        if (value != null && stringValue.isNotEmpty()) {
            attributes[key] = if (value is String) {
                stringValue.trim()
            } else {
                value
            }
        } else {
            LogHelper.LOGW(TAG, "Did not add value to property at key: $key")
        }
    }

    override fun createGenericAttributes(): Map<String, Any> {
        val result = HashMap<String, Any>()

        // One Calendar snapshot feeds both date attributes so they always describe the same
        // instant.
        val now = Calendar.getInstance()

        val currentDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        addAttribute(result, "app.currentDate", currentDateFormat.format(now.time))

        // Day name plus 12-hour time in the default locale, lowercased below, e.g. "monday 07:05
        // pm".
        val dayPartsDateFormat = SimpleDateFormat("EEEE hh:mm a", Locale.getDefault())

        addAttribute(result, "app.dayParts", dayPartsDateFormat.format(now.time).lowercase())

        val settings = AppSettings

        addAttribute(result, "app.name", settings.getAppName(appContext).lowercase())
        addAttribute(result, "app.platform", settings.appPlatform.lowercase())
        addAttribute(result, "app.version", settings.getFriendlyVersionName(appContext).lowercase())

        val viewUtils = ViewUtils

        // Width by height in the units ViewUtils returns, e.g. "1080x2400".
        addAttribute(
            result,
            "screen.resolution",
            "${viewUtils.getScreenWidth(appContext)}x${viewUtils.getScreenHeight(appContext)}",
        )

        return result
    }
}
