package com.zenvazo.grandpool.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPCardDefaults
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.cardColors
import com.zenvazo.grandpool.ui.components.GPLoadingMask
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPGroupListInvitationView(
    modifier: Modifier = Modifier,
    viewModel: GPGroupListInvitationViewModel,
    compact: Boolean
) {
    // The compact layout shows only the pooler name, in bold and up to two lines, because there is
    // no room for the request type and group name. The regular layout shows the name on one line
    // with the details row beneath it.
    if (compact) {
        InvitationCard(
            modifier = modifier,
            viewModel = viewModel
        ) {
            // Pooler FullName
            VMDText(
                viewModel = viewModel.poolerFullName,
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                ),
                color = GPTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    } else {
        InvitationCard(
            modifier = modifier,
            viewModel = viewModel
        ) {
            // Pooler full name
            VMDText(
                viewModel = viewModel.poolerFullName,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Default
                ),
                color = GPTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Request Type and Group Name
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The request type has no maxLines or overflow setting, so it keeps its full width
                // and the group name gets whatever space is left.
                VMDText(
                    viewModel = viewModel.requestType,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    ),
                    color = GPTheme.colors.lightText
                )

                // The group name follows the request type in the same row with no spacing. It is
                // the only item here limited to one line with ellipsis, so a long name is cut off
                // rather than pushing the row wider.
                VMDText(
                    viewModel = viewModel.groupName,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GPFonts.alternate
                    ),
                    color = GPTheme.colors.onSurface2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Shared frame for both layouts. It has the loading mask, the thumbnail, a slot for caller text,
 * and equal-width reject and accept buttons. The reject button is outlined on the surface color
 * and the accept button is filled with the primary color.
 */
@Composable
private fun InvitationCard(
    modifier: Modifier = Modifier,
    viewModel: GPGroupListInvitationViewModel,
    content: @Composable ColumnScope.() -> Unit
) {
    // Colors are read once here and handed to the card so the whole card shares one color set.
    val colors = cardColors()

    // The card passes the caller's modifier through unchanged, so its size comes from the caller;
    // the fillMaxSize children below assume a bounded height and stretch to it.
    ElevatedCard(
        shape = GPTheme.shapes.card,
        colors = colors,
        elevation = GPCardDefaults.elevatedCardElevation(),
        modifier = modifier
    ) {
        // Loading mask
        GPLoadingMask(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel.loading
        ) {

            // Fills the card and pads it by 14dp vertically and 16dp horizontally. The upper row
            // takes weight(1f) of the remaining height, so the button row keeps its natural 30dp
            // and the pooler details shrink or grow with the card's height instead.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 14.dp, horizontal = 16.dp)
            ) {
                /** Upper-Row **/
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    /** Pooler Thumbnail **/
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .size(32.dp)
                            .gpProfileImageGradient(GPTheme.colors.primary)
                    ) {
                        // The thumbnail is text drawn over a gradient circle, not an image. It is
                        // centered inside the 32dp box even though the box aligns to TopStart.
                        VMDText(
                            viewModel = viewModel.poolerThumbnail,
                            style = TextStyle(
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = GPFonts.alternate
                            ),
                            color = GPTheme.colors.onPrimary,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    /** Right-Column **/
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 32.dp)
                            .padding(start = 6.dp)
                    ) {
                        // Caller content is laid out in a Column that is at least 32dp tall and
                        // centered vertically, so one line of text sits level with the 32dp
                        // thumbnail while two or more lines grow downward.
                        content()
                    }
                }

                /** Lower-Row **/
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Reject button
                    VMDButton(
                        viewModel = viewModel.rejectButton,
                        modifier = Modifier
                            .weight(1f)
                            .height(30.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, GPTheme.colors.primary, RoundedCornerShape(5.dp))
                            .background(GPTheme.colors.surface),
                        content = ComposableSingletons.GPGroupListInvitationViewKt.rejectButtonLabel
                    )

                    // Accept button
                    VMDButton(
                        viewModel = viewModel.acceptButton,
                        modifier = Modifier
                            .weight(1f)
                            .height(30.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(GPTheme.colors.primary),
                        content = ComposableSingletons.GPGroupListInvitationViewKt.acceptButtonLabel
                    )
                }
            }
        }
    }
}
