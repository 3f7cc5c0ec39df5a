package ca.zenvazo.lib.vidi.player.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

/**
 * Subclass of [AppCompatImageView] that implements the [Checkable] interface.
 */
class CheckableImageView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet), Checkable {

    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    private var isChecked = false

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates can append state_checked without
        // overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    override fun setChecked(status: Boolean) {
        // This guard skips the drawable refresh when the checked state is already the requested
        // value.
        if(isChecked != status) {
            isChecked = status
            refreshDrawableState()
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // The checked state is toggled before the caller's listener runs, so the listener reads
        // the new state. A null listener still toggles on click.
        super.setOnClickListener { view ->
            toggle()
            clickListener?.onClick(view)
        }
    }

    override fun toggle() {
        setChecked(!isChecked)
    }
}
