package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperBackgroundColor
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperBackgroundOpacity
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperCharacterEdge
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontColor
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontFamily
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontOpacity
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen model for caption styling: titles and buttons, plus one picker per style attribute.
 */
interface TextTrackStylingModalViewModel: ViewModel {
    val textTrackStyleTitle: LabelViewModel
    val fontTitle: LabelViewModel
    val fontColorTitle: LabelViewModel
    val fontOpacityTitle: LabelViewModel
    val fontEdgeTitle: LabelViewModel
    val fontSizeTitle: LabelViewModel
    val backgroundOpacityTitle: LabelViewModel
    val backgroundColorTitle: LabelViewModel
    val previewText: LabelViewModel
    val closeButton: ButtonViewModel
    val resetToDefaultButton: ButtonViewModel
    /**
     * Each picker carries its own selection stream, so the preview can react to each attribute
     * separately.
     */
    val fontFamilies: DropDownViewModel<JasperFontFamily>
    val fontSizeMultipliers: DropDownViewModel<JasperFontSizeMultiplier>
    val fontOpacities: DropDownViewModel<JasperFontOpacity>
    val backgroundOpacities: DropDownViewModel<JasperBackgroundOpacity>
    /**
     * Colours use a colour picker rather than a dropdown because each entry needs an RGB swatch.
     */
    val fontColors: ColorPickerViewModel<JasperFontColor>
    val backgroundColors: ColorPickerViewModel<JasperBackgroundColor>
    val characterEdges: DropDownViewModel<JasperCharacterEdge>
}
