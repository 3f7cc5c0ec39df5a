package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.doOnCompositionLoaded
import ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper
import com.airbnb.lottie.LottieAnimationView
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * Scoreboard section header that slides and fades its deep link and brand button and plays the
 * indicator animation when collapsed or expanded.
 */
class ScoreboardSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Offset in pixels that the deep link and brand button sit to the right while hidden; 30
         * dp becomes 60 px at density 2.
         */
        private val translationOffset = 30.dpToPxFloat
    }

    private fun collapse(animated: Boolean, sectionHelper: ScoreboardSectionHelper?) {
        if (animated) {
            // Slides the deep link out to the offset and fades it, plays indicator frames 0 to 20,
            // and shows the divider with no delay.
            animateSection(0F, 1F, translationOffset, 0F, false, Pair(0, 20), 0F, 1F, 300)
        } else {
            applyState(targetDeepLinkTranslationX = translationOffset, targetDeepLinkAlpha = 0F, targetDeepLinkEnabled = false, collapsedIndicatorMinMaxFrames = Pair(0, 20), targetBottomDividerAlpha = 1F, sectionHelper = sectionHelper)
        }
    }

    private fun expand(animated: Boolean, sectionHelper: ScoreboardSectionHelper?) {
        if (animated) {
            // Slides the deep link in from the offset, plays indicator frames 30 to 50, and fades
            // out the divider after 300 ms.
            animateSection(translationOffset, 0F, 0F, 1F, true, Pair(30, 50), 1F, 0F, 0)
        } else {
            applyState(0F, 1F, true, Pair(30, 50), 0F, sectionHelper)
        }
    }

    private fun animateSection(
        deepLinkInitialTranslationX: Float,
        deepLinkInitialAlpha: Float,
        deepLinkTranslationX: Float,
        deepLinkAlpha: Float,
        deepLinkTargetEnabled: Boolean,
        collapsedIndicatorMinMaxFrames: Pair<Int, Int>,
        bottomDividerInitialAlpha: Float,
        bottomDividerTargetAlpha: Float,
        bottomDividerAnimationStartDelay: Long
    ) {
        // Start values are set before animating so the animation always begins from the opposite
        // state, even if the view was left mid-animation.
        deepLink.translationX = deepLinkInitialTranslationX
        deepLink.alpha = deepLinkInitialAlpha
        bottomDivider.alpha = bottomDividerInitialAlpha
        brandButton.translationX = deepLinkInitialTranslationX
        brandButton.alpha = deepLinkInitialAlpha

        collapsedIndicator.apply {
            setMinAndMaxFrame(collapsedIndicatorMinMaxFrames.first, collapsedIndicatorMinMaxFrames.second)
            // Playback waits for the Lottie composition, since frame bounds cannot play before it
            // has loaded.
            doOnCompositionLoaded { playAnimation() }
        }
        deepLink.animate().alpha(deepLinkAlpha).translationX(deepLinkTranslationX).withEndAction {
            // Enabled changes only at the end, so the deep link is not clickable while it fades
            // in.
            deepLink.isEnabled = deepLinkTargetEnabled
        }.start()
        brandButton.animate().alpha(deepLinkAlpha).translationX(deepLinkTranslationX).withEndAction {
            brandButton.isEnabled = deepLinkTargetEnabled
        }.start()
        bottomDivider.animate().alpha(bottomDividerTargetAlpha).apply { setStartDelay(bottomDividerAnimationStartDelay) }.start()
    }

    private fun applyState(
        targetDeepLinkTranslationX: Float,
        targetDeepLinkAlpha: Float,
        targetDeepLinkEnabled: Boolean,
        collapsedIndicatorMinMaxFrames: Pair<Int, Int>,
        targetBottomDividerAlpha: Float,
        sectionHelper: ScoreboardSectionHelper?
    ) {
        // Jumps straight to the last frame of the range, so the indicator shows the final pose
        // with no playback.
        collapsedIndicator.setFrame(collapsedIndicatorMinMaxFrames.second)
        deepLink.alpha = targetDeepLinkAlpha
        deepLink.translationX = targetDeepLinkTranslationX
        deepLink.isEnabled = targetDeepLinkEnabled
        brandButton.alpha = targetDeepLinkAlpha
        brandButton.translationX = targetDeepLinkTranslationX
        brandButton.isEnabled = targetDeepLinkEnabled
        bottomDivider.alpha = targetBottomDividerAlpha

        // Cache the loaded composition so other sections can reuse it
        if (sectionHelper?.collapseGrayArrowComposition == null) {
            collapsedIndicator.doOnCompositionLoaded { sectionHelper?.collapseGrayArrowComposition = it }
        }
    }

    /**
     * Assigned in onFinishInflate; touching these before inflation finishes throws.
     */
    private lateinit var collapsedIndicator: LottieAnimationView
    private lateinit var deepLink: View
    private lateinit var bottomDivider: View
    private lateinit var brandButton: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        collapsedIndicator = findViewById(R.id.collapsed_indicator)
        deepLink = findViewById(R.id.deep_link)
        brandButton = findViewById(R.id.brand_image)
        bottomDivider = findViewById(R.id.bottom_divider)
    }

    fun setViewModel(viewModel: ScoreboardSectionViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, helper: ScoreboardSectionHelper?) {
        bindViewModel(viewModel, lifecycleOwnerWrapper)

        // Reuses a composition another section already loaded, so this section skips loading it
        // again.
        helper?.collapseGrayArrowComposition?.let {
            collapsedIndicator.setComposition(it)
        }

        viewModel.isCollapsed().observe(lifecycleOwnerWrapper.lifecycleOwner) { isCollapsed ->
            // Only animate the section the user just clicked
            val animated = helper?.clickedSectionComparableId == viewModel.comparableId
            if (animated) {
                helper?.clickedSectionComparableId = null
            }
            if (isCollapsed) {
                collapse(animated, helper)
            } else {
                expand(animated, helper)
            }
        }
    }
}
