package ca.talveno.mobile.android.scoreboard.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewScoreboardTeamGameBinding
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.trikot.streams.reactive.observe

/**
 * Binds a [TeamGameViewModel] to the provided [ViewScoreboardTeamGameBinding].
 *
 * @param binding The binding to style.
 * @param viewModel The view model to bind.
 * @param lifecycleOwner The lifecycle owner used to observe the view model's publishers.
 */
fun bindTeamGame(
    binding: ViewScoreboardTeamGameBinding,
    viewModel: TeamGameViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = binding.root.context

    // Background and watch button follow separate publishers, so each updates without waiting on
    // the other.
    viewModel.styleTheme.observe(lifecycleOwner) { styleTheme ->
        binding.applyBackgroundStyle(context, styleTheme)
    }

    viewModel.lightContrast.observe(lifecycleOwner) { lightContrast ->
        binding.applyWatchButtonStyle(context, lightContrast)
    }
}

/**
 * Applies the background style for the provided [styleTheme].
 *
 * @param context Context for resource lookups.
 * @param styleTheme The style theme to render.
 */
private fun ViewScoreboardTeamGameBinding.applyBackgroundStyle(
    context: Context,
    styleTheme: GameViewStyleTheme
) {
    root.background = context.resDrawable(
        when (styleTheme) {
            GameViewStyleTheme.DEFAULT -> R.drawable.background_scoreboard_team_game_default
            GameViewStyleTheme.AR_COMPATIBLE -> R.drawable.background_scoreboard_team_game_ar_compatible
        }
    )
}

/**
 * Applies the "Watch Live" button styling based on the contrast setting.
 *
 * @param context Context for resource lookups.
 * @param lightContrast Whether the light contrast variant should be used.
 */
private fun ViewScoreboardTeamGameBinding.applyWatchButtonStyle(
    context: Context,
    lightContrast: Boolean
) {
    watchLiveButton.background = context.resDrawable(
        if (lightContrast) R.drawable.background_scoreboard_watch_border_light_contrast
        else R.drawable.background_scoreboard_watch_border
    )

    val textColor = context.resColor(
        if (lightContrast) R.color.quaternaryTextColor else R.color.brandRedColor
    )

    watchLiveButton.setTextColor(textColor)
    // Tints the compound drawable with the text color so the icon and label change together.
    TextViewCompat.setCompoundDrawableTintList(watchLiveButton, ColorStateList.valueOf(textColor))
}
