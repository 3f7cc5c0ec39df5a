package com.zenvazo.grandpool.vmd

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * [VMDText] for a view model that may not be there yet (while loading): without one, an empty
 * text keeps the modifier's place (e.g. a loading placeholder), unless [hideIfNull].
 */
@Composable
fun VMDNullableText(
    modifier: Modifier = Modifier,
    model: VMDTextViewModel?,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    hideIfNull: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
) {
    // A present model is always drawn through VMDText; hideIfNull is read only when the model is
    // null.
    if (model != null) {
        VMDText(
            modifier = modifier,
            viewModel = model,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    } else if (!hideIfNull) {
        // Only the arguments that size text are passed, so the empty line is measured with the
        // same modifier, font size, line height and style as loaded text and keeps roughly its
        // height while the model is missing.
        Text("", modifier = modifier, fontSize = fontSize, lineHeight = lineHeight, maxLines = maxLines, style = style)
    }
}

/**
 * [VMDImage] for a view model that may not be there yet: without one, nothing is drawn.
 */
@Composable
fun VMDNullableImage(
    modifier: Modifier = Modifier,
    model: VMDImageViewModel?,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    // With no model nothing is composed, so the modifier is not applied either and the image takes
    // no space, even when the modifier sets a size.
    if (model != null) {
        VMDImage(modifier = modifier, viewModel = model, contentScale = contentScale, colorFilter = colorFilter)
    }
}
