package ca.zenvazo.jasper.common.ui

import android.view.KeyEvent

/**
 * Extension to handle other events than onKeyDown, like onKeyUp, for a specific accessibility node
 */
interface AccessibilityCustomEventHandler {
    fun handleAccessibilityCustomKeyDownEvent(event: KeyEvent?): Boolean
    /**
     * Defaults to false so implementers only need to handle key-down events.
     */
    fun handleAccessibilityCustomKeyUpEvent(event: KeyEvent?): Boolean {
        return false
    }
}
