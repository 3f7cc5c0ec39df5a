package ca.talveno.mobile.android.nativewidget.news.medium

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.selectableGroup
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.RemoteImage
import ca.talveno.mobile.android.nativewidget.navigateToDeeplink
import coil.transform.RoundedCornersTransformation
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData

@Composable
fun MediumWidgetNewsContentView(widgetViewData: NWArticleNewsViewData.Content) {
    val size = LocalSize.current
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(NWTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 20.dp)
    ) {
        Row(
            modifier = GlanceModifier.padding(vertical = 16.dp).fillMaxWidth().selectableGroup()
        ) {
            Text(
                text = widgetViewData.headerTitle, modifier = GlanceModifier.padding(top = 4.dp),
                style = TextStyle(
                    color = NWTheme.colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // The weighted spacer pushes the logo to the right edge, whatever the header title's
            // length.
            Spacer(modifier = GlanceModifier.defaultWeight())
            Image(
                ImageProvider(R.drawable.ic_brand_logo),
                contentDescription = null,
                modifier = GlanceModifier.width(50.dp),
            )
        }
        // The layout switches on the current widget size, so resizing across the landscape width
        // flips between the two-column grid and the single list.
        val isLandscape = size.width >= MediumNewsWidget.LANDSCAPE_RECTANGLE.width
        if (isLandscape) {
            LandscapeView(widgetViewData.articles)
        } else {
            LazyColumn(
                modifier = GlanceModifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addArticleItems(widgetViewData)
            }
        }
    }
}

@Composable
private fun LandscapeView(list: List<NWArticleNewsViewData.Content.ArticleDetails>) {
    LazyColumn(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        landscapeRows(list)
    }
}

// Lays the articles out two per row, each taking an equal share of the width
private fun LazyListScope.landscapeRows(list: List<NWArticleNewsViewData.Content.ArticleDetails>) {
    // chunked(2) leaves a one-item last row when the count is odd, e.g. 5 articles give rows of 2,
    // 2 and 1.
    val twoByTwoGrid = list.chunked(2)
    items(twoByTwoGrid) { row ->
        Row(modifier = GlanceModifier.fillMaxWidth()) {
            for (item in row) {
                // Each cell gets defaultWeight, so a lone item in a short last row stretches to
                // the full width instead of half.
                Box(modifier = GlanceModifier.defaultWeight().padding(4.dp)) {
                    ListView(details = item)
                }
            }
        }
    }
}

/**
 * One list entry per article, in the order given; an empty list yields an empty column below the
 * header.
 */
private fun LazyListScope.addArticleItems(content: NWArticleNewsViewData.Content) {
    val articles = content.articles
    items(articles) { article ->
        ListView(article)
    }
}

@Composable
private fun ListView(details: NWArticleNewsViewData.Content.ArticleDetails) {
    val context = LocalContext.current
    val size = LocalSize.current
    // Wide widgets allow two headline lines instead of three, because on wide sizes the date text
    // below takes the freed vertical space.
    val headLines =
        if (size.width >= MediumNewsWidget.WIDE_HORIZONTAL_RECTANGLE.width) 2 else 3

    // Articles without an image URL render nothing at all: no row, title or date, and no click
    // target, so they silently drop out of both layouts.
    details.image?.imageUrl?.let {
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(bottom = 20.dp)
                .clickable(navigateToDeeplink(details.deepLink))
        ) {
            // Corner radius is in pixels for the image transformation, not dp.
            val rounding = RoundedCornersTransformation(32f)
            RemoteImage(
                it,
                context,
                rounding,
                modifier = GlanceModifier.width(112.dp).height(63.dp),
            )

            Column(modifier = GlanceModifier.fillMaxHeight()) {
                Text(
                    text = details.title,
                    maxLines = headLines,
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = NWTheme.colors.primaryTextColor
                    ),
                    modifier = GlanceModifier.padding(start = 6.dp)
                )
                // The same width threshold as headLines, so the date appears exactly when the
                // headline is capped at two lines.
                val isWide = size.width >= MediumNewsWidget.WIDE_HORIZONTAL_RECTANGLE.width
                if (isWide) {
                    // A null publishing date skips both the spacer and the text, leaving the
                    // headline alone at the top of the column.
                    details.publishingDate?.let { publishingDate ->
                        Spacer(modifier = GlanceModifier.defaultWeight())
                        Text(
                            text = publishingDate,
                            modifier = GlanceModifier.padding(start = 6.dp).semantics {
                                applyDateDescription(details)
                            },
                            style = TextStyle(
                                fontSize = 12.sp,
                                color = NWTheme.colors.secondaryTextColor
                            )
                        )
                    }
                }
            }
        }
    }
}

private fun SemanticsPropertyReceiver.applyDateDescription(details: NWArticleNewsViewData.Content.ArticleDetails) {
    // A missing accessibility label falls back to an empty description rather than leaving the
    // property unset.
    contentDescription = details.publishingDateAccessibilityLabel ?: ""
}
