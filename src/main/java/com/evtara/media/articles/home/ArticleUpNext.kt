package com.evtara.media.articles.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtara.media.articles.ui.components.AcSizedImage
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Up-next section: a bold label over a horizontally scrolling row of articles, each an image with
 * its title.
 */
@Composable
fun ArticleUpNext(
    labelViewModel: VMDTextViewModel,
    articleListViewModel: VMDListViewModel<AcUpNextItemViewModel>,
    modifier: Modifier = Modifier
) {
    // Observing the list view model as state makes this section recompose when the list model
    // changes.
    val state = articleListViewModel.observeAsState()

    Column(
        modifier = modifier
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VMDText(
            modifier = Modifier
                .padding(
                    start = ArticleTheme.dimensions.horizontalMargin,
                    bottom = 4.dp
                ),
            viewModel = labelViewModel,
            color = ArticleTheme.colors.primaryText,
            fontSize = 14.sp,
            lineHeight = 16.sp,
            style = ArticleTheme.typography.primaryBold,
        )
        // The row receives the list value current at this composition, not the State wrapper.
        ArticleList(
            model = state.stateToListModel(),
        )
    }
}

@Composable
private fun ArticleList(model: VMDListViewModel<AcUpNextItemViewModel>) {
    // Content padding keeps the first and last items on the theme's horizontal margin while still
    // letting them scroll to the edges.
    VMDLazyRow(
        viewModel = model,
        contentPadding = PaddingValues(horizontal = ArticleTheme.dimensions.horizontalMargin),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) { item ->
        // Each up-next entry shows its image above its description
        Column {
            ImageContent(model = item.image)
            DescriptionContent(model = item.description)
        }
    }
}

/**
 * Unwraps the observed State so ArticleList gets a plain list view model.
 */
private fun State<VMDListViewModel<AcUpNextItemViewModel>>.stateToListModel():
    VMDListViewModel<AcUpNextItemViewModel> = value

@Composable
internal fun DescriptionContent(
    model: VMDTextViewModel,
    modifier: Modifier = Modifier
) {
    VMDText(
        modifier = modifier,
        viewModel = model,
        color = ArticleTheme.colors.primaryText,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        style = ArticleTheme.typography.alternateBold
    )
}

@Composable
internal fun ImageContent(
    model: AcResizableImageViewModel
) {
    // The height fills the parent and aspectRatio derives the width from it, so a 90dp tall image
    // is 160dp wide; Crop fills that box without letterboxing.
    AcSizedImage(
        viewModel = model,
        modifier = Modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(6.dp))
            .aspectRatio(16 / 9f),
        scale = ContentScale.Crop
    )
}
