package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class SeasonListItemViewModelImpl(
    i18n: I18N,
    season: JasperSeason,
    isSelected: Boolean,
    onSelection: () -> Unit
) : MutableListItemViewModel(), JasperSeasonListItemViewModel {
    /**
     * The check icon is hidden on every row except the selected season.
     */
    override val selectedIcon: MutableImageViewModel = image(JasperImageResource.SETTINGS_SELECTED_OPTION_ICON).apply {
        hidden = just(!isSelected)
    }

    override val seasonName: MutableLabelViewModel = label {
        text = just("${i18n[JasperKWordTranslation.EPISODE_SELECTOR_SEASON_PREFIX]} ${season.number}")
        // One colour is used for all states; only the selected season is shown in white.
        textColor = just(StateSelector(if (isSelected) JasperColors.white else JasperColors.gray))
    }

    /**
     * The row only calls back; the caller decides what selecting a season means.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction { onSelection() })

    /**
     * The season id identifies the row so list diffing matches rows by season, not by position.
     */
    override var comparableId: String = season.id
}
