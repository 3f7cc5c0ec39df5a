package ca.talveno.mobile.android.scoreboard.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewScoreboardSinglePlayerGameBinding
import ca.talveno.mobile.android.scoreboard.SinglePlayerItemDecoration
import ca.talveno.mobile.android.scoreboard.adapter.player.ScoreboardPlayerListAdapter
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.streams.reactive.observe

fun bindSinglePlayerGame(
    binding: ViewScoreboardSinglePlayerGameBinding,
    viewModel: SinglePlayerGameViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = binding.root.context

    // Restyles the card on every theme emission while the owner is active, so a recycled card
    // always follows the latest theme.
    viewModel.styleTheme.observe(lifecycleOwner) { styleTheme ->
        binding.applyStyleTheme(context, styleTheme)
    }
}

/**
 * Applies the provided style theme to the game card.
 *
 * @param context Android [Context] used to resolve style resources.
 * @param styleTheme Desired [GameViewStyleTheme] to apply.
 */
private fun ViewScoreboardSinglePlayerGameBinding.applyStyleTheme(
    context: Context,
    styleTheme: GameViewStyleTheme
) {
    contentTable.background = ColorDrawable(
        context.resColor(
            when (styleTheme) {
                GameViewStyleTheme.DEFAULT -> R.color.primaryBackgroundColor
                GameViewStyleTheme.AR_COMPATIBLE -> R.color.quaternaryBackgroundColor
            }
        )
    )

    // With no background in the AR-compatible theme the info area shows what is behind it; a null
    // result clears any earlier background.
    contentInfos.background = when (styleTheme) {
        GameViewStyleTheme.DEFAULT -> R.color.primaryBackgroundColor
        GameViewStyleTheme.AR_COMPATIBLE -> null
    }?.let { contentBackgroundColorResId ->
        ColorDrawable(context.resColor(contentBackgroundColorResId))
    }

    eventTitle.setTextColor(
        context.resColor(
            when (styleTheme) {
                GameViewStyleTheme.DEFAULT -> R.color.primaryTextColor
                GameViewStyleTheme.AR_COMPATIBLE -> R.color.quaternaryTextColor
            }
        )
    )

    topRightInfoText.setTextColor(
        context.resColor(
            when (styleTheme) {
                GameViewStyleTheme.DEFAULT -> R.color.primaryTextColor
                GameViewStyleTheme.AR_COMPATIBLE -> R.color.quaternaryTextColor
            }
        )
    )

    // The column header texts share one color; DEFAULT uses the secondary text color here, not the
    // primary one.
    val textColor = context.resColor(
        when (styleTheme) {
            GameViewStyleTheme.DEFAULT -> R.color.secondaryTextColor
            GameViewStyleTheme.AR_COMPATIBLE -> R.color.quaternaryTextColor
        }
    )

    listOf(
        positionText,
        driverText,
        timeText,
        pointsText
    ).forEach {
        it.setTextColor(textColor)
    }

    (playerList.adapter as ScoreboardPlayerListAdapter).let {
        // The cast assumes the list's adapter was set before styling; the theme is passed down so
        // rows match the card.
        it.styleTheme = styleTheme
    }

    (playerList.getItemDecorationAt(0) as SinglePlayerItemDecoration).let { decoration ->
        decoration.divider = (
            ColorDrawable(
                context.getColor(
                    when (styleTheme) {
                        // Index 0 is cast to SinglePlayerItemDecoration, so that decoration must
                        // be the first one added to the list.
                        GameViewStyleTheme.DEFAULT -> R.color.quinaryDividerColor
                        GameViewStyleTheme.AR_COMPATIBLE -> R.color.tertiaryDividerColor
                    }
                )
            )
        )
    }
}
