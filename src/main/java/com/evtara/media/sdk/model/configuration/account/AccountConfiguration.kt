package com.evtara.media.sdk.model.configuration.account

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a no-arg instance exists and the override serializer uses it as
 * the fallback.
 */
@OverrideSerializer
@Serializable
public data class AccountConfiguration(
    val create: CreateAccountConfiguration? = null,
    val legalFooter: LegalFooterConfiguration? = null,
    val accountLinkingEnabled: Boolean = false,
) : java.io.Serializable
