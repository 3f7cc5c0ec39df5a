package com.zenvazo.grandpool.ui.draft

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greyC6
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.common.GPExpertViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPExpertDraftOptionViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPDraftOptionView(viewModel: GPDraftOptionViewModel) {
    val state by viewModel.observeAsState()

    // A hidden option emits nothing at all, taking no space in the parent layout.
    if (state.isHidden) return

    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDText(
            viewModel = viewModel.title,
            modifier = Modifier
                .padding(bottom = 10.dp),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = GPTheme.typography.draftMethodTitle
        )
        VMDText(
            viewModel = viewModel.description,
            modifier = Modifier
                .padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = GPTheme.typography.draftDescription
        )
        if (viewModel is GPExpertDraftOptionViewModel) {
            val localModel = viewModel as GPExpertDraftOptionViewModel
            // The loading flag is passed to each expert as isExpertSelected, so while experts load
            // every expert shows its placeholder and ignores taps.
            val isExpertsLoading by localModel.loading.observeAsState(VMDLoadingViewModel::isLoading)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                content = {
                    localModel.experts.forEach { expert ->
                        GPExpertSelectionView(viewModel = expert, isExpertSelected = isExpertsLoading)
                    }
                }
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            content = {
                viewModel.buttons.forEach { button ->
                    val isButtonEnabled by button.observeAsState(VMDButtonViewModel<VMDTextContent>::isEnabled)
                    // Each button has weight 1, so all buttons split the row width evenly, with 8
                    // dp between them.
                    VMDButton(
                        viewModel = button,
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f)
                            .composed {
                                // Enabled buttons get a filled primary background; disabled ones
                                // get half opacity, a 1.5 dp primary border and the surface
                                // colour, so the text colour below must switch with it to stay
                                // readable.
                                if (isButtonEnabled) {
                                    background(GPTheme.colors.primary, GPTheme.shapes.button)
                                } else {
                                    Modifier
                                        .alpha(0.5f)
                                        .border(1.5.dp, GPTheme.colors.primary, RoundedCornerShape(5.dp))
                                        .background(GPTheme.colors.surface)
                                }
                            }
                    ) { content ->
                        val textColor =
                            if (isButtonEnabled) {
                                // Primary text is unreadable on a primary fill, so enabled buttons
                                // use onPrimary.
                                GPTheme.colors.onPrimary
                            } else {
                                // Disabled buttons sit on the surface colour, so the text takes
                                // the primary colour to match the border.
                                GPTheme.colors.primary
                            }
                        Text(
                            text = content.text,
                            modifier = Modifier.align(Alignment.Center),
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = GPTheme.typography.button()
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun GPExpertSelectionView(modifier: Modifier = Modifier, viewModel: GPExpertViewModel, isExpertSelected: Boolean) {
    val state by viewModel.observeAsState()

    // A hidden expert emits nothing, so the SpaceBetween row spreads only the visible experts.
    if (state.isHidden) return

    val isSelectedImageHidden by viewModel.isSelectedImage.observeAsState(VMDImageViewModel::isHidden)
    // The 85 dp outer circle leaves room for the 64 dp centred image and the 24 dp badge at the
    // bottom centre to overlap.
    Box(
        modifier = modifier
            .size(85.dp)
            .clip(CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The large circle is drawn while loading even without a profile image, so the placeholder
        // shape appears; once loaded it is drawn only when a profile image is visible.
        if (isExpertSelected || !state.profileImage.isHidden) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .border(1.dp, Color.greyC6, CircleShape)
                    .align(Alignment.Center)
                    .loadingPlaceholder(isExpertSelected, 64.dp, 64.dp, CircleShape)
                    .clickable {
                        // Taps are dropped while the placeholder is shown, so the action cannot
                        // fire before the expert's data is in.
                        if (!isExpertSelected) {
                            viewModel.actionBlock()
                        }
                    }
            ) {
                if (!isExpertSelected) {
                    VMDNullableImage(
                        model = state.profileImage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // The badge is drawn after the profile circle so it sits on top where the two overlap.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(color = GPTheme.colors.headshotBackground)
                .border(1.5.dp, GPTheme.colors.white, CircleShape)
                .align(Alignment.BottomCenter)
                .loadingPlaceholder(isExpertSelected, 24.dp, 24.dp, CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The selection badge stays an empty placeholder circle while loading and shows its
            // image only once loading ends and the image is visible.
            if (!isExpertSelected) {
                if (!isSelectedImageHidden) {
                    VMDNullableImage(
                        model = state.isSelectedImage,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Red)
                            .align(Alignment.Center)
                            .padding(6.dp)
                            .background(Color.Red),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
