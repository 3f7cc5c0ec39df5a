package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TradeTrackerRowViewModelImpl(
    viewData: TradeTrackerViewData.TradeViewData,
    logoType: Flow<LogoType>,
    vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope,
    private val formFactor: FormFactor
) : VMDViewModelImpl(coroutineScope), TradeTrackerRowViewModel {
    /**
     * The row identifier comes straight from the view data id, so list diffing relies on that id
     * being unique per trade.
     */
    override val identifier = viewData.id
    override val teamButtonOne: VMDButtonViewModel<VMDImageDescriptorContent>
    override val teamButtonTwo: VMDButtonViewModel<VMDImageDescriptorContent>
    override val teamLabelOne: VMDTextViewModel
    override val teamLabelTwo: VMDTextViewModel
    override val majorSigning: VMDTextViewModel
    override val teamOneAcquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>
    override val teamTwoAcquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>
    override val comments: VMDTextViewModel
    override val accessibilityLabel: AccessibilityViewData = viewData.accessibilityLabel
    override val openFirstTeamPageAccessibility: AccessibilityViewData = viewData.openFirstTeamPageAccessibility
    override val openSecondTeamPageAccessibility: AccessibilityViewData = viewData.openSecondTeamPageAccessibility
    override val isLoading = viewData.isLoading
    override val callToAction = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            viewData.callToAction?.title.orEmpty(),
            ZenvaZoImageResources.ARROW_RIGHT
        ),
        coroutineScope
    ) {
        hidden = viewData.callToAction == null
        // The action reads callToAction again on tap, so a row without one does nothing even if
        // the hidden button is somehow triggered.
        setAction {
            viewData.callToAction?.let {
                listener?.handleUrl(it.url)
            }
        }
    }

    init {
        // These two buttons are built by hand rather than through VMDComponents so their content
        // can be bound to the logoType flow.
        teamButtonOne = VMDButtonViewModelImpl(
            coroutineScope,
            VMDImageDescriptorContent(
                VMDImageDescriptor.Remote(
                    null,
                    ZenvaZoImageResources.TEAM_PLACEHOLDER
                )
            )
        ).apply {
            // Until logoType emits, the button shows the placeholder given to the constructor;
            // each emitted type then rebuilds the remote descriptor, so a logo-type change swaps
            // the image without recreating the row.
            bindContent(
                logoType.map { type ->
                    VMDImageDescriptorContent(
                        VMDImageDescriptor.Remote(
                            viewData.teamOne?.style?.logo?.getUrl(150, type),
                            ZenvaZoImageResources.TEAM_PLACEHOLDER
                        )
                    )
                }
            )
            // Tapping a logo with no first team is a no-op, and a null listener drops the
            // navigation silently.
            setAction {
                viewData.teamOne?.let {
                    listener?.navigateToTeamDetails(it)
                }
            }
        }
        teamButtonTwo = VMDButtonViewModelImpl(
            coroutineScope,
            VMDImageDescriptorContent(
                VMDImageDescriptor.Remote(
                    null,
                    ZenvaZoImageResources.TEAM_PLACEHOLDER
                )
            )
        ).apply {
            bindContent(
                logoType.map { type ->
                    VMDImageDescriptorContent(
                        VMDImageDescriptor.Remote(
                            viewData.teamTwo?.style?.logo?.getUrl(150, type),
                            ZenvaZoImageResources.TEAM_PLACEHOLDER
                        )
                    )
                }
            )
            setAction {
                viewData.teamTwo?.let {
                    listener?.navigateToTeamDetails(it)
                }
            }
        }
        // The label depends on the form factor fixed at construction; a missing team gives an
        // empty label.
        teamLabelOne = VMDComponents.Text.withContent(getTeamLabel(viewData.teamOne), coroutineScope)
        teamLabelTwo = VMDComponents.Text.withContent(getTeamLabel(viewData.teamTwo), coroutineScope)
        // The majorTrade text is always bound, but visibility follows isMajorTrade alone, not
        // whether the text is empty.
        majorSigning = VMDComponents.Text.withContent(viewData.majorTrade, coroutineScope) {
            hidden = !viewData.isMajorTrade
        }
        // Elements are set once from the view data; an empty competitor list leaves an empty list
        // rather than hiding it.
        teamOneAcquisitions = VMDComponents.List.empty(coroutineScope) {
            elements = viewData.tradeAcquisitions.competitorOne.map {
                    vmdViewModelFactory.createTradeTrackerAcquisitionViewModel(
                        it,
                        coroutineScope
                    )
                }
        }
        teamTwoAcquisitions = VMDComponents.List.empty(coroutineScope) {
            elements = viewData.tradeAcquisitions.competitorTwo.map {
                    vmdViewModelFactory.createTradeTrackerAcquisitionViewModel(
                        it,
                        coroutineScope
                    )
                }
        }
        // Hidden for both null and empty comments, while the text falls back to an empty string so
        // the view model always has content.
        comments = VMDComponents.Text.withContent(viewData.comments.orEmpty(), coroutineScope) {
            hidden = viewData.comments.isNullOrEmpty()
        }
    }

    // Phones show the team abbreviation, tablets the short name.
    private fun getTeamLabel(team: TeamEntity?) = when (formFactor) {
        // The when covers both form factors without an else, so adding a FormFactor value stops
        // this from compiling until a label rule is chosen for it.
        FormFactor.PHONE -> team?.abbreviation.orEmpty()
        FormFactor.TABLET -> team?.shortName.orEmpty()
    }
}
