package ca.zenvazo.jasper.common.ui

import android.view.View

/**
 * What the TV controls overlay asks the player view when focus enters one of its sections: the
 * bottom controls start on their first visible button, the live channel switcher on the channel
 * focused last.
 */
interface JasperTvOverlayFocusDelegate {
    /**
     * View.NO_ID when no control button is visible. The container then keeps its normal focus
     * choice.
     */
    val firstVisibleControlButtonViewId: Int

    /**
     * Null when there is no such view. The nearest view then gets focus.
     */
    fun getLatestLiveChannelSwitcherFocusedView(): View?
}
