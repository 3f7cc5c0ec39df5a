package com.evtara.media.um.bootstrap

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.services.SecureStorage
import com.dralanor.trikot.kword.streams.DynamicI18N
import org.reactivestreams.Publisher

/**
 * Platform-supplied dependencies the shared code needs; createSecureStorage is a factory, so each
 * call may return a new instance.
 */
interface UmBootStrap {
    val environment: UmEnvironment
    val brand: UmBrand
    val platform: UmPlatform
    val dynamicI18N: DynamicI18N
    /**
     * Configuration arrives as a stream and may be delivered after startup.
     */
    val remoteConfiguration: Publisher<UmRemoteConfiguration>
    val inAppPurchaseRepository: InAppPurchaseRepository
    val analyticsTracker: UmAnalyticsTracker
    fun createSecureStorage(): SecureStorage
}
