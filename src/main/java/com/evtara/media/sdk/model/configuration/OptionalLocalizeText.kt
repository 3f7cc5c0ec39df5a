package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Variant of LocalizeText where either language may be absent; both default to null.
 */
@Serializable
data class OptionalLocalizeText(
    val en: String? = null,
    val fr: String? = null
)
