package ca.zenvazo.lib.vidi

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.braze.BrazeAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.comscore.ComscoreComponentProvider
import ca.zenvazo.lib.vidi.analytics.conviva.ConvivaComponentProvider
import ca.zenvazo.lib.vidi.analytics.conviva.model.ConvivaData
import ca.zenvazo.lib.vidi.analytics.mparticle.MParticleAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.welredor.WelredorComponentProvider
import ca.zenvazo.lib.vidi.analytics.qos.QosAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.videoheartbeat.AdobeHeartbeatAnalyticsComponent
import ca.zenvazo.lib.vidi.util.AdsCustomParamsProvider
import ca.zenvazo.lib.vidi.util.AdsPublisherProvidedIdProvider
import ca.zenvazo.lib.vidi.util.sha256

import java.security.NoSuchAlgorithmException

/**
 * Building the instance registers the configured components and listeners on the shared
 * AnalyticsManager; release must be called to undo that.
 */
internal class AnalyticsTrigger(
    private val context: Context,
    private val configuration: BrandConfigData,
    extras: Bundle = Bundle(),
) : AnalyticsCustomDataProvider {
    private val analyticsList: MutableList<AnalyticsComponent> = mutableListOf()
    private val imaListeners: MutableList<AnalyticsManager.ImaMetricsListener> = mutableListOf()
    private val exoPlayerListeners: MutableList<AnalyticsManager.ExoPlayerListener> = mutableListOf()

    init {
        getConfiguredAnalyticsManager(extras)
    }

    /**
     * Nothing is registered when the brand name is missing or empty, leaving the lists empty and
     * both ad getters returning empty results.
     */
    private fun getConfiguredAnalyticsManager(extras: Bundle): AnalyticsManager {
        val analyticsManager = AnalyticsManagerProvider.getInstance()

        configuration.generalConfig?.brandName?.takeIf { brandName -> brandName.isNotEmpty() }?.let { brandName ->
            val mergedBundle = Bundle().apply {
                putString("brand_name", brandName)
                // Caller extras go in after brand_name, so an extra with the same key overrides
                // it.
                putAll(extras)
            }
            analyticsManager.extras = mergedBundle

            val config = configuration.analyticsConfig

            // Debuggable builds use the test key and release builds the prod key; Conviva is
            // skipped when the chosen key is null or blank.
            config.convivaConfig?.takeIf { convivaConfig ->
                convivaConfig.isEnabled &&
                    !(if (context.isDebuggable) convivaConfig.testKey else convivaConfig.prodKey).isNullOrBlank()
            }?.let { convivaConfig ->

                val convivaData = ConvivaData(
                    key = if (context.isDebuggable) convivaConfig.testKey else convivaConfig.prodKey
                )

                ConvivaComponentProvider.buildComponent(context, convivaData).apply {
                    // The Conviva component must also implement ImaMetricsListener, or this cast
                    // throws.
                    analyticsManager.addImaMetricsListener(this as AnalyticsManager.ImaMetricsListener)

                    imaListeners.add(this)
                    analyticsList.add(this)
                }
            }

            config.comscoreConfig?.takeIf { comscoreConfig -> comscoreConfig.isConfigurable() }?.let {
                // isConfigurable is assumed to guarantee a non-null id; otherwise this throws.
                val component = ComscoreComponentProvider.buildComponent(context, it.id!!, context.isDebuggable)
                analyticsList.add(component)
            }

            config.adobeHeartbeatConfig?.takeIf { adobeHeartbeatConfig ->
                adobeHeartbeatConfig.isEnabled && !adobeHeartbeatConfig.rsid.isNullOrBlank()
            }?.let { adobeHeartbeatConfig ->
                val component = AdobeHeartbeatAnalyticsComponent(
                    context = context.applicationContext,
                    isAppDebug = context.isDebuggable,
                    rsid = adobeHeartbeatConfig.rsid!!,
                )

                // Each listener is also kept locally so release can remove exactly what was added
                // here.
                analyticsManager.addImaMetricsListener(component)

                imaListeners.add(component)
                analyticsList.add(component)
            }

            config.qosConfig?.takeIf { qosConfig -> qosConfig.isEnabled }?.let {
                val component = QosAnalyticsComponent(
                    context = context,
                    activePercentage = it.activePercentage,
                    heartbeatFrequency = it.heartbeatFrequency,
                    adsTrackingEnabled = it.adsTracking
                )

                with(analyticsManager) {
                    addExoPlayerListener(component)
                    addImaMetricsListener(component)
                }

                exoPlayerListeners.add(component)
                imaListeners.add(component)
                analyticsList.add(
                    element = component
                )
            }

            // projectId and apiKey are assumed non-null whenever isConfigurable is true.
            config.welredorConfig?.takeIf { welredorConfig -> welredorConfig.isConfigurable() }?.let {
                val component = WelredorComponentProvider.getWelredorComponent(
                    context = context,
                    projectId = it.projectId!!,
                    apiKey = it.apiKey!!,
                    bellId = extras.getString("user_id")
                )
                analyticsList.add(component)
            }

            config.braze?.takeIf { braze ->
                braze.isEnabled
            }?.let { braze ->
                val component = BrazeAnalyticsComponent(
                    context = context,
                    isEnabledForLive = braze.isEnabledForLive
                )
                analyticsList.add(component)
            }

            config.mParticleConfig?.takeIf { mParticle ->
                mParticle.isEnabled
            }?.let {
                // Registered as an IMA listener and tracked in imaListeners, so release removes
                // that registration.
                val component = MParticleAnalyticsComponent()

                analyticsManager.addImaMetricsListener(component)

                imaListeners.add(component)
                analyticsList.add(component)
            }

            // Components are registered only after all are built, in the order of the checks
            // above.
            analyticsList.forEach {
                analyticsManager.addAnalyticsComponent(it)
            }
        }

        return analyticsManager
    }

    private val Context.isDebuggable: Boolean
        get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Params from all providers merge in list order; on duplicate keys the later component wins.
     */
    override val adsCustomParams: Map<String, String>
        get() = analyticsList
                .mapNotNull { analyticsComponent -> analyticsComponent as? AdsCustomParamsProvider }
                .fold(initial = emptyMap()) { acc, provider -> acc + provider.buildCustomParams() }

    /**
     * Only the first component that provides an id is used; a null id yields null instead of a
     * hash.
     */
    override val adsHashedPublisherProviderId: String?
        @Throws(NoSuchAlgorithmException::class)
        get() = analyticsList.firstOrNull { it is AdsPublisherProvidedIdProvider }
            ?.let { (it as AdsPublisherProvidedIdProvider).getPublisherProvidedId() }
            ?.sha256()

    /**
     * Uses the same singleton manager that received the registrations.
     */
    fun release() {
        val manager = AnalyticsManagerProvider.getInstance()
        analyticsList.forEach { manager.removeAnalyticsComponent(it) }
        imaListeners.forEach { manager.removeImaMetricsListener(it) }
        exoPlayerListeners.forEach { manager.removeExoPlayerListener(it) }
    }
}
