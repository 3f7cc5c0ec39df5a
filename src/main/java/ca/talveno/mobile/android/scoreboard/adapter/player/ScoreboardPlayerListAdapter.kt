package ca.talveno.mobile.android.scoreboard.adapter.player

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewItemDividerBinding
import ca.talveno.mobile.android.databinding.ViewScoreboardPlayerCellBinding
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerNotablesListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerProjectedCutListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

class ScoreboardPlayerListAdapter(
        lifecycleOwner: LifecycleOwner
) : ViewModelAdapter<ListItemViewModel>(
        30,
        17,
        lifecycleOwner,
        GenericViewModelDiffCallback(),
        ::resolveLayoutId
) {
    /**
     * This is read on every bind, so a change only shows on rows that are bound again.
     */
    var styleTheme: GameViewStyleTheme = GameViewStyleTheme.DEFAULT
    private var gapAfterItems: List<Boolean> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        // Theme colours are applied after super has bound the view model, so they take the place
        // of whatever colours the layout defaults set.
        super.onBindViewHolder(holder, position)

        with(holder.binding.root.context) {
            (holder.binding as? ViewItemDividerBinding)?.let { divider ->
                divider.root.setBackgroundColor(
                        when (styleTheme) {
                            GameViewStyleTheme.DEFAULT -> resColor(R.color.quaternaryImageTintColor)
                            GameViewStyleTheme.AR_COMPATIBLE -> resColor(R.color.secondaryImageTintColor)
                        }
                )
            }
            (holder.binding as? ViewScoreboardPlayerCellBinding)?.let { cell ->
                val primaryTextColor = when (styleTheme) {
                    GameViewStyleTheme.DEFAULT -> resColor(R.color.primaryTextColor)
                    GameViewStyleTheme.AR_COMPATIBLE -> resColor(R.color.quaternaryTextColor)
                }
                val secondaryTextColor = when (styleTheme) {
                    GameViewStyleTheme.DEFAULT -> resColor(R.color.tertiaryTextColor)
                    GameViewStyleTheme.AR_COMPATIBLE -> resColor(R.color.secondaryTextColor)
                }
                listOf(
                        cell.playerPosition,
                        cell.playerName,
                        cell.playerDataColumn1,
                        cell.playerDataColumn2
                ).forEach {
                    it.setTextColor(primaryTextColor)
                }
                cell.playerSubName.setTextColor(secondaryTextColor)
            }
        }
    }

    override fun onCurrentListChanged(
            previousList: MutableList<ListItemViewModel>,
            currentList: MutableList<ListItemViewModel>
    ) {
        // Each flag tells whether a gap follows the item at that index. The last item never gets
        // one, and neither does any item that is, or sits just before, a projected-cut or notables
        // divider. For example [player, player, cut, player] gives [true, false, false, false].
        gapAfterItems = currentList.mapIndexed { index, item ->
            if (index < currentList.size - 1 &&
                    item !is DividerProjectedCutListItemViewModel &&
                    item !is DividerNotablesListItemViewModel &&
                    currentList[index + 1] !is DividerProjectedCutListItemViewModel &&
                    currentList[index + 1] !is DividerNotablesListItemViewModel
            ) {
                true
            } else {
                false
            }
        }
        // The flags are rebuilt before calling super, so any work super triggers already reads gap
        // flags that match the new list.
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * An index outside the current list answers false instead of throwing, which covers calls made
     * before the first list arrives.
     */
    fun shouldAddGapAfterItem(itemIndex: Int): Boolean =
            gapAfterItems.getOrElse(itemIndex) { false }

    companion object {
        /**
         * Every list item must map to one of these layouts; any other type throws at layout
         * resolution, so a new item type needs an entry here.
         */
        private fun resolveLayoutId(viewModel: ListItemViewModel): Int = when (viewModel) {
            is DividerListItemViewModel -> R.layout.view_item_divider
            is DividerProjectedCutListItemViewModel -> R.layout.view_item_divider_projected_cuts_divider
            is DividerNotablesListItemViewModel -> R.layout.view_item_divider_notable_divider
            is PlayerListViewModel -> R.layout.view_scoreboard_player_cell
            else -> error("ViewModel type not supported ${viewModel::class}")
        }
    }
}
