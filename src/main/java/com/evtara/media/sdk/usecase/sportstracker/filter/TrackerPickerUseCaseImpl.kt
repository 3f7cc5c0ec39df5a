package com.evtara.media.sdk.usecase.sportstracker.filter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class TrackerPickerUseCaseImpl(
    val configurationUseCase: ConfigurationUseCase,
    val draftTrackerUseCase: DraftTrackerUseCase,
    val i18N: I18N
) : TrackerPickerUseCase {

    /**
     * Every picker but season starts with this option; its value marks "no filter" rather than a
     * real identifier.
     */
    private fun defaultOption(displayName: String) =
        PickerViewData.Option(displayName, "DEFAULT_VALUE")

    private fun findDisplayName(
        filter: TrackerPage.Filter,
        value: String?,
        defaultText: String
    ) =
        (filter.options.firstOrNull { option -> option.identifier == value }?.displayName.orDefault(
            defaultText
        ))
            .uppercase()

    private fun genericPickerViewData(
        filter: TrackerPage.Filter,
        selectedFilterValue: String?,
        defaultText: String
    ) = PickerViewData(
        filter = filter,
        pickerText = findDisplayName(filter, selectedFilterValue, defaultText),
        pickerIcon = ZenvaZoImageResources.DROPDOWN_ARROW,
        options = listOf(defaultOption(defaultText)) + filter.options.map {
            PickerViewData.Option(it.displayName, it.identifier)
        }
    )

    private fun roundPickerViewData(
        filter: TrackerPage.Filter.Round,
        selectedFilterValues: TrackerFilterViewData,
        draftSections: List<DraftTrackerViewData.SectionViewData>
    ) = PickerViewData(
        filter = filter,
        pickerText =
        when (val round = selectedFilterValues.selectedRound) {
            // A null selected round falls through to the all-rounds text; otherwise the round is
            // shown as a whole number, e.g. a round of 2 gives the round word followed by "2".
            null -> null
            else -> "${i18N[KWordTranslation.TRACKER_ROUND]} ${round.toInt()}"
        }
            .orDefault(i18N[KWordTranslation.TRACKER_ALL_ROUNDS])
            .uppercase(),
        pickerIcon = ZenvaZoImageResources.DROPDOWN_ARROW,
        options = listOf(defaultOption(i18N[KWordTranslation.TRACKER_ALL_ROUNDS])) + draftSections.map {
            // Round options use the section's round number as their value, and the label is the
            // section title, so the label text can differ from the "Round N" picker text built
            // above.
            PickerViewData.Option(it.title, it.round.toString())
        }
    )

    private fun seasonPickerViewData(
        filter: TrackerPage.Filter.Season,
        selectedFilterValues: TrackerFilterViewData,
        draftSeasons: List<Int>
    ) = PickerViewData(
        filter = filter,
        pickerText = (selectedFilterValues.selectedSeason?.toString()
            .orDefault(draftTrackerUseCase.getDefaultSeason(filter.nextDraft).toString()))
            .uppercase(),
        pickerIcon = ZenvaZoImageResources.DROPDOWN_ARROW,
        options = draftSeasons.map { season -> PickerViewData.Option(season.toString(), season.toString()) }
    )

    private fun teamPickerViewData(
        filter: TrackerPage.Filter.Team,
        selectedFilterValues: TrackerFilterViewData,
        leagueDatacrunchId: String?
    ) = PickerViewData(
        filter = filter,
        pickerText = (
                selectedFilterValues
                    .selectedCompetitorSeoIdentifier?.let { selectedTeamSEOIdentifier ->
                        configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(
                            selectedTeamSEOIdentifier
                        )?.fullName
                    }
                ).orDefault(i18N[KWordTranslation.TRACKER_ALL_TEAMS]).uppercase(),
        pickerIcon = ZenvaZoImageResources.DROPDOWN_ARROW,
        options = listOf(defaultOption(i18N[KWordTranslation.TRACKER_ALL_TEAMS])) + (
            configurationUseCase
                .currentConfiguration
                ?.getLeagueByDatacrunchId(leagueDatacrunchId.orEmpty())
                ?.teams
                .orEmpty()
                .map { team -> PickerViewData.Option(team.fullName, team.datacrunchId) }
                .sortedBy { pickerViewData -> pickerViewData.label }
            )
    )

    /**
     * One picker is built per filter, in the order the filters are given.
     */
    override fun viewData(
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: TrackerFilterViewData,
        draftSeasons: List<Int>,
        draftSections: List<DraftTrackerViewData.SectionViewData>,
        leagueDatacrunchId: String
    ) = filters.map { filter ->
        when (filter) {
            is TrackerPage.Filter.Round -> roundPickerViewData(filter, selectedFilterValues, draftSections)
            is TrackerPage.Filter.Season -> seasonPickerViewData(filter, selectedFilterValues, draftSeasons)
            is TrackerPage.Filter.Team -> teamPickerViewData(filter, selectedFilterValues, leagueDatacrunchId)
            is TrackerPage.Filter.Trade -> genericPickerViewData(
                filter,
                selectedFilterValues.selectedAcquisitionType,
                i18N[KWordTranslation.TRACKER_ALL_TRADES]
            )
            is TrackerPage.Filter.Position -> genericPickerViewData(
                filter,
                selectedFilterValues.selectedPosition,
                i18N[KWordTranslation.TRACKER_ALL_POSITIONS]
            )
            is TrackerPage.Filter.Signing -> genericPickerViewData(
                filter,
                selectedFilterValues.selectedAcquisitionType,
                i18N[KWordTranslation.TRACKER_ALL_SIGNING_TYPES]
            )
            is TrackerPage.Filter.Contract -> genericPickerViewData(
                filter,
                selectedFilterValues.selectedContractType,
                i18N[KWordTranslation.TRACKER_ALL_CONTRACT_TYPES]
            )
        }
    }
}
