package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.dtc.login.DTCLoginOptions
import com.evtara.media.um.model.Token
import kotlinx.serialization.Serializable

/**
 * This class travels between screens as JSON. Token defaults to null, and options default to
 * persisting the token.
 */
@Serializable
data class UmAccountConsolidationNavigationData(
    val username: String,
    val oldPassword: String,
    val token: Token.Value? = null,
    val options: List<DTCLoginOptions> = listOf(DTCLoginOptions.PERSIST_TOKEN),
)
