package com.evtara.media.sdk.viewmodel.widgets.atbat

/**
 * Every field has a default, so an empty AtBatData is valid and its detail rows report themselves
 * invalid.
 */
data class AtBatData(
    val pitcherData: AtBatPlayerData = AtBatPlayerData(),
    val batterData: AtBatPlayerData = AtBatPlayerData(),
    val versusText: String? = null,
    val ballsData: AtBatGameDetailData = AtBatGameDetailData(),
    val strikesData: AtBatGameDetailData = AtBatGameDetailData(),
    val outsData: AtBatGameDetailData = AtBatGameDetailData(),
    val onDeckPlayerData: AtBatPlayerDetailsData = AtBatPlayerDetailsData(),
    val lastPitcherData: AtBatPlayerDetailsData = AtBatPlayerDetailsData()
)
