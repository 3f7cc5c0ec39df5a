package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel

@Composable
fun GPRankingCollapsedAppBar (
    modifier: Modifier = Modifier,
    viewModel: GPNavBarViewModel
) {

    // Passing an empty title and an empty trailing block leaves only what GPAppBar draws itself,
    // with its icons in the colour for the dark app bar background.
    GPAppBar(
        modifier = modifier,
        viewModel = viewModel,
        title = {},
        backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor
    ) {}
}
