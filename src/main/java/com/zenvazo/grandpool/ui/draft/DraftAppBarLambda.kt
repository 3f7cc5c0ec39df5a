package com.zenvazo.grandpool.ui.draft

import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel

/**
 * App bar content for the draft screen, held as a class so the composable keeps a fixed reference
 * to its view model.
 */
internal class DraftAppBarLambda(
    private val model: GPDraftViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Background and text take the same theme colour; changing one alone alters contrast.
        GPAppBar(
            viewModel = model.navBar,
            backIconColor = GPTheme.colors.onDarkBackground,
            actionColor = GPTheme.colors.onDarkBackground
        )
    }
}
