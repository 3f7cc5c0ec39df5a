package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Base properties are not serialized here; subclasses serialize their own overrides.
@Serializable
abstract class SoccerPlay(
    @Transient open val player: Player? = null,
    @Transient open val competitorId: Int? = null,
    @Transient open val formattedTime: String? = null,
    @Transient open val time: String? = null,
    @Transient open val half: Int? = null,
)
