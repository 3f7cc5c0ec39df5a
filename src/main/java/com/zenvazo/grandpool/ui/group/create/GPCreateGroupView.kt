package com.zenvazo.grandpool.ui.group.create

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.UMTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.modifiers.angledGradientBrush
import com.zenvazo.grandpool.ui.transition.CrossfadeAlpha
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDBasicTextField
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSwitch

@Composable
fun GPCreateGroupView(createGroupViewModel: GPCreateGroupViewModel) {
    val observeAsState = createGroupViewModel.observeAsState()
    // A hidden view model renders nothing, not even the scaffold or snackbar host.
    if (observeAsState.value.isHidden) return
    val snackbarHostState = remember { SnackbarHostState() }
    VMDSnackbarFlow(observeAsState.value.snackBar, snackbarHostState)
    VMDLifecycleView(observeAsState.value) {
        Scaffold(
            Modifier.fillMaxSize(),
            snackbarHost = {
                SnackbarHost(snackbarHostState, Modifier.imePadding())
            },
            contentWindowInsets = WindowInsets(0)
        ) { padding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .gpBackgroundGradient(
                        primaryColor = GPTheme.colors.primary
                    ),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().statusBarsPadding(),
                ) {
                    GPAppBar(
                        viewModel = observeAsState.value.navBar,
                        backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                    )

                    // weight(1F) gives the content all height below the app bar, so the bottom
                    // spacer inside it has a bounded area to fill.
                    CreateGroupContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1F),
                        model = observeAsState.value
                    )
                }
            }
        }
    }
}


@Composable
internal fun CreateGroupContent(
    modifier: Modifier = Modifier,
    model: GPCreateGroupViewModel
) {
    val scrollState: ScrollState = rememberScrollState()

    // Focus immediatly on name input
    val focusRequester = remember { FocusRequester() }
    // SideEffect runs after a composition is applied, so the focusRequester modifier is already
    // attached to the name field when requestFocus is called. Calling it directly in the
    // composable body would happen before that attachment. It runs again on every recomposition of
    // this function, not only the first.
    SideEffect { focusRequester.requestFocus() }

    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding))
            .padding(
                top = 40.dp,
                bottom = 24.dp,
            ).imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GroupNameCircle(
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.CenterHorizontally),
            model = model.thumbnail
        )

        // The empty-string default makes nameFieldText non-null before the first emission, so the
        // alignment check below can call isEmpty directly.
        val nameFieldText by model.nameField.observeAsState(VMDTextFieldViewModel::text, "")

        VMDBasicTextField(
            viewModel = model.nameField,
            modifier = Modifier
                .focusRequester(focusRequester)
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp),
            textStyle = TextStyle(
                color = GPTheme.colors.onDarkBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate,
                textAlign = if (nameFieldText.isEmpty()) TextAlign.Start else TextAlign.Center
            ),
            labelStyle = TextStyle(
                color = GPTheme.colors.onDarkBackground.copy(alpha = 0.50F),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate
            ),
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = GPTheme.colors.onDarkBackground,
                errorCursorColor = GPTheme.colors.onDarkBackground,
            ),
        )

        // The weighted spacer fills the leftover height and pushes the switch and button to the
        // bottom. This works because the parent is given weight(1F) in the outer Column. Inside
        // verticalScroll the space is only what remains after the other children.
        Spacer(Modifier.weight(1F))

        VMDSwitch(
            modifier = Modifier.fillMaxWidth(),
            viewModel = model.publicToggle,
            label = { TextPairRowComposable.renderRow(this, it) },
            colors = UMTheme.colors.switchColors(),
        )

        GPLoadingButton(
            viewModel = model.createButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            height = 48.dp,
            containerColor = UMTheme.colors.primary,
            contentColor = UMTheme.colors.onPrimary,
            textStyle = UMTheme.typography.submitButton,
            shape = RoundedCornerShape(5.dp),
        )
    }
}

@Composable
private fun GroupNameCircle(
    modifier: Modifier = Modifier,
    model: VMDTextViewModel
) {
    val isHidden by model.observeAsState(VMDTextViewModel::isHidden)

    CrossfadeAlpha(
        display = isHidden,
        modifier = modifier,
        animationSpec = tween(400)
    ) { hidden, alpha ->
        if (hidden) {
            // The outline drawn when there is no thumbnail text.
            GroupNameEmptyCircle(
                modifier = Modifier.fillMaxSize(),
                alpha = alpha
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {

                GroupNameFullCircle(
                    modifier = Modifier.fillMaxSize(),
                    alpha = alpha
                )

                // The model's text is drawn centred over the filled circle and faded with the same
                // alpha as the circle.
                VMDNullableText(
                    modifier = Modifier.align(Alignment.Center).alpha(alpha),
                    model = model,
                    color = GPTheme.colors.onPrimary,
                    style = TextStyle(
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GPFonts.alternate
                    )
                )
            }
        }
    }
}


@Composable
private fun GroupNameEmptyCircle(
    modifier: Modifier = Modifier,
    alpha: Float,
) {
    val gradientBrush = Brush.linearGradient(
        0.33f to GPTheme.colors.groupGradient1,
        0.66f to GPTheme.colors.groupGradient2,
    )

    // The second gradient goes from fully transparent to groupGradient3. Painted over the first
    // stroke, it tints only the far end of the ring, shifting it toward a third colour.
    val transparentGradientBrush = Brush.linearGradient(
        0.33f to GPTheme.colors.groupGradient2.copy(alpha = 0F),
        0.66f to GPTheme.colors.groupGradient3,
    )

    // The stroke is 3 dp, converted to pixels for the current screen density because Stroke takes
    // pixel widths.
    val strokeWidth = with(LocalDensity.current) {
        Stroke(width = 3.dp.toPx())
    }

    Canvas(modifier = modifier) {
        // The stroke is centred on the circle's edge, so half of its width extends past the canvas
        // radius.
        drawCircle(brush = gradientBrush, alpha = alpha, style = strokeWidth)
        drawCircle(brush = transparentGradientBrush, alpha = alpha, style = strokeWidth)
    }
}


@Composable
private fun GroupNameFullCircle(
    modifier: Modifier = Modifier,
    alpha: Float,
) {
    val gradient1Pairs = arrayOf(
        0.0F to GPTheme.colors.groupGradient1,
        1.0F to GPTheme.colors.groupGradient2
    )

    // This pair starts fully transparent so that the overlay only shows toward its far end,
    // blending groupGradient3 over the base fill.
    val gradient2Pairs = arrayOf(
        0.0F to GPTheme.colors.groupGradient2.copy(alpha = 0F),
        1.0F to GPTheme.colors.groupGradient3
    )

    Canvas(modifier = modifier) {
        // The brush can be null. When it is, that layer is skipped and nothing is drawn for it.
        // The base layer is drawn first and the overlay on top, so swapping the two calls changes
        // the result.
        angledGradientBrush(*gradient1Pairs, degrees = 45f)?.also { brush ->
            drawCircle(brush = brush, alpha = alpha)
        }
        angledGradientBrush(*gradient2Pairs, degrees = 45f)?.also { brush ->
            drawCircle(brush = brush, alpha = alpha)
        }
    }
}
