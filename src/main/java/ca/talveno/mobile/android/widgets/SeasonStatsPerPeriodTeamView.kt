package ca.talveno.mobile.android.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.resetSaturation
import ca.talveno.mobile.android.common.utils.resolveDrawable
import ca.talveno.mobile.android.common.utils.setSaturation
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodTeamBinding
import com.evtara.media.sdk.viewmodel.components.RawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.toIntColor
import kotlin.math.max
import kotlin.math.roundToInt

class SeasonStatsPerPeriodTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWidgetSeasonStatsPerPeriodTeamBinding =
        ViewWidgetSeasonStatsPerPeriodTeamBinding.inflate(LayoutInflater.from(context), this, true)

    var animationHelper: SeasonStatsPerPeriodAnimationHelper? = null

    private var ratioAnimator: ValueAnimator? = null
    private var valueAnimator: ValueAnimator? = null

    init {
        foreground = resDrawable(context.resolveDrawable(android.R.attr.selectableItemBackground))
    }

    private fun animateRatio(currentRatio: Float, ratio: Float) {
        ratioAnimator?.cancel()
        ratioAnimator = ValueAnimator.ofFloat(currentRatio, ratio).apply {
            addUpdateListener(this@SeasonStatsPerPeriodTeamView::updateRatioFromAnimator)
            start()
        }
    }

    private fun updateRatioFromAnimator(animator: ValueAnimator) {
        setRatio(animator.animatedValue as Float)
    }

    private fun animateValue(
        currentValue: Float,
        value: Float,
        parsedValueType: SeasonStatsPerPeriodTeamViewModel.ParsedValueType
    ) {
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofFloat(currentValue, value).apply {
            addUpdateListener {
                updateValueTextFromAnimator(parsedValueType, it)
            }
            start()
        }
    }

    private fun updateValueTextFromAnimator(
        parsedValueType: SeasonStatsPerPeriodTeamViewModel.ParsedValueType,
        animator: ValueAnimator
    ) {
        val value = animator.animatedValue as Float
        binding.value.text = when (parsedValueType) {
            SeasonStatsPerPeriodTeamViewModel.ParsedValueType.INTEGER -> value.toInt().toString()
            SeasonStatsPerPeriodTeamViewModel.ParsedValueType.FLOAT -> value.toString()
            else -> throw IllegalArgumentException("Unsupported ParsedValueType: $parsedValueType")
        }
    }

    private fun setRatio(ratio: Float) {
        // The bar spans the gap between ratioStart's right edge and ratioEnd's left edge; with a
        // 200px gap and ratio 0.25 it gets 50px, but never less than the minimum bar width.
        val totalRatioWidth = binding.ratioEnd.left - binding.ratioStart.right
        val ratioWidth = totalRatioWidth.toFloat() * ratio
        val minWidth = resDimen(R.dimen.season_stats_per_period_min_bar_width)
        binding.ratio.setWidth(max(minWidth.toFloat(), ratioWidth).roundToInt())
    }

    private fun setValueText(viewModel: SeasonStatsPerPeriodTeamViewModel) {
        binding.value.text = (viewModel.value as? RawValueLabelViewModel)?.rawText
    }

    private fun applyAnimationData(
        animationData: SeasonStatsPerPeriodAnimationHelper.AnimationData,
        viewModel: SeasonStatsPerPeriodTeamViewModel
    ) {
        animateRatio(animationData.ratio, viewModel.ratio)

        // The value animates only when both the old and new values exist and the type is INTEGER
        // or FLOAT, and the animator writes the text; in every other case the raw label text is set.
        val currentValue = animationData.value
        val value = viewModel.parsedValue
        if (
            currentValue != null && value != null &&
            (viewModel.parsedValueType == SeasonStatsPerPeriodTeamViewModel.ParsedValueType.INTEGER ||
                viewModel.parsedValueType == SeasonStatsPerPeriodTeamViewModel.ParsedValueType.FLOAT)
        ) {
            animateValue(
                currentValue = currentValue.toFloat(),
                value = value.toFloat(),
                parsedValueType = viewModel.parsedValueType
            )
        } else {
            setValueText(viewModel)
        }
    }

    companion object {
        @BindingAdapter("view_model", "lifecycleOwnerWrapper", "reference")
        @JvmStatic
        fun bindViewModel(
            view: SeasonStatsPerPeriodTeamView,
            viewModel: SeasonStatsPerPeriodTeamViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper,
            reference: Boolean
        ) {
            view.setViewModel(viewModel, lifecycleOwnerWrapper, reference)
        }
    }

    fun setViewModel(
        viewModel: SeasonStatsPerPeriodTeamViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        reference: Boolean
    ) {
        binding.setVariables(viewModel, lifecycleOwnerWrapper)
        bindViewModel(viewModel, lifecycleOwnerWrapper)
        ratioAnimator?.cancel()
        valueAnimator?.cancel()

        // Without an id there is nothing to key animation data on, so the bar and the value text
        // are not set here.
        val id = viewModel.id ?: return

        // Read before setAnimationData below, so this is the previous binding's data and not the
        // one being stored now.
        val currentAnimationData = animationHelper?.getAnimationData(id)

        // Widths are read only after layout, since before the first pass ratioStart and ratioEnd
        // report zero edges.
        OneShotPreDrawListener.add(binding.ratioEnd) {
            if (currentAnimationData != null) {
                applyAnimationData(currentAnimationData, viewModel)
            } else {
                setRatio(viewModel.ratio)
                setValueText(viewModel)
            }
        }

        // Stored right away, not after drawing, so the next bind for this id animates from the new
        // ratio and value.
        animationHelper?.setAnimationData(
            teamId = id,
            animationData = SeasonStatsPerPeriodAnimationHelper.AnimationData(
                ratio = viewModel.ratio,
                value = viewModel.parsedValue
            )
        )

        binding.ratio.setBackgroundColor(
            if (reference) {
                resColor(R.color.quinaryBackgroundColor)
            } else {
                viewModel.color.toIntColor()
            }
        )
        // The reference team gets a neutral bar colour and a greyscale logo; the other team uses
        // its own colour and full saturation.
        if (reference) {
            binding.logo.setSaturation(0f)
        } else {
            binding.logo.resetSaturation()
        }
    }

}
