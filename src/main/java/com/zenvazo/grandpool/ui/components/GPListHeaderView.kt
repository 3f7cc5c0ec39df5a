package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.vmd.observeAsNullableState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPListHeaderView(headerViewModel: GPListHeaderViewModel, isLoading: Boolean) {
    val hv = headerViewModel.observeAsNullableState()

    if (hv != null) {
        // A hidden header renders nothing, not even the divider; a null state still draws the row
        // so the loading placeholder can show.
        if (hv.isHidden) return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(GPTheme.colors.surface)
                .let { modifier ->
                    if (!isLoading) {
                        modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding),
                                vertical = 8.dp
                            )
                    } else {
                        modifier
                    }
                }
                .loadingPlaceholder(isLoading = isLoading,
                    height = 29.dp,
                    shape = RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Until the state arrives, the row has no labels and only the placeholder is visible.
            val columnsLabel = hv?.columnsLabel
            columnsLabel?.forEach {
                VMDText(
                    modifier = widthModifierFor()(Modifier, it.widthType).wrapContentHeight(),
                    viewModel = it.label,
                    textAlign = when (it.widthType) {
                        is GPListHeaderPropertyWidthType.Fixed -> TextAlign.Center
                        is GPListHeaderPropertyWidthType.Fill -> TextAlign.Start
                    },
                    style = TextStyle(
                        color = GPTheme.colors.onSurface,
                        fontSize = 10.sp
                    )
                )
            }
        }
        // The divider is left out while loading so it does not sit under the placeholder.
        if (!isLoading) {
            Divider(
                thickness = 1.dp,
                color = GPTheme.colors.primary
            )
        }
    }
}

// Fixed columns get their exact width, fill columns share the remaining row space.
private fun RowScope.widthModifierFor(): Modifier.(GPListHeaderPropertyWidthType) -> Modifier {
    // Returned as a Modifier extension so weight, which exists only in RowScope, can be applied
    // per label.
    return { widthType ->
        then(
            when (widthType) {
                is GPListHeaderPropertyWidthType.Fixed -> width(widthType.width.dp)
                is GPListHeaderPropertyWidthType.Fill -> weight(1f)
            }
        )
    }
}
