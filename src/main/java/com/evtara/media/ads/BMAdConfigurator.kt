package com.evtara.media.ads

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.evtara.media.ads.configuration.BMAdAmazonAPSConfiguration
import com.evtara.media.ads.configuration.BMAdWelredorConfiguration
import com.evtara.media.ads.configuration.BMAdPrebidConfiguration
import com.evtara.media.ads.configuration.BMAdSize
import com.welredor.android.WelredorSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
object BMAdConfigurator {
    var testAds: Boolean = false
    var testAdInventory: Boolean = false
    var showAds: Boolean = true
    val targetingParameters = BMAdTargetingParameters()

    internal var prebidConfiguration: BMAdPrebidConfiguration? = null

    internal var welredorConfiguration: BMAdWelredorConfiguration? = null

    internal var amazonConfiguration: BMAdAmazonAPSConfiguration? = null

    internal var adSizes: MutableMap<String, BMAdSize> = mutableMapOf()

    private val configurationCompleteState = MutableStateFlow(false)
    private val configurationCompleteFlow: StateFlow<Boolean> = configurationCompleteState

    /**
     * Entries whose key is already present are overwritten.
     */
    fun addAdSizes(adSizes: Map<String, BMAdSize>) {
        this.adSizes.putAll(adSizes)
    }

    /**
     * An existing configuration is reused, so a later call ignores appId but still runs block and
     * initialize again.
     */
    fun Context.amazonAPS(
        appId: String,
        block: BMAdAmazonAPSConfiguration.() -> Unit = {}
    ) {
        (amazonConfiguration ?: BMAdAmazonAPSConfiguration(appId))
            .apply(block)
            .also { it.initialize(this@amazonAPS.applicationContext) }
            .also { amazonConfiguration = it }
    }

    /**
     * The flag turns true only after the block returns, so observers never see a partial setup. If
     * the block throws, the flag stays false.
     */
    fun configure(block: BMAdConfigurator.() -> Unit) {
        block(this)
        configurationCompleteState.value = true
    }

    fun isConfigurationComplete() = configurationCompleteFlow

    /**
     * As with amazonAPS, a second call ignores accountId yet reruns block and initialize.
     */
    fun Context.magnitePrebid(
        accountId: String,
        block: BMAdPrebidConfiguration.() -> Unit = {}
    ) {
        (prebidConfiguration ?: BMAdPrebidConfiguration(accountId))
            .apply(block)
            .also { it.initialize(this@magnitePrebid.applicationContext, targetingParameters) }
            .also { prebidConfiguration = it }
    }

    fun welredor(
        welredorSdk: WelredorSdk,
        hashedWelredorId: () -> String,
        block: BMAdWelredorConfiguration.() -> Unit = {}
    ) {
        // Unlike the other setups, this always replaces any earlier configuration.
        welredorConfiguration = BMAdWelredorConfiguration(welredorSdk, hashedWelredorId)
            .apply(block)
    }
}
