package ca.talveno.mobile.android.betting.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontWeight
import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.composable.CheckboxWithLabel
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.fanduelFilledColors
import ca.talveno.mobile.android.extensions.border
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@PreviewSmallLarge
@Composable
fun BettingDialogPreview() {
    SportsPreview {
        // Sample data for the preview only. The sign-up button is null and the checkbox flag is
        // false, so this shows the layout without those optional parts.
        val betWidgetConfirmationVM = createBettingWidgetConfirmationDialogViewModel(
            BettingConfirmationDialogNavigationData(
                dialogConfiguration = BettingConfirmationDialogConfiguration(
                    title = "Betting Confirmation",
                    description = "You are about to place a $5 yes bet on Offensive potential over an implied range of 8.5 - 9.5 wins.",
                    confirm = "Confirm Yes Bet",
                    cancel = "Cancel",
                    footer = "Bet amount updates in real time based on odds movement. Bet on Sports Gaming is intended only for persons located in the United States of America (excluding the state of Nevada). By playing you agree that you are not located in the state of Nevada and agree to the Terms of Use, Terms of Service and Privacy Policy. Please know the odds. We provide free and confidential help for problem gamblers at 1-800-GAMBLER."
                ),
                continueUrl = "",
                continuePackageName = null,
                hideConfirmationCheckBox = true
            ),
            object : BettingWidgetConfirmationDialogListener {
                override fun navigateBack(result: BettingWidgetConfirmationDialogListener.DialogResult) = Unit
            },
            rememberCoroutineScope()
        )
        BettingDialogView(betWidgetConfirmationVM)
    }
}

@Composable
fun BettingDialogView(
    bettingWidgetConfirmationDialogViewModel: BettingWidgetConfirmationDialogViewModel
) {
    // Reads the view model as Compose state, so this view recomposes whenever its properties
    // change.
    val viewModel by bettingWidgetConfirmationDialogViewModel.observeAsState()
    SportsTheme {
        // Modifier order matters here: the background is drawn before the padding, so the 16 dp
        // inset keeps the dialog colour. The dialog() semantics let accessibility services
        // announce the column as a dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.tertiaryBackgroundColor)
                .padding(16.dp)
                .focusable()
                .semantics { dialog() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDText(
                viewModel = viewModel.titleText,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.dialogTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )

            VMDText(
                viewModel = viewModel.descriptionText,
                color = SportsTheme.colors.primaryTextColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 20.dp),
                style = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
            )

            // The sign-up button sits inside HiddenAsGone, which is what decides whether it takes
            // space; the preview passes a null signUpButton to render the dialog without it.
            ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.signUpButton) {
                SportsVMDFilledButton(
                    viewModel.signUpButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .height(48.dp)
                        .clearAndSetAccessibility(viewModel.signUpButtonAccessibility) {
                            role = Role.Button
                        },
                    colors = fanduelFilledColors()
                ) { fanduelLabel(it) }
            }

            // The confirm button comes first and is filled, so it stands out over the outlined
            // cancel button below it.
            SportsVMDFilledButton(
                viewModel.confirmButton,
                modifier = Modifier.fillMaxWidth(),
                colors = fanduelFilledColors(),
                values = buttonPadding
            ) {
                withBoldStyle(it)
            }

            SportsVMDOutlinedButton(
                viewModel.cancelButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                values = buttonPadding
            ) {
                withBoldStyle(it)
            }
            // Wrapped in HiddenAsGone like the sign-up button; the preview sets
            // showConfirmationCheckBox to false.
            ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.confirmationCheckBox) {
                // Aligned to Start, overriding the column's centre alignment, so the checkbox and
                // label line up with the left edge of the full-width text.
                CheckboxWithLabel(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(top = 16.dp),
                    checkboxModifier = Modifier.border(SportsTheme.colors.primaryTextColor),
                    viewModel = viewModel.confirmationCheckBox,
                    colors = CheckboxDefaults.colors(
                        checkedColor = SportsTheme.colors.fanDuelPrimaryColor,
                        uncheckedColor = SportsTheme.colors.primaryTextColor
                    )
                )
            }
            // The footer is made focusable so accessibility focus can stop on this small legal
            // text.
            VMDText(
                viewModel = viewModel.footerText,
                color = SportsTheme.colors.primaryTextColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .focusable(),
                style = TextStyle(fontSize = 10.sp, lineHeight = 16.sp)
            )
        }
    }
}

/**
 * Shared by the confirm and cancel buttons so both get the same 14 dp inset on every side.
 */
private val buttonPadding = PaddingValues(14.dp)

/**
 * The sign-up button's label: its text between its two images (the sponsor's marks).
 */
@Composable
private fun fanduelLabel(content: TextTwoImagesContent) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(painter = painterResource(content.firstImage), contentDescription = null)
        Text(text = content.text, fontWeight = FontWeight.Bold)
        Image(painter = painterResource(content.secondImage), contentDescription = null)
    }
}

/**
 * A dialog button's label, in bold.
 */
@Composable
private fun withBoldStyle(content: VMDTextContent) {
    Text(text = content.text, fontWeight = FontWeight.Bold)
}
