package ca.talveno.mobile.android.players.common

import actions.ToastAction
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginStart
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.sdk.viewmodel.player.common.ExpansionState
import ca.talveno.mobile.android.R
import databinding.InterruptionToastBinding
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import livedata.observe
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.common.OrientationValue
import screen.OrientationAware
import com.dralanor.trikot.viewmodels.bindViewModel
import utils.floatDimen
import utils.isTouchInside
import viewmodel.PlayerViewModel
import views.color
import ca.talveno.mobile.android.common.utils.dimenPx
import com.dralanor.coffeeshop.extensions.setCornerRadius
import com.dralanor.coffeeshop.extensions.setHeight
import views.setOffsetX
import com.dralanor.coffeeshop.extensions.setWidth

/**
 * Toast shown over the player that animates between a small icon and its expanded content.
 */
internal class InterruptionToast @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OrientationAware {
  /**
   * Holds the binding that exposes the inflated child views.
   */
  private val binding: InterruptionToastBinding

  private val iconSize: Int
  private val iconCornerRadius: Float

  private val expandedCornerRadius: Float

  private var currentAnimator: AnimatorSet? = null
  /**
   * True until the first player state arrives. That first state is applied without animation, so
   * the toast appears already in place.
   */
  private var firstStateChange = true
  /**
   * Set while an animator set runs, and cleared only in onAnimationEnd. While it is set, clicks do
   * not perform the toast action.
   */
  private var animating = false

  init {
    binding = InterruptionToastBinding.inflate(LayoutInflater.from(context), this, true)

    iconSize = dimenPx(R.dimen.interruption_toast_icon_size)
    iconCornerRadius = dimenPx(R.dimen.interruption_toast_icon_corner_radius).toFloat()
    expandedCornerRadius =
      dimenPx(R.dimen.interruption_toast_expanded_content_background_corner_radius).toFloat()

    elevation = dimenPx(R.dimen.player_interruption_elevation).toFloat()
  }

  private fun observeViewModel(viewModel: PlayerViewModel, lifecycleOwner: LifecycleOwner) {
    observe(viewModel.hiddenState, lifecycleOwner) {
      visibility = if (it) View.GONE else View.VISIBLE
    }
    observe(viewModel.toastAction, lifecycleOwner) { action ->
      // Without an action the toast doesn't react to clicks; clicks are ignored while animating.
      val clicks = if (action == ToastAction.none()) {
        null
      } else {
        object : View.OnClickListener {
          override fun onClick(view: View) {
            if (!animating) {
              action.perform(this)
            }
          }
        }
      }
      binding.container.setOnClickListener(clicks)
      binding.expandedTitle.setOnClickListener(clicks)
    }
  }

