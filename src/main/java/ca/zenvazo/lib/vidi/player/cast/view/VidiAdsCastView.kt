package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The area of the cast controller shown over the receiver's ads; the controller only hides it. */
class VidiAdsCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
