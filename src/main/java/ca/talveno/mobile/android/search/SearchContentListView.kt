package ca.talveno.mobile.android.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.utils.isTablet
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.search.SearchSectionContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

private val CornerRadius = 8.dp

// The space between a section's header and its items, and the larger one before its footer.
@Composable
private fun DefaultGap() = Spacer(Modifier.height(8.dp))

@Composable
private fun TallGap() = Spacer(Modifier.height(16.dp))

@Composable
fun SearchContentListView(
    sections: List<SearchSectionContent>,
    showLoadingIndicator: Boolean,
    listState: LazyListState,
    modifier: Modifier,
    isLoading: Boolean = false
) {
    // The tablet check runs once here and is passed down. This keeps the list scope free of
    // composable calls.
    val isTablet = isTablet()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .let {
                if (isTablet) {
                    // Horizontal padding is added only on tablets, which narrows the list. Phones
                    // use the full width.
                    it.padding(horizontal = contentPadding)
                } else it
            },
        state = listState,
        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
    ) {
        buildContent(sections, showLoadingIndicator, isLoading, isTablet)
    }
}

@Composable
internal fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = SportsTheme.colors.primaryTextColor
        )
    }
}

private fun LazyListScope.buildContent(
    sections: List<SearchSectionContent>,
    showLoadingIndicator: Boolean,
    isLoading: Boolean,
    isTablet: Boolean
) {
    for (sectionContent in sections) {
        addSectionHeader(sectionContent, isLoading)
        addSectionItems(sectionContent, isLoading, isTablet)
        // The footer always adds a tall gap, even when the section has no see-more button. In that
        // case the gap alone separates sections.
        addSectionFooter(sectionContent, isLoading)
    }

    // The loading indicator is always added after every section, so it appears at the bottom of
    // the list.
    if (showLoadingIndicator) {
        item {
            LoadingIndicator()
        }
    }
}

// Two columns only for grid sections on tablets
private fun columnCount(displayAsGrid: Boolean, isTablet: Boolean) = if (displayAsGrid && isTablet) 2 else 1

private fun LazyListScope.addSectionFooter(sectionContent: SearchSectionContent, isLoading: Boolean) {
    item {
        TallGap()
    }
    sectionContent.seeMore?.let {
        item { SectionFooter(it, isLoading) }
    }
}

@Composable
private fun SectionFooter(
    button: PilotButton<TextLocalImageContent>,
    isLoading: Boolean
) {
    PilotButton(
        button,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isTablet()) Modifier.clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = CornerRadius, bottomStart = CornerRadius)) else Modifier)
            .background(SportsTheme.colors.primaryBackgroundColor)
    ) { buttonContent ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonContent.text,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .loadingPlaceholder(isLoading),
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.alternateCondensedBold.copy(
                    fontSize = 14.sp
                ),
            )
            Icon(
                painter = pilotImageResourcePainter(buttonContent.image.imageResource),
                contentDescription = buttonContent.image.contentDescription,
                modifier = Modifier
                    .height(9.dp)
                    .padding(bottom = 2.dp),
                tint = SportsTheme.colors.brandRedColor
            )
        }
    }
}

@Composable
private fun SectionHeader(title: String, isLoading: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.secondaryBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(start = 12.dp, top = 20.dp, bottom = 12.dp)
                .loadingPlaceholder(isLoading)
                .semantics(mergeDescendants = false) {
                    // Marking the title as a heading lets accessibility services jump from section
                    // to section.
                    heading()
                },
            text = title,
            color = SportsTheme.colors.primaryTextColor,
            style = SportsTheme.typography.primaryBold.copy(fontSize = 14.sp),
        )
    }
}

private fun LazyListScope.addSectionHeader(sectionContent: SearchSectionContent, isLoading: Boolean) {
    // A section without a title gets no header, but it still gets the default gap below.
    sectionContent.title?.let { title ->
        item(key = sectionContent.id + title) {
            SectionHeader(title, isLoading)
        }
    }

    item { DefaultGap() }
}

private fun LazyListScope.addSectionItems(sectionContent: SearchSectionContent, isLoading: Boolean, isTablet: Boolean) {
    // Grid sections on tablets are split into rows of two, e.g. 5 items give rows of 2, 2 and 1.
    // Every other case gives one item per row. The last row of an odd-sized grid holds one item
    // that takes the full width, because each item gets weight 1.
    val chunkedItems = sectionContent.items.chunked(columnCount(sectionContent.displayAsGrid, isTablet))
    chunkedItems.forEachIndexed { index, itemContents ->
        val key = "${sectionContent.id}-$index-${itemContents.firstOrNull()?.id}"
        // The row key combines the section id, the row index and its first item's id. LazyColumn
        // needs unique keys, so item ids alone could collide across sections or placeholders.
        item(key = key) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (itemContent in itemContents) {
                    SearchContentItemView(
                        itemContent,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        isLoading
                    )
                }
            }
        }
    }
}
