package com.evtara.media.sdk.usecase

/**
 * displayName overrides PickerData, so this type can be listed directly in a picker.
 */
data class PlayerDetailsHeaderPlayerData(
    val playerId: Int,
    val playerSeoIdentifier: String,
    override val displayName: String
) : PickerData
