package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout subclass that provides a [dismiss] method invoking [onDismissListener]
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null makes dismiss() do nothing.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Only notifies the listener; hiding or removing the view is left to it.
     */
    fun dismiss() {
        onDismissListener?.invoke()
    }
}
