package com.evtara.media.articles.service

/**
 * Coordinates in degrees; no range checks are applied.
 */
public data class AcLocation(
    val latitude: Double,
    val longitude: Double
)
