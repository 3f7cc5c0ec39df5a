package com.evtara.media.um.configuration

/**
 * Each text comes as an English and French pair; the two BDU description variants are chosen
 * elsewhere.
 */
data class UmCreateAccountConfiguration(
    val title: UmLocalizedText,
    val descriptionForBDULinking: UmLocalizedText,
    val description: UmLocalizedText,
    val linkText: UmLocalizedText
)
