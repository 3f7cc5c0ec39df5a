package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.FreeAgencyTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One row of the free agency tracker, built once from a single signing; every child view model
 * shares the row's coroutine scope, so cancelling it stops the logo binding too.
 */
internal class FreeAgencyTrackerRowViewModelImpl(
    viewData: FreeAgencyTrackerViewData.FreeAgencySigningViewData,
    logoType: Flow<LogoType>,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), FreeAgencyTrackerRowViewModel {
    override val majorSigning =
        VMDComponents.Text.withContent(viewData.majorSigning, coroutineScope) { updateMajorSigning(viewData) }

    override val teamButton =
        VMDButtonViewModelImpl<VMDImageDescriptorContent>(
            coroutineScope,
            VMDImageDescriptorContent(VMDImageDescriptor.Remote(null, ZenvaZoImageResources.TEAM_PLACEHOLDER)),
        ).apply {
            // The logo URL is rebuilt on each emission of logoType, so a logo type change swaps
            // the image without rebuilding the row; with no fromTeam or no logo the URL is null
            // and the placeholder stays.
            bindContent(logoType.map { logoType ->
                VMDImageDescriptorContent(
                    VMDImageDescriptor.Remote(
                        viewData.fromTeam?.style?.logo?.getUrl(150, logoType),
                        ZenvaZoImageResources.TEAM_PLACEHOLDER,
                    ),
                )
            },)
            // Tapping does nothing when fromTeam or the listener is null.
            setAction { viewData.openFromTeamDetails(listener) }
        }

    override val playerName = VMDComponents.Text.withContent(viewData.playerName, coroutineScope)
    override val playerPosition = VMDComponents.Text.withContent(viewData.playerPosition, coroutineScope) {
        updatePlayerPosition(viewData)
    }
    override val playerInfo = viewData.playerInfo.createStatsList()
    override val contractInfo = viewData.contractInfo.createStatsList()
    override val playerStats = viewData.playerStats.createStatsList()
    override val comments = VMDComponents.Text.withContent(viewData.comments.orEmpty(), coroutineScope) {
        updateComments(viewData)
    }
    override val callToAction = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(viewData.callToAction?.title.orEmpty(), ZenvaZoImageResources.ARROW_RIGHT),
        coroutineScope,
    ) { configureCallToAction(viewData, listener, this) }

    override val isLoading: Boolean = viewData.isLoading
    /**
     * signingId as a string is the row identifier, so two signings sharing an id would look like
     * the same row.
     */
    override val identifier: String = viewData.signingId.toString()
    override val accessibilityLabel: AccessibilityViewData = viewData.accessibilityLabel
    override val openTeamPageAccessibility = viewData.openTeamPageAccessibility

    /**
     * Each statistic becomes a label/value pair keyed by its title; an empty list gives an empty
     * list view model rather than null.
     */
    private fun List<FreeAgencyTrackerViewData.Statistic>.createStatsList(): VMDListViewModel<SportsVMDTextPairViewModel> =
        VMDComponents.List.of(
            *map { SportsVMDTextPairViewModelImpl(
                identifier = it.title,
                firstText = VMDComponents.Text.withContent(it.title, coroutineScope),
                secondText = VMDComponents.Text.withContent(it.value, coroutineScope),
                coroutineScope = coroutineScope,
            ) }.toTypedArray(),
            coroutineScope = coroutineScope,
        )

    private companion object {
        fun configureCallToAction(
            sign: FreeAgencyTrackerViewData.FreeAgencySigningViewData,
            listener: TrackerViewModelListener?,
            textImageButton: VMDButtonViewModelImpl<VMDTextImagePairContent>,
        ) {
            // Hidden exactly when there is no callToAction, so the empty title from orEmpty is
            // never shown.
            textImageButton.hidden = sign.callToAction == null
            textImageButton.setAction { sign.handleCallToActionClick(listener) }
        }

        fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.handleCallToActionClick(listener: TrackerViewModelListener?) {
            // Only forwards the URL when both a callToAction and a listener exist; otherwise the
            // click is ignored.
            callToAction?.takeIf { listener != null }?.let { listener?.handleUrl(it.url) }
        }

        fun VMDTextViewModelImpl.updateComments(sign: FreeAgencyTrackerViewData.FreeAgencySigningViewData) {
            // Null and empty comments both hide the text, matching the orEmpty fallback used for
            // its content.
            hidden = sign.comments.isNullOrEmpty()
        }

        fun VMDTextViewModelImpl.updateMajorSigning(viewData: FreeAgencyTrackerViewData.FreeAgencySigningViewData) {
            hidden = !viewData.isMajorSigning
        }

        fun VMDTextViewModelImpl.updatePlayerPosition(viewData: FreeAgencyTrackerViewData.FreeAgencySigningViewData) {
            hidden = viewData.playerPosition.isEmpty()
        }

        fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.openFromTeamDetails(listener: TrackerViewModelListener?) {
            fromTeam?.let { team ->
                listener?.navigateToTeamDetails(team)
            }
        }
    }
}
