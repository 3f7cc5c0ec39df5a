package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState

/**
 * The seek bar's play/pause button: it shows the seek bar focus state as a drawable state, like
 * JasperTvSeekBar does.
 */
class JasperTvPlayPauseImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.JasperTvPlayPauseImageButtonStyles
) : AppCompatImageButton(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr) {

    private var focusState: JasperTvSeekbarFocusState? = null

    fun updateFocusState(focusState: JasperTvSeekbarFocusState) {
        this.focusState = focusState
        // Makes the view rebuild its drawable state, so onCreateDrawableState reads the new value.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Before the first update the state is null, so only the default states apply.
        val state = when (focusState) {
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON,
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON_LIVE_NO_DVR -> R.attr.state_seekbar_focus_button
            JasperTvSeekbarFocusState.SEEKBAR -> R.attr.state_seekbar_focus_seekbar
            else -> return super.onCreateDrawableState(extraSpace)
        }
        // One extra slot is asked for so the merged state has room in the array.
        return super.onCreateDrawableState(extraSpace + 1).also { mergeDrawableStates(it, intArrayOf(state)) }
    }
}
