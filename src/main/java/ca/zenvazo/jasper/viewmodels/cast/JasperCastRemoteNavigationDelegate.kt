package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * Navigation requests raised by the cast remote screen.
 */
interface JasperCastRemoteNavigationDelegate : JasperNavigationDelegate {
    fun openEpisodeSelector()
    fun openLanguagePanel()
    fun openInfoPanel()
    fun close()
}
