package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.labelHiddenWhenEmpty
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import org.reactivestreams.Publisher

/**
 * Row for one team or league in the favourites panel. The two can-flags decide which move actions
 * are offered, so they must be recomputed when the row changes position.
 */
internal class DraggableFavouriteItemViewModelImpl(
    private val teamOrLeague: TeamEntity,
    teamEntityLogoUrl: String,
    private val league: TeamEntity.League?,
    isExpanded: Publisher<Boolean>,
    i18N: I18N,
    private val canIncreaseIndex: Boolean,
    private val canDecreaseIndex: Boolean
) : MutableListItemViewModel(), DraggableFavouriteItemViewModel {

    override val icon: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = teamEntityLogoUrl
    )

    override val title: LabelViewModel = label {
        bindTitleText(isExpanded, this)
    }

    /**
     * Empty when there is no league, so the label is hidden rather than showing a blank.
     */
    override val extraInfo: LabelViewModel = labelHiddenWhenEmpty(
        just(
            value = league?.abbreviation ?: ""
        )
    )

    /**
     * Uses the entity id, so two rows for the same team or league count as the same item.
     */
    override var comparableId: String = teamOrLeague.id

    override val dragIcon: ImageViewModel = MutableImageViewModel(
        imageFlowProvider = simpleImageFlowProvider(imageResource = ZenvaZoImageResources.SCOREBOARD_REORDER_DRAG_ICON)
    )

    /**
     * Joins the name, the league abbreviation and the draggable hint with ", ". The hint is only
     * added when the row can move in at least one direction. A NoTeamEntity with no league and no
     * moves gives an empty string.
     */
    override var accessibilityLabel: Publisher<String> =
        listOfNotNull(
            when (teamOrLeague) {
                is TeamEntity.Team -> teamOrLeague.fullName
                is TeamEntity.League -> teamOrLeague.shortName
                is TeamEntity.NoTeamEntity -> null
            },
            league?.abbreviation,
            i18N.get(KWordTranslation.ACCESSIBILITY_DRAGGABLE).takeIf { canIncreaseIndex || canDecreaseIndex }
        )
            .joinToString(", ")
            .let { just(it) }

    override val increaseIndexAccessibilityAction = isExpanded.map { createIncreaseIndexAccessibility(i18N, it) }

    override val decreaseIndexAccessibilityAction = isExpanded.map { createDecreaseIndexAccessibility(i18N, it) }

    override val deleteAccessibilityAction = isExpanded.map { createDeleteAccessibility(i18N, it) }

    /**
     * Content equality compares only the entity and the league. A change in the can-flags alone is
     * not treated as new content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        this === other || (other is DraggableFavouriteItemViewModelImpl && this.teamOrLeague == other.teamOrLeague && this.league == other.league)

    /**
     * When expanded, the full name is shown, or shortName for a league. When collapsed, the
     * abbreviation is shown. NoTeamEntity always shows an empty title.
     */
    private fun bindTitleText(isExpanded: Publisher<Boolean>, label: MutableLabelViewModel) {
        label.text = isExpanded.map { isExpanded ->
            when (teamOrLeague) {
                is TeamEntity.Team -> {
                    when (isExpanded) {
                        true -> teamOrLeague.fullName
                        false -> teamOrLeague.abbreviation
                    }
                }

                is TeamEntity.League -> {
                    when (isExpanded) {
                        true -> teamOrLeague.shortName
                        false -> teamOrLeague.abbreviation
                    }
                }

                is TeamEntity.NoTeamEntity -> ""
            }
        }
    }

    /**
     * When expanded the list reads vertically, so increasing the index is "move down". When
     * collapsed it is "move right". The text is null when the row cannot move that way.
     */
    private fun createIncreaseIndexAccessibility(
        i18N: I18N,
        isExpanded: Boolean
    ) = i18N.get(
        when (isExpanded) {
            true -> KWordTranslation.ACCESSIBILITY_REORDER_MOVE_DOWN
            false -> KWordTranslation.ACCESSIBILITY_REORDER_MOVE_RIGHT
        }
    )
        .takeIf { canIncreaseIndex }
        .let { AccessibilityViewData(it) }

    /**
     * Mirrors the increase action: "move up" when expanded, "move left" when collapsed, and null
     * text when the row cannot move that way.
     */
    private fun createDecreaseIndexAccessibility(
        i18N: I18N,
        isExpanded: Boolean
    ) = i18N.get(
        when (isExpanded) {
            true -> KWordTranslation.ACCESSIBILITY_REORDER_MOVE_UP
            false -> KWordTranslation.ACCESSIBILITY_REORDER_MOVE_LEFT
        }
    )
        .takeIf { canDecreaseIndex }
        .let { AccessibilityViewData(it) }

    /**
     * Removal is only offered while expanded. When collapsed the action text is null.
     */
    private fun createDeleteAccessibility(
        i18N: I18N,
        isExpanded: Boolean
    ) = i18N.get(KWordTranslation.ACCESSIBILITY_REMOVE).takeIf { isExpanded }
        .let { AccessibilityViewData(it) }
}
