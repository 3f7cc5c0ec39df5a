package ca.zenvazo.jasper.viewmodels.player.buttons

import ca.zenvazo.jasper.JasperButtonStyles
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

/**
 * The style is set once through the constructor; the other button state comes from
 * MutableButtonViewModel.
 */
class JasperStyledButtonViewModelImpl(override val style: JasperButtonStyles) : MutableButtonViewModel(), JasperStyledButtonViewModel
