package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Percentage of the content duration, from 0 to 100.
 */
data class Milestone(val percentage: Int)
