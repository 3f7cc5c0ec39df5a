package ca.talveno.mobile.android.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
internal fun ConfirmationDialogView(confirmationDialogViewModel: ConfirmationDialogViewModel) {
    // Every child reads from this observed state, so a change to any child view model recomposes
    // the dialog with the new title, description or buttons.
    val confirmationDialogViewModelState = confirmationDialogViewModel.observeAsState()

    // The theme wraps the whole layout so the colors and typography read below resolve from the
    // sports theme.
    SportsTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = SportsTheme.colors.tertiaryBackgroundColor)
                .padding(16.dp)
                .focusable()
                .semantics {
                    // Marks this column as a dialog for accessibility services, so screen readers
                    // announce it as a dialog instead of plain content.
                    dialog()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDText(
                viewModel = confirmationDialogViewModelState.value.title,
                style = SportsTheme.typography.dialogTitle,
                color = SportsTheme.colors.primaryTextColor,
            )
            VMDText(
                modifier = Modifier
                    .padding(top = 12.dp),
                viewModel = confirmationDialogViewModelState.value.description,
                style = SportsTheme.typography.dialogDescription,
                color = SportsTheme.colors.primaryTextColor,
            )
            Row(
                modifier = Modifier
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                SportsVMDOutlinedButton(
                    modifier = Modifier.widthIn(min = 136.dp),
                    viewModel = confirmationDialogViewModelState.value.negativeButton,
                ) { content ->
                    Text(text = content.text)
                }
                // The positive action is placed last, to the right of the negative one, with 16 dp
                // between them.
                SportsVMDFilledButton(
                    modifier = Modifier.widthIn(min = 136.dp),
                    viewModel = confirmationDialogViewModelState.value.positiveButton,
                ) { content ->
                    Text(text = content.text)
                }
            }
        }
    }
}

@Preview
@Composable
internal fun ConfirmationDialogViewPreview() {
    // The preview renders an empty preview container; no dialog content is shown here.
    SportsPreview {
    }
}
