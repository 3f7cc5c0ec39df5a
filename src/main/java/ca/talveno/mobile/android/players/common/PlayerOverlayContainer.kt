package ca.talveno.mobile.android.players.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.common.view.hiddenAnimated

class PlayerOverlayContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Hiding and showing go through the shared animated delegate rather than plain visibility
     * changes.
     */
    var hiddenAnimated: Boolean by hiddenAnimated()
}
