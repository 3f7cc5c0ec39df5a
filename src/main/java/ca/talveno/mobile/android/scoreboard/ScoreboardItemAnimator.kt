package ca.talveno.mobile.android.scoreboard

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The scoreboard's events list animator: rows are added, moved and removed with the default
 * animations, while a row whose content changes (a score, a clock) is rebound in place, without the
 * cross-fade that would make live scores flicker on every update.
 */
class ScoreboardItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
