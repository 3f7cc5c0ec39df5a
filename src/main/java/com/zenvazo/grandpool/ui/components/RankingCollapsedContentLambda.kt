package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Shared composable for the collapsed ranking bar: an optional round thumbnail followed by the
 * current rank.
 */
internal class RankingCollapsedContentLambda private constructor() : @Composable (VMDContent) -> Unit {
    companion object {
        val instance = RankingCollapsedContentLambda()
    }

    @Composable
    override fun invoke(viewModel: VMDContent) {
                    // Unchecked cast: any content that is not a GPHomeNavBarContent throws
                    // ClassCastException here.
                    val rankingViewModel = viewModel as GPHomeNavBarContent
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Observed as state so that changes to the thumbnail, including its hidden
                        // flag, cause recomposition.
                        val thumbnailText = rankingViewModel.thumbnail.observeAsState()
                        // A hidden thumbnail removes the whole circle, and the rank text then
                        // starts right at the 12 dp row padding.
                        if(!thumbnailText.value.isHidden){
                            // A 24 dp circle in the primary colour, centred vertically so it lines
                            // up with the rank text even though the row aligns to the top.
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.CenterVertically)
                                    .background(GPTheme.colors.primary, CircleShape),
                            ) {
                                // Text is centred in the circle with small 9 sp alternate-font
                                // type so that a short label fits inside 24 dp.
                                VMDText(
                                    Modifier
                                        .align(Alignment.Center),
                                    viewModel = thumbnailText.value,
                                    color = GPTheme.colors.onPrimary,
                                    style = TextStyle(
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = GPFonts.alternate
                                    )
                                )
                            }
                        }
                        // The rank is read directly instead of being observed, and the 4 dp start
                        // padding keeps it clear of the thumbnail.
                        VMDText(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 4.dp),
                            viewModel = rankingViewModel.currentRank,
                            color = GPTheme.colors.onDarkBackground,
                            style = TextStyle(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                }
}
