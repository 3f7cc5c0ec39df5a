package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.DynamicUrlsConfiguration
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.SponsoredSplash
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.navigation.Navigation
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Source of the app configuration and of the sections derived from it, each exposed as its own
 * publisher.
 */
interface ConfigurationRepository {
    /**
     * Holds the latest configuration synchronously, or null when none has been set yet.
     */
    val currentConfiguration: Configuration?
    val configuration: Publisher<Configuration>
    val navigationValue: Publisher<Navigation.Value>
    val commentsEnabled: Publisher<Boolean>
    val sponsoredSplash: Publisher<SponsoredSplash>
    val accountWelcome: Publisher<AccountWelcomeConfiguration>
    val legalUrls: Publisher<LegalUrlsConfiguration>
    val dynamicUrls: Publisher<DynamicUrlsConfiguration>

    val inAppPurchase: Publisher<InAppPurchaseConfiguration>

    /**
     * Replaces the configuration that the publishers below expose.
     */
    fun setConfiguration(configuration: Configuration)
    /**
     * Loads the configuration and reports loading, success or failure as a data state.
     */
    fun fetchConfiguration(): Publisher<DataState<Configuration, Throwable>>
}
