package com.evtara.media.um.configuration

/**
 * Only leftText is a plain string, shown the same in every language.
 */
data class UmLegalFooterConfiguration(
    val leftText: String,
    val rightText: UmLocalizedText,
    val logoImageUrl: String,
    val leftButtonText: UmLocalizedText,
    val rightButtonText: UmLocalizedText
)
