package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
fun IAPManageBDUDialogView(manageBduDialogViewModel: ManageBDUDialogViewModel) {
    // Observing the view model as state makes the dialog recompose whenever the view model emits,
    // so every read below sees current values.
    val viewModelState = manageBduDialogViewModel.observeAsState()
    val errorTextState = manageBduDialogViewModel.errorText.observeAsState()

    // Read at call time rather than cached, so each use during a recomposition gets the latest
    // observed view model.
    fun currentViewModel(): ManageBDUDialogViewModel {
        return viewModelState.value
    }

    fun currentErrorText(): VMDTextViewModel {
        return errorTextState.value
    }

    SportsTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(color = SportsTheme.colors.primaryBackgroundColor)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDText(
                viewModel = currentViewModel().title,
                style = SportsTheme.typography.dialogTitle,
                color = SportsTheme.colors.primaryTextColor
            )
            VMDText(
                modifier = Modifier.padding(top = 12.dp),
                viewModel = currentViewModel().confirmationText,
                style = SportsTheme.typography.dialogDescription,
                color = SportsTheme.colors.primaryTextColor
            )
            // Both buttons weigh 1f, so they split the row width equally after the 16dp gap.
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The cancel button draws only text content; any other content type leaves it
                // empty.
                SportsVMDOutlinedButton(
                    viewModel = currentViewModel().cancelButton,
                    modifier = Modifier.weight(1f)
                ) { content ->
                    if (content is VMDTextContent) {
                        SportsButtonTextContent(content)
                    }
                }
                // The continue button can show a loading spinner, so it uses the renderer, which
                // needs this RowScope to centre the spinner vertically.
                SportsVMDFilledButton(
                    viewModel = currentViewModel().continueButton,
                    modifier = Modifier.weight(1f),
                ) { content ->
                    ButtonContentRenderer(this@Row).renderContent(content)
                }
            }
            // The error text's visibility is observed on its own so that toggling it recomposes
            // the dialog; when hidden, no error row takes up space.
            if (!currentErrorText().isHidden) {
                VMDText(
                    modifier = Modifier.padding(top = 12.dp),
                    viewModel = currentViewModel().errorText,
                    style = SportsTheme.typography.dialogDescription,
                    color = SportsTheme.colors.primaryTextColor
                )
            }
        }
    }
}

@PreviewSmallLarge
@Composable
fun IAPManageBDUDialogViewDialogView() {
    SportsPreview {
    }
}
