package ca.talveno.mobile.android.binding

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.AbstractComposeView
import ca.talveno.mobile.android.advancedbetting.AdvancedBettingView
import ca.talveno.mobile.android.bettingrecord.BettingRecordView
import ca.talveno.mobile.android.fieldperformance.FieldPerformanceWidgetView
import ca.talveno.mobile.android.mostprofitableteams.MostProfitableTeamsWidgetView
import ca.talveno.mobile.android.playerprops.PlayerPropsWidgetView
import ca.talveno.mobile.android.previousmatchups.PreviousMatchupsWidgetView
import ca.talveno.mobile.android.tournamentOdds.TournamentOddsWidgetView
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel

/**
 * The JvmOverloads constructors let this view be inflated from XML layouts as well as built in
 * code.
 */
class ComposeViewModelView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Held in Compose state rather than a plain field so that Content recomposes whenever the
     * model is replaced.
     */
    private val viewModelState =
        mutableStateOf<VMDWidgetContentViewModel?>(null)

    /**
     * Setting a model of the same type reuses the same branch, while a model of a different type
     * swaps the whole widget subtree.
     */
    var viewModel: VMDWidgetContentViewModel?
        get() = viewModelState.value
        set(model) {
            viewModelState.value = model
        }

    @Composable
    override fun Content() {
        // Widgets stack from the top-left and take only their own size inside the column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading viewModel inside Content reads the Compose state, so setting a new model
            // recomposes this view. A null model or an unlisted type matches else and draws
            // nothing.
            when (viewModel?.type) {
                WidgetViewModelType.ADVANCED_BETTING -> {
                    // The cast assumes type matches the concrete class. A model whose type
                    // disagrees with its class throws ClassCastException during composition.
                    AdvancedBettingView(viewModel as AdvancedBettingWidgetContentViewModel)
                }

                WidgetViewModelType.PLAYER_PROPS -> {
                    PlayerPropsWidgetView(
                        playerPropsWidgetContentViewModel = viewModel as PlayerPropsWidgetContentViewModel
                    )
                }

                WidgetViewModelType.BETTING_RECORD -> {
                    BettingRecordView(
                        bettingRecordWidgetViewModel = viewModel as BettingRecordWidgetContentViewModel
                    )
                }

                WidgetViewModelType.PREVIOUS_MATCHUPS -> {
                    PreviousMatchupsWidgetView(
                        playerPropsWidgetContentViewModel = viewModel as PreviousMatchupsWidgetContentViewModel
                    )
                }

                WidgetViewModelType.MOST_PROFITABLE_TEAMS -> {
                    MostProfitableTeamsWidgetView(
                        mostProfitableTeamsWidgetViewModel = viewModel as MostProfitableTeamsWidgetContentViewModel
                    )
                }

                WidgetViewModelType.TOURNAMENT_ODDS -> {
                    TournamentOddsWidgetView(
                        tournamentOddsWidgetViewModel = viewModel as TournamentOddsWidgetContentViewModel
                    )
                }

                WidgetViewModelType.FIELD_PERFORMANCE -> {
                    FieldPerformanceWidgetView(
                        fieldPerformanceWidgetContentViewModel = viewModel as FieldPerformanceWidgetContentViewModel
                    )
                }

                else -> {}
            }
        }
    }
}
