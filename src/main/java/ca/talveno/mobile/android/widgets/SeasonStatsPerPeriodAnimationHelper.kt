package ca.talveno.mobile.android.widgets

interface SeasonStatsPerPeriodAnimationHelper {
    fun getAnimationData(teamId: String): AnimationData?
    fun setAnimationData(teamId: String, animationData: AnimationData)
    /**
     * ratio and value are the last values drawn, used as animation start points; value is null
     * when nothing was parsed.
     */
    data class AnimationData(val ratio: Float, val value: Float?)
}
