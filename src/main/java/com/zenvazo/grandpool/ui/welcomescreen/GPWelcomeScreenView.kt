package com.zenvazo.grandpool.ui.welcomescreen

import com.zenvazo.grandpool.viewmodeldeclarative.VMDDoubleImageContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPWelcomeScreenView(
    inViewModel: GPWelcomeScreenViewModel
) {
    VMDLifecycleView(
        inViewModel
    ) {
        // Reading the view model through observeAsState makes this block recompose when the
        // screen's view model publishes a new state. The button state is observed separately so
        // changes to it also recompose.
        val welcomeScreenViewModel  = inViewModel.observeAsState().unwrapWelcomeViewModel
        val backToRdsButtonModel = welcomeScreenViewModel.backToRDS.observeAsState().unwrapButtonState
        // The background is drawn first, inside the lifecycle view but outside the content column,
        // so it fills the whole screen under the system bars while the content below stays inside
        // systemBarsPadding.
        GPBackgroundView(welcomeScreenViewModel)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // back to RDS button
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.gp_spacing_big),vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                VMDButton(
                    viewModel = backToRdsButtonModel,
                    modifier = Modifier
                        .border(1.dp, GPTheme.colors.primary, GPTheme.shapes.button)
                        .height(22.dp)
                        .padding(6.dp)
                        .align(Alignment.TopEnd)
                )
                {
                    Text(
                        text = stringResource(R.string.gp_wp_back_to_rds),
                        color = GPTheme.colors.primary ,
                        fontSize = 10.sp,
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // content View including image, Prize, button
            Column(
                modifier = Modifier
                    .widthIn(0.dp, dimensionResource(R.dimen.gp_account_content_max_width))
                    .fillMaxSize().align(Alignment.CenterHorizontally)
                    .padding(horizontal = dimensionResource(R.dimen.gp_spacing_big)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Image View
                VMDImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .padding(horizontal = 20.dp),
                    viewModel = welcomeScreenViewModel.image,
                    )

                // Title, prize list and sign up / sign in buttons
                Column(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.gp_spacing_medium)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VMDText(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = welcomeScreenViewModel.title,
                        color = GPTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.Bold,
                        fontSize = 24.sp
                    )

                    // The prize list renders as a lazy column nested in this column; it is sized
                    // by its items rather than scrolling the whole screen.
                    GPPrizeItems(welcomeScreenViewModel.prizeList)

                    // sign in and sign up button
                    GPSignUpAndSignInButtons(welcomeScreenViewModel)
                }

                // View Rules button
                VMDButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 30.dp),
                    viewModel = welcomeScreenViewModel.rules,
                    contentAlignment = Alignment.Center,
                    ) {
                    Text(
                        text = stringResource(R.string.gp_wp_view_rules),
                        color = GPTheme.colors.onPrimary,
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

    }


}

/**
 * These extension properties only read the current value of the observed state. Each one is typed
 * to a single view model class so call sites read clearly.
 */
private val State<GPWelcomeScreenViewModel>.unwrapWelcomeViewModel
    get() = this.value


@Composable
private fun GPBackgroundView(model: GPWelcomeScreenViewModel) {
    val configuration = LocalConfiguration.current
    // Landscape means strictly wider than tall, so a square screen gets the portrait background.
    // The value is read from the current configuration, so rotating recomposes this view and swaps
    // the image.
    val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp
    // The black background shows wherever the image has not loaded or does not cover the screen;
    // Crop with TopCenter keeps the top of the picture visible and trims the sides or bottom.
    VMDImage(
        modifier = Modifier.fillMaxSize().background(GPTheme.colors.black),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
        viewModel = model.background(isLandscape)
    )
}

@Composable
private fun GPPrizeItems(model: VMDListViewModel<GPPromotedItemViewModel>){
    VMDLazyColumn(
        viewModel = model.observeAsState().unwrapPrizeList,
        itemContent = {
            val prizeItemViewModel = it as GPPromotedItemViewModel
            GPPrizeItemView(prizeItemViewModel)
        }
    )
}

private val State<VMDListViewModel<GPPromotedItemViewModel>>.unwrapPrizeList
    get() = this.value

@Composable
private fun GPSignUpAndSignInButtons ( model : GPWelcomeScreenViewModel){
    Row(
        modifier = Modifier
            .padding(top = 26.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ){
        val buttonHeight = 60.dp
        val paddingBetweenButton = dimensionResource(R.dimen.gp_spacing_medium)
        // Both buttons take weight 1f, so they split the row width equally. Padding comes before
        // background, so the colored shape is inset by the padding and the two gaps add up to
        // twice the medium spacing between the buttons.
        VMDButton(
            modifier = Modifier
                .height(buttonHeight)
                .padding(end = paddingBetweenButton)
                .weight(1f)
                .background(
                    color = GPTheme.colors.primary,
                    shape = GPTheme.shapes.button
                ),
            viewModel = model.signUp,
        ){
            Text(
                text = stringResource(R.string.gp_wp_sign_up),
                color = GPTheme.colors.onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        VMDButton(
            modifier = Modifier
                .height(buttonHeight)
                .padding(start = paddingBetweenButton)
                .weight(1f)
                .background(
                    color = GPTheme.colors.primary,
                    shape = GPTheme.shapes.button
                ),
            viewModel = model.signIn
        ) {
            Text(
            text = stringResource(R.string.gp_wp_sign_in),
            color = GPTheme.colors.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
            )
        }
    }

}

@Composable
internal fun GPPrizeItemView(model: GPPromotedItemViewModel) {
    val itemViewModel = model.observeAsState().unwrapPromotedItem
    // A hidden item emits nothing at all, so it takes no space and adds none of the vertical
    // padding that visible items get.
    if(itemViewModel.isHidden) return
    val padding = dimensionResource(R.dimen.gp_spacing_medium)
    // The row height is fixed at 24dp, so the icon and the text are clipped to that height; the
    // icon's 34dp width includes its horizontal padding on both sides.
    Row(
        modifier = Modifier
            .fillMaxWidth().padding(vertical = padding).height(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        VMDImage(
            modifier = Modifier.fillMaxHeight().width(34.dp).padding(horizontal = padding),
            viewModel = itemViewModel.image
        )

        VMDText(
            modifier = Modifier.padding(horizontal = padding),
             viewModel = itemViewModel.description,
             color = GPTheme.colors.onPrimary,
             fontSize = 16.sp,
             fontWeight = FontWeight.Bold
            )
    }
}

private val State<GPPromotedItemViewModel>.unwrapPromotedItem
    get() = this.value

private val State<VMDButtonViewModel<VMDDoubleImageContent>>.unwrapButtonState
    get() = this.value
