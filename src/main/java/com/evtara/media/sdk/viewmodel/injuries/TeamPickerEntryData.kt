package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.usecase.PickerData

/**
 * Picker entry for choosing a team, keyed by its numeric competitor id.
 */
data class TeamPickerEntryData(
    val competitorId: Int,
    override val displayName: String,
) : PickerData
