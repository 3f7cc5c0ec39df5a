package com.evtara.media.um.usecase.impl

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.usecase.FeatureUseCase
import org.koin.core.annotation.Single

@Single
class FeatureUseCaseImpl(private var configurationRepository: ConfigurationRepository) : FeatureUseCase {

    private val configuration: UmConfiguration
        get() = configurationRepository.configuration

    /**
     * Both flags are read once at construction, so later configuration changes do not update them.
     */
    override val supportsMultiLanguageSubscribe: Boolean = configuration.brand == UmBrand.TSN

    override val requiresPermissionForPhoneNetworkState: Boolean = configuration.platform == UmPlatform.ANDROID
}
