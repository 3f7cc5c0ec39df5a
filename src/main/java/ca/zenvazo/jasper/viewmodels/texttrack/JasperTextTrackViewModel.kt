package ca.zenvazo.jasper.viewmodels.texttrack

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Exposes the caption label plus an optional listener for caption availability.
 */
interface JasperTextTrackViewModel : ViewModel {
    val textTrackLabel: LabelViewModel

    fun setUpTextTrackViewListener(listener: JasperTextTrackViewListener?)
}
