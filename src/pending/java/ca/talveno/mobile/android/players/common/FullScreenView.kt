package ca.talveno.mobile.android.players.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import databinding.PlayerFullscreenBinding
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.common.OrientationValue
import screen.OrientationAware
import utils.floatDimen

internal class FullScreenView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OrientationAware {

  val binding: PlayerFullscreenBinding

  init {
    binding = PlayerFullscreenBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Always returns true, even when the event is null, so touches stop at this view.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // A fullscreen message is displayed. Any touch input is consumed here so that it does not
    // reach the views beneath.
    super.onTouchEvent(event)
    return true
  }

  override fun applyOrientation(orientation: Orientation) {
    // The same percentage of the parent width is applied to all four text views, so they wrap at
    // the same edge. The value is read from the portrait or landscape dimen.
    val widthPct = floatDimen(context, fullscreenWidthPctResources.valueFor(orientation))
    binding.playerFullscreenTitle.setWidthPct(widthPct)
    binding.playerFullscreenDescription.setWidthPct(widthPct)
    binding.playerFullscreenActionableDescription.setWidthPct(widthPct)
    binding.playerFullscreenErrorCode.setWidthPct(widthPct)
  }

  /**
   * Takes effect only when the view's width is set to match constraints. Reassigning the layout
   * params triggers a new layout.
   */
  private fun View.setWidthPct(pct: Float) {
    val p = layoutParams as ConstraintLayout.LayoutParams
    p.matchConstraintPercentWidth = pct
    layoutParams = p
  }

  private companion object {
    val fullscreenWidthPctResources = OrientationValue(
        R.dimen.fullscreen_error_width_pct_portrait,
        R.dimen.fullscreen_error_width_pct_landscape)
  }
}
