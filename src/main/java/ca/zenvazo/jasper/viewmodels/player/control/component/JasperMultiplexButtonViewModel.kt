package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Marker type for the multiplex button; adds nothing to ButtonViewModel.
 */
interface JasperMultiplexButtonViewModel : ButtonViewModel
