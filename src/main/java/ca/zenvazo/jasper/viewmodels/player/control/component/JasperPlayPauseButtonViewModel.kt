package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Marker type for the play/pause button; adds nothing to ButtonViewModel.
 */
interface JasperPlayPauseButtonViewModel : ButtonViewModel
