package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.localization.JasperKWordTranslation

/**
 * Colour channels are plain Ints; the shown values all lie in 0 to 255.
 */
interface JasperColorPickerValue : JasperPickerValue {
    val blue: Int
    val green: Int
    val i18nKey: JasperKWordTranslation
    val red: Int
}
