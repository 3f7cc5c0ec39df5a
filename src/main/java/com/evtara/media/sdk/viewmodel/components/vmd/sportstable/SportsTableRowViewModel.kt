package com.evtara.media.sdk.viewmodel.components.vmd.sportstable

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.ButtonType
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableContent
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableImageViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableTextViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.createSportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.VMDStylizedTextContent
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.VMDStylizedTextWithTextContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * View model for one table row, turning each row element into a cell view model whose identifier
 * is its position in the row.
 */
class SportsTableRowViewModel(
    rowViewData: SportsTableRowViewData,
    override val identifier: String,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), VMDIdentifiableContent {
    val selected = rowViewData.selected

    /**
     * Cells keep the order of rowElements; identifiers are "0", "1" and so on, unique within the
     * row, so they must not be reused across element types.
     */
    val items: VMDListViewModel<SportsIdentifiableContent> = VMDComponents.List.of(*(
            rowViewData.rowElements.mapIndexed { index, rowElement ->
                when (rowElement) {
                    is SportsTableRowViewData.RowElement.Text -> {
                        SportsIdentifiableTextViewModel(index.toString(), coroutineScope).apply {
                            text = rowElement.text
                        }
                    }
                    is SportsTableRowViewData.RowElement.StylizedTextWithText ->
                        SportsIdentifiableButtonViewModel<VMDStylizedTextWithTextContent>(
                            content = VMDStylizedTextWithTextContent(
                                text = rowElement.text,
                                stylizedTextContent = VMDStylizedTextContent(
                                    text = rowElement.stylizedText,
                                    style = rowElement.stylizedTextStyle
                                )
                            ),
                            identifier = index.toString(),
                            coroutineScope = coroutineScope
                        )
                    is SportsTableRowViewData.RowElement.StylizedText ->
                        SportsIdentifiableButtonViewModel<VMDStylizedTextContent>(
                            content = VMDStylizedTextContent(
                                text = rowElement.stylizedText,
                                style = rowElement.stylizedTextStyle
                            ),
                            identifier = index.toString(),
                            coroutineScope = coroutineScope
                        )
                    is SportsTableRowViewData.RowElement.ImageResource ->
                        SportsIdentifiableImageViewModel(index.toString(), coroutineScope).apply {
                            // Local resources need no placeholder, unlike the remote team image
                            // below.
                            image = VMDImageDescriptor.Local(rowElement.imageResource)
                        }
                    is SportsTableRowViewData.RowElement.RemoteImage ->
                        SportsIdentifiableImageViewModel(index.toString(), coroutineScope).apply {
                            // Remote team images show the team placeholder while loading or when
                            // the URL gives nothing.
                            image =
                                VMDImageDescriptor.Remote(rowElement.url, ZenvaZoImageResources.TEAM_PLACEHOLDER)
                        }
                    is SportsTableRowViewData.RowElement.TextWithRemoteImage ->
                        SportsIdentifiableButtonViewModel<VMDTextImageDescriptorPairContent>(
                            content = VMDTextImageDescriptorPairContent(
                                text = rowElement.text,
                                image = VMDImageDescriptor.Remote(rowElement.url)
                            ),
                            identifier = index.toString(),
                            coroutineScope = coroutineScope
                        )
                    is SportsTableRowViewData.RowElement.TextWithImageResource ->
                        SportsIdentifiableButtonViewModel<VMDTextImagePairContent>(
                            content = VMDTextImagePairContent(
                                text = rowElement.text,
                                image = rowElement.imageResource
                            ),
                            identifier = index.toString(),
                            coroutineScope = coroutineScope
                        )
                    is SportsTableRowViewData.RowElement.ButtonWithRemoteImage -> {
                        SportsIdentifiableButtonViewModel<VMDTextImageDescriptorPairContent>(
                            content = VMDTextImageDescriptorPairContent(
                                text = rowElement.text,
                                image = rowElement.imageUrl?.let {
                                    // A missing imageUrl falls back to a local "None" image, so
                                    // the cell still renders its text without an image.
                                    VMDImageDescriptor.Remote(it)
                                } ?: VMDImageDescriptor.Local(VMDImageResource.none)
                            ),
                            identifier = index.toString(),
                            coroutineScope = coroutineScope
                        ).apply {
                            // The click goes back to the element's own action; nothing in this
                            // view model changes state.
                            actionBlock = {
                                runButtonAction(rowElement)
                            }
                        }
                    }
                    is SportsTableRowViewData.RowElement.BetItemButton -> {
                        // Only a BetItem.Value can start selectable; any other bet item type, or a
                        // null flag chain, starts unselected.
                        val initialSelectionState = (rowElement.betItemValue as?
                                BetItem.Value)?.let { it.isSelectionEnabled } ?: false

                        // The helper builds a configured button, but its AdvancedBetting type is
                        // set only on the copy made below.
                        val viewModel = rowElement.betItemValue.createSportsIdentifiableButtonViewModel(
                            index = index,
                            toggleBetSelection = { toggleBetValueSelection(rowElement, it) },
                            coroutineScope = coroutineScope,
                            isSelectionEnabled = initialSelectionState
                        )

                        // This rebuilds the button with the same content, identifier and scope so
                        // it can carry ButtonType.AdvancedBetting.
                        SportsIdentifiableButtonViewModel(
                            content = viewModel.content,
                            identifier = viewModel.identifier,
                            coroutineScope = viewModel.coroutineScope,
                            buttonType = ButtonType.AdvancedBetting
                        ).apply {
                            // State is copied once at creation; later changes on the helper's
                            // button are not seen by this one.
                            isEnabled = viewModel.isEnabled
                            isSelected = viewModel.isSelected
                            isHidden = viewModel.isHidden
                            actionBlock = viewModel.actionBlock
                            // This replaces the helper's onClick, so a tap toggles through the row
                            // element instead.
                            actionBlock = {
                                toggleBetItemSelection(rowElement)
                            }
                        }
                    }
                }
            }).toTypedArray(), coroutineScope = coroutineScope)

    /**
     * Called only from BetItemButton cells, so the cast holds; without bet data the tap does
     * nothing.
     */
    private fun toggleBetItemSelection(rowElement: SportsTableRowViewData.RowElement) {
        val betItemButton = rowElement as SportsTableRowViewData.RowElement.BetItemButton
        betItemButton.betItemValue.betData?.let { betItemButton.toggleBetSelection(it) }
    }

    /**
     * Called only from ButtonWithRemoteImage cells, which keeps the cast valid.
     */
    private fun runButtonAction(rowElement: SportsTableRowViewData.RowElement) {
        val buttonWithImage =
            rowElement as SportsTableRowViewData.RowElement.ButtonWithRemoteImage
        buttonWithImage.action()
    }

    /**
     * Used as the helper's onClick; it toggles only when the clicked value carries bet data.
     */
    private fun toggleBetValueSelection(
        rowElement: SportsTableRowViewData.RowElement,
        betItem: BetItem.Value
    ) {
        betItem.betData?.let {
            (rowElement as SportsTableRowViewData.RowElement.BetItemButton).toggleBetSelection(
                it
            )
        }
    }
}
