package ca.talveno.mobile.android.analytics

import android.content.Context
import ca.talveno.mobile.android.common.utility.LogHelper
import com.comscore.Analytics
import com.comscore.ClientConfiguration
import com.comscore.PublisherConfiguration
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class AndroidComScoreAnalyticsProvider(appContext: Context) : BaseAndroidAnalyticsProvider() {
    private val logTag = LogHelper.makeLogTag(this)

    companion object {
        private const val PUBLISHER_ID = "3005664"
    }

    private val lock = ReentrantLock()

    init {
        // The lock serialises setup across instances so the publisher check and addClient cannot
        // interleave.
        MainScope().launch(Dispatchers.IO) {
            lock.withLock {
                val configuration = Analytics.getConfiguration()
                // Only a missing publisher configuration triggers addClient and start; a later
                // instance just logs.
                if (configuration.getPublisherConfiguration(PUBLISHER_ID) == null) {
                    // make sure can only initialize this once
                    configuration.addClient(
                        PublisherConfiguration.Builder().publisherId(PUBLISHER_ID).build(),
                    )

                    LogHelper.LOGD(logTag, "Comscore was initialized; library version: ${Analytics.getVersion()}")
                    Analytics.start(appContext)
                } else {
                    LogHelper.LOGI(logTag, "Comscore was already initialized; library version: ${Analytics.getVersion()}")
                }
            }
        }
    }

    /**
     * Called when user consent changes
     */
    fun updateUserConsent(userConsent: Boolean) {
        // poll once a second until the publisher configuration is available
        MainScope().launch(Dispatchers.IO) {
            // Stays null if the publisher configuration never shows up before the timeout.
            var publisher: ClientConfiguration?
            val start = Clock.System.now()
            // Waits one second before each check, so the earliest read happens after one second
            // and the loop ends after roughly ten seconds at most.
            while (true) {
                delay(1.seconds)
                publisher = Analytics.getConfiguration().getPublisherConfiguration(PUBLISHER_ID)
                if (publisher != null) break
                // timeout after 10 seconds
                if (Clock.System.now() - start >= 10.seconds) break
            }

            // The consent value is dropped without a log when the publisher configuration never
            // appeared.
            publisher?.let {
                // Consent is sent as the string "1" when given and "0" when refused.
                it.setPersistentLabel("cs_ucfr", if (userConsent) "1" else "0")
                // Sends the label change without a visible event.
                Analytics.notifyHiddenEvent()
            }
        }
    }
}
