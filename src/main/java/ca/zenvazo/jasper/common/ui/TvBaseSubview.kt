package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * What a TV overlay did with a key: consumed it itself, or leaves it to native focus movement
 * because focus is inside it.
 */
data class TvFocusHandling(
    val hasBeenHandledInternally: Boolean,
    val subviewWillHandleNativeFocusChange: Boolean,
)

/**
 * Base of the TV overlays the player view asks, one by one, about each remote key. A hidden
 * overlay handles nothing.
 */
abstract class TvBaseSubview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * By default no key is handled.
     */
    protected open fun tryToHandleKeyEvent(event: KeyEvent?): Boolean = false

    fun onKeyEvent(event: KeyEvent?): TvFocusHandling {
        // A hidden overlay, whether invisible or gone, claims neither the key nor the focus
        // change.
        if (visibility != View.VISIBLE) return TvFocusHandling(false, false)
        val handled = tryToHandleKeyEvent(event)
        // Native focus movement is claimed only for keys not handled here and only while focus is
        // inside, so a key is never claimed both ways.
        return TvFocusHandling(handled, !handled && hasFocus())
    }
}
