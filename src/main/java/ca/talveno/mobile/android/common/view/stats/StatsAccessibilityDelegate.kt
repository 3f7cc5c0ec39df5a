package ca.talveno.mobile.android.common.view.stats

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Every argument is nullable; when any is missing the node keeps only the default info and label.
 */
internal class StatsAccessibilityDelegate(
    private val recyclerView: StatsRecyclerView?,
    private val adapterPosition: Int?,
    private val accessibilityLabel: String?
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        accessibilityLabel?.let {
            info.contentDescription = it
        }

        val layoutManager = recyclerView?.layoutManager
        val adapterPosition = adapterPosition
        val adapter = recyclerView?.adapter

        if (layoutManager != null && adapterPosition != null && adapter != null) {
            adapter.data?.let { data ->
                info.isHeading = adapterPosition % data.spanCount == 0
            }
            // Links to the neighbouring positions, when laid out, so screen readers traverse cells
            // in adapter order rather than drawing order, which sticky cells can disturb.
            layoutManager.findViewByPosition(adapterPosition - 1)?.let { viewBefore ->
                info.setTraversalAfter(viewBefore)
            }
            layoutManager.findViewByPosition(adapterPosition + 1)?.let { viewAfter ->
                info.setTraversalBefore(viewAfter)
            }
        }
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int, args: Bundle?
    ): Boolean {
        val recyclerView = recyclerView
        val layoutManager = recyclerView?.layoutManager
        if (recyclerView != null && layoutManager != null) {
            // Scrolls the host into view before the action runs, so focusing an off-screen cell
            // brings it on screen.
            layoutManager.ensureAccessibilityVisibility(host, recyclerView)
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
