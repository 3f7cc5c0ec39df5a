package ca.zenvazo.jasper.viewmodels.player.episodes

/**
 * Lets the overlay ask its host to open or close the season picker.
 */
interface JasperEpisodeOverlayNavigationDelegate {
    fun showSeasons()
    fun hideSeasons()
}
