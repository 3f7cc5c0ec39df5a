package com.evtara.media.um.usecase

/**
 * Feature flags read synchronously, so values must be known when accessed.
 */
interface FeatureUseCase {
    val supportsMultiLanguageSubscribe: Boolean
    val requiresPermissionForPhoneNetworkState: Boolean
}
