package ca.talveno.mobile.android.scoreboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewScoreboardSectionBinding
import ca.talveno.mobile.android.databinding.ViewScoreboardSinglePlayerGameBinding
import ca.talveno.mobile.android.databinding.ViewScoreboardTeamGameBinding
import ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper
import ca.talveno.mobile.android.scoreboard.SinglePlayerItemDecoration
import ca.talveno.mobile.android.scoreboard.adapter.player.ScoreboardPlayerListAdapter
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardBlankGameViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDividerViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.setCornerRadius
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import java.util.WeakHashMap

class ScoreboardAdapter(
    lifecycleOwner: LifecycleOwner,
    private val gameItemHeight: Int? = null,
    val includeBackground: Boolean = false,
    private val helper: ScoreboardSectionHelper? = null,
    private val bottomPadding: Int? = null
) :
    ViewModelAdapter<ListItemViewModel>(
        30,
        17,
        lifecycleOwner,
        GenericViewModelDiffCallback(),
        { resolveLayoutId(it) }
    ) {

    // Weak keys let recycled or destroyed item views drop their stored action ids without explicit
    // cleanup.
    private val accessibilityActionIds = WeakHashMap<View, MutableList<Int>>()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The extra bottom padding lets the last rows scroll clear of what overlays the list's end.
        bottomPadding?.let {
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, it)
            recyclerView.clipToPadding = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val contentRoot = viewHolder.binding.root.findViewById<View>(R.id.content_root)
        // The fixed height is applied only to team and tennis cards, and only when the view has a
        // content_root.
        if (viewType.isTeamOrTennisGameViewType()) {
            gameItemHeight?.let { height -> contentRoot?.setHeight(height = height) }
        }

        // Rounded, elevated cards are only drawn when the adapter is built with includeBackground.
        if (viewType.isTeamOrTennisGameViewType() && includeBackground) {
            val rootView = viewHolder.binding.root
            rootView.setCornerRadius(5.dpToPxFloat)
            rootView.elevation = 5.dpToPxFloat
        }
        if (viewType == R.layout.view_scoreboard_single_player_game) {
            val dataBinding = viewHolder.binding as ViewScoreboardSinglePlayerGameBinding
            dataBinding.playerList.run {
                layoutManager = LinearLayoutManager(context)

                // Each single-player row owns a nested list that shares the outer lifecycle owner.
                adapter = ScoreboardPlayerListAdapter(lifecycleOwner = this@ScoreboardAdapter.lifecycleOwner)

                addItemDecoration(SinglePlayerItemDecoration(context))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        (holder.binding as? ViewScoreboardSectionBinding)?.let {
            it.helper = helper
        }
        super.onBindViewHolder(holder, position)

        (holder.binding as? ViewScoreboardSinglePlayerGameBinding)?.run {
            viewModel?.run {
                bindSinglePlayerGame(holder.binding as ViewScoreboardSinglePlayerGameBinding, this@run, lifecycleOwner = holder)
            }
        }
        (holder.binding as? ViewScoreboardSectionBinding)?.run {
            viewModel?.run {
                bindSection(holder.binding as ViewScoreboardSectionBinding, this@run, holder)
            }
        }

        (holder.binding as? ViewScoreboardTeamGameBinding)?.run {
            viewModel?.run {
                bindTeamGame(holder.binding as ViewScoreboardTeamGameBinding, this@run, holder)
                // Rebinding a recycled view would otherwise stack duplicate custom actions from
                // earlier items.
                holder.binding.root.clearAccessibilityActions()
                observeAccessibilityActions(
                    highlightAccessibilityAction,
                    highlightButton.action,
                    holder.binding.root,
                    this@ScoreboardAdapter.lifecycleOwner
                )
                observeAccessibilityActions(
                    watchAccessibilityAction,
                    watchLiveButton.action,
                    holder.binding.root,
                    this@ScoreboardAdapter.lifecycleOwner
                )
            }
        }
    }

    private fun observeAccessibilityActions(
        accessibilityViewData: Publisher<AccessibilityViewData>,
        accessibilityAction: Publisher<ViewModelAction>,
        itemView: View,
        lifecycleOwner: LifecycleOwner
    ) {
        // Holds the id returned by ViewCompat so registration can record it after the callback
        // fires.
        val accessibilityActionId = Ref.ObjectRef<Number>()
        // Only the first combined emission is used, so the action label is fixed for the life of
        // this binding.
        safeCombine(accessibilityViewData, accessibilityAction).observeFirst(
            lifecycleOwner
        ) {
            itemView.registerAccessibilityAction(accessibilityActionId, it)
        }
    }

    // Adds the labelled accessibility action to the view and remembers its id so it can be removed on rebind
    private fun View.registerAccessibilityAction(
        accessibilityActionId: Ref.ObjectRef<Number>,
        it: Pair<AccessibilityViewData, ViewModelAction>
    ) {
        val label = it.first.label
        val action = it.second
        label?.let {
            // Without a label no action is added and no id is stored.
            accessibilityActionId.element = ViewCompat.addAccessibilityAction(
                this,
                label
            ) { _, _ ->
                action.execute()
                true
            }
            accessibilityActionIds.getOrPut(this) {
                mutableListOf()
            }.add(accessibilityActionId.element.toInt())
        }
    }

    private fun View.clearAccessibilityActions() {
        accessibilityActionIds[this]?.forEach {
            ViewCompat.removeAccessibilityAction(this, it)
        }
        // The list is emptied but kept, so the next registration reuses it.
        accessibilityActionIds[this]?.clear()
    }

    companion object {
        fun isGameViewType(viewType: Int) = viewType in setOf(
            R.layout.view_scoreboard_team_game,
            R.layout.view_scoreboard_tennis_game,
            R.layout.view_scoreboard_single_player_game
        )

        fun isSectionViewType(viewType: Int) = viewType == R.layout.view_scoreboard_section

        /**
         * Single-player games are absent here, unlike isGameViewType, so they can take the full
         * span.
         */
        fun isSingleSpan(viewType: Int) = viewType in setOf(
            R.layout.view_scoreboard_team_game,
            R.layout.view_scoreboard_tennis_game,
            R.layout.view_highlights_horizontal_list,
            R.layout.view_scoreboard_blank_game
        )
    }

    fun getGameViewStyleTheme(position: Int): GameViewStyleTheme {
        val viewType = getItemViewType(position)
        // A view type of -1 falls back to the default theme without reading the item.
        if (viewType == -1) return GameViewStyleTheme.DEFAULT
        val item = getItem(position)

        return when {
            // Game items expose a theme that may be unset, which also falls back to DEFAULT.
            isGameViewType(viewType) -> (item as? GameViewModel)?.styleTheme?.getOrNull()
            isSectionViewType(viewType) -> (item as? ScoreboardSectionViewModel)?.styleTheme
            else -> null
        } ?: GameViewStyleTheme.DEFAULT
    }
}

/**
 * Each supported view model type maps to one layout, which doubles as its view type.
 */
private fun resolveLayoutId(viewModel: ListItemViewModel) = when (viewModel) {
    is ScoreboardSectionViewModel -> R.layout.view_scoreboard_section
    is TeamGameViewModel -> R.layout.view_scoreboard_team_game
    is TennisGameViewModel -> R.layout.view_scoreboard_tennis_game
    is SinglePlayerGameViewModel -> R.layout.view_scoreboard_single_player_game
    is ButtonListItemViewModel -> R.layout.view_scoreboard_button
    is ScoreboardDividerViewModel -> R.layout.view_scoreboard_divider
    is LabelListItemViewModel -> R.layout.view_scoreboard_label
    is ScoreboardBlankGameViewModel -> R.layout.view_scoreboard_blank_game
    is ScoreboardEmptyListItemViewModel -> R.layout.view_scoreboard_empty
    is ImmersiveARHeaderViewModel -> R.layout.view_league_event_details_immersive_ar_header
    else -> throw IllegalStateException("ViewModel type not supported ${viewModel::class}")
}

private fun Int.isTeamOrTennisGameViewType() = this in setOf(
    R.layout.view_scoreboard_team_game,
    R.layout.view_scoreboard_tennis_game
)
