package com.evtara.media.articles.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel

internal class UpNextItemLambda {

    companion object {
        val instance = UpNextItemLambda()
    }

    @Composable
    fun render(
        scope: LazyItemScope,
        itemViewModel: AcUpNextItemViewModel,
    ) {
        // The card is 288 by 76 dp. Padding is applied after sizing, so the 4 dp top gap lies
        // inside those 76 dp, and the clickable area covers only what is left below the gap.
        Card(
            modifier = Modifier
                .width(288.dp)
                .height(76.dp)
                .padding(top = 4.dp)
                .clickable(onClick = itemViewModel.actionBlock),
            backgroundColor = ArticleTheme.colors.primaryBackground,
            elevation = 2.dp
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the description all the width left after the image and the 10
                // dp spacing, so the image keeps its own size at the end of the row.
                DescriptionContent(
                    itemViewModel.description,
                    Modifier.weight(1f)
                )
                ImageContent(itemViewModel.image)
            }
        }
    }
}
