package ca.zenvazo.jasper.viewmodels.player.advertising

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for the pause ad overlay; its visibility is driven by the pause ad component.
 */
interface JasperPauseAdOverlayViewModel : ViewModel
