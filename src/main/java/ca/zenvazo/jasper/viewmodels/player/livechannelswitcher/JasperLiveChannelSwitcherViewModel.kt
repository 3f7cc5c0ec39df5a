package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * The list of live channels, with a title label above it.
 */
interface JasperLiveChannelSwitcherViewModel : ListViewModel<JasperLiveChannelSwitcherListItemViewModel> {
    val title: LabelViewModel
}
