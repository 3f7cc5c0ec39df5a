package com.evtara.media.articles.analytics.utilities

/**
 * Marker interface with no members; it only groups constant holders under one type.
 */
interface AcMParticleConstants
