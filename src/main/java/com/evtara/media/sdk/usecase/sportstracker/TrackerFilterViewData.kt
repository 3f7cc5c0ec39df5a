package com.evtara.media.sdk.usecase.sportstracker

/**
 * Every field defaults to null. Callers build a partial filter with named arguments and change one
 * field at a time with copy.
 */
data class TrackerFilterViewData(
    val selectedCompetitorSeoIdentifier: String? = null,
    val selectedSeason: Int? = null,
    val selectedRound: Int? = null,
    val selectedPosition: String? = null,
    val selectedAcquisitionType: String? = null,
    val selectedContractType: String? = null,
    val searchText: String? = null,
)
