package ca.talveno.mobile.android.customFeed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
internal fun ArticleNewsItemView(
    item: CustomFeedItemViewModel.ArticleNewsViewModel,
    allowOnlyTwoLineSize: Boolean = true,
) {
    // Observing the view model as State makes this composable recompose whenever any of its
    // properties change.
    val stateModel = item.observeAsState()

    ElevatedCard(
        onClick = getArticleModel(stateModel).actionBlock,
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) {
                // The card is the single accessibility node: its description and custom actions
                // come from the view model, while each child clears its own semantics so screen
                // readers do not read header, title and date a second time.
                applyAccessibility(stateModel, this)
            },
        colors = CardDefaults.elevatedCardColors(containerColor = SportsTheme.colors.primaryBackgroundColor)
    ) {
        Column {
            CustomFeedNewsHeaderView(
                getArticleModel(stateModel).header,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .clearAndSetSemantics { },
                isLoading = getArticleModel(stateModel).isLoading,
            )

            // The thumbnail is removed from layout entirely when the image view model is hidden,
            // rather than leaving empty space.
            HiddenAsGone(getArticleModel(stateModel).image) {
                CustomFeedArticleThumbnailView(
                    articleNewsViewModel = getArticleModel(stateModel),
                    // Square thumbnail for articles, 16:9 otherwise
                    defaultAspectRatio = if (getArticleModel(stateModel).style == CustomFeedItemViewModel.ArticleNewsViewModel.Style.ARTICLE) {
                        1.0f
                    } else {
                        // 16:9 expressed as a float, 16 / 9 = 1.7777778.
                        1.7777778f
                    }
                )
            }

            VMDText(
                modifier = Modifier
                    .padding(start = 8.dp, top = 6.dp, end = 8.dp)
                    .clearAndSetSemantics { },
                viewModel = getArticleModel(stateModel).title,
                style = SportsTheme.typography.alternateCondensedBold,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (allowOnlyTwoLineSize) 2 else Int.MAX_VALUE,
                minLines = if (allowOnlyTwoLineSize) 2 else 1,
            )

            VMDText(
                modifier = Modifier
                    .padding(8.dp)
                    .clearAndSetSemantics { },
                viewModel = getArticleModel(stateModel).publishingDate,
                style = SportsTheme.typography.alternateMedium,
                color = SportsTheme.colors.secondaryTextColor,
                fontSize = 12.sp,
            )
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun PreviewArticleNewsItemView() = SportsPreview(true) {
    ArticleNewsItemView(createCustomFeedArticleNewsViewModel(isLoading = false))
}

private fun getArticleModel(stateModel: State<CustomFeedItemViewModel.ArticleNewsViewModel>) =
    stateModel.value

private fun applyAccessibility(
    stateModel: State<CustomFeedItemViewModel.ArticleNewsViewModel>,
    semanticPropertyReceiver: SemanticsPropertyReceiver,
) {
    semanticPropertyReceiver.contentDescription =
        getArticleModel(stateModel).accessibilityViewData.label ?: ""
    // listOfNotNull drops the header action when its label is null, so the card then exposes no
    // custom actions rather than one with an empty label.
    semanticPropertyReceiver.customActions =
        listOfNotNull(
            getArticleModel(stateModel).openHeaderAccessibility.label?.let {
                CustomAccessibilityAction(
                    label = it,
                    action = {
                        getArticleModel(stateModel).header.actionBlock.invoke()
                        true
                    },
                )
            },
        )
}
