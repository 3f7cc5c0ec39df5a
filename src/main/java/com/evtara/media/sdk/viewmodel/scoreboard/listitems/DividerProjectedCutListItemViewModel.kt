package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Divider row marking the projected cut, with a localized title and a score label.
 */
class DividerProjectedCutListItemViewModel(
    comparableId: String,
    private val projectedCutsScore: Int,
    projectedCutsScoreToDisplay: String,
    i18N: I18N
) : MutableListItemViewModel() {

    override var comparableId: String = comparableId

    val titleLabel: LabelViewModel = label {
        this.text = just(i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_GOLF_PROJECTED_CUT))
    }

    /**
     * Example: empty display text with score 3 gives "+3", with -2 gives "-2", and with 0 gives
     * the localized "even" label.
     */
    val scoreLabel: LabelViewModel = label {
        // Falls back to a formatted score when no display text is provided
        val text = projectedCutsScoreToDisplay.ifEmpty {
            when {
                projectedCutsScore > 0 -> "+$projectedCutsScore"
                projectedCutsScore == 0 -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_GOLF_PROJECTED_CUT_EVEN)
                else -> "$projectedCutsScore"
            }
        }

        this.text = just(text)
    }

    /**
     * Only projectedCutsScore is compared, so a change to projectedCutsScoreToDisplay alone is not
     * reported as new content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        val item = other as? DividerProjectedCutListItemViewModel ?: return false
        return projectedCutsScore == item.projectedCutsScore
    }
}
