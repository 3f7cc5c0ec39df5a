@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.ui.components

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent
import com.dralanor.pilot.components.content.PilotLocalImageContent

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview of the app bar with a text title and a back icon on the left; the factory parameter is
 * not used.
 */
internal val SportsTopAppBarPreview: @Composable (VMDViewModelFactoryPreview) -> Unit = {
    val contents = TopAppBarContent(
        title = MutableStateFlow(TopAppBarContent.TitleContent.Text("Search")),
        leadingAction = TopAppBarContent.TopAppBarAction.IconButton(
            action = {},
            content = MutableStateFlow(PilotLocalImageContent(ZenvaZoImageResources.BACK)),
        )
    )

    SportsTopAppBar(content = contents)
}
