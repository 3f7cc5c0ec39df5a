package ca.talveno.mobile.android.analytics

import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.onetrust.oneTrust
import com.evtara.media.sdk.constants.AnalyticsConst
import com.evtara.media.sdk.exception.SportsException
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.service.onetrust.OneTrustCategory
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AndroidFirebaseCrashlyticsProvider :
    BaseAndroidAnalyticsProvider(),
    FirebaseCrashlyticsProvider {

    companion object {
        private val logTag = LogHelper.makeLogTag(AndroidFirebaseCrashlyticsProvider::class.java)
    }

    /**
     * `true` if Crashlytics was initialized and thus allowed to be used
     */
    private var initialized = false

    override fun initialize(configuration: Configuration) {
        // A failed getInstance leaves the flag false, so every later call is silently ignored.
        initialized = runCatching { FirebaseCrashlytics.getInstance() }.isSuccess
        LogHelper.LOGD(logTag, "$logTag initialized Crashlytics: $initialized")
    }

    override fun logMessage(message: String) {
        if (initialized) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    override fun recordException(
        errorDomain: AnalyticsConst.ErrorDomain,
        message: String?,
        attributes: Map<String, String>,
    ) {
        // Attributes go first so they are already set when the exception is recorded.
        if (initialized) {
            updateAttributes(attributes)
            FirebaseCrashlytics.getInstance().recordException(SportsException(errorDomain, message))
        }
    }

    /**
     * Set the user ID for analytics
     */
    override fun setUserId(userId: String) {
        if (initialized) {
            // The user ID is set only while analytics consent is given; when consent is missing
            // the call does nothing and an earlier ID is not cleared.
            if (oneTrust.isConsentGiven(OneTrustCategory.ANALYTICS)) {
                FirebaseCrashlytics.getInstance().setUserId(userId)
            }
        }
    }

    override fun updateAttributes(attributes: Map<String, Any?>) {
        // An empty map sends nothing, so keys set before stay in place.
        if (initialized && attributes.isNotEmpty()) {
            var builder = CustomKeysAndValues.Builder()

            // Set Crashlytics attributes
            for ((key, value) in attributes) {
                // Every value becomes a string through toString, and a repeated key keeps the last
                // value.
                builder = builder.putString(key, value.toString())
            }

            val keysAndVariables = builder.build()

            // Submit all of the attributes together
            FirebaseCrashlytics.getInstance().setCustomKeys(keysAndVariables)
        }
    }
}
