package ca.talveno.mobile.android.iap.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.primaryOutlinedColors
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * The whole button, including its padding, is removed from layout when the view model is hidden.
 */
@Composable
fun ManageSubscriptionsAddButtonCommonView(
    modifier: Modifier = Modifier,
    addButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>,
) =
    HiddenAsGone(addButton) {
        // The content lambda receives the button's text and image pair, drawn as an underlined
        // label followed by a 7dp icon.
        VMDTextButton(viewModel = addButton) { textContent ->
            Row(
                modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, alignment = Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = textContent.text,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = alternateCondensed,
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline,
                    ),
                )
                // Sized to 7dp to match the arrow icon in the title row's manage button.
                VMDImage(textContent.image, modifier = Modifier.size(7.dp))
            }
        }
    }

@Composable
fun ManageSubscriptionsButtonsCommonView(
    modifier: Modifier = Modifier,
    primaryButton: VMDButtonViewModel<VMDTextContent>,
    secondaryButton: VMDButtonViewModel<VMDTextContent>,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, so fillMaxHeight on each
    // button stretches both to the same height when one label wraps to more lines than the other.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons share this modifier, so weight(1f) splits the width evenly after the 16dp
        // gap; heightIn caps the matched height at 60dp, so very long labels do not grow the row
        // past that.
        val buttonModifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .heightIn(max = 60.dp)

        // The secondary button is placed first, so it sits at the start of the row with the filled
        // primary button at the end.
        SportsVMDOutlinedButton(
            secondaryButton,
            buttonModifier,
            primaryOutlinedColors().copy(contentColor = SportsTheme.colors.brandRedColor),
            stroke = BorderStroke(1.dp, SportsTheme.colors.brandRedColor),
        ) { content ->
            Text(
                text = content.text,
                textAlign = TextAlign.Center,
            )
        }
        SportsVMDFilledButton(primaryButton, buttonModifier) { content ->
            Text(
                text = content.text,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ManageSubscriptionsDetailsCommonView(
    modifier: Modifier = Modifier,
    titleViewModel: VMDTextViewModel,
    subscriptionDetailsContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VMDText(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.account_horizontal_margin))
                .padding(bottom = 13.dp)
                .semantics { heading() },
            viewModel = titleViewModel,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 14.sp,
        )
        // Horizontal padding is applied before clip and background, so the rounded panel is inset
        // by the account margin; the inner 16dp padding comes after, so it sits inside the
        // coloured area.
        Box(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.account_horizontal_margin))
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp))
                .background(SportsTheme.colors.primaryBackgroundColor)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Any content is drawn inside the rounded, padded panel, aligned to its top start.
            subscriptionDetailsContent()
        }
    }
}

@Composable
fun ManageSubscriptionsSubtitleCommonView(
    modifier: Modifier = Modifier,
    text: VMDTextViewModel,
    isLoading: Boolean,
) {
    HiddenAsGone(viewModel = text) {
        VMDText(
            modifier = modifier.loadingPlaceholder(isLoading),
            viewModel = text,
            fontSize = 16.sp,
        )
    }
}

@Composable
fun ManageSubscriptionsTitleCommonView(
    modifier: Modifier = Modifier,
    image: VMDImageViewModel?,
    manageButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>,
    isExpanded: Boolean,
    isLoading: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = if (image != null) Arrangement.SpaceBetween else Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // A null image skips this block entirely, while a non-null image whose view model is
        // hidden is removed from layout by HiddenAsGone.
        image?.let {
            HiddenAsGone(image) {
                VMDImage(viewModel = it, modifier = Modifier
                    .height(20.dp)
                    .loadingPlaceholder(isLoading))
            }
        }

        HiddenAsGone(manageButton) {
            VMDTextButton(viewModel = manageButton) { content ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = content.text,
                        modifier = Modifier
                            .loadingPlaceholder(isLoading),
                        color = SportsTheme.colors.brandRedTextColor,
                        fontSize = 12.sp,
                        style = TextStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                    )
                    // Arrow icon flips when the section is expanded
                    val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "rotation")
                    // The tint forces the arrow to the brand red regardless of the image's own
                    // colours, matching the label beside it.
                    VMDImage(content.image,
                        modifier = Modifier.height(7.dp).rotate(rotation).loadingPlaceholder(isLoading),
                        colorFilter = ColorFilter.tint(SportsTheme.colors.brandRedColor))
                }
            }
        }
    }
}
