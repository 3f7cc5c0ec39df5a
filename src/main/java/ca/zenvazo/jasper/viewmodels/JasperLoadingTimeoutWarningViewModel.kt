package ca.zenvazo.jasper.viewmodels

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Shown when loading takes too long, with a title and a button to retry.
 */
interface JasperLoadingTimeoutWarningViewModel : ViewModel {
    var title: LabelViewModel
    var retryButton: ButtonViewModel
}
