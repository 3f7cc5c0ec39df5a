package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/**
 * Grid cell for one team or league that toggles its favourite state when triggered. The id of the
 * entity is the comparable id.
 */
class MutableTeamFavouriteGridItemViewModel(
  private val favouritesUseCase: FavouritesUseCase,
  private val analyticsUseCase: AnalyticsUseCase,
  private val teamOrLeague: TeamEntity,
  private val imageProviderUseCase: ImageProviderUseCase,
  i18N: I18N,
  themeProvider: ThemeProvider,
  override val selected: Publisher<Boolean>,
  coroutineScope: CoroutineScope
) : MutableListItemViewModel(), TeamFavouriteGridItemViewModel {

  override var comparableId: String = teamOrLeague.id

  /**
   * The logo URL follows the theme's default logo type and is rebuilt each time that type emits.
   */
  override val icon: ImageViewModel = remoteImage(themeProvider.defaultLogoType().asPublisher().map { remoteLogoUrl(this, it) })

  override val title: LabelViewModel = label { buildTitleLabel(this@MutableTeamFavouriteGridItemViewModel, this) }

  override var action: Publisher<ViewModelAction> = just(ViewModelAction { onActionTriggered(coroutineScope, this, it) })

  /**
   * The spoken hint follows the selected state, so it switches between the selected and unselected
   * texts as the selection changes.
   */
  override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = selected.map { accessibilityHintFor(i18N, it) }

  override var accessibilityLabel: Publisher<String> = just(teamOrLeague.shortName)

  private fun accessibilityHintFor(i18N: I18N, selected: Boolean): ViewModelAccessibilityHint =
    if (selected) {
      ViewModelAccessibilityHint(i18N.get(KWordTranslation.MANAGE_LEAGUES_ITEM_SELECTED_HINT))
    } else {
      ViewModelAccessibilityHint(i18N.get(KWordTranslation.MANAGE_LEAGUES_ITEM_UNSELECTED_HINT))
    }

  /**
   * Toggling runs on the IO dispatcher within the given scope. Analytics are sent only when the
   * toggle returns a non-null result, and that result is passed along as the new state.
   */
  private fun onActionTriggered(coroutineScope: CoroutineScope, model: MutableTeamFavouriteGridItemViewModel, o: Any?) {
    coroutineScope.launch(SportsDispatchers.IO) {
      model.favouritesUseCase.toggleFavourite(model.teamOrLeague.id)?.run {
        val analyticsContext = AnalyticsContext.CommonActionContext("manage favourites")
        model.analyticsUseCase.onFavouriteToggled(analyticsContext, model.teamOrLeague, this)
      }
    }
  }

  /**
   * Always requests the logo at size 150 for the current logo type.
   */
  private fun remoteLogoUrl(model: MutableTeamFavouriteGridItemViewModel, logoType: LogoType) = model.imageProviderUseCase.getRemoteImageTeamEntityUrl(
    teamEntity = model.teamOrLeague,
    size = 150,
    logoType = logoType
  )

  private fun buildTitleLabel(model: MutableTeamFavouriteGridItemViewModel, labelModel: MutableLabelViewModel) {
    // Leagues show their short name and teams their full name. The accessibility label uses the
    // short name in both cases.
    labelModel.text = just(
      when (val entity = model.teamOrLeague) {
        is TeamEntity.League -> entity.shortName
        else -> entity.fullName
      }
    )
  }

  /**
   * Items match when the entity is equal and the latest selected values are equal. An unavailable
   * selected value on both sides counts as a match.
   */
  override fun haveTheSameContent(other: ListItemViewModel): Boolean {
    if (this === other) return true
    if (other !is MutableTeamFavouriteGridItemViewModel) return false

    if (teamOrLeague != other.teamOrLeague) return false
    if (this.selected.getOrNull() != other.selected.getOrNull()) return false

    return true
  }
}
