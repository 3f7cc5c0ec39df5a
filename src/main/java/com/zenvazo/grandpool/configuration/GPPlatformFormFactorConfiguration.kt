package com.zenvazo.grandpool.configuration

import com.zenvazo.grandpool.platform.GPFormFactor
import com.zenvazo.grandpool.platform.GPPlatform
import kotlinx.serialization.Serializable

/**
 * Holds one value of T for every platform and form factor pair.
 */
@Serializable
data class GPPlatformFormFactorConfiguration<T>(
    val androidPhone: T,
    val androidTablet: T,
    val iosPhone: T,
    val iosTablet: T,
) {
    /**
     * The when has no else branch, so adding a GPPlatform or GPFormFactor value stops this
     * compiling until a matching field and branch exist.
     */
    operator fun get(platformFormFactor: Pair<GPPlatform, GPFormFactor>): T = when (platformFormFactor.first) {
        GPPlatform.ANDROID -> when (platformFormFactor.second) {
            GPFormFactor.PHONE -> androidPhone
            GPFormFactor.TABLET -> androidTablet
        }
        GPPlatform.IOS -> when (platformFormFactor.second) {
            GPFormFactor.PHONE -> iosPhone
            GPFormFactor.TABLET -> iosTablet
        }
    }
}
