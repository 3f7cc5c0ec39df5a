package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * Delegate for triggering Navigation from the JasperPlayerViewModel
 */
interface JasperPlayerViewModelNavigationDelegate : JasperNavigationDelegate, JasperOverlayActions
