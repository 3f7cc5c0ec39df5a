package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Marker type for the full-screen toggle; all behavior comes from ButtonViewModel.
 */
interface JasperFullScreenButtonViewModel : ButtonViewModel
