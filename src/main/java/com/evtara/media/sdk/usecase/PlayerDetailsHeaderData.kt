package com.evtara.media.sdk.usecase

/**
 * All fields are non-null strings; absent values must be supplied as text, not null.
 */
data class PlayerDetailsHeaderData(
    val headshotUrl: String,
    val teamLogoUrl: String,
    val displayName: String,
    val baseInfo: String,
    val draftInfo: String
)
