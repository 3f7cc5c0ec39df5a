package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.correction.AcCorrectionItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Renders one bordered card per correction, stacked 16.dp apart in list order; an empty list draws
 * an empty column.
 */
@Composable
fun ArticleCorrectionsView(
    corrections: List<AcCorrectionItemViewModel>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        corrections.forEach {
            ArticleCorrectionItemView(it)
        }
    }
}

/**
 * The outer clip uses the same 3.dp corner radius as the border so the accent bar's corners follow
 * the card's rounded edge.
 */
@Composable
private fun ArticleCorrectionItemView(
    model: AcCorrectionItemViewModel,
    modifier: Modifier = Modifier
) {
    // Observing the item model recomposes this card when its title or description changes.
    val correction by model.observeAsState()
    // IntrinsicSize.Min makes the box as tall as the text column, so the accent bar's
    // fillMaxHeight matches the card instead of taking all available height; without it the bar
    // could stretch unbounded.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(3.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The extra 4.dp start padding on top of 16.dp keeps the text clear of the 4.dp accent
        // bar, giving 20.dp on the left and 16.dp elsewhere.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, ArticleTheme.colors.borderPrimary, RoundedCornerShape(3.dp))
                .padding(16.dp)
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            VMDText(
                viewModel = correction.title,
                color = ArticleTheme.colors.primary,
                style = ArticleTheme.typography.primaryBold,
                fontSize = 18.sp
            )
            VMDText(
                viewModel = correction.description,
                color = ArticleTheme.colors.primaryText,
                style = ArticleTheme.typography.primary,
                fontSize = 14.sp
            )
        }
        // Accent bar along the left edge of the card
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .align(Alignment.TopStart)
                .background(ArticleTheme.colors.primary)
        )
    }
}
