package com.evtara.media.articles.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.articles.ui.components.AcSizedImage
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.author.AcAuthorViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * The article's authors, one under the other: photo, then name above job title; an author with an
 * onClick action is tappable.
 */
@Composable
internal fun ArticleAuthorList(authors: VMDListViewModel<AcAuthorViewModel>, modifier: Modifier = Modifier) {
    // Observed so the column redraws when the author list changes.
    val list by authors.observeAsState()
    // A hidden list takes no space at all, not just an empty column.
    HiddenAsGone(authors) {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Authors keep the list's order, 8dp apart.
            list.elements.forEach { author -> ArticleAuthor(author) }
        }
    }
}

@Composable
private fun ArticleAuthor(author: AcAuthorViewModel) {
    // Only authors with an action get a click modifier, so the others have no ripple or click
    // semantics.
    Row(
        modifier = author.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A hidden photo takes no space, so the name moves to the row's start.
        HiddenAsGone(author.image) {
            AcSizedImage(viewModel = author.image, modifier = Modifier.size(32.dp).clip(CircleShape), scale = ContentScale.Crop)
        }
        Column {
            VMDText(viewModel = author.name, color = ArticleTheme.colors.primaryText, fontSize = 14.sp, style = ArticleTheme.typography.primaryBold)
            // With no title, only the name is shown, centered against the photo.
            HiddenAsGone(author.title) {
                VMDText(viewModel = author.title, color = ArticleTheme.colors.primaryText, fontSize = 12.sp, style = ArticleTheme.typography.primary)
            }
        }
    }
}