  /**
   * Shrinks the expanded content back to icon size. It runs when the player state is COLLAPSED.
   */
  private fun setExpanded(animate: Boolean) {
    if (animate) {
      currentAnimator?.run { removeAllListeners(); cancel() }
      val expandAnimator = AnimatorSet()
      expandAnimator.playTogether(createExpandAnimators())
      expandAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          // The icon is hidden and the container made unclickable only when the animation ends, so
          // the shrink plays over the visible icon.
          applyCollapsedStyle()
          currentAnimator = null
          animating = false
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        // A cancel is followed by an end callback, which clears currentAnimator and animating,
        // unless the listeners were removed first.
        override fun onAnimationCancel(animation: Animator) {}
      })
      expandAnimator.interpolator = AccelerateInterpolator()
      expandAnimator.start()
      currentAnimator = expandAnimator
      animating = true
    } else {
      applyCollapsedStyle()
      // The non-animated path jumps straight to the end values the expand animators would reach.
      setExpandedSize(iconSize, iconSize)
      binding.expandedContentBackground.setCornerRadius(iconCornerRadius)
      binding.expandedContentBackground.setOffsetX(
          binding.expandedIcon.left + binding.expandedTitle.left)
      setExpandedContentViewsAlpha(0f)
    }
  }

  /**
   * Every animator runs for 400 ms except the alpha fade, which runs for 200 ms. The content is
   * fully transparent halfway through the shrink.
   */
  private fun createExpandAnimators(): List<Animator> {
    val widthAnimator =
      ValueAnimator.ofInt(binding.expandedContentBackground.width, iconSize)
    widthAnimator.addUpdateListener {
      binding.expandedContentBackground.setWidth((it.animatedValue as Int))
    }
    widthAnimator.duration = ANIMATION_DURATION_MS.toLong()

    val heightAnimator =
      ValueAnimator.ofInt(binding.expandedContentBackground.height, iconSize)
    heightAnimator.addUpdateListener {
      binding.expandedContentBackground.setHeight((it.animatedValue as Int))
    }
    heightAnimator.duration = ANIMATION_DURATION_MS.toLong()

    val cornerRadiusAnimator =
      ValueAnimator.ofFloat(expandedCornerRadius, iconCornerRadius)
    cornerRadiusAnimator.addUpdateListener {
      binding.expandedContentBackground.setCornerRadius(it.animatedValue as Float)
    }
    cornerRadiusAnimator.duration = ANIMATION_DURATION_MS.toLong()

    // Slides the background right until it sits over the expanded icon's position within the
    // container.
    val translationAnimator = ValueAnimator.ofInt(
        0, binding.expandedIcon.left + binding.expandedTitle.left)
    translationAnimator.addUpdateListener {
      binding.expandedContentBackground.setOffsetX(it.animatedValue as Int)
    }
    translationAnimator.duration = ANIMATION_DURATION_MS.toLong()

    val expandedContentAlphaAnimator = ValueAnimator.ofFloat(1f, 0f)
    expandedContentAlphaAnimator.addUpdateListener { setExpandedContentViewsAlpha((it.animatedValue as Float)) }
    expandedContentAlphaAnimator.duration = ANIMATION_DURATION_MS / 2L

    return listOf(
        widthAnimator,
        heightAnimator,
        cornerRadiusAnimator,
        translationAnimator,
        expandedContentAlphaAnimator,
    )
  }

  /**
   * Grows from icon size to the collapsed icon's current measured size and fades the content back
   * in.
   */
  private fun createCollapseAnimators(): List<Animator> {
    val widthAnimator = ValueAnimator.ofInt(iconSize, binding.collapsedIcon.width)
    widthAnimator.addUpdateListener {
      binding.expandedContentBackground.setWidth((it.animatedValue as Int))
    }
    widthAnimator.duration = ANIMATION_DURATION_MS.toLong()
    val heightAnimator = ValueAnimator.ofInt(iconSize, binding.collapsedIcon.height)
    heightAnimator.addUpdateListener {
      binding.expandedContentBackground.setHeight((it.animatedValue as Int))
    }
    heightAnimator.duration = ANIMATION_DURATION_MS.toLong()
    val cornerRadiusAnimator =
      ValueAnimator.ofFloat(iconCornerRadius, expandedCornerRadius)
    cornerRadiusAnimator.addUpdateListener {
      binding.expandedContentBackground.setCornerRadius(it.animatedValue as Float)
    }
    cornerRadiusAnimator.duration = ANIMATION_DURATION_MS.toLong()
    // Starts from the current start margin and ends at zero, reversing the expand translation.
    val leftMargin = binding.expandedContentBackground.marginStart
    val translationAnimator = ValueAnimator.ofInt(leftMargin, 0)
    translationAnimator.addUpdateListener {
      binding.expandedContentBackground.setOffsetX(it.animatedValue as Int)
    }
    translationAnimator.duration = ANIMATION_DURATION_MS.toLong()
    val expandedContentAlphaAnimator = ValueAnimator.ofFloat(0f, 1f)
    expandedContentAlphaAnimator.addUpdateListener { setExpandedContentViewsAlpha((it.animatedValue as Float)) }
    expandedContentAlphaAnimator.duration = ANIMATION_DURATION_MS / 2L
    // The fade starts 160 ms in (400 * 2 / 5) and runs 200 ms, so it ends at 360 ms, before the
    // size animators finish at 400 ms.
    expandedContentAlphaAnimator.startDelay = ANIMATION_DURATION_MS * 2 / 5L
    return listOf(
        widthAnimator,
        heightAnimator,
        cornerRadiusAnimator,
        translationAnimator,
        expandedContentAlphaAnimator,
    )
  }

  /**
   * Runs when the player state is EXPANDED. The icon is shown and the container made clickable
   * before any animation starts.
   */
  private fun setCollapsed(animate: Boolean) {
    applyExpandedStyle()
    if (animate) {
      currentAnimator?.run { removeAllListeners(); cancel() }
      val collapseAnimator = AnimatorSet()
      collapseAnimator.playTogether(createCollapseAnimators())
      collapseAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          // A zero size leaves the background hidden once the grow animation has ended.
          setExpandedSize(0, 0)
          currentAnimator = null
          animating = false
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
      })
      collapseAnimator.interpolator = DecelerateInterpolator()
      collapseAnimator.start()
      currentAnimator = collapseAnimator
      animating = true
    } else {
      setExpandedSize(0, 0)
      binding.expandedContentBackground.setCornerRadius(expandedCornerRadius)
      binding.expandedContentBackground.setOffsetX(0)
      setExpandedContentViewsAlpha(1f)
    }
  }

  /**
   * True both when the icon is INVISIBLE and when it is GONE.
   */
  private val isIconHidden: Boolean
    get() = binding.collapsedIcon.visibility != VISIBLE

  private fun observePlayerState(viewModel: PlayerViewModel, lifecycleOwner: LifecycleOwner) {
    // A state other than COLLAPSED or EXPANDED still clears firstStateChange, so the next real
    // change animates.
    observe(viewModel.playerState, lifecycleOwner) { state ->
      // Only animate after the initial state change.
      val animate = !firstStateChange
      when (state) {
        ExpansionState.COLLAPSED -> setExpanded(animate)
        ExpansionState.EXPANDED -> setCollapsed(animate)
        else -> Unit
      }
      firstStateChange = false
    }
  }

  /**
   * Reassigning the layout params is what requests a new layout.
   */
  private fun setExpandedSize(width: Int, height: Int) {
    val layoutParams = binding.expandedContentBackground.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    binding.expandedContentBackground.layoutParams = layoutParams
  }

  private fun applyCollapsedStyle() {
    binding.collapsedIcon.visibility = INVISIBLE
    binding.container.isClickable = false
    // The expanded icon takes the toast color while the container is hidden behind it.
    binding.expandedIcon.setBackgroundColor(color(R.color.player_interruption_toast))
  }

  private fun applyExpandedStyle() {
    binding.collapsedIcon.visibility = VISIBLE
    binding.container.isClickable = true
    binding.expandedIcon.background = null
  }

  private fun setExpandedContentViewsAlpha(alpha: Float) {
    binding.expandedActions.alpha = alpha
    binding.expandedSubtitle.alpha = alpha
    binding.expandedDescription.alpha = alpha
  }

  /**
   * Must be called once per lifecycle owner. The observers registered here fire with the current
   * LiveData values.
   */
  fun bind(viewModel: PlayerViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    binding.bindViewModel(viewModel, lifecycleOwnerWrapper)
    observeViewModel(viewModel, lifecycleOwnerWrapper.owner)
    observePlayerState(viewModel, lifecycleOwnerWrapper.owner)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancel is called before the listeners are removed, so its end callback still resets the
    // fields. The reference is then dropped so nothing keeps updating the detached views.
    currentAnimator?.cancel()
    currentAnimator?.removeAllListeners()

    currentAnimator = null
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // While the icon is hidden, only the title area claims touches. Touches elsewhere fall through
    // to the player below.
    if (isIconHidden) {
      // A null event is never claimed.
      return event != null && isTouchInside(event, binding.expandedTitle)
    }
    return event != null && isTouchInside(event, binding.expandedContentBackground)
  }

  // Touches are never taken away from the child views.
  override fun onInterceptTouchEvent(event: MotionEvent?) = false

  /**
   * The container's width percentage and its equal left and right margins both come from the
   * portrait or landscape dimens.
   */
  override fun applyOrientation(orientation: Orientation) {
    val widthPct = floatDimen(context, widthPctResources.valueFor(orientation))
    val margin = dimenPx(marginResources.valueFor(orientation))

    val p = binding.container.layoutParams as ConstraintLayout.LayoutParams
    p.matchConstraintPercentWidth = widthPct
    p.leftMargin = margin
    p.rightMargin = margin
    binding.container.layoutParams = p
  }

  private companion object {
    /**
     * Every animator's duration is derived from this value: the full duration, half of it for the
     * fades, and two fifths of it for the fade delay.
     */
    const val ANIMATION_DURATION_MS = 400

    val marginResources = OrientationValue(
        R.dimen.interruption_toast_margin_portrait,
        R.dimen.interruption_toast_margin_landscape)

    val widthPctResources = OrientationValue(
        R.dimen.interruption_toast_width_pct_portrait,
        R.dimen.interruption_toast_width_pct_landscape)
  }
}
