package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPPoolerItemView
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton

/**
 * Pooler row for a group: reuses GPPoolerItemView for the shared layout and adds a remove button
 * in its trailing slot. A null model is allowed, so the row can render with no data.
 */
@Composable
fun GPGroupPoolerItemView(
    modifier: Modifier = Modifier,
    model: GPGroupPoolerItemViewModel? = null,
    selected: Boolean = false
) {
    GPPoolerItemView(modifier, model, selected) {
        // With no model there is no removePooler to read, so the slot stays empty.
        if(model != null) {
            // A hidden button takes no space, which leaves the row as wide as a plain pooler row.
            if (!model.removePooler.isHidden) {
                // The clip and the border share one 5dp shape so the surface background does not
                // show past the rounded outline.
                VMDButton(
                    viewModel = model.removePooler,
                    modifier = Modifier
                        .padding(6.dp)
                        .size(72.dp, 30.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, GPTheme.colors.primary, RoundedCornerShape(5.dp))
                        .background(GPTheme.colors.surface),
                    content = {
                        Text(
                            text = it.text,
                            color = GPTheme.colors.primary,
                            style = GPTheme.typography.button(11.sp)
                        )
                    }
                )
            }
        }
    }
}
