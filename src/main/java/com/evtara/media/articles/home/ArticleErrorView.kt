package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Shows the article error state: the carousel placeholder, then a panel with an image, a message
 * and a retry button.
 */
@Composable
internal fun ArticleErrorView(
    error: AcArticleStateViewModel.Error,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues = PaddingValues(),
) {
    // Observing the error view model recomposes this view whenever its image, message or retry
    // button changes.
    val state by error.observeAsState()
    Column(
        modifier = modifier
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder fills the width the carousel would use, so the error panel lines up
        // under it as it would under real content.
        VMDImage(
            viewModel = state.carouselPlaceholderImage,
            modifier = Modifier.fillMaxWidth().heroCarouselModifier()
        )
        // weight(1f) lets this panel take whatever height the carousel placeholder leaves, and
        // offset(y) shifts it by carouselOffset without changing its measured size, so with a
        // negative value the rounded top overlaps the image while siblings keep their layout
        // positions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .offset(y = ArticleTheme.dimensions.carouselOffset)
                .background(
                    ArticleTheme.colors.primaryBackground,
                    RoundedCornerShape(
                        topStart = ArticleTheme.dimensions.contentRoundedCorners,
                        topEnd = ArticleTheme.dimensions.contentRoundedCorners
                    )
                )
                .padding(horizontal = ArticleTheme.dimensions.horizontalMargin),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(viewModel = state.image)
            VMDText(
                viewModel = state.message,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                style = TextStyle(
                    color = ArticleTheme.colors.primaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
            // sizeIn sets only minimums: a long retry label can still grow the button beyond 192
            // by 40 dp.
            RetryButton(
                model = state.retryButton,
                modifier = Modifier
                    .sizeIn(
                        minWidth = 192.dp,
                        minHeight = 40.dp
                    )
            )
        }
    }
}

@Composable
private fun RetryButton(
    model: VMDButtonViewModel<VMDTextContent>,
    modifier: Modifier = Modifier,
) {
    // The cast assumes this button's content is always a VMDTextContent; any other content type
    // throws ClassCastException at composition.
    val state by model.observeAsState()
    // Clipping and background both use the same 4.dp shape so the press ripple drawn by the button
    // stays inside the rounded background instead of showing square corners.
    VMDButton(
        viewModel = model,
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                color = ArticleTheme.colors.secondaryBackground,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        Text(
            modifier = Modifier.padding(ButtonDefaults.ContentPadding),
            text = (state.content as VMDTextContent).text,
            style = TextStyle(
                color = ArticleTheme.colors.primaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
