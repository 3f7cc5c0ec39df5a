package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Sets the logo height to 25dp; its width comes from the image itself.
 */
@Composable
fun AppBarLogo(
    modifier: Modifier = Modifier,
    viewModel: VMDImageViewModel
) {
    VMDImage(
        viewModel = viewModel,
        modifier = modifier.height(25.dp)
    )
}

/**
 * Shows the title on a single line, cut off with an ellipsis when it is too long.
 */
@Composable
fun AppBarTitle(
    modifier: Modifier = Modifier,
    viewModel: VMDTextViewModel
) {
    VMDText(
        viewModel = viewModel,
        modifier = modifier,
        color = GPTheme.colors.onDarkBackground,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = GPTheme.typography.appBarTitle
    )
}

@Composable
fun BackIcon(
    viewModel: GPNavBarViewModel,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // The button's content is drawn as an image with the given tint. With the default color, the
    // current content color is used at the current content alpha.
    VMDIconButton(viewModel = viewModel.backButton) {
        ImageActionButton(it, color)
    }
}

/**
 * Image actions are tinted with backIconColor, not actionColor, so image and back icons match.
 * Text and text-image actions use actionColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GPAppBar(
    modifier: Modifier = Modifier,
    viewModel: GPNavBarViewModel,
    title: @Composable ((VMDTextViewModel) -> Unit) = {},
    logo: @Composable ((VMDImageViewModel) -> Unit) = {},
    backIconColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    actionColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    actionBackgroundColor: Color = Color.Unspecified,
    content: @Composable ((VMDContent) -> Unit) = {},
) {
    // Observing the view model as state makes the bar recompose whenever the nav bar view model
    // emits a change, such as toggling isHidden or swapping buttons.
    val viewModelState = viewModel.observeAsState()
    val appBarViewModel by viewModelState

    // When the view model reports the bar as hidden, nothing is composed at all, not even an empty
    // bar, so no height is reserved for it.
    if (appBarViewModel.isHidden) return

    // The container is transparent so whatever lies behind the bar shows through; only the content
    // colors come from the defaults.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color.Transparent,
    )

    CenterAlignedTopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .padding(top = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title and logo share one start-aligned row, with the title placed before the
                // logo. Either slot can be left empty by keeping its default no-op lambda.
                title(appBarViewModel.title)
                logo(appBarViewModel.logo)
            }
        },
        modifier = modifier,
        navigationIcon = {
            BackIcon(appBarViewModel, backIconColor)
            content(appBarViewModel.content)
        },
        actions = {
            appBarViewModel.rightButtons.forEach { rightButton ->
                VMDIconButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    viewModel = rightButton,
                ) {
                    // Each right button renders according to its content type; any content other
                    // than an image, text or text-image pair throws IllegalStateException during
                    // composition, so a new content type needs its own branch here.
                    when (val buttonContent = rightButton.content) {
                        is VMDImageContent -> ImageActionButton(buttonContent, backIconColor)
                        is VMDTextContent -> TextActionButton(buttonContent, actionColor)
                        is VMDTextImagePairContent -> TextWithImageActionButton(
                            buttonContent,
                            actionBackgroundColor,
                            actionColor,
                            RoundedCornerShape(8.dp)
                        )
                        else -> throw IllegalStateException("${buttonContent::class.simpleName} not supported.")
                    }
                }
            }
        },
        colors = colors
    )
}

/**
 * The icon is given no content description, so screen readers get no label from the image itself.
 */
@Composable
fun ImageActionButton(
    imageContent: VMDImageContent,
    color: Color = Color.Unspecified
) {
    Icon(
        painter = painterResource(imageContent.image),
        null, // accessibility
        modifier = Modifier.width(48.dp),
        tint = color
    )
}

@Composable
fun TextActionButton(
    textContent: VMDTextContent,
    color: Color = Color.Unspecified,
    style: TextStyle = GPTheme.typography.appBarAction
) {
    Text(
        text = textContent.text,
        color = color,
        style = style
    )
}

/**
 * Text followed by a small icon, 3dp apart, on a filled shaped background. The padding is applied
 * after the background, so the fill covers the padded area.
 */
@Composable
fun TextWithImageActionButton(
    content: VMDTextImagePairContent,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    shape: Shape
) {
    Row(
        modifier = Modifier
            .background(color = backgroundColor, shape = shape)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = content.text,
            color = contentColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        Icon(
            painter = painterResource(content.image),
            null, // accessibility
            modifier = Modifier.height(10.dp),
            tint = contentColor
        )
    }
}
