package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDOutlinedButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Filled button bound to a button view model. It always marks itself and its descendants as one
 * Button node for accessibility. There is no border unless a stroke is given.
 */
@Composable
fun <C : VMDContent> SportsVMDFilledButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    shape: Shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
    colors: ButtonColors = primaryFilledColors(),
    values: PaddingValues = ButtonDefaults.ContentPadding,
    stroke: BorderStroke? = null,
    content: @Composable (C) -> Unit
) {
    // Descendants are merged so that screen readers announce the content lambda's text as a single
    // button rather than as separate children.
    VMDButton(
        viewModel,
        modifier = modifier.semantics(mergeDescendants = true) {
            role = Role.Button
        },
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke,
        contentPadding = values,
        content = { content(it) },
    )
}

/**
 * Outlined variant. Unlike the filled button, the stroke is required, and it defaults to a 1 dp
 * border in the theme's quinary border colour.
 */
@Composable
fun <C : VMDContent> SportsVMDOutlinedButton(
    viewModel: VMDButtonViewModel<C>,
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryOutlinedColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    shape: Shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
    stroke: BorderStroke = BorderStroke(1.dp, SportsTheme.colors.quinaryBorderColor),
    values: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable (C) -> Unit
) {
    VMDOutlinedButton(
        viewModel,
        modifier = modifier.semantics(mergeDescendants = true) {
            role = Role.Button
        },
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke,
        contentPadding = values,
        content = { content(it) },
    )
}

/**
 * Clickable box bound to a button view model. The hidden property is only
 * observed when the modifier overrides the alpha.
 */
@Suppress("unused")
@Composable
internal fun <C : VMDContent> VMDButtonNoHidden(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<C>,
    alignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication = ripple(),
    content: @Composable BoxScope.(content: C) -> Unit,
) {
    // The list passed to observeAsState names the extra properties to observe. It holds isHidden
    // only when the caller's modifier sets its own alpha. Otherwise the hidden binding is left
    // out, so a change to isHidden causes no recomposition here.
    val hiddenBindingOrEmpty = if (modifier.isOverridingAlpha()) listOf(viewModel::isHidden) else listOf()
    val observedViewModel by viewModel.observeAsState(hiddenBindingOrEmpty)

    // The caller's modifier is applied before clickable. Its size, padding and alpha therefore
    // wrap the click area as well as the content.
    Box(
        modifier = Modifier
            .then(modifier)
            .clickable(
                enabled = observedViewModel.isEnabled,
                onClick = viewModel.actionBlock,
                interactionSource = interactionSource,
                indication = indication,
            ),
        contentAlignment = alignment,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        // The content receives the latest observed content, so the lambda reruns whenever the view
        // model publishes new content.
        content(observedViewModel.content)
    }
}
