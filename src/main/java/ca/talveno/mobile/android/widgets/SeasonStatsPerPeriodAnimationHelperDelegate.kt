package ca.talveno.mobile.android.widgets

/**
 * Keeps the last animation data per team id in memory, so a rebound view animates from what it
 * showed before.
 */
class SeasonStatsPerPeriodAnimationHelperDelegate : SeasonStatsPerPeriodAnimationHelper {
    private val animationDataByTeamId = mutableMapOf<String, SeasonStatsPerPeriodAnimationHelper.AnimationData>()

    override fun getAnimationData(teamId: String): SeasonStatsPerPeriodAnimationHelper.AnimationData? {
        return animationDataByTeamId.get(teamId)
    }

    override fun setAnimationData(teamId: String, animationData: SeasonStatsPerPeriodAnimationHelper.AnimationData) {
        // A later call for the same team id replaces the earlier entry; entries are never removed.
        return animationDataByTeamId.set(teamId, animationData)
    }

}
