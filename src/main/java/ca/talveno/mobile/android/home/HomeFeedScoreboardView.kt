package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.view.HorizontalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewHomeScoreboardBinding
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Home feed scoreboard: a title and a horizontal row of the games, each shown with the
 * scoreboard's own game cells.
 */
class HomeFeedScoreboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Layout manager and spacing are set once, at inflation. Every later bindViewModel reuses
     * them.
     */
    internal val binding = ViewHomeScoreboardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        events.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        events.addItemDecoration(HorizontalLinearItemDecorator(resDimen(R.dimen.home_scoreboard_item_margin)))
    }

    companion object {
        @JvmStatic
        fun bindViewModel(view: HomeFeedScoreboardView, viewModel: HomeFeedScoreboardViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            with(view.binding) {
                // The adapter is created on the first bind only. A recycled view keeps it, along
                // with the lifecycle owner it captured then; later binds with another owner do not
                // replace it.
                if (events.adapter == null) {
                    // Checked in order: tennis first, then single-player. Any other game uses the
                    // team layout.
                    events.adapter = viewModelAdapter<GameViewModel>(lifecycleOwnerWrapper.lifecycleOwner) { game ->
                        when (game) {
                            is TennisGameViewModel -> R.layout.view_scoreboard_tennis_game
                            is SinglePlayerGameViewModel -> R.layout.view_scoreboard_single_player_game
                            else -> R.layout.view_scoreboard_team_game
                        }
                    }
                }
                setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
                setViewModel(viewModel)
                // Binds now rather than on the next frame, so a recycled view does not show the
                // previous scoreboard.
                executePendingBindings()
            }
        }
    }
}
