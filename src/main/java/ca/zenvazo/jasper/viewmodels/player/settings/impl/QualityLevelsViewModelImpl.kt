package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperQualityLevelsViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

/**
 * Builds the quality settings panel from the available levels and the current selection. A choice
 * is applied through setQualityLevel, which then closes the settings.
 */
internal class QualityLevelsViewModelImpl(
    isCasting: Publisher<Boolean>,
    qualityLevels: Publisher<List<JasperQualityLevel>>,
    selectedQualityLevel: Publisher<JasperQualityLevel>,
    platform: JasperPlatform,
    setQualityLevel: (JasperQualityLevel) -> Unit,
    closeSettings: () -> Unit,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    private val i18N: I18N
) : MutableViewModel(), JasperQualityLevelsViewModel {
    override val title: MutableLabelViewModel = label {
        configureTitle(this)
    }
    override val unavailableMessage: MutableLabelViewModel = label {
        configureUnavailableMessage(isCasting, this)
    }
    /**
     * The whole quality list is hidden while casting, and the unavailable message takes its place.
     */
    override var hidden: Publisher<Boolean> = isCasting
    override val levels = MutableListViewModel<JasperOptionListItemViewModel>().apply {
        // The list is empty until both qualityLevels and selectedQualityLevel have emitted at
        // least once.
        elements = qualityLevels.safeCombine(selectedQualityLevel).map { pair ->
            createOptionItems(platform, onUserInteraction, setQualityLevel, closeSettings, pair)
        }
    }

    private fun configureTitle(labelViewModel: MutableLabelViewModel) {
        labelViewModel.text = i18N.get(JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_TITLE).just()
    }

    private fun configureUnavailableMessage(
        isCasting: Publisher<Boolean>,
        labelViewModel: MutableLabelViewModel
    ) {
        labelViewModel.text = i18N.get(JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_UNAVAILABLE).just()
        // The unavailable message is shown only while casting, the inverse of the panel's own
        // hidden flag.
        labelViewModel.hidden = isCasting.reverse()
    }

    private fun createOptionItems(
        platform: JasperPlatform,
        onUserInteraction: (JasperUserInteraction) -> Unit,
        setQualityLevel: (JasperQualityLevel) -> Unit,
        closeSettings: () -> Unit,
        levelPair: Pair<List<JasperQualityLevel>, JasperQualityLevel>
    ): List<OptionListItemViewModelImpl> {
        val (allQualityLevels, selectedQualityLevel) = levelPair

        return dropLowerResolutions(allQualityLevels)
            .map { qualityLevel ->
                OptionListItemViewModelImpl(
                    setImageResource = JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
                    shouldHighlightSelected = true,
                    i18n = i18N,
                    optionLabel = qualityLabel(qualityLevel),
                    isSelected = selectedQualityLevel == qualityLevel,
                    platform = platform
                ) {
                    selectLevel(onUserInteraction, qualityLevel, setQualityLevel, closeSettings)
                }
            }
    }

    private fun selectLevel(
        onUserInteraction: (JasperUserInteraction) -> Unit,
        qualityLevel: JasperQualityLevel,
        setQualityLevel: (JasperQualityLevel) -> Unit,
        closeSettings: () -> Unit
    ) {
        // The interaction is reported before the level changes, then the settings close last,
        // after the new level has been applied.
        onUserInteraction(UserInteractionFactory.changeQualityLevel(qualityLevel))
        setQualityLevel(qualityLevel)
        closeSettings()
    }

    private fun qualityLabel(qualityLevel: JasperQualityLevel): String {
        // AUTO is compared by identity and checked before its quality, so it always gets the auto
        // label whatever its quality field holds.
        if (qualityLevel === JasperQualityLevel.AUTO) {
            return i18N.get(JasperKWordTranslation.QUALITY_LEVELS_AUTO_LABEL)
        }

        return when (qualityLevel.quality) {
            JasperVideoQuality.DATASAVER -> i18N.get(JasperKWordTranslation.QUALITY_LEVELS_DATA_SAVER_LABEL)
            JasperVideoQuality.GOOD -> i18N.get(JasperKWordTranslation.QUALITY_LEVELS_GOOD_LABEL)
            JasperVideoQuality.BEST -> i18N.get(JasperKWordTranslation.QUALITY_LEVELS_BEST_LABEL)
            JasperVideoQuality.ULTIMATE -> i18N.get(JasperKWordTranslation.QUALITY_LEVELS_ULTIMATE_LABEL)
            else -> {
                // A resolution below the data saver one is still labelled as data saver, so the
                // single low level kept by dropLowerResolutions never shows raw numbers.
                if (qualityLevel.resolution != null && qualityLevel.resolution < JasperVideoQuality.DATASAVER.resolution) {
                    return i18N.get(JasperKWordTranslation.QUALITY_LEVELS_DATA_SAVER_LABEL)
                }

                // Bandwidth is divided by 1000 with integer division, so 2500000 shows as 2500
                // kbps. A missing bandwidth or resolution shows as 0.
                val bandwidthInKbps = qualityLevel.bandwidth?.let { it / 1000 } ?: 0
                val resolution = qualityLevel.resolution ?: 0

                i18N.t(
                    JasperKWordTranslation.QUALITY_LEVELS_UNKNOWN,
                    "resolution" to "$resolution",
                    "bandwidth" to "$bandwidthInKbps"
                )
            }
        }
    }

    // Among the resolutions at or below the data saver one, keeps only the highest
    private fun dropLowerResolutions(allQualityLevels: List<JasperQualityLevel>): List<JasperQualityLevel> {
        val availableResolutions = allQualityLevels.mapNotNull { it.resolution }
        val lowResolutions = availableResolutions.filter { it <= JasperVideoQuality.DATASAVER.resolution }
        val maxResolution = lowResolutions.maxOrNull()
        // When there are no low resolutions, maxResolution is null and nothing is removed.
        val lowerResolutionsToRemove =
            lowResolutions.filter { maxResolution != null && it < maxResolution }

        // Levels with no resolution are kept, because null is never in the removal list. Example:
        // resolutions 144, 240 and 360 all at or below data saver leave only 360, plus every level
        // above data saver.
        return allQualityLevels.filter { it.resolution !in lowerResolutionsToRemove }
    }
}
