package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * Navigation callback the mini controller uses to open the full cast controls.
 */
interface JasperCastMiniMediaControlsNavigationDelegate : JasperNavigationDelegate {
    fun showExpandedController()
}
