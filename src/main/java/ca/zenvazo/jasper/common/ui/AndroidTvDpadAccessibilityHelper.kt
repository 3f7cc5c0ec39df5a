package ca.zenvazo.jasper.common.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK
import android.view.accessibility.AccessibilityNodeProvider

/**
 * Extension to add extra nodes to a `View` that contain unidirectional focus rectangles surrounding
 * the boundaries of the original `View`.
 * @param debugId String used for debugging purposes.
 * @param view `View` to which the TV DPad helper is attached to.
 * @param accessibilityCustomEventHandler `AccessibilityCustomEventHandler` used to specify custom actions
 */
open class AndroidTvDpadAccessibilityHelper(
    private val debugId: String,
    private val view: View,
    private val accessibilityCustomEventHandler: AccessibilityCustomEventHandler?,
    private val makeViewClickable: Boolean = false,
) : View.AccessibilityDelegate() {

    /**
     * Enumeration to handle `AccessibilityNodeInfo` rectangle boundaries
     * @param nodeId Integer value associated with the node
     */
    enum class Direction(val nodeId: Int) {
        /**
         * The nodeId values must match the NODE_*_ID constants below, because createNode and
         * setVirtualFocus switch on those constants.
         */
        CENTER(5),
        UP(1),
        DOWN(2),
        LEFT(3),
        RIGHT(4)
    }

    companion object {
        const val NODE_UP_ID = 1
        const val NODE_DOWN_ID = 2
        const val NODE_LEFT_ID = 3
        const val NODE_RIGHT_ID = 4
        const val DEFAULT_FOCUSED_NODE_ID = 5
    }

    private var onClickActionHint: String? = null
    private val nodeProvider: VirtualNodeProvider = VirtualNodeProvider(this)
    // -1000 means that no virtual node holds the focus
    private var focusedNodeId: Int = -1000
    private val directions: ArrayList<Direction>

    /**
     * Inner class for `AccessibilityNodeProvider` methods
     * @param helper `AndroidTvDpadAccessibilityHelper` object used for handling custom actions
     */
    private class VirtualNodeProvider(
        private val helper: AndroidTvDpadAccessibilityHelper
    ) : AccessibilityNodeProvider() {

        override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo {
            val info = AccessibilityNodeInfo.obtain(
                helper.createNode(virtualViewId)
            )
            return info
        }

        override fun performAction(
            virtualViewId: Int, action: Int, arguments: Bundle?
        ): Boolean {
            return helper.performNodeAction(
                virtualViewId, action, arguments
            )
        }
    }

    /**
     * Method to create an event object based on identifiers.
     * @param virtualViewId Integer value associated with a node, passing the value -1 also handles
     * the `View` itself.
     * @param eventId Integer value associated with the `AccessibilityEvent`'s type.
     * @return `AccessibilityEvent` created based on parameters.
     */
    private fun createAccessibilityEvent(virtualViewId: Int, eventId: Int): AccessibilityEvent {
        val event = AccessibilityEvent.obtain(eventId)
        // View.NO_ID (-1) is the host View; it is initialised by the View itself instead of being
        // described as a virtual node.
        if (virtualViewId == View.NO_ID) {
            view.onInitializeAccessibilityEvent(event)
        } else {
            event.isEnabled = true
            event.setSource(
                view, virtualViewId
            )
            event.className = "AndroidTvDpadAccessibilityHelperNode"
            event.packageName = view.context.packageName
        }
        return event
    }

    private fun handleCustomKeyEvent(keycode: KeyEvent): Boolean {
        var consumed = false
        // Both handlers are always called, even when the key-down handler already consumed the
        // event, so a handler must not rely on key-up being skipped.
        accessibilityCustomEventHandler?.let { handler ->
            val downEventHandled = handler.handleAccessibilityCustomKeyDownEvent(keycode)
            val upEventHandled = handler.handleAccessibilityCustomKeyUpEvent(keycode)
            consumed = downEventHandled || upEventHandled
        }

        return consumed
    }

    /**
     * Clears focus from a node.
     * @param virtualViewId Integer for the DPad directions added.
     * @return Boolean value indicating the success of the operation.
     */
    private fun clearVirtualFocus(virtualViewId: Int): Boolean {
        var handled = false
        // Clearing only succeeds for the node that holds focus; a request for any other node
        // returns false and sends no event.
        if (virtualViewId == focusedNodeId) {
            focusedNodeId = -1000
            view.invalidate()

            dispatchVirtualEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
            handled = true
        }
        return handled
    }

    /**
     * Sets focus on a node.
     * @param virtualViewId Integer for the DPad directions added.
     * @return Boolean value indicating the success of the operation.
     */
    private fun setVirtualFocus(virtualViewId: Int): Boolean {
        var handled = false
        if (virtualViewId != focusedNodeId) {
            // The previously focused node is told it lost focus before the new one gains it, so a
            // node never reports focus alongside another.
            if (focusedNodeId != -1000) {
                dispatchVirtualEvent(focusedNodeId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
            }

            focusedNodeId = virtualViewId
            view.invalidate()

            dispatchVirtualEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            // The host View also reports focus, so the focused virtual node is announced in the
            // context of the View.
            dispatchVirtualEvent(-1, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

            // Focusing a directional node is treated as a D-pad press in that direction; CENTER
            // sends no key event here.
            when (virtualViewId) {
                NODE_UP_ID -> handleCustomKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
                NODE_DOWN_ID -> handleCustomKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
                NODE_LEFT_ID -> handleCustomKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
                NODE_RIGHT_ID -> handleCustomKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            }
            handled = true
        }
        return handled
    }

    /**
     * Dispatches events for all the nodes contained on the original `View`.
     * @param virtualViewId Integer value associated with a node, passing the value -1 also handles
     * the `View` itself.
     * @param eventId Integer value associated with the `AccessibilityEvent`.
     */
    private fun dispatchVirtualEvent(virtualViewId: Int, eventId: Int) {
        view.parent?.let { parent ->
            val accessibilityEvent = createAccessibilityEvent(virtualViewId, eventId)
            parent.requestSendAccessibilityEvent(view, accessibilityEvent)
        }
    }

    /**
     * Adds a node for a determined direction to the original `View`.
     * @param direction `Direction` the node belongs to.
     */
    fun addDirection(direction: Direction) {
        directions.add(direction)
    }

    /**
     * Creates a node for the corresponding values.
     * @param virtualViewId Integer for the DPad directions added.
     * @return `AccessibilityNodeInfo` associated with the node.
     */
    fun createNode(virtualViewId: Int): AccessibilityNodeInfo {
        // The node starts as a copy of the host View's description, so each virtual node inherits
        // its text and bounds before being changed.
        val info = AccessibilityNodeInfo.obtain(view)
        onInitializeAccessibilityNodeInfo(view, info)
        val origRect = Rect()
        info.getBoundsInScreen(origRect)

        if (virtualViewId == View.NO_ID) {
            if (view.isAccessibilityFocused) {
                // Virtual children are exposed only while the host holds accessibility focus, so
                // the directional nodes are reachable only from the focused View.
                directions.forEach { info.addChild(view, it.nodeId) }
                if (makeViewClickable) {
                    onClickActionHint?.let { actionHint ->
                        info.addAction(
                            AccessibilityNodeInfo.AccessibilityAction(
                                    ACTION_CLICK.id,
                                    actionHint
                            )
                        )
                    } ?: info.addAction(ACTION_CLICK)
                } else if (onClickActionHint != null) {
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            ACTION_CLICK.id,
                            onClickActionHint
                        )
                    )
                }
            } else if (Build.VERSION.SDK_INT <= 30) {
                // Start accessibility in the default node on Android TV
                info.addChild(view, DEFAULT_FOCUSED_NODE_ID)
            }

            return info
        }

        info.className = "AndroidTvDpadAccessibilityHelperNode"
        info.isEnabled = true
        info.isFocusable = true
        info.packageName = view.context.packageName
        info.setSource(view, virtualViewId)
        info.setParent(view)
        info.isVisibleToUser = true

        val boundsInScreen = Rect()
        when (virtualViewId) {
            DEFAULT_FOCUSED_NODE_ID -> boundsInScreen.set(
                origRect.left,
                origRect.top,
                origRect.right,
                origRect.bottom
            )
            // Each directional node is a 1-pixel strip just outside the View's edge. For example,
            // with top = 100 the UP node spans y 98 to 99, so the D-pad moves onto it when leaving
            // the View.
            NODE_UP_ID -> boundsInScreen.set(
                origRect.left,
                origRect.top - 2,
                origRect.right,
                origRect.top - 1
            )
            NODE_DOWN_ID -> boundsInScreen.set(
                origRect.left,
                origRect.bottom + 1,
                origRect.right,
                origRect.bottom + 2
            )
            NODE_LEFT_ID -> boundsInScreen.set(
                origRect.left - 2,
                origRect.top,
                origRect.left - 1,
                origRect.bottom
            )
            NODE_RIGHT_ID -> boundsInScreen.set(
                origRect.right + 1,
                origRect.top,
                origRect.right + 2,
                origRect.bottom
            )
        }

        info.setBoundsInScreen(boundsInScreen)
        // Only the focused node offers clear-focus, and every other node offers focus, which keeps
        // a single focused virtual node.
        if (virtualViewId == focusedNodeId) {
            info.isAccessibilityFocused = true
            info.addAction(ACTION_CLEAR_ACCESSIBILITY_FOCUS)
        } else {
            info.isAccessibilityFocused = false
            info.addAction(ACTION_ACCESSIBILITY_FOCUS)
        }

        return info
    }

    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider {
        return nodeProvider
    }

    /**
     * Calls for an action on a determined node.
     * @param virtualViewId Integer for the DPad directions added.
     * @param action Action forwarded to `AccessibilityNodeInfo`.
     * @param arguments Argument bundle forwarded to `AccessibilityNodeInfo`.
     * @return Boolean value indicating the success of the operation.
     */
    fun performNodeAction(
        virtualViewId: Int, action: Int, arguments: Bundle?
    ): Boolean {
        var handled = false
        if (virtualViewId == View.NO_ID) {
            if (action == ACTION_CLEAR_ACCESSIBILITY_FOCUS.id) {
                // Clearing focus on the host also resets the virtual focus sentinel, so no virtual
                // node stays marked as focused after the View loses focus.
                focusedNodeId = -1000
            }
            // The host action is still run by the View; the custom handler below receives a D-pad
            // center press as well, rather than a replacement for it.
            handled = view.performAccessibilityAction(action, arguments)
            if (makeViewClickable && action == ACTION_CLICK.id) {
                handleCustomKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            }
        } else if (action == ACTION_ACCESSIBILITY_FOCUS.id) {
            handled = setVirtualFocus(virtualViewId)
        } else if (action == ACTION_CLEAR_ACCESSIBILITY_FOCUS.id) {
            handled = clearVirtualFocus(virtualViewId)
        }

        return handled
    }

    /**
     * Method to simplify setting `ACTION_CLICK` hint.
     * @param hint String to be used as value in the hint.
     */
    fun setOnClickActionHint(hint: String?) {
        onClickActionHint = hint
    }

    init {
        // On API 31 and above no node exists until addDirection is called; below that, CENTER is
        // present from the start.
        directions = if (Build.VERSION.SDK_INT > 30) ArrayList() else arrayListOf(Direction.CENTER)
    }
}
