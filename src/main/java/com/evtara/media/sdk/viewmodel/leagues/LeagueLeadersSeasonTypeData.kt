package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.usecase.PickerData

/**
 * Season choice for a picker; seasonId is the value used, displayName the shown text.
 */
data class LeagueLeadersSeasonTypeData(
    val seasonId: String,
    override val displayName: String,
) : PickerData
