package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

import org.reactivestreams.Publisher

/**
 * DebugOverview row that only displays text; it has no button and keeps the base list item action.
 */
internal class DebugInfoTextViewModelImpl(
    info: Publisher<String>
) : MutableListItemViewModel(), JasperDebugInfoTextViewModel {
    /**
     * The label follows the info publisher and shows a new value each time it emits.
     */
    override val label: LabelViewModel = label { text = info }
}
