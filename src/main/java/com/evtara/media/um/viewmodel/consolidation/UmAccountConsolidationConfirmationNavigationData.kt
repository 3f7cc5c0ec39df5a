package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.impl.DTCLoginNextScreen
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UmAccountConsolidationConfirmationNavigationData(
        val nextScreenName: String,
        val accountConsolidationNavigationData: UmAccountConsolidationNavigationData,
        val token: Token.Value
) {
    // Derived from nextScreenName; not serialized
    @Transient
    val nextScreen = DTCLoginNextScreen.valueOf(nextScreenName)
}
