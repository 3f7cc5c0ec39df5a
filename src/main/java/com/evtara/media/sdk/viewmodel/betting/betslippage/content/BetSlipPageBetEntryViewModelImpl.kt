package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Visibility of each part is set once at construction from viewData; a changed bet needs a new
 * instance.
 */
internal class BetSlipPageBetEntryViewModelImpl(
    viewData: BetSlipPageBetEntryViewData,
    i18N: I18N,
    viewModelFactory: VMDViewModelFactory,
    userPreferencesUseCase: UserPreferencesUseCase,
    coroutineScope: CoroutineScope,
) :
    VMDViewModelImpl(coroutineScope),
    BetSlipPageBetEntryViewModel {
    /**
     * Doubles as the VMDIdentifiableContent key, so two entries with the same betId would collide.
     */
    override val identifier: String = viewData.betId.toString()

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(viewData.title, coroutineScope)
    override val betEntryDataViewModel: BetSlipPageBetEntryViewModel.BetEntryDataViewModel =
        viewModelFactory.createBetEntryDataViewModel(coroutineScope, viewData)

    /**
     * Tapping removes the selection through user preferences only; the row itself is not removed
     * here.
     */
    override val deleteBetEntryButton: VMDButtonViewModel<VMDImageContent> =
        VMDComponents.Button.withImage(
            ZenvaZoImageResources.BET_SLIP_GARBAGE_ICON,
            coroutineScope,
        ) { configureDeleteButton(userPreferencesUseCase, viewData, this) }
    override val deleteBetEntryButtonAccessibility: AccessibilityViewData = viewData.deleteBetEntryButtonAccessibility

    override val subtitle: VMDTextViewModel = VMDComponents.Text.withContent(viewData.subtitle, coroutineScope)
    override val liveImage: VMDImageViewModel =
        VMDComponents.Image.local(
            ZenvaZoImageResources.LIVE_ICON_ACTIVE,
            coroutineScope,
        ) { configureLiveImage(viewData, this) }
    /**
     * Falls back to an empty resource when no broadcaster image is given; visibility still follows
     * isBroadcast.
     */
    override val broadcasterImage: VMDImageViewModel =
        VMDComponents.Image.local(
            viewData.broadcasterImageResources ?: VMDImageResource.none,
            coroutineScope,
        ) { configureBroadcasterImage(viewData, this) }

    /**
     * Shown only for live bets that are not broadcast, so the broadcaster image takes the live
     * label's place.
     */
    override val liveEventLabel: VMDTextViewModel =
        VMDComponents.Text.withContent(
            i18N[KWordTranslation.BET_SLIP_BET_ENTRY_LIVE_LABEL].uppercase(),
            coroutineScope,
        ) {
            configureLiveEventLabel(viewData, this)
        }
    /**
     * Ids are positional, "odd-0", "odd-1" and so on, so they are unique only within this entry
     * and shift if the list order changes.
     */
    override val oddsLabelValueList: VMDListViewModel<BetSlipPageOddLabelValueViewModel> =
        VMDComponents.List.of(
            *viewData.oddsLabelValueList.mapIndexed { index, data ->
                viewModelFactory.createBetSlipPageOddLabelValueViewModel(
                    identifier = "odd-$index",
                    coroutineScope = coroutineScope,
                    viewData = data,
                )
            }.toTypedArray(),
            coroutineScope = coroutineScope,
        ) { configureOddsList(viewData, this) }
    override val swipeToDismissLabel: VMDTextViewModel =
        VMDComponents.Text.withContent(
            i18N[KWordTranslation.BET_SLIP_BET_ENTRY_SWIPE_TO_DISMISS_LABEL],
            coroutineScope,
        )
    override val expiredBetLabel: VMDTextViewModel =
        VMDComponents.Text.withContent(
            i18N[KWordTranslation.BET_SLIP_EXPIRED_LABEL],
            coroutineScope,
        ) { configureExpiredLabel(viewData, this) }

    override val accessibility: AccessibilityViewData = viewData.accessibility

    private fun configureBroadcasterImage(
        data: BetSlipPageBetEntryViewData,
        imageViewModel: VMDImageViewModelImpl,
    ) {
        // Hidden whenever isBroadcast is false, even if a broadcaster image resource is present.
        imageViewModel.hidden = !data.isBroadcast
    }

    private fun configureDeleteButton(
        userPreferencesUseCase: UserPreferencesUseCase,
        data: BetSlipPageBetEntryViewData,
        buttonViewModel: VMDButtonViewModelImpl<VMDImageContent>,
    ) {
        // The action captures data, so it always deletes the betId this entry was built with.
        buttonViewModel.actionBlock = { deleteBet(userPreferencesUseCase, data) }
    }

    private fun deleteBet(
        userPreferencesUseCase: UserPreferencesUseCase,
        data: BetSlipPageBetEntryViewData,
    ) {
        userPreferencesUseCase.deleteBetSelection(data.betId)
    }

    private fun configureExpiredLabel(
        data: BetSlipPageBetEntryViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        textViewModel.hidden = !data.isExpired
    }

    private fun configureLiveEventLabel(
        data: BetSlipPageBetEntryViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        // Example: live and broadcast hides the label; live and not broadcast shows it; not live
        // always hides it.
        textViewModel.hidden = data.isBroadcast || !data.isLive
    }

    private fun configureLiveImage(
        data: BetSlipPageBetEntryViewData,
        imageViewModel: VMDImageViewModelImpl,
    ) {
        // Independent of isBroadcast, so a broadcast live bet shows this icon next to the
        // broadcaster image.
        imageViewModel.hidden = !data.isLive
    }

    private fun configureOddsList(
        data: BetSlipPageBetEntryViewData,
        listViewModel: VMDListViewModelImpl<BetSlipPageOddLabelValueViewModel>,
    ) {
        // Expired bets hide their odds while the expired label is shown instead.
        listViewModel.hidden = data.isExpired
    }
}
