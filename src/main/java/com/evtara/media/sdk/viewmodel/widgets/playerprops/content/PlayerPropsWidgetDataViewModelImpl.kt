package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * State is rebuilt from viewData; selection, page and picker changes are reported to the listener
 * rather than kept here.
 */
internal class PlayerPropsWidgetDataViewModelImpl(
    viewData: PlayerPropsWidgetViewData,
    private val selectedBetIds: Set<BetData>,
    private val widgetId: String,
    private val widgetType: String,
    private val listener: PlayerProsWidgetListener,
    private val widgetsListener: PlayerPropsListener,
    val i18N: I18N,
    isSelectionEnabled: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), PlayerPropsWidgetContentViewModel.DataStateViewModel {

    override val currentPageIndex: Int

    override val categoryPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    override val categoryPickerValue: VMDTextViewModel
    override val categoryPickerValueIcon: VMDImageViewModel
    override val playerProps: VMDListViewModel<PlayerPropViewModel>
    override val maxPlayerPerPage: Int
    override val emptyViewText: VMDTextViewModel
    override val openBettingSlip: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

    private fun toggleBetSelection(betItem: BetItem.Value) {
        // Items without bet data cannot be selected, so the tap is ignored.
        val betData = betItem.betData ?: return
        // The constructor set is never changed; a mutable copy gets the toggled bet and the whole
        // new set goes to the listener.
        selectedBetIds.toMutableSet().let {
            // remove returns false when the bet was not selected, so one tap adds an unselected
            // bet and removes a selected one.
            if (!it.remove(betData)) {
                it.add(betData)
            }
            listener.onBetSelectionChanged(it)
        }
    }

    override fun setCurrentIndex(index: Int) {
        // Only the listener is told; currentPageIndex keeps the value read from viewData.
        listener.onSelectedPageIndexChanged(widgetId, index)
    }

    init {
        currentPageIndex = viewData.selectedPageIndex

        val categoryPickerItems = viewData.allPickerItems.map {
            VMDContentPickerItemViewModelImpl(
                coroutineScope = coroutineScope,
                content = VMDTextContent(it.title),
                identifier = it.value
            )
        }
        categoryPicker = VMDComponents.Picker.withElements(
            coroutineScope = coroutineScope,
            elements = categoryPickerItems,
            viewData.selectedPickerValue
        ) {
            coroutineScope.launch {
                // drop(1) skips the value the picker already holds at creation, so only a user's
                // change notifies the listener and resets the page.
                this@withElements.flowForProperty(this@withElements::selectedIndex).drop(1).collect { selectedIndex ->
                    // expecting only one select widget item id
                    val selectedPickerViewModelImpl = this@withElements.elements.getOrNull(selectedIndex)
                    if (selectedPickerViewModelImpl != null) {
                        listener.onSelectedPickerItemChanged(
                            widgetId,
                            mapOf(Pair(widgetType, selectedPickerViewModelImpl.identifier))
                        )
                        // always reset the page back to 0 after selection
                        setCurrentIndex(0)
                    }
                }
            }
        }

        val selectedValue = viewData.allPickerItems.find { item ->
            item.value == viewData.selectedPickerValue
        }?.title

        // The initial text comes from the item matching selectedPickerValue, or is empty when none
        // matches; the bound flow then keeps it in step with selectedIndex.
        val newCategoryPickerValue = VMDComponents.Text.withContent(selectedValue ?: "", coroutineScope)
        newCategoryPickerValue.bindText(categoryPicker.flowForProperty(categoryPicker::selectedIndex).map { pickerItem ->
            val content = categoryPicker.elements.getOrNull(pickerItem)?.content
            content?.let {
                // Only text content yields a label; other content or a missing element shows an
                // empty string.
                if (content is VMDTextContent) {
                    content.text
                } else {
                    ""
                }
            } ?: ""
        })
        categoryPickerValue = newCategoryPickerValue

        categoryPickerValueIcon = VMDComponents.Image.local(
            image = ZenvaZoImageResources.ARROW_DOWN,
            coroutineScope = coroutineScope
        )
        val properties = viewData.players.map { it ->
            PlayerPropViewModelImpl(
                it, this::toggleBetSelection, widgetsListener, isSelectionEnabled, coroutineScope)
        }

        playerProps = VMDComponents.List.of(
            elements = properties.toTypedArray() as Array<PlayerPropViewModel>, coroutineScope = coroutineScope,
        )

        maxPlayerPerPage = viewData.maxPlayerPerPage

        emptyViewText = VMDComponents.Text.withContent(
            content = i18N.get(
                KWordTranslation.WIDGET_PLAYER_PROPS_EMPTY_VIEW
            ), coroutineScope = coroutineScope
        ) {
            // The empty message is hidden whenever there is at least one player.
            isHidden = viewData.players.isNotEmpty()
        }

        val buttonContent = VMDTextImageDescriptorPairContent(
            viewData.bettingButtonTitle ?: "",
            VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT)
        )
        openBettingSlip = VMDButtonViewModelImpl(coroutineScope, buttonContent).apply {
            // A null or empty title hides the button, so the empty fallback in buttonContent is
            // never shown.
            isHidden = viewData.bettingButtonTitle.isNullOrEmpty()
            actionBlock = {
                widgetsListener.navigateToBetSlip()
            }
        }
    }
}
