package ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTIONS_STYLING_RESET_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_CLOSE_CLOSED_CAPTIONS_STYLING_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_BACKGROUND_COLOR_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_BACKGROUND_OPACITY_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_COLOR_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_EDGE_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_OPACITY_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_SIZE_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_LONG_PREVIEW_TEXT
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_SHORT_PREVIEW_TEXT
import ca.zenvazo.jasper.localization.JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_TITLE
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatform.WEB
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperBackgroundColor
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperBackgroundOpacity
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperCharacterEdge
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontColor
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontFamily
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontOpacity
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier.HUNDRED_FIFTY_PERCENT
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier.TWO_HUNDRED_PERCENT
import ca.zenvazo.jasper.resource.JasperImageResource.CLOSE_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.ColorPickerViewModel
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.DropDownViewModel
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.TextTrackStylingModalViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Each picker's starting selection is read from the user settings once, while the view model is
 * built. Later changes to the settings made elsewhere do not move these initial values.
 */
internal class TextTrackStylingModalViewModelImpl(
    userSettingsUseCase: JasperUserSettingsUseCase,
    i18n: I18N,
    platform: JasperPlatform,
    closeTextTrackStylingModal: (() -> Unit)?.() -> Unit,
    setTextTrackStyle: (JasperClosedCaptionsStyle) -> Unit,
    setTextTrackDefaultPosition: (String?) -> Unit,
) : TextTrackStylingModalViewModel, MutableViewModel() {

    /**
     * This modal-level action closes the modal the same way the close button does. Null is passed
     * as the receiver, so no completion callback is handed to the close function.
     */
    override var action: Publisher<ViewModelAction> =
        just(ViewModelAction { closeTextTrackStylingModal.invoke(null) })

    override val fontColors: ColorPickerViewModel<JasperFontColor> = ColorPickerViewModelImpl(
        i18n = i18n,
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontColor,
        elements = JasperFontColor.values(),
        onItemChanged = { fontColor ->
            setTextTrackStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontColor = fontColor))
        },
    )

    override val fontFamilies: DropDownViewModel<JasperFontFamily> = DropDownViewModelImpl(
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontFamily,
        elements = JasperFontFamily.values(),
        onItemChanged = { fontFamily ->
            setTextTrackStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontFamily = fontFamily))
        },
    )

    override val fontOpacities: DropDownViewModel<JasperFontOpacity> = DropDownViewModelImpl(
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontOpacity,
        elements = JasperFontOpacity.values(),
        onItemChanged = { fontOpacity ->
            setTextTrackStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontOpacity = fontOpacity))
        },
    )

    override val fontSizeMultipliers: DropDownViewModel<JasperFontSizeMultiplier> =
        DropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontSizeMultiplier,
            elements = JasperFontSizeMultiplier.values(),
            onItemChanged = { fontSizeMultiplier ->
                setTextTrackStyle(
                    userSettingsUseCase.closedCaptionsStyle.copy(
                        fontSizeMultiplier = fontSizeMultiplier,
                    ),
                )
            },
        )

    override val characterEdges: DropDownViewModel<JasperCharacterEdge> = DropDownViewModelImpl(
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.characterEdge,
        elements = JasperCharacterEdge.values(),
        onItemChanged = { characterEdge ->
            setTextTrackStyle(userSettingsUseCase.closedCaptionsStyle.copy(characterEdge = characterEdge))
        },
    )

    /**
     * Same pattern as the other pickers. The selected opacity replaces one field of the currently
     * stored style, and everything else is copied unchanged.
     */
    override val backgroundOpacities: DropDownViewModel<JasperBackgroundOpacity> = DropDownViewModelImpl(
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.backgroundOpacity,
        elements = JasperBackgroundOpacity.values(),
        onItemChanged = { backgroundOpacity ->
            setTextTrackStyle(
                userSettingsUseCase.closedCaptionsStyle.copy(
                    backgroundOpacity = backgroundOpacity,
                ),
            )
        },
    )

    /**
     * The background colour picker receives i18n like the font colour picker, while the drop-downs
     * are built without it.
     */
    override val backgroundColors: ColorPickerViewModel<JasperBackgroundColor> = ColorPickerViewModelImpl(
        i18n = i18n,
        initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.backgroundColor,
        elements = JasperBackgroundColor.values(),
        onItemChanged = { backgroundColor ->
            setTextTrackStyle(userSettingsUseCase.closedCaptionsStyle.copy(backgroundColor = backgroundColor))
        },
    )

    override val textTrackStyleTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_TITLE])
    }

    override val fontTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_FONT_TITLE])
    }

    override val fontColorTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_FONT_COLOR_TITLE])
    }

    override val fontOpacityTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_FONT_OPACITY_TITLE])
    }

    override val fontSizeTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_FONT_SIZE_TITLE])
    }

    override val fontEdgeTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_FONT_EDGE_TITLE])
    }

    override val backgroundColorTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_BACKGROUND_COLOR_TITLE])
    }

    override val backgroundOpacityTitle: LabelViewModel = label {
        text = just(i18n[CLOSED_CAPTIONS_STYLING_BACKGROUND_OPACITY_TITLE])
    }

    override val previewText: LabelViewModel = label {
        // The text follows the selected size, so it also switches when the reset restores the
        // default size.
        text = fontSizeMultipliers.selectedItem.map { fontSizeMultiplier ->
            return@map when (fontSizeMultiplier) {
                // At 150% and 200% the short preview text is shown; every other multiplier gets
                // the long one. For example, selecting 200% switches the preview to the short
                // text, and going back to 100% restores the long text.
                TWO_HUNDRED_PERCENT,
                HUNDRED_FIFTY_PERCENT,
                -> i18n[CLOSED_CAPTIONS_STYLING_SHORT_PREVIEW_TEXT]

                else -> i18n[CLOSED_CAPTIONS_STYLING_LONG_PREVIEW_TEXT]
            }
        }
    }

    override val resetToDefaultButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n[ACCESSIBILITY_CLOSED_CAPTIONS_STYLING_RESET_BUTTON])

        // The visible text uses the same translation key as the accessibility label, so both
        // always show the same string.
        text = just(i18n[ACCESSIBILITY_CLOSED_CAPTIONS_STYLING_RESET_BUTTON])

        action = just(ViewModelAction {
            // Stays null unless the platform is WEB and the action received a String. On every
            // other platform the value passed to the action is ignored and null is forwarded.
            var defaultPositionReference: String? = null
            if (platform === WEB) {
                if (it is String) {
                    defaultPositionReference = it
                } else {
                    JasperLogger.instance.e(
                        "JasperTextTrackStylingModalViewModelImpl",
                        "Value passed in the action of the resetToDefaultButton was null or not a String",
                    )
                }
            }
            // Styles are reset before the default position is applied. The position callback
            // therefore runs after all the picker selections are back to their defaults.
            resetToDefaults()
            setTextTrackDefaultPosition(defaultPositionReference)
        })
    }

    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n[ACCESSIBILITY_CLOSE_CLOSED_CAPTIONS_STYLING_BUTTON])
        imageResource = just(
            StateSelector(
                default = CLOSE_BUTTON,
                highlighted = CLOSE_BUTTON_HIGHLIGHTED,
            ),
        )
        // Null is passed as the receiver, so no completion callback is handed to the close
        // function.
        action = just(ViewModelAction {
            closeTextTrackStylingModal.invoke(null)
        })
    }

    /**
     * Puts every picker back to the value in JasperClosedCaptionsStyle.default. The pickers are
     * the only thing touched here, so the style only changes through whatever their selection
     * handling does.
     */
    private fun resetToDefaults() {
        fontFamilies.setSelectedItem(JasperClosedCaptionsStyle.default.fontFamily)
        fontOpacities.setSelectedItem(JasperClosedCaptionsStyle.default.fontOpacity)
        fontSizeMultipliers.setSelectedItem(JasperClosedCaptionsStyle.default.fontSizeMultiplier)
        characterEdges.setSelectedItem(JasperClosedCaptionsStyle.default.characterEdge)
        backgroundOpacities.setSelectedItem(JasperClosedCaptionsStyle.default.backgroundOpacity)
        fontColors.setSelectedItem(JasperClosedCaptionsStyle.default.fontColor)
        backgroundColors.setSelectedItem(JasperClosedCaptionsStyle.default.backgroundColor)
    }
}
