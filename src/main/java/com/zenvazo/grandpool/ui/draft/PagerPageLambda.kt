package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.grey3B
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.viewmodel.draft.GPDraftCardItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumnIndexed
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Renders one draft card per pager page; compact is passed unchanged to the header, cells and
 * recommendation.
 */
class PagerPageLambda(private val draftState: State<Any?>, private val compact: Boolean) {
    @Composable
    fun renderPage(scope: PagerScope, index: Int) {
        // The pager index is used directly as the list position, so the page count must match the
        // list size; an out-of-range index throws, and an element that is not a VMDViewModel fails
        // the cast.
        val card = draftState.value.readCards().elements.get(index) as VMDViewModel
        // Observing the card ties this page to the card's own state, so the title, sponsor, table
        // and recommendation recompose when the card changes without recomposing the whole pager.
        val observeAsState = card.observeAsState()

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(spacing))
                .background(GPTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(GPTheme.colors.primary),
                contentAlignment = Alignment.TopStart
            ) {
                VMDText(
                    viewModel = observeAsState.currentCard().title,
                    style = TextStyle(
                        fontFamily = GPFonts.alternate,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = GPTheme.colors.onPrimary
                    ),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Column(
                modifier = Modifier.background(Color.grey3B),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                observeAsState.currentCard().sponsor?.let {
                    GPCategorySponsorView(viewModel = it)
                }
                GPListHeaderView(headerViewModel = observeAsState.currentCard().table.header, isLoading = compact)
                // The weight is set with fill = false so the list takes only the height its rows
                // need, shrinking under the header and recommendation instead of pushing them off
                // the page.
                VMDLazyColumnIndexed(
                    viewModel = observeAsState.currentCard().table.content,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .clip(RoundedCornerShape(bottomEnd = spacing, bottomStart = spacing))
                ) { index, item ->
                    GPDraftCellView(
                        viewModel = item,
                        index = index,
                        highlighted = compact
                    )
                }
                // A present recommendation may still be hidden; both null and isHidden leave the
                // bottom of the page empty.
                observeAsState.currentCard().expertRecommendation?.let {
                    if (!it.isHidden) GPExpertRecommendationView(model = it, isFirst = compact)
                }
            }
        }
    }

    /**
     * The cast is unchecked because of erasure: a state holding some other list type passes here
     * and fails only when an element is cast.
     */
    private fun Any?.readCards(): VMDListViewModel<GPDraftCardItemViewModel> = this as VMDListViewModel<GPDraftCardItemViewModel>

    // Reads the observed card out of its state holder.
    private fun State<*>.currentCard(): GPDraftCardItemViewModel = value as GPDraftCardItemViewModel
}
