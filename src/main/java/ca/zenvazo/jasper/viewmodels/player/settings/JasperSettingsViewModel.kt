package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Settings panel model; the views observe isSubMenuOpen and activeTab while the nested tab models
 * hold each tab's content.
 */
interface JasperSettingsViewModel : ViewModel {
    val isSubMenuOpen: Publisher<Boolean>
    /**
     * Picks which of the qualityLevels, playbackSpeeds, share or advancedSettings models is
     * displayed.
     */
    val activeTab: Publisher<JasperSettingsTab>
    val title: LabelViewModel
    val titleIcon: ImageViewModel
    val closeButton: ButtonViewModel
    val qualityLevelsTabButton: ButtonViewModel
    val playbackSpeedsTabButton: ButtonViewModel
    val shareTabButton: ButtonViewModel
    val advancedSettingsTabButton: ButtonViewModel
    val qualityLevels: JasperQualityLevelsViewModel
    val playbackSpeeds: JasperPlaybackSpeedsViewModel
    val share: JasperShareViewModel
    val advancedSettings: JasperAdvancedSettingsViewModel

    /**
     * The tooltips pair with the tab buttons above, one per tab.
     */
    val qualityLevelsTooltip: LabelViewModel
    val playbackSpeedsTooltip: LabelViewModel
    val shareTabTooltip: LabelViewModel
    val advancedSettingsTabTooltip: LabelViewModel
}
