package ca.talveno.mobile.android.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.common.utils.reportNonFatal
import ca.talveno.mobile.android.onetrust.oneTrust

import com.evtara.media.sdk.helper.hashing.HashingUtil
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.analytics.WelredorAnalyticsConfiguration
import com.evtara.media.sdk.service.onetrust.OneTrustCategory
import com.evtara.media.sdk.service.onetrust.OneTrustVendor
import com.evtara.media.sdk.usecase.analytics.provider.WelredorAnalyticsProvider
import com.evtara.media.sdk.viewmodel.common.MainScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.welredor.android.EventProperties
import com.welredor.android.Welredor

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.reactive.awaitFirst

/**
 * Wraps the Welredor SDK, which is only created while Welredor consent is given and torn down
 * when it is withdrawn.
 */
class AndroidWelredorAnalyticsProvider(
    private val appContext: Context,
) : BaseAndroidAnalyticsProvider(), WelredorAnalyticsProvider {
    private var welredorConfiguration: WelredorAnalyticsConfiguration? = null
    var welredor: Welredor? = null
        /**
         * The instance is also handed to the video player helper, but a null is not passed on, so
         * the helper keeps its last instance after clearing.
         */
        private set(value) {
            if (value != null) {
                VideoPlayerHelper.instance.setWelredorInstance(value)
            }
            field = value
        }

    private val eventTracker get() = welredor?.eventTracker()

    val hashedWelredorId: String
        get() {
            // An empty id becomes null so that it yields "" instead of the hash of an empty
            // string.
            val unhashed = welredorId.ifEmpty { null }
            return unhashed?.let { HashingUtil.hashSHA256(it) } ?: ""
        }

    @get:SuppressLint("RestrictedApi")
    val welredorId: String
        get() =
            if (oneTrust.isConsentGiven(OneTrustVendor.WELREDOR)) {
                // Empty when consent is missing or the SDK is not created yet, which is what
                // waitForWelredorId polls on.
                welredor?.currentUserId() ?: ""
            } else {
                ""
            }

    override fun initialize(configuration: Configuration) {
        this.welredorConfiguration =
            configuration.analytics?.welredor?.takeIf { it.enabled }

        // Nothing is created when the config is absent, disabled or consent is missing; the
        // listener below can still create it later.
        welredorConfiguration
            ?.takeIf { oneTrust.isConsentGiven(OneTrustVendor.WELREDOR) }
            ?.let { initWelredor(it) }

        welredorConfiguration?.let { welredorConfig ->
            oneTrust.addListener(
                appContext,
                "AndroidWelredorAnalyticsProvider",
                OneTrustVendor.WELREDOR
            ) { consentGiven ->
                if (consentGiven) {
                    initWelredor(welredorConfig)
                } else {
                    clearWelredor()
                }
                // Runs after both grant and withdrawal, so after a withdrawal it simply waits out
                // its timeout.
                launchSendTapadId()
            }
        }
    }

    private fun initWelredor(welredorConfiguration: WelredorAnalyticsConfiguration) {
        // A projectId or apiKey that is not a valid UUID makes fromString throw, leaving welredor
        // unchanged.
        try {
            welredor = Welredor(
                appContext,
                UUID.fromString(welredorConfiguration.projectId),
                UUID.fromString(welredorConfiguration.apiKey)
            )
            launchSendTapadId()
        } catch (iae: IllegalArgumentException) {
            Log.e(
                AndroidWelredorAnalyticsProvider::class.java.simpleName,
                "Could not transform welredor config to UUID",
                iae
            )
            iae.reportNonFatal()
        }
    }

    private fun clearWelredor() {
        // The reference is dropped in both callbacks, so it is cleared whether clearing the data
        // succeeds or fails.
        welredor?.clearPersistentData(
            { welredor = null },
            { welredor = null }
        )
    }

    override fun setIdentity(aliases: List<WelredorAnalyticsProvider.Alias>) {
        welredor?.setIdentity(aliases.map { com.welredor.android.Alias.create(it.tag, it.identity) })
    }

    override fun track(eventName: String, properties: Map<String, Map<String, Any?>>) {
        // geo_info is only requested with geolocation consent, while isp_info is always sent.
        val eventProperties = EventProperties.Builder()
            .withNestedProperties(properties)
            .withOptionalProperty(
                oneTrust.isConsentGiven(OneTrustCategory.GEOLOCATION),
                "geo_info",
                EventProperties.GEO_INFO,
            )
            .with("isp_info", EventProperties.ISP_INFO)
            .build()
        eventTracker?.track(eventName, eventProperties)
    }

    /**
     * Any failure, including the 20-second timeout, is only logged, so a missing id never reaches
     * the caller.
     */
    private fun launchSendTapadId() = MainScope().launch(Dispatchers.IO) {
        try {
            waitForWelredorId()
            val response = App.instance.serviceLocator.tapadUseCase
                .sendUserIdToTapad(hashedWelredorId)
                .filter { it !is DataState.Pending }
                .awaitFirst()
            if (response is DataState.Data) {
                Log.d(
                    AndroidWelredorAnalyticsProvider::class.java.simpleName,
                    "Sent hashed welredor id to tapad successfully"
                )
            } else if (response is DataState.Error) {
                Log.w(
                    AndroidWelredorAnalyticsProvider::class.java.simpleName,
                    "could not send hashed welredor id to tapad",
                    response.error
                )
            }
        } catch (error: Throwable) {
            Log.w(
                AndroidWelredorAnalyticsProvider::class.java.simpleName,
                "waited for welredor id for too long",
                error
            )
        }
    }

    /**
     * Polls once a second, giving about 20 tries before withTimeout cancels with an exception.
     */
    private suspend fun waitForWelredorId() = withTimeout(20_000L) {
        while (welredorId.isEmpty()) {
            delay(1_000)
        }
    }

    companion object
}
