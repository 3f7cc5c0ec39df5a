package ca.zenvazo.jasper.common.ui.binding

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Android-side list item pairing a button with its label.
 */
class WatchAgainButtonAndroidViewModel(
    val buttonViewModel: ButtonViewModel,
    val labelViewModel: LabelViewModel
) : MutableViewModel(), ListItemViewModel {
    /**
     * Based on identity hash, so two instances with equal content are still treated as different
     * items.
     */
    override var comparableId: String = hashCode().toString()
}
