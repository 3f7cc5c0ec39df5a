package ca.zenvazo.jasper

import com.dralanor.trikot.viewmodels.properties.Color

object JasperColors {

    val white: Color = Color(255, 255, 255, 1f)
    /**
     * Same white as white, but with alpha 0.7 for the highlighted state.
     */
    val whiteHighlighted: Color = Color(255, 255, 255, 0.7f)
    /**
     * Channels are 0-255 values, written in hex here; alpha is 0 to 1.
     */
    val gray: Color = Color(0xAE, 0xAE, 0xAE, 1f)
    val errorRed: Color = Color(0xFF, 0x4C, 0x30, 1f)

    val successGreen: Color = Color(0x87, 0xD3, 0x7C, 1f)

}
