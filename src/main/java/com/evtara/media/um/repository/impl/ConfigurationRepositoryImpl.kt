package com.evtara.media.um.repository.impl

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.dralanor.trikot.foundation.concurrent.atomic

/**
 * Holds the configuration in an atomic so reads and replacements from different threads see a
 * whole value.
 */
internal class ConfigurationRepositoryImpl(initialConfiguration: UmConfiguration) : ConfigurationRepository {

    private val configurationHolder = atomic(initialConfiguration)

    /**
     * Delegates get and set to the atomic holder; assignment swaps the entire configuration
     * object.
     */
    override var configuration: UmConfiguration by configurationHolder

    override fun updateConfiguration(platform: UmPlatform, brand: UmBrand, environment: UmEnvironment) {
        // Builds a fresh configuration from only these three values; anything else in the previous
        // configuration is not carried over.
        configuration = UmConfiguration(
            platform = platform,
            brand = brand,
            environment = environment
        )
    }
}
