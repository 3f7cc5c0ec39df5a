package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun IAPPlanSelectionDowngradeDialogView(downgradeDialogViewModel: IAPPlanSelectionDowngradeDialogViewModel) {
    // Reading through the observed state recomposes this dialog whenever the view model publishes
    // a change, so the title, description and button labels stay current.
    val unwrappedVM by downgradeDialogViewModel.observeAsState()

    SportsTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(SportsTheme.colors.tertiaryBackgroundColor)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDText(
                modifier = Modifier.fillMaxWidth(),
                viewModel = unwrappedVM.title,
                style = SportsTheme.typography.dialogTitle,
                color = SportsTheme.colors.primaryTextColor
            )

            VMDText(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                viewModel = unwrappedVM.description,
                style = SportsTheme.typography.dialogDescription,
                color = SportsTheme.colors.primaryTextColor
            )

            // The negative button is placed first, so it sits on the left and the confirming
            // action on the right.
            Row(
                modifier = Modifier
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1F) is applied to both buttons, so they split the row width evenly after
                // the 16.dp gap, whatever the length of their labels.
                val buttonModifier = Modifier.weight(1F)
                // Only the outlined button takes this stroke; the filled button needs none to be
                // visible against the background.
                val buttonStroke = BorderStroke(1.dp, SportsTheme.colors.quinaryBorderColor)

                SportsVMDOutlinedButton(
                    unwrappedVM.negativeButton,
                    modifier = buttonModifier,
                    stroke = buttonStroke,
                ) {
                    // Each button draws the text of the view model it is given, so its label
                    // follows that view model rather than a fixed string.
                    Text(text = it.text)
                }

                SportsVMDFilledButton(
                    unwrappedVM.positiveButton,
                    modifier = buttonModifier,
                ) {
                    Text(text = it.text)
                }
            }
        }
    }
}

@PreviewSmallLarge
@Composable
fun IAPPlanSelectionDowngradeDialogView() {
    SportsPreview {
        IAPPlanSelectionDowngradeDialogView(
            downgradeDialogViewModel = IAPPlanSelectionDowngradeDialogViewModel(
                title = "Continue with Basic?",
                description = "You may lose access to certain content and features.",
                positiveButton = VMDButtonViewModel(text = "Continue", true, "downgradePositive"),
                negativeButton = VMDButtonViewModel(text = "Cancel", false, "downgradeNegative"),
            )
        )
    }
}
