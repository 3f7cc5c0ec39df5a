package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData.DraftViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.DraftTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Builds every child view model of one draft pick row from a single DraftViewData. Text values are
 * fixed at construction; only the team logo follows a flow, so a changed row needs a new instance.
 */
class DraftTrackerRowViewModelImpl(
    viewData: DraftViewData,
    logoType: Flow<LogoType>,
    private val listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), DraftTrackerRowViewModel {

    override val pick: SportsVMDTextPairViewModel = SportsVMDTextPairViewModelImpl(
        identifier = viewData.pick.title,
        firstText = VMDComponents.Text.withContent(viewData.pick.title, coroutineScope),
        secondText = VMDComponents.Text.withContent(viewData.pick.value, coroutineScope),
        coroutineScope = coroutineScope
    )

    /**
     * Kept private and exposed through fromTeam below. The button is hidden when fromTeam is null,
     * so the empty-string fallbacks here are never shown.
     */
    private val fromTeamButton: VMDButtonViewModel<VMDTextPairContent> =
        VMDComponents.Button.withTextPair(
            content = VMDTextPairContent(
                viewData.fromTeamLabel.orEmpty(),
                viewData.fromTeam?.abbreviation.orEmpty()
            ),
            coroutineScope = coroutineScope
        ) { configureFromTeamButton(viewData, this) }

    /**
     * Starts on the team placeholder so something is shown before logoType first emits.
     */
    override val teamButton: VMDButtonViewModel<VMDImageDescriptorContent> =
        VMDButtonViewModelImpl<VMDImageDescriptorContent>(
            coroutineScope = coroutineScope,
            content = VMDImageDescriptorContent(
                VMDImageDescriptor.Remote(
                    null,
                    ZenvaZoImageResources.TEAM_PLACEHOLDER
                )
            )
        ).apply {
            val imageUrl = logoType.map {
                // Requests the logo at size 150 in the current logo type. A missing team, style or
                // logo gives a null URL, which leaves the placeholder in place.
                viewData.team?.style?.logo?.getUrl(150, it)
            }
            bindContent(imageUrl.map {
                VMDImageDescriptorContent(VMDImageDescriptor.Remote(it, ZenvaZoImageResources.TEAM_PLACEHOLDER))
            })

            // Tapping does nothing when the row has no team or no listener.
            setAction { navigateToTeamDetails(viewData) }
        }

    override val playerName: VMDTextViewModel = VMDComponents.Text.withContent(
        viewData.name,
        coroutineScope
    )

    /**
     * Hidden when league is null. An empty string is still shown, unlike the position check below.
     */
    override val playerTeam: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.league.orEmpty(),
            coroutineScope = coroutineScope
        ) { configureLeagueVisibility(viewData, this) }

    /**
     * Hidden for both null and empty, so an empty abbreviation never takes up space.
     */
    override val playerPosition: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.positionAbbreviation.orEmpty(),
            coroutineScope = coroutineScope
        ) { configurePositionVisibility(viewData, this) }

    /**
     * One text pair per stat, in the order given. An empty stats list gives an empty list view
     * model.
     */
    override val stats: VMDListViewModel<SportsVMDTextPairViewModel> =
        VMDComponents.List.of(*viewData.stats.map {
                SportsVMDTextPairViewModelImpl(
                    identifier = it.title,
                    firstText = VMDComponents.Text.withContent(
                        content = it.title,
                        coroutineScope = coroutineScope
                    ),
                    secondText = VMDComponents.Text.withContent(
                        content = it.value,
                        coroutineScope = coroutineScope
                    ),
                    coroutineScope = coroutineScope
                )
            }.toTypedArray(), coroutineScope = coroutineScope)

    /**
     * The arrow image is always set, but configureCallToAction hides the whole button when
     * callToAction is null.
     */
    override val callToAction: VMDButtonViewModel<VMDTextImagePairContent> =
        VMDComponents.Button.withTextImage(
            content = VMDTextImagePairContent(
                viewData.callToAction?.title.orEmpty(),
                ZenvaZoImageResources.ARROW_RIGHT
            ),
            coroutineScope = coroutineScope
        ) { configureCallToAction(viewData, this) }

    override val accessibilityLabel: AccessibilityViewData = viewData.accessibilityLabel
    override val openTeamPageAccessibility: AccessibilityViewData = viewData.openTeamPageAccessibility
    override val isLoading: Boolean = viewData.isLoading
    /**
     * Pick value and player name joined with a dash, for example pick "12" and name "Smith" give
     * "12-Smith". Two rows with the same pick and name would share an identifier.
     */
    override val identifier: String = "${viewData.pick.value}-${viewData.name}"

    private fun configureCallToAction(
        data: DraftViewData,
        viewModel: VMDButtonViewModelImpl<VMDTextImagePairContent>
    ) {
        // Visibility is set once, from the data at construction time.
        viewModel.isHidden = data.callToAction == null
        viewModel.setAction { openCallToActionUrl(data) }
    }

    private fun openCallToActionUrl(data: DraftViewData) {
        // Re-reads callToAction from the captured data on each tap, so a null value or listener
        // just ignores the tap.
        data.callToAction?.let { listener?.handleUrl(it.url) }
    }

    private fun configureFromTeamButton(
        data: DraftViewData,
        viewModel: VMDButtonViewModelImpl<VMDTextPairContent>
    ) {
        viewModel.isHidden = data.fromTeam == null
        viewModel.setAction { navigateToFromTeam(data) }
    }

    private fun navigateToFromTeam(data: DraftViewData) {
        // Same team-details navigation as the logo button, but for the team the pick came from.
        data.fromTeam?.let { listener?.navigateToTeamDetails(it) }
    }

    private fun configurePositionVisibility(data: DraftViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.isHidden = data.positionAbbreviation.isNullOrEmpty()
    }

    private fun configureLeagueVisibility(data: DraftViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.isHidden = data.league == null
    }

    override val fromTeam: VMDButtonViewModel<VMDTextPairContent> get() = fromTeamButton

    private fun navigateToTeamDetails(data: DraftViewData) {
        data.team?.let { listener?.navigateToTeamDetails(it) }
    }
}
