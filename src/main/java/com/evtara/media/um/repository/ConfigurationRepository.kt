package com.evtara.media.um.repository

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.platform.UmPlatform

/**
 * The configuration property exposes the current value; updateConfiguration replaces it for a
 * platform, brand and environment.
 */
interface ConfigurationRepository {
    val configuration: UmConfiguration
    fun updateConfiguration(platform: UmPlatform, brand: UmBrand, environment: UmEnvironment)
}
