package com.zenvazo.grandpool.ui.search

import com.evtara.media.ads.BMAdContainer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greytzky
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.alphaOverride
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDBasicTextField
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton

@Composable
fun GPSearchContent(
    viewModel: GPSearchViewModel,
    bottomSheetState: ModalBottomSheetState
) {
    val focusManager = LocalFocusManager.current
    // Reading this state recomposes the screen whenever the view model's properties change.
    val viewModelState = viewModel.observeAsState()
    // Kept across recompositions and handed to the ad view. It is not saved across configuration
    // changes.
    val adStates = remember { mutableStateMapOf<String, BMAdContainer>() }
    // Keyed on visibility, so this runs only when the sheet opens or closes. On close it collapses
    // the search and clears focus, which also dismisses the keyboard.
    LaunchedEffect(key1 = bottomSheetState.isVisible) {
        if (!bottomSheetState.isVisible) {
            viewModelState.value.setIsExpanded(false)
            focusManager.clearFocus()
        }
    }

    // Enabled only while expanded, so back collapses the search first. Otherwise back falls
    // through to the next handler.
    BackHandler(enabled = viewModelState.value.isExpanded) {
        viewModelState.value.setIsExpanded(false)
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (column, ad) = createRefs()

        Column(
            modifier = Modifier.constrainAs(column) {
                centerHorizontallyTo(parent)
                // A bias of 0 pins the column to the top, and it is bounded below by the ad's top
                // edge.
                linkTo(parent.top, ad.top, bias = 0f)
                verticalChainWeight = 0f
                // Fills the space between parent top and ad top, so long results stop above the ad
                // instead of running under it.
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Handle ----------------------------------------------------------------------------
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(Color.Black, RoundedCornerShape(50))
                    .size(40.dp, 2.dp)
            )
            // ---------------------------------------------------------------------------- Handle

            // Header ----------------------------------------------------------------------------
            GPSearchHeaderView(viewModelState.value, focusManager)
            // ---------------------------------------------------------------------------- Header

            // Search result ---------------------------------------------------------------------
            GPSearchResultView(viewModelState.value)
            // --------------------------------------------------------------------- Search result
        }

        // Bottom Ad ---------------------------------------------------------------------------------
        GPAdView(
            viewModel = viewModel.bottomAd,
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.gp_spacing_big))
                .constrainAs(ad) {
                    centerHorizontallyTo(parent)
                    // The ad is anchored to the bottom, and its top edge sets where the column
                    // ends.
                    bottom.linkTo(parent.bottom)
                },
            adViews = adStates
        )
        // ------------------------------------------------------------------------ Bottom Ad End
    }
}

@Composable
private fun GPSearchHeaderView(viewModel: GPSearchViewModel, focusManager: FocusManager) {
    Row(
        modifier = Modifier
            .padding(horizontal = headerHorizontalPadding, vertical = 20.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the field all the width left after the cancel button.
        VMDBasicTextField(
            viewModel.searchTextField,
            textStyle = GPTheme.typography.searchText,
            labelStyle = GPTheme.typography.searchText,
            modifier = Modifier
                .weight(1f)
                .background(Color.greytzky, RoundedCornerShape(5.dp))
                .height(TextFieldDefaults.MinHeight),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            maxLines = 1,
            leadingIcon = {},
            trailingIcon = {
                GPLoadingButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    viewModel = viewModel.clearButton,
                    containerColor = Color.Unspecified,
                    contentColor = Color.DarkGray,
                    strokeWidth = 2.dp
                )
            },
        )
        // alphaOverride(1f) forces the cancel button to stay fully opaque.
        VMDButton(
            viewModel = viewModel.cancelButton,
            modifier = Modifier
                .padding(start = cancelButtonPadding)
                .height(40.dp)
                .alphaOverride(1f)
        ) { content ->
            Text(text = content.text)
        }
    }
}

private val cancelButtonPadding = 8.dp
private val headerHorizontalPadding = 16.dp
