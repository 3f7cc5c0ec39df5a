package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.components.GPSelectableButtonViewModelImpl
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPRosterTradeViewData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * One row in the roster trade list. Every row shares one selection flow, so choosing a row
 * deselects the others, and the flow holds the id of the chosen performer.
 */
class GPRosterTradePerformerItemViewModelImpl constructor(
    viewData: GPRosterTradeViewData.GPRosterTradePerformerViewData,
    selection: MutableStateFlow<Int>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPRosterTradePerformerItemViewModel, KoinComponent {
    override val identifier: String
    override val radioButton: GPSelectableButtonViewModel<VMDImageContent>
    override val topLabel: VMDTextViewModel
    override val mainLabel: VMDTextViewModel
    override val bottomLabel: VMDTextViewModel
    override val performerHeadshot: GPPerformerHeadshotViewModel
    override val statsLabel: VMDTextViewModel

    init {
        this.radioButton = GPSelectableButtonViewModelImpl(
            content = VMDImageContent(GPImageResource.EXCHANGE_ICON),
            coroutineScope = coroutineScope
        ).apply {
            // The icon follows the selection. The row whose id matches shows the check mark, and
            // every other row shows the exchange icon.
            bindContent(
                selection.map {
                    VMDImageContent(if (it == viewData.id) GPImageResource.CHECK_MARK else GPImageResource.EXCHANGE_ICON)
                }
            )
            bindSelected(selection.map {
                it == viewData.id
            })
            setAction {
                // This assigns the value directly to the shared flow. Tapping a row that is
                // already selected writes the same id again, so the selection does not change and
                // there is no toggle off.
                runBlocking {
                    selection.value = viewData.id
                }
            }

            // When a row is not selectable, its button is disabled, but its icon and selected
            // state still follow the shared selection.
            isEnabled = viewData.selectable
        }

        // The headshot comes from Koin. The parameter order (scope, image URL, additional image
        // URL, headshot type) must match the order its definition expects.
        performerHeadshot = get(
            parameters = {
                parametersOf(
                    coroutineScope,
                    viewData.imageUrl,
                    viewData.additionalImageUrl,
                    if (viewData.injured) GPPerformerHeadshotType.INJURED else GPPerformerHeadshotType.NORMAL
                )
            }
        )

        this.topLabel = VMDComponents.Text.withContent(
            content = viewData.topLabel,
            coroutineScope = coroutineScope
        )
        this.mainLabel = VMDComponents.Text.withContent(
            content = viewData.mainLabel,
            coroutineScope = coroutineScope
        )

        // A missing bottom label is shown as empty text and also hidden, so the row does not keep
        // a blank line.
        this.bottomLabel = VMDComponents.Text.withContent(
            content = viewData.bottomLabel ?: "",
            coroutineScope = coroutineScope
        ) {
            isHidden = viewData.bottomLabel == null
        }

        this.statsLabel = VMDComponents.Text.withContent(
            content = viewData.stats,
            coroutineScope = coroutineScope
        )

        // The identifier is the numeric id as text, so an id of 42 gives "42".
        this.identifier = viewData.id.toString()
    }

}
