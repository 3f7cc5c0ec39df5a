package com.evtara.media.um.usecase

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.platform.UmPlatform

/**
 * Switching platform, brand or environment also logs the user out.
 */
interface ConfigurationUseCase {
    fun updateConfigurationAndLogout(
        platform: UmPlatform,
        brand: UmBrand,
        environment: UmEnvironment,
    )
}
