package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Marker type for the live indicator, exposed as a button so it can carry an action.
 */
interface JasperLiveIndicatorViewModel : ButtonViewModel
