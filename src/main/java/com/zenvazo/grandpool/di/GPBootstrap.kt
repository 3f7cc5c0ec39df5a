package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.datasource.GPAssetDataSource
import com.zenvazo.grandpool.environment.GPEnvironment
import com.zenvazo.grandpool.platform.GPFormFactor
import com.zenvazo.grandpool.platform.GPPlatform
import com.zenvazo.grandpool.platform.GPScreenDensity
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.coroutines.FlowSettings
import okio.FileSystem
import org.koin.core.logger.Logger

/**
 * Dependencies used to build the shared Koin modules
 */
interface GPBootstrap {
    /**
     * Read through the FlowSettings coroutine API, so stored values can be collected as flows
     * instead of read once.
     */
    val settings: FlowSettings

    /**
     * Koin logger the shared modules are built with, supplied by the host platform.
     */
    val logger: Logger

    val i18N: I18N

    val platform: GPPlatform

    val fileSystem: FileSystem

    val colorResourceProvider: GPColorResourceProvider

    val environment: GPEnvironment

    val tokenRepository: GPTokenRepository

    val analyticsTracker: GPAnalyticsTracker

    val formFactor: GPFormFactor

    val assetDataSource: GPAssetDataSource

    val screenDensity: GPScreenDensity

    /**
     * Every member must be supplied before the modules are built, since the interface declares no
     * defaults.
     */
    val pushNotificationManager: GPPushNotificationManager
}
