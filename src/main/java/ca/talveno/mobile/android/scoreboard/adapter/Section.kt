package ca.talveno.mobile.android.scoreboard.adapter

import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewScoreboardSectionBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.coffeeshop.extensions.resColor

fun bindSection(
    binding: ViewScoreboardSectionBinding,
    viewModel: ScoreboardSectionViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = binding.root.context
    // The exhaustive when must gain a branch for any new theme value.
    val colorResId = when (viewModel.styleTheme) {
        GameViewStyleTheme.DEFAULT -> R.color.primaryTextColor
        GameViewStyleTheme.AR_COMPATIBLE -> R.color.quaternaryTextColor
    }

    val sectionTextColor = context.resColor(colorResId)

    binding.title.setTextColor(sectionTextColor)
    binding.subTitleScoreboard.setTextColor(sectionTextColor)
    binding.deepLink.setTextColor(sectionTextColor)
    // The "**" key path matches every layer, so the whole indicator animation is tinted with the
    // text color.
    binding.collapsedIndicator.addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(SimpleColorFilter(sectionTextColor))
    )
}
