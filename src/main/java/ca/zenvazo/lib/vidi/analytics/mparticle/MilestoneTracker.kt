package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Reports each milestone at most once per instance, in ascending order, as playback passes it.
 */
class MilestoneTracker(
    private val durationInMillis: Long,
    private val milestoneTrackerListener: MilestoneTrackerListener,
) {

    private var unreachedMilestones = listOf(
        FIVE_PERCENT_MILESTONE,
        FIFTEEN_PERCENT_MILESTONE,
        TWENTY_FIVE_PERCENT_MILESTONE,
        FIFTY_PERCENT_MILESTONE,
        SEVENTY_FIVE_PERCENT_MILESTONE,
        EIGHTY_FIVE_PERCENT_MILESTONE,
        NINETY_FIVE_PERCENT_MILESTONE
    )

    fun updatePosition(contentPositionInMillis: Long) {
        // A zero or negative duration skips tracking, avoiding division by zero.
        durationInMillis.takeIf { it > 0 }?.let { durationInMillis ->
            val percentage = (contentPositionInMillis.toDouble() * 100 / durationInMillis)

            // A seek past several milestones reports all of them in one call, each with the same
            // position; reached ones are dropped so they never fire again.
            val (reachedMilestones, remainingMilestones) = unreachedMilestones.partition {
                percentage >= it.percentage
            }

            reachedMilestones.forEach { reachedMilestone ->
                milestoneTrackerListener.onMilestoneReached(
                    reachedMilestone,
                    contentPositionInMillis
                )
            }

            unreachedMilestones = remainingMilestones
        }
    }

    companion object {
        private val FIVE_PERCENT_MILESTONE = Milestone(5)
        private val FIFTEEN_PERCENT_MILESTONE = Milestone(15)
        private val TWENTY_FIVE_PERCENT_MILESTONE = Milestone(25)
        private val FIFTY_PERCENT_MILESTONE = Milestone(50)
        private val SEVENTY_FIVE_PERCENT_MILESTONE = Milestone(75)
        private val EIGHTY_FIVE_PERCENT_MILESTONE = Milestone(85)
        private val NINETY_FIVE_PERCENT_MILESTONE = Milestone(95)
    }
}
