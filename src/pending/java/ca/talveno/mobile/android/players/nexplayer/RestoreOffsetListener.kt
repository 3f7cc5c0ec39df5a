package ca.talveno.mobile.android.players.nexplayer

import android.view.View

/**
 * Runs once on the next layout of the drawer's content, and records the open position as the saved
 * offset.
 */
internal class RestoreOffsetListener(
    private val drawer: MultiviewDrawer
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)

        val minLeft = drawer.dragCallback.minLeft
        drawer.dragCallback.savedLeft = minLeft
        // Tells the listener the initial content position, because no drag callback fires for this
        // first placement.
        drawer.listener?.onPositionChanged(drawer.dragCallback.toContentLeft(minLeft))
    }
}
