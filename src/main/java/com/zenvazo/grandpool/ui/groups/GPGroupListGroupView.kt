package com.zenvazo.grandpool.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvazo.grandpool.extensions.toComposeColor
import com.zenvazo.grandpool.resource.GPCardDefaults
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.cardColors
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListGroupViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPGroupListGroupView(
    modifier: Modifier = Modifier,
    viewModel: GPGroupListGroupViewModel
) {
    // The whole card is the click target; the action is read from the view model on each tap, so
    // replacing actionBlock takes effect without recomposing.
    ElevatedCard(
        onClick = {
            viewModel.actionBlock.invoke()
        },
        modifier = modifier,
        shape = GPTheme.shapes.card,
        colors = cardColors(),
        elevation = GPCardDefaults.elevatedCardElevation()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
        ) {
            // The three references tie each child to its constraints; the admin row depends on the
            // name's bottom edge, so removing the name reference would collapse the admin row onto
            // the top.
            val (groupNameRef, adminRef, rankRef) = createRefs()
            VMDText(
                modifier = Modifier
                    .constrainAs(groupNameRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                viewModel.groupName,
                color = GPTheme.colors.onSurface2,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                )
            )
            Row(
                Modifier
                    .constrainAs(adminRef) {
                        start.linkTo(parent.start)
                        top.linkTo(groupNameRef.bottom)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VMDText(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    viewModel.adminText,
                    color = GPTheme.colors.lightText,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default
                    )
                )
                // Centred vertically against the admin text so the icon lines up with the smaller
                // 12sp label rather than its top.
                VMDImage(
                    viewModel = viewModel.adminIcon,
                    modifier = Modifier
                        .padding(start = 2.dp, top = 2.dp)
                        .align(
                            alignment = Alignment.CenterVertically
                        )
                )
            }
            // Only start and bottom edges are constrained to the parent, so this block sits in the
            // bottom-right corner regardless of the name's height; nothing stops it overlapping a
            // long two-line name or the admin row on a narrow card.
            Row(
                Modifier
                    .padding(bottom = 4.dp)
                    .constrainAs(rankRef) {
                        // Anchoring to the end instead of to the name's end keeps the rank
                        // right-aligned even when the name is short.
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each rank piece is dropped from composition when hidden rather than drawn empty,
                // so the padding on later pieces only applies when they are shown; a hidden rank
                // leaves no gap before the total.
                if (!viewModel.rank.isHidden) {
                    VMDText(
                        modifier = Modifier.align(Alignment.Bottom),
                        viewModel.rank,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                if (!viewModel.rankTotal.isHidden) {
                    VMDText(
                        modifier = Modifier.align(Alignment.Bottom),
                        viewModel.rankTotal,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                // The colour comes from the view model at each composition, so a change in its
                // colour recomposes the text with the new tint without any local state.
                if (!viewModel.rankChange.isHidden) {
                    VMDText(
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(start = 8.dp),
                        viewModel.rankChange,
                        color = viewModel.rankChange.color.toComposeColor(),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                // Extra top padding nudges the arrow down to sit near the baseline of the
                // bottom-aligned 16sp texts beside it.
                if (!viewModel.rankChangeImage.isHidden) {
                    VMDImage(
                        viewModel = viewModel.rankChangeImage,
                        modifier = Modifier
                            .padding(start = 2.dp, top = 5.dp)
                    )
                }
            }
        }
    }
}
