package com.zenvazo.grandpool.ui.createpooler

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.findWindow
import com.zenvazo.grandpool.extensions.setIsLightStatusBar
import com.zenvazo.grandpool.resource.UMTheme
import com.zenvazo.grandpool.resource.UMThemeType
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.ui.components.UMTextField
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSwitch
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

private val formSpacing = 30.dp
private val iconSize = 40.dp
private val fieldHeight = 48.dp

@Composable
internal fun FormTextField(
    model: VMDTextFieldViewModel,
    emailIconContent: (@Composable () -> Unit)? = null
) {
    val viewModelState = model.observeAsState(model::isHidden)
    // A hidden field returns before anything is composed, so it takes no space in the form,
    // including its top padding.
    if (viewModelState.value) return

    val defaultModifier = Modifier
        .fillMaxWidth()
        .height(fieldHeight)
        .padding(top = 10.dp)
    val textFieldTextStyle = labelTextStyle()
    val placeholderTextStyle = placeholderTextStyle()
    val focusManager = LocalFocusManager.current
    // The keyboard actions are rebuilt only when the focus manager changes. The Next action moves
    // focus downward, which follows the order the fields are declared in the column.
    val keyboardActions = remember(focusManager) {
        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    }
    UMTextField(
        modifier = defaultModifier,
        viewModel = model,
        labelStyle = textFieldTextStyle,
        trailingIcon = emailIconContent,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = textFieldColors()
    )
}

@Composable
fun ApplyWindowChanges(color: Color) {
    val updatedColor = rememberUpdatedState(newValue = color)
    val context = LocalContext.current
    val window = context.findWindow()
    // The effect is keyed on Unit, so it runs once per entry into composition. A later change of
    // color is not reapplied while the screen stays shown. The updated state only ensures the
    // value read here is the latest one when the effect starts.
    DisposableEffect(Unit) {
        // The current status bar color is saved before it is overwritten so that onDispose can put
        // it back. When no window is found, 0 is stored, but every window access is null-safe, so
        // nothing is written in that case.
        val originalStatusBarColor = window?.statusBarColor ?: 0
        window?.statusBarColor = updatedColor.value.toArgb()
        window?.setIsLightStatusBar(true)
        // Restore the previous status bar appearance when leaving the screen
        onDispose {
            window?.statusBarColor = originalStatusBarColor
            window?.setIsLightStatusBar(false)
        }
    }
}

@Composable
internal fun FormTextPicker(
    modifier: Modifier = Modifier,
    model: VMDTextViewModel,
    pickerViewModel: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>,
    iconViewModel: VMDImageViewModel
) {
    // Whether the menu is open is kept only in this composable, not in the view model. Tapping the
    // row opens it, and dismissing it or picking an item closes it.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .padding(top = 8.dp)
            .height(iconSize)
            .fillMaxWidth()
            .drawBottomLine(UMTheme.colors.onSurface)
            .clickable { expanded = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        VMDText(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            viewModel = model,
            style = if (pickerViewModel.selectedIndex == -1) placeholderTextStyle() else valueTextStyle()
        )

        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .defaultMinSize(minWidth = iconSize, minHeight = iconSize),
            contentAlignment = Alignment.Center
        ) {
            VMDImage(viewModel = iconViewModel)
        }
    }
    VMDDropDownMenu(
        viewModel = pickerViewModel,
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) { item, index ->
        VMDDropDownMenuItem(
            pickerViewModel,
            item,
            index,
            onClick = { expanded = false }
        ) {
            Text(text = it.content.text)
        }
    }
}

