package com.zenvazo.grandpool.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.ui.trade.GPTradeRepresentationView
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPDialogView(viewModel: GPDialogViewModel) {
    // The title, message and buttons are read from the observed state so the dialog recomposes
    // when they change. The person and trade view models are read directly from the view model
    // instead.
    val stateViewModel by viewModel.observeAsState()
    // Dismissing by a tap outside or by the back action goes through the view model, so the view
    // model decides whether the dialog actually closes.
    Dialog(onDismissRequest = { viewModel.onDismiss() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(dimensionResource(id = R.dimen.gp_spacing_huge)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The person header and the trade view are both optional. Each is composed only when
            // its view model is non-null, and both appear above the title if both are set.
            viewModel.personViewModel?.run {
                GPPersonDialogView(this)
            }
            viewModel.tradeViewModel?.run {
                GPTradeRepresentationView(
                    modifier = Modifier.padding(vertical = 8.dp),
                    tradeViewModel = this
                )
            }
            VMDText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.gp_spacing_medium)),
                viewModel = stateViewModel.title,
                color = GPTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = GPTheme.typography.headingLargeTitle,
            )
            VMDText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp, bottom = dimensionResource(id = R.dimen.gp_spacing_huge)),
                viewModel = stateViewModel.message,
                color = GPTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = GPTheme.typography.dialogText,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With an empty button list the row is still composed but shows nothing.
                for (button in stateViewModel.buttons) {
                    // Padding comes before weight and height, so the 40dp height and the rounded
                    // clip apply inside the 8dp gap. Each button gets weight 1f, so two buttons
                    // split the row evenly and one button takes the full width.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(5.dp))
                    // The cast throws ClassCastException if any button's content is not a
                    // GPDialogButtonContent; every button in this dialog must carry that type so
                    // its style can be read.
                    val styledModifier = when ((button.content as GPDialogButtonContent).style) {
                        GPDialogButtonStyle.BORDER -> {
                            // The border is drawn before the background modifier, so the surface
                            // fill sits inside the border and the stroke stays visible on top of
                            // it.
                            modifier
                                .border(1.5.dp, GPTheme.colors.primary, RoundedCornerShape(5.dp))
                                .background(GPTheme.colors.surface)
                        }
                        GPDialogButtonStyle.FILL -> modifier.background(GPTheme.colors.primary)
                    }

                    VMDButton(
                        modifier = styledModifier,
                        viewModel = button,
                    ) { content ->
                        with(GPDialogButtonTextLambda) { renderButtonText(content) }
                    }
                }
            }
        }
    }
}

@Composable
fun GPPersonDialogView(personViewModel: GPPersonViewModel) {
    val personStateViewModel by personViewModel.observeAsState()

    // Returning early skips both the avatar and the name, so a hidden person leaves no gap in the
    // dialog.
    if (personStateViewModel.isHidden) {
        return
    }

    // TopStart is only the default alignment here; the thumbnail text overrides it with its own
    // Center alignment.
    Box(
        modifier = Modifier.size(48.dp).gpProfileImageGradient(
            GPTheme.colors.primary
        ),
        contentAlignment = Alignment.TopStart
    ) {
        VMDNullableText(
            modifier = Modifier.align(Alignment.Center),
            model = personStateViewModel.thumbnail,
            color = GPTheme.colors.onPrimary,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GPFonts.alternate
            )
        )
    }

    // This text is a sibling of the avatar Box, not a child of it, so it lays out in the caller's
    // Column directly below the avatar.
    VMDNullableText(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.gp_spacing_medium),
            bottom = dimensionResource(id = R.dimen.gp_spacing_big)
        ),
        model = personStateViewModel.name,
        color = GPTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GPFonts.alternate
        )
    )
}
