package ca.zenvazo.jasper.viewmodels.extensions

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * One view model that is both a button and a label, so it exposes both sets of properties.
 */
interface JasperLabelButtonViewModel : ButtonViewModel, LabelViewModel
