package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Title row for a list section: the bold title takes the remaining width and an optional right
 * button sits at the end.
 */
@Composable
fun GPListSectionTitleView(
    modifier: Modifier = Modifier,
    sectionViewModel: GPSectionViewModel<*>,
    isLoading: Boolean,
    values: PaddingValues = PaddingValues()
) {
    // A hidden section emits nothing, not even its spacing, so the list shows no gap where it
    // would be.
    if (sectionViewModel.isHidden) return;

    // The background only applies once loading is done
    val subModifier = modifier
        .takeIf { !isLoading }
        ?.background(color = GPTheme.colors.background)
        ?.fillMaxWidth()
        ?: modifier

    // Padding order matters: the caller's values are applied outside the fixed spacing, so when
    // not loading the background also covers the caller's padding area.
    subModifier
        .padding(values)
        .padding(
            top = dimensionResource(id = R.dimen.gp_spacing_huge),
            bottom = dimensionResource(id = R.dimen.gp_spacing_large)
        )
        .padding(
            horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding)
        )
        .loadingPlaceholder(isLoading, 82.dp, 19.dp)
        .let {
            Row(
                modifier = it,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1 lets a long title shrink or wrap before it can push the right
                // button off screen.
                VMDText(
                    Modifier.weight(1f),
                    sectionViewModel.title,
                    style = TextStyle(
                        color = GPTheme.colors.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GPFonts.alternate
                    )
                )
                RightButton(model = sectionViewModel.rightButton)

            }
        }
}

@Composable
private fun RightButton(
    modifier: Modifier = Modifier,
    model: VMDButtonViewModel<out VMDContent>?
) {
    // A null button model draws nothing, so the title keeps the full row.
    model?.let {
        @Suppress("UNCHECKED_CAST")
        VMDButton(modifier, it as VMDButtonViewModel<VMDContent>) { content ->
            ListSectionTitleContentLambda.instance(this, content)
        }
    }
}

@Composable
internal fun TextImageContentView(
    modifier: Modifier = Modifier,
    content: VMDTextImagePairContent
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's text doubles as the image description, so screen readers announce the label
        // once for the icon.
        Image(
            painter = painterResource(content.image),
            contentDescription = content.text
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = content.text,
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate,
                textAlign = TextAlign.Center
            ),
            color = GPTheme.colors.onSurface
        )
    }
}
