package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSetting
import ca.zenvazo.jasper.viewmodels.player.settings.impl.TvCaptionsStylingListItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.settings.impl.TvCaptionsStylingTitleListItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

import org.reactivestreams.Publisher

/**
 * Lists the TV caption size and style options and writes a chosen option back to the user
 * settings.
 */
class TvCaptionsStylerOverlayViewModelImpl(
    i18N: I18N,
    platform: JasperPlatform,
    private val userSettingsUseCase: JasperUserSettingsUseCase
) : MutableListViewModel<ListItemViewModel>(), JasperTvCaptionsStylerOverlayViewModel {

    /**
     * Declared as var because the interface requires it; this overlay starts as the TV caption
     * styler panel.
     */
    override var panelType: JasperPanel = JasperPanel.TV_CAPTION_STYLER

    /**
     * Shares the elements' source, so the preview and the selected rows come from the same stored
     * configuration.
     */
    override val currentCaptionsStyle: Publisher<JasperTvCaptionsStyleConfiguration> =
        userSettingsUseCase.tvClosedCaptionsStylePublisher

    /**
     * The list is rebuilt from scratch on every style emission, so each item is recreated with the
     * current size or style and its selected state follows the stored configuration rather than
     * any local toggle.
     */
    final override var elements: Publisher<List<ListItemViewModel>> =
        userSettingsUseCase.tvClosedCaptionsStylePublisher.map { tvClosedCaptionsStyle ->
            createElements(
                i18N,
                platform,
                this,
                tvClosedCaptionsStyle
            )
        }

    // Index of the first selected styling item, or -1 when none is selected
    override val firstSelectedIndex: Publisher<Int> = elements.map { list ->
        list.indexOfFirst { (it as? TvCaptionsStylingListItemViewModelImpl<*>)?.isSelected == true }
    }

    /**
     * Resolved once at construction, so a later language change is not reflected here.
     */
    override val accessibilityTitle: String = i18N.get(JasperKWordTranslation.CAPTIONS_STYLER_LIST_NAME)

    override val previewLabel: LabelViewModel = label {
        text = just(i18N.get(JasperKWordTranslation.CAPTIONS_STYLER_PREVIEW_LABEL))
    }

    /**
     * Read once, like accessibilityTitle, for the platform to append to the list's spoken name.
     */
    override val fireTvAccessibilityLabelSuffix: String =
        i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX)

    companion object {
        // Produces eleven entries in fixed order: a size title, five sizes from XSmall to XLarge,
        // a style title, then Box, Shadow and Outline. Title rows are not
        // TvCaptionsStylingListItemViewModelImpl, so with Small stored as the size,
        // firstSelectedIndex is 2, not 1; inserting or reordering rows shifts that index.
        private fun createElements(
            i18N: I18N,
            platform: JasperPlatform,
            viewModel: TvCaptionsStylerOverlayViewModelImpl,
            tvClosedCaptionsStyle: JasperTvCaptionsStyleConfiguration
        ): List<ListItemViewModel> {
            // Each option is given the stored value of its own dimension (size for size rows,
            // style for style rows) next to the value it represents, so it can tell whether it is
            // the current choice.
            return listOf(
                TvCaptionsStylingTitleListItemViewModelImpl(
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_TITLE
                    )
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Size.xSmall,
                    tvClosedCaptionsStyle.size,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_XS
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Size.small,
                    tvClosedCaptionsStyle.size,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_SMALL
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Size.medium,
                    tvClosedCaptionsStyle.size,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_MEDIUM
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Size.large,
                    tvClosedCaptionsStyle.size,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_LARGE
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Size.xLarge,
                    tvClosedCaptionsStyle.size,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_SIZE_XL
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingTitleListItemViewModelImpl(
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_STYLE_TITLE
                    )
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Style.box,
                    tvClosedCaptionsStyle.style,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_STYLE_BOX
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Style.shadow,
                    tvClosedCaptionsStyle.style,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_STYLE_SHADOW
                    ),
                    viewModel::updateCaptionSetting
                ),
                TvCaptionsStylingListItemViewModelImpl(
                    JasperTvCaptionsSetting.Style.outline,
                    tvClosedCaptionsStyle.style,
                    i18N,
                    platform,
                    "Aa",
                    i18N.get(
                        JasperKWordTranslation.CAPTIONS_STYLER_STYLE_OUTLINE
                    ),
                    viewModel::updateCaptionSetting
                )
            )
        }
    }

    /**
     * Changing one dimension keeps the other: a size choice copies the stored style unchanged, and
     * a style choice keeps the stored size. Writing the setting is expected to make
     * tvClosedCaptionsStylePublisher emit again, which rebuilds elements and moves the selection.
     */
    private fun updateCaptionSetting(setting: JasperTvCaptionsSetting<*>) {
        when (setting) {
            is JasperTvCaptionsSetting.Size -> userSettingsUseCase.tvClosedCaptionsStyle =
                userSettingsUseCase.tvClosedCaptionsStyle.copy(size = setting.value)

            is JasperTvCaptionsSetting.Style -> userSettingsUseCase.tvClosedCaptionsStyle =
                userSettingsUseCase.tvClosedCaptionsStyle.copy(style = setting.value)
        }
    }
}
