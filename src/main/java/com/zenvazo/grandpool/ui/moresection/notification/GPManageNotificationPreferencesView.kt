package com.zenvazo.grandpool.ui.moresection.notification

import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPNotificationToggleContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPNotificationToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow

private val contentPadding = 20.dp

@Composable
fun GPManageNotificationPreferencesView(
    manageNotificationPreferencesViewModel: GPManageNotificationPreferencesViewModel
) {
    val manageViewModel by manageNotificationPreferencesViewModel.observeAsState()

    // Returning early skips the whole screen, including the snackbar host and the lifecycle
    // wrapper, so no snackbar is shown while the view model reports hidden.
    if (manageViewModel.isHidden) {
        return
    }

    // The host state is remembered so that queued or visible snackbars survive recomposition. A
    // new instance on every pass would drop them.
    val snackbarHostState = remember { SnackbarHostState() }
    // This binds the view model's snackbar stream to the same host that the Scaffold renders
    // below.
    manageViewModel.snackBar.VMDSnackbarFlow(snackbarHostState)

    VMDLifecycleView(viewModel = manageViewModel) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .gpBackgroundGradient(GPTheme.colors.primary),
            contentAlignment = Alignment.TopStart
        ) {
            // Container and content colors are unspecified so that the gradient drawn by the
            // enclosing Box stays visible behind the app bar.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize(),
                topBar = {
                    GPAppBar(
                        viewModel = manageViewModel.navBar,
                        backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                    )
                },
                snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                containerColor = Color.Unspecified,
                contentColor = Color.Unspecified,
                content = { paddingValues ->
                    val toggleList by manageViewModel.toggles.observeAsState()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .background(color = GPTheme.colors.background),
                    ) {
                        // The count is read from the observed list, so adding or removing toggles
                        // recomposes the column with the new size.
                        items(
                            count = toggleList.elements.size,
                        ) { index ->
                            FormSwitch(toggleList.elements[index])
                        }
                    }
                },
            )
        }
    }
}


@Composable
private fun FormSwitch(model: GPNotificationToggleViewModel<GPNotificationToggleContent>) {
    // Observing here lets each row recompose on its own when its label, value or enabled state
    // changes.
    val toggle by model.observeAsState()

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 20.dp)
            .padding(horizontal = contentPadding),
        text = toggle.label.title,
        style = TextStyle(
            fontFamily = GPFonts.alternate,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    )

    Row(
        modifier = Modifier
            .clickable(enabled = toggle.isEnabled, onClick = { model.onValueChange(!model.isOn) })
            .padding(horizontal = contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = toggle.label.description,
            style = TextStyle(
                fontFamily = GPFonts.alternate,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )

        Switch(
            checked = toggle.isOn,
            onCheckedChange = { model.onValueChange(it) },
            enabled = toggle.isEnabled,
            colors = GPTheme.colors.switchColors()
        )
    }

    // Top padding of 40dp separates the row from the next section's title, and a zero horizontal
    // inset makes the divider span the full width.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 0.dp, top = 40.dp, bottom = 10.dp),
        color = GPTheme.colors.onBackgroundDivider,
    )

}
