package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * tvOS uses its native controls, so dismissal goes through this delegate.
 */
interface JasperLiveChannelSwitcherTvOSNavigationDelegate : JasperNavigationDelegate {
    fun dismissNativeControls()
}
