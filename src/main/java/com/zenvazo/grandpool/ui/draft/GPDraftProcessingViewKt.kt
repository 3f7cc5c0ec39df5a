package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import com.airbnb.lottie.compose.LottieAnimation
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.zenvazo.grandpool.vmd.rememberLottieComposition
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPDraftProcessingView(viewModel: GPDraftProcessingViewModel) {

    val state by viewModel.observeAsState()

    if (!state.isHidden) {
        val composition = rememberLottieComposition(
            viewModel.indicator,
            context = LocalContext.current
        )
        // The expert-processing indicator also shows the expert headshot over a smaller animation
        val showHeadshot = viewModel.indicator.name == "DRAFT_EXPERT_PROCESSING"
        Box(
            modifier = Modifier
                .gpBackgroundGradient(GPTheme.colors.primary)
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {

            // Bottom padding shifts the animation above center so it clears the centered title and
            // subtitle; the headshot variant needs 188dp instead of 88dp to leave room for the
            // larger stacked content.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = if (showHeadshot) 188.dp else 88.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // In the headshot variant the animation is scaled to 35% and slowed to 0.17x so it
                // reads as a small ring around the 80dp headshot rather than a full-size loader.
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .then(if (showHeadshot) Modifier.scale(0.35f, 0.35f) else Modifier),
                    iterations = Int.MAX_VALUE,
                    speed = if (showHeadshot) 0.17f else 1.0f
                )
                // The circle is only meaningful when an expert image exists; hiding follows
                // viewModel.expertImage.isHidden, applied both before and after the sizing and
                // clipping modifiers.
                Box(
                    Modifier
                        .hidden(viewModel.expertImage.isHidden)
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(GPTheme.colors.headshotBackground)
                        .border(
                            width = 1.5.dp,
                            color = GPTheme.colors.white,
                            shape = CircleShape
                        )
                        .align(Alignment.Center)
                        .hidden(viewModel.expertImage.isHidden),
                    contentAlignment = Alignment.TopStart
                ) {
                    VMDNullableImage(
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        viewModel.expertImage,
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The text layout fills the same area as the animation box, so its vertical centering
            // is independent of the animation's padding; the 44dp top padding on the title pushes
            // the packed pair slightly below center.
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(horizontal = 5.dp)
            ) {
                val (vmdTitle, vmdSubtitle) = createRefs()

                // A packed chain keeps title and subtitle together as one block centered
                // vertically in the parent, instead of spreading them to the top and bottom edges.
                createVerticalChain(vmdTitle, vmdSubtitle, chainStyle = ChainStyle.Packed)

                // The title is limited to one line with an ellipsis so a long title cannot push
                // the subtitle down or overlap the animation.
                VMDText(
                    modifier = Modifier
                        .padding(top = 44.dp)
                        .constrainAs(vmdTitle) {
                            top.linkTo(parent.top)
                            bottom.linkTo(vmdSubtitle.top)
                            centerHorizontallyTo(parent)
                        },
                    state.title,
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The subtitle has no line limit; the extra 50dp horizontal padding narrows it so
                // longer text wraps into a centered column under the title.
                VMDText(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .padding(horizontal = 50.dp)
                        .constrainAs(vmdSubtitle) {
                            bottom.linkTo(parent.bottom)
                            top.linkTo(vmdTitle.bottom)
                            centerHorizontallyTo(parent)
                        },
                    state.subtitle,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
