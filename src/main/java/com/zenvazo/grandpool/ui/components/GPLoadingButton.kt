package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.common.VMDLoadingContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Button that draws its view model's content centered: a spinner for loading content, otherwise
 * text or an image. The indicator defaults to 60% of the height, so a 48dp button gets a 28.8dp
 * spinner.
 */
@Composable
fun GPLoadingButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<VMDContent>,
    height: Dp = dimensionResource(R.dimen.gp_button_height),
    indicatorSize: Dp = height * 0.6f,
    containerColor: Color = GPTheme.colors.primary,
    contentColor: Color = GPTheme.colors.onPrimary,
    textStyle: TextStyle = GPTheme.typography.button(),
    shape: Shape = RoundedCornerShape(0.dp),
    strokeWidth: Dp = 4.dp
) {
    // Enabled state is observed only to dim the button; clicks and enabling are handled by
    // VMDButton from the same view model.
    val isEnabled by viewModel.observeAsState(viewModel::isEnabled)

    // Order matters: clipping before background keeps the fill inside the shape, and alpha before
    // background fades the fill too, to half opacity when disabled.
    VMDButton(
        modifier = modifier
            .height(height)
            .clip(shape)
            .alpha(if (isEnabled) 1f else 0.5f)
            .background(containerColor),
        viewModel
    ) {
        // VMDLoadingContent is tested first so a loading state shows the spinner in place of the
        // label; content of any other type draws nothing.
        when (it) {
            is VMDLoadingContent -> CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(indicatorSize),
                color = contentColor,
                strokeWidth = strokeWidth
            )
            is VMDTextContent -> Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = it.text,
                style = textStyle,
                color = contentColor
            )
            is VMDImageContent -> LocalImage(
                it.image,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
