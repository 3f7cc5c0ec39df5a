package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ScoreboardLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

/**
 * Label with an always-hidden flag, defaulting to false.
 */
open class MutableScoreboardLabelViewModel : MutableLabelViewModel(), ScoreboardLabelViewModel {
    override var isAlwaysHidden = false
}
