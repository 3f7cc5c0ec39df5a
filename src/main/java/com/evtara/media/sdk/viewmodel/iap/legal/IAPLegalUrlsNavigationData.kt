package com.evtara.media.sdk.viewmodel.iap.legal

import kotlinx.serialization.Serializable

/**
 * Serializable so the choice can be passed as navigation data.
 */
@Serializable
enum class IAPLegalUrlsNavigationData {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
}
