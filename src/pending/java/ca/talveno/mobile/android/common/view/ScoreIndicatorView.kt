package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import databinding.ScoreIndicatorBinding
import extensions.collectInitializedIn
import extensions.constrainEndToStartOf
import extensions.constrainStartToEndOf
import extensions.constrainToParentEnd
import extensions.constrainToParentStart
import extensions.setupBinding
import extensions.updateConstraints
import flows.collectIn
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import viewmodels.ScoreIndicatorViewModel
import views.afterMeasured
import com.dralanor.coffeeshop.extensions.setDrawableEnd
import com.dralanor.coffeeshop.extensions.setDrawableStart

class ScoreIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ScoreIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Tracks the state last applied, so repeated emissions of the same state do not restart the
     * slide.
     */
    private var isCollapsed = false
    /**
     * True only while the container slide runs; the layout listener checks it so it does not snap
     * the position mid-animation.
     */
    private var isAnimating = false

    private fun hideOnFadeEnd() {
        this.visibility = View.GONE
    }

    private fun markAnimationStart() {
        isAnimating = true
    }

    private fun markAnimationEnd() {
        isAnimating = false
    }

    private fun fadeOut() {
        this.alpha = 1f
        this.visibility = View.VISIBLE
        // Setting GONE after the fade frees the layout space, which alpha 0 alone would not.
        this.animate()
            .alpha(0f)
            .withEndAction(::hideOnFadeEnd)
            .start()
    }

    private fun fadeIn() {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate()
            .alpha(1f)
            .start()
    }

    /**
     * Acts only on a real transition; an emission matching the current isCollapsed value is
     * ignored.
     */
    private fun handleStateChange(displayState: ScoreIndicatorViewModel.DisplayState) {
        when {
            displayState == ScoreIndicatorViewModel.DisplayState.COLLAPSED && !isCollapsed -> collapseContent()
            displayState == ScoreIndicatorViewModel.DisplayState.EXPANDED && isCollapsed -> expandContent()
        }
    }

    private fun setVisibleAnimated(visible: Boolean) {
        when {
            visible && visibility == View.VISIBLE -> fadeOut()
            !visible && visibility != View.VISIBLE -> fadeIn()
        }
    }

    private fun updateToggleIcon(displayState: ScoreIndicatorViewModel.DisplayState) {
        when (displayState) {
            ScoreIndicatorViewModel.DisplayState.COLLAPSED -> {
                binding.toggleButton.setDrawableEnd(R.drawable.triangle_right)
            }
            ScoreIndicatorViewModel.DisplayState.EXPANDED -> {
                binding.toggleButton.setDrawableStart(R.drawable.triangle_left)
            }
            else -> {}
        }
    }

    /**
     * Only the container slide is tracked; the content fade runs separately and does not affect
     * isAnimating.
     */
    private fun ViewPropertyAnimator.withStateListeners(): ViewPropertyAnimator {
        return this
            .withStartAction(::markAnimationStart)
            .withEndAction(::markAnimationEnd)
    }

    /**
     * The offset depends on measured widths, so this must run after measurement. Example: a 300 px
     * view with a 48 px toggle gives -252, leaving exactly the toggle on screen.
     */
    private fun collapseContent(animate: Boolean = true) {
        isCollapsed = true
        // slides the container out so that only the toggle button stays visible
        val collapsedX = -measuredWidth.toFloat() + binding.toggleButton.measuredWidth
        if (animate) {
            binding.container.animate()
                .withStateListeners()
                .translationX(collapsedX)
                .start()
            binding.collapsibleContent.animate()
                .alpha(0f)
                .start()
        } else {
            binding.container.translationX = collapsedX
            binding.collapsibleContent.alpha = 0f
        }
    }

    private fun expandContent(animate: Boolean = true) {
        isCollapsed = false
        if (animate) {
            binding.container.animate()
                .withStateListeners()
                .translationX(0f)
                .start()
            binding.collapsibleContent.animate()
                .alpha(1f)
                .start()
        } else {
            binding.container.translationX = 0f
            binding.collapsibleContent.alpha = 1f
        }
    }

    private fun setupConstraints() {
        updateConstraints(binding.rightTeam.root as ConstraintLayout) { constraintSet ->
            val score = binding.rightTeam.score
            val background = binding.rightTeam.background
            constrainToParentStart(score, constraintSet)
            constrainEndToStartOf(score, background, constraintSet)
            constrainStartToEndOf(background, score, constraintSet)
            constrainToParentEnd(background, constraintSet)
        }
    }

    fun bindViewModel(viewModel: ScoreIndicatorViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        setupBinding(binding, viewModel, lifecycleOwnerWrapper)

        // Waits for measurement so the first collapse uses real widths instead of zero.
        binding.container.afterMeasured {
            viewModel.displayState.collectIn(lifecycleOwnerWrapper.lifecycleOwner) {
                updateToggleIcon(it)
            }

            // The first value is applied without animation so the view starts in place; later
            // values animate.
            viewModel.displayState.collectInitializedIn(
                lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner,
                onInitial = ::setInitialDisplayState,
                onNext = ::handleStateChange
            )
        }
        // A change in toggle size changes the collapsed offset, so the collapsed position is
        // recomputed when the toggle resizes.
        binding.toggleButton.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var lastWidth = 0
            private var lastHeight = 0

            override fun onGlobalLayout() {
                // Comparing against the last size avoids repositioning on every layout pass.
                if (binding.toggleButton.measuredWidth != lastWidth || binding.toggleButton.measuredHeight != lastHeight) {
                    lastWidth = binding.toggleButton.measuredWidth
                    lastHeight = binding.toggleButton.measuredHeight
                    // Skipped while sliding so the running animation is not overridden; skipped
                    // when expanded since offset 0 does not depend on size.
                    if (isCollapsed && !isAnimating) {
                        collapseContent(false)
                    }
                }
            }
        })
        // The initial hidden value is applied directly, with no fade; later values go through the
        // animated path.
        viewModel.hiddenState.collectInitializedIn(
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner,
            onInitial = {
                visibility = if (!it) View.VISIBLE else View.GONE
            },
            onNext = ::setVisibleAnimated
        )
    }

    private fun setInitialDisplayState(state: ScoreIndicatorViewModel.DisplayState) {
        when (state) {
            ScoreIndicatorViewModel.DisplayState.COLLAPSED -> collapseContent(false)
            ScoreIndicatorViewModel.DisplayState.EXPANDED -> expandContent(false)
            else -> {}
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Constraints are changed only after inflation, once the child views exist.
        setupConstraints()
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method so Java callers need no companion reference.
         */
        @JvmStatic
        fun bindView(
            view: ScoreIndicatorView,
            viewModel: ScoreIndicatorViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }
}