@Composable
fun GPCreatePoolerView(viewModel: GPCreatePoolerViewModel) {
    val viewModelState = viewModel.observeAsState()
    if (viewModelState.value.isHidden) return

    val toolBarBackground = UMTheme.colors.toolbarBackground
    val background = UMTheme.colors.background
    // The status bar is tinted with the toolbar color so the bar and the app bar read as one
    // strip. Light status bar icons are requested while this screen is shown.
    ApplyWindowChanges(toolBarBackground)

    val snackbarHostState = remember { SnackbarHostState() }
    VMDSnackbarFlow(
        flow = viewModelState.value.snackBar,
        snackbarHostState = snackbarHostState
    )

    // The toolbar and background colors above are read before this theme block, so they come from
    // the enclosing theme, not from the NORMAL theme. Moving those reads inside the block would
    // change which palette they use.
    UMTheme(UMThemeType.NORMAL) {
        VMDLifecycleView(viewModelState.value) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = background)
                    .systemBarsPadding(),
                topBar = {
                    GPAppBar(
                        modifier = Modifier
                            .background(color = toolBarBackground),
                        viewModel = viewModel.navBar,
                        backIconColor = UMTheme.colors.toolbarIconTint
                    )
                },
                snackbarHost = {
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier.imePadding()
                    )
                }
            ) { contentPadding ->
                val scrollState = rememberScrollState()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .imePadding()
                        .verticalScroll(state = scrollState),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .widthIn(
                                min = 0.dp,
                                max = dimensionResource(id = R.dimen.gp_account_content_max_width)
                            )
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.gp_account_horizontal_padding)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        VMDText(
                            modifier = Modifier.fillMaxWidth(),
                            viewModel = viewModel.titleLabel,
                            color = UMTheme.colors.primary,
                            textAlign = TextAlign.Center,
                            style = UMTheme.typography.screenTitle
                        )

                        FormLabel(viewModel.emailLabel)
                        // Only the email field is given a trailing icon. The other fields pass
                        // none.
                        FormTextField(viewModel.emailInput) {
                            VMDImage(
                                viewModel = viewModel.emailIcon
                            )
                        }
                        FormLabel(viewModel.ageGroupLabel)
                        FormTextPicker(
                            model = viewModel.ageGroupValue,
                            pickerViewModel = viewModel.ageGroupPicker,
                            iconViewModel = viewModel.ageGroupPickerIcon
                        )
                        FormLabel(viewModel.firstNameLabel)
                        FormTextField(viewModel.firstNameInput)
                        FormLabel(viewModel.lastNameLabel)
                        FormTextField(viewModel.lastNameInput)
                        FormLabel(viewModel.phoneNumberLabel)
                        FormTextField(viewModel.phoneNumberInput)
                        // The order of fields here is also the order that Next on the keyboard
                        // moves focus through. The age group picker is not a text field, so focus
                        // skips over it.
                        FormSwitch(viewModel.notificationsToggle)
                        Rules(viewModel)
                        FormLoadingButton(viewModel.submitButton)
                    }
                }
            }
        }
    }
}

@Composable
internal fun Rules(
    model: GPCreatePoolerViewModel,
) {
    VMDText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        viewModel = model.rulesLabel1,
        textAlign = TextAlign.Center,
        style = UMTheme.typography.labelText.copy(color = UMTheme.colors.onBackgroundLight)
    )
    // The second rules line is a button, so taps on it go to the button view model, while the
    // first line is plain text.
    VMDButton(
        modifier = Modifier
            .fillMaxWidth(),
        viewModel = model.rulesLabel2
    ) {
        Text(text = it.text)
    }
}

@Composable
private fun placeholderTextStyle(): TextStyle {
    return UMTheme.typography.placeholderText.copy(color = UMTheme.colors.onBackgroundLight)
}


@Composable
private fun textFieldColors(): TextFieldColors {
    // An unspecified background color leaves the field without a filled background, so only the
    // unfocused indicator line in the surface color outlines it, matching the picker's bottom
    // line.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Unspecified,
        unfocusedIndicatorColor = UMTheme.colors.onSurface
    )
}

@Composable
private fun valueTextStyle() =
    UMTheme.typography.valueText.copy(color = UMTheme.colors.onBackground)

@Composable
private fun labelTextStyle() =
    UMTheme.typography.labelText.copy(color = UMTheme.colors.onBackground)

@Composable
internal fun FormSwitch(model: VMDToggleViewModel<VMDTextContent>) {
    VMDSwitch(
        modifier = Modifier
            .padding(
                top = formSpacing,
                end = dimensionResource(id = R.dimen.gp_account_horizontal_padding)
            ),
        viewModel = model,
        label = {
            Text(
                text = it.text,
                style = switchTextStyle()
            )
        },
        colors = UMTheme.colors.switchColors()
    )
}

@Composable
internal fun switchTextStyle() = labelTextStyle().copy(
    fontSize = 14.sp,
    lineHeight = 16.sp
)

@Composable
internal fun FormLabel(
    model: VMDTextViewModel,
    modifier: Modifier = Modifier,
) {
    // A hidden label returns early and so adds no top spacing to the form.
    val viewModelState = model.observeAsState(model::isHidden)
    if (viewModelState.value) return

    VMDText(
        modifier = modifier
            .padding(top = formSpacing),
        viewModel = model,
        style = labelTextStyle()
    )

}

@Composable
internal fun FormLoadingButton(model: VMDButtonViewModel<VMDContent>) {
    GPLoadingButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = formSpacing),
        viewModel = model,
        height = fieldHeight,
        containerColor = UMTheme.colors.primary,
        contentColor = UMTheme.colors.onPrimary,
        textStyle = UMTheme.typography.submitButton
    )
}
