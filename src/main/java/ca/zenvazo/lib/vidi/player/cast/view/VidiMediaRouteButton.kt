package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton

/**
 * Media route button that notifies extra click listeners before the normal route chooser handling.
 */
class VidiMediaRouteButton : MediaRouteButton {

    private val clickListeners: MutableList<OnClickListener> = mutableListOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun addClickListener(listener: OnClickListener) {
        // Adding the same listener twice has no effect, so it is notified once per click.
        if (!clickListeners.contains(listener)) {
            clickListeners.add(listener)
        }
    }

    override fun performClick(): Boolean {
        // Listeners run before the superclass handles the click.
        clickListeners.forEach { it.onClick(this) }
        return super.performClick()
    }

    fun removeClickListener(listener: OnClickListener) {
        clickListeners.remove(listener)
    }
}
