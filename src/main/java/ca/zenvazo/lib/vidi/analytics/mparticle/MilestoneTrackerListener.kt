package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Receives milestones from MilestoneTracker.
 */
interface MilestoneTrackerListener {

    /**
     * Get notified while video playing
     * when the current position corresponds to a milestone
     *
     * @param[milestone] reached percentage
     * @param[positionInMillis] current content position in milliseconds
     */
    fun onMilestoneReached(milestone: Milestone, positionInMillis: Long)
}
