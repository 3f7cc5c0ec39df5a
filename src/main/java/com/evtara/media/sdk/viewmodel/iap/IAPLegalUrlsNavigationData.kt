package com.evtara.media.sdk.viewmodel.iap

import kotlinx.serialization.Serializable

/**
 * Encoded by constant name, so renaming an entry breaks previously encoded values.
 */
@Serializable
enum class IAPLegalUrlsNavigationData {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY
}
