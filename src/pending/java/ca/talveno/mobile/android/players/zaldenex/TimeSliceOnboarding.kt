package ca.talveno.mobile.android.players.zaldenex

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.R
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import cs.StepViewModel
import cs.bind
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingStep
import hd.OnboardingViewModel
import q3.bindStep
import q3.transition
import xr.observe
import com.dralanor.coffeeshop.extensions.dpToPx
import zq.getColor

/**
 * Overlay that shows one onboarding step at a time, cross-fading from the previous step's view to
 * the new one.
 */
class TimeSliceOnboarding
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    // Fills the parent on all four sides so each step layout covers the whole overlay.
    private val container = FrameLayout(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            .also {
                it.startToStart = PARENT_ID
                it.endToEnd = PARENT_ID
                it.topToTop = PARENT_ID
                it.bottomToBottom = PARENT_ID
            }
    }
    private val topGradient: View
    private val bottomGradient: View

    // Left edge of the broadcast panel, in pixels; used to place the multi-view step.
    var broadcastLeft: Int = 0

    // Left edge of the camera-group panel, in pixels; used to place the camera-group step.
    var cameraGroupLeft: Int = 0

    init {
        // Animates child changes, such as the container being added.
        layoutTransition = LayoutTransition()

        // The gradients are inflated before the container is added, so the step views are drawn on
        // top of them.
        LayoutInflater.from(context).inflate(R.layout.view_player_timeslice_overlay_gradient, this, true)
        topGradient = findViewById(R.id.top_gradient)
        bottomGradient = findViewById(R.id.bottom_gradient)

        // The container is created in code and receives the layout of each step as it is shown.
        addView(container)
    }

    /**
     * Binds this view to [viewModel] and shows each onboarding step emitted by
     * [OnboardingViewModel.currentStep].
     */
    fun bindViewModel(viewModel: OnboardingViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        bind(viewModel, lifecycleOwnerWrapper)
        viewModel.currentStep()
            .observe(lifecycleOwnerWrapper.lifecycleOwner()) { currentStep ->
                setBackground(currentStep)
                val currentStepView = buildStepView(currentStep, viewModel, lifecycleOwnerWrapper)
                container.addView(currentStepView)
                // The first step has no previous view, so it is simply added and shown without a
                // transition.
                if (container.childCount > 1) {
                    // If steps arrive faster than transitions finish, older views are dropped so
                    // that only the newest previous view and the new view remain. For example,
                    // with three children, index 0 is removed and the transition runs from the
                    // middle view.
                    while (container.childCount > 2) {
                        container.removeViewAt(0)
                    }
                    val previousView = container.children.first()
                    previousView.transition(
                        currentStepView,
                        interpolator = AccelerateInterpolator()
                    ) {
                        // Removing the outgoing view when the transition ends leaves one child in
                        // the container for the next step.
                        container.removeView(previousView)
                    }
                }
            }
    }

    private fun buildStepView(
        currentStep: OnboardingStep,
        viewModel: OnboardingViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ): View = when (currentStep) {
        OnboardingStep.WELCOME -> inflateStepLayout(
            R.layout.view_player_timeslice_onboarding_welcome,
            viewModel.welcomeViewModel(),
            lifecycleOwnerWrapper
        )
        OnboardingStep.CAMERA_GROUP -> {
            val cameraGroupView = inflateStepLayout(
                R.layout.view_player_timeslice_onboarding_camera_group,
                viewModel.cameraGroupViewModel(),
                lifecycleOwnerWrapper
            )
            // Position onboarding dialog overlaying space to the left of the camera-group panel.
            cameraGroupView.findViewById<Guideline>(R.id.guide)
                .apply {
                    with(layoutParams as LayoutParams) {
                        // Sets the guideline 24 dp left of the panel edge; with cameraGroupLeft
                        // still 0 this becomes negative. It reads the value at inflation time, so
                        // the field must be set before this step is emitted.
                        guideBegin = cameraGroupLeft - 24.dpToPx()
                        // Assigning layoutParams back is what makes the view take the changed
                        // guideBegin.
                        layoutParams = this
                    }
                }
            cameraGroupView
        }
        OnboardingStep.MULTI_VIEW -> {
            val multiViewView = inflateStepLayout(
                R.layout.view_player_timeslice_onboarding_multi_view,
                viewModel.multiViewViewModel(),
                lifecycleOwnerWrapper
            )
            // Position onboarding dialog overlaying space to the left of the broadcast panel.
            multiViewView.findViewById<Guideline>(R.id.guide)
               .apply {
                   with(layoutParams as LayoutParams) {
                       // Same rule as the camera-group step, using broadcastLeft.
                       guideBegin = broadcastLeft - 24.dpToPx()
                       layoutParams = this
                   }
               }
            multiViewView
        }
        // The four gesture steps share one layout and differ only in the view model bound to it.
        OnboardingStep.SWIPE_HORIZONTAL -> inflateStepLayout(
            R.layout.view_player_timeslice_onboarding_gesture,
            viewModel.swipeHorizontalViewModel(),
            lifecycleOwnerWrapper
        )
        OnboardingStep.PINCH -> inflateStepLayout(
            R.layout.view_player_timeslice_onboarding_gesture,
            viewModel.pinchViewModel(),
            lifecycleOwnerWrapper
        )
        OnboardingStep.PAN -> inflateStepLayout(
            R.layout.view_player_timeslice_onboarding_gesture,
            viewModel.panViewModel(),
            lifecycleOwnerWrapper
        )
        OnboardingStep.SWIPE_VERTICAL -> inflateStepLayout(
            R.layout.view_player_timeslice_onboarding_gesture,
            viewModel.swipeVerticalViewModel(),
            lifecycleOwnerWrapper
        )
    }

    private fun inflateStepLayout(
        @LayoutRes layoutId: Int,
        viewModel: StepViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ): View {
        // The parent is passed only to resolve layout params; attachment happens later through the
        // container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, this@TimeSliceOnboarding, false)
        binding.bindStep(viewModel, lifecycleOwnerWrapper)
        return binding.root
    }

    private fun setBackground(currentStep: OnboardingStep) {
        when (currentStep) {
            OnboardingStep.WELCOME,
            OnboardingStep.CAMERA_GROUP,
            OnboardingStep.MULTI_VIEW -> {
                // Expose only the solid step background color.
                topGradient.visibility = GONE
                bottomGradient.visibility = GONE
                setBackgroundColor(getColor(R.color.player_overlay_onboarding_background))
            }
            OnboardingStep.SWIPE_HORIZONTAL,
            OnboardingStep.PINCH,
            OnboardingStep.PAN,
            OnboardingStep.SWIPE_VERTICAL -> {
                // Expose the gradient background instead of the onboarding background.
                topGradient.visibility = VISIBLE
                bottomGradient.visibility = VISIBLE
                setBackgroundColor(getColor(R.color.player_overlay_gradient_background))
            }
        }
    }
}
