package ca.zenvazo.jasper.viewmodels.player.tv.settings

/**
 * Groups the four TV overlay panels so one component can expose them together.
 */
interface JasperTvPanelsViewModel {
    val audioTracksPanel: JasperTvPanelOverlayViewModel
    val textTracksPanel: JasperTvPanelOverlayViewModel
    val playbackSpeedPanel: JasperTvPanelOverlayViewModel
    val captionsStylerPanel: JasperTvCaptionsStylerOverlayViewModel
}
