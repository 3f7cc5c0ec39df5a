package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ScoreboardButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

/**
 * Button with a flag that can keep it hidden regardless of its hidden publisher; defaults to
 * false.
 */
open class MutableScoreboardButtonViewModel : MutableButtonViewModel(), ScoreboardButtonViewModel {
    override var isAlwaysHidden = false
}
