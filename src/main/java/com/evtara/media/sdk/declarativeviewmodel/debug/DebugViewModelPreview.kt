package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.TextFieldAndButtonViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.TextFieldAndButtonViewModelImpl
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModelImpl
import com.evtara.media.sdk.declarativeviewmodel.components.code
import com.evtara.media.sdk.declarativeviewmodel.components.label
import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.model.domain.EnvironmentProperty
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.zenvazo.grandpool.coroutines.PreviewScope
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

/**
 * Fixed sample state for previews: every field is static, built on PreviewScope, and no use case
 * or upstream flow is involved.
 */
class DebugViewModelPreview : VMDViewModelImpl(PreviewScope), DebugViewModel {
    override val environmentsPickerLabel = label(coroutineScope) {
        text = "Environment"
    }

    /**
     * A single element with key "test", which is not an EnvironmentId constant name; this preview
     * never goes through the index-to-environment lookup, so it never fails here.
     */
    override val environmentsPicker: VMDSportsPickerViewModel = VMDSportsPickerViewModelImpl(
        coroutineScope,
        listOf(
            SportsPickerItemData(
                "test",
                "Staging"
            )
        ),
        null
    )

    /**
     * The wrapper id "test" stays unique only while the list holds one element; a second entry
     * would need its own id.
     */
    override val testButtons = list<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>(coroutineScope) {
        elements = listOf(
            IdentifiableViewModelWrapper(
                "test",
                VMDButtonViewModelImpl(
                    coroutineScope,
                    ColoredTextContent(
                        "Test button",
                        VMDColor(
                            255,
                            0,
                            0
                        )
                    )
                )
            )
        )
    }

    /**
     * Reuses the id "test" from testButtons; this is harmless because the two lists are separate.
     */
    override val overridableActionButtons =
        list<IdentifiableViewModelWrapper<TextFieldAndButtonViewModel<ColoredTextContent>>>(coroutineScope) {
            elements = listOf(
                IdentifiableViewModelWrapper(
                    "test",
                    TextFieldAndButtonViewModelImpl(
                        coroutineScope,
                        ColoredTextContent(
                            "Test button",
                            VMDColor(
                                255,
                                0,
                                0
                            )
                        )
                    )
                )
            )
        }

    /**
     * One STAGING property whose value is the text "true" rather than a boolean, with null and an
     * empty list for the remaining fields.
     */
    override val overridableProperties = list<OverridePropertyListItemViewModel>(coroutineScope) {
        elements = listOf(
            OverridePropertyListItemViewModelImpl(
                coroutineScope,
                EnvironmentProperty(
                    EnvironmentId.STAGING,
                    EnvironmentPropertyKey.SHOW_ADS,
                    "true",
                    null,
                    listOf()
                )
            )
        )
    }

    override val jwtTokenLabel = label(coroutineScope) {
        text = "JWT Token"
    }

    /**
     * Each code value just repeats its field name as plain text, so every row shows a recognisable
     * placeholder.
     */
    override val jwtToken = code(coroutineScope, Code("jwtToken", CodeFormat.TEXT))

    override val bettingSelectionLabel = label(coroutineScope) {
        text = "Betting Selection"
    }

    override val bettingSelection = code(coroutineScope, Code("bettingSelection", CodeFormat.TEXT))

    override val subscriptionsLabel = label(coroutineScope) {
        text = "Subscriptions"
    }

    override val subscriptions = code(coroutineScope, Code("subscriptions", CodeFormat.TEXT))

    override val playerVersionLabel = label(coroutineScope) {
        text = "Player version"
    }

    /**
     * Unlike the other values, the player version is shown as a label and not as a code block.
     */
    override val playerVersion = label(coroutineScope) {
        text = "playerVersion"
    }

    override val pushTokenLabel = label(coroutineScope) {
        text = "Push token"
    }

    override val pushToken = code(coroutineScope, Code("pushToken", CodeFormat.TEXT))

    override val smartIdLabel = label(coroutineScope) {
        text = "Smart id"
    }

    override val smartId = code(coroutineScope, Code("smartId", CodeFormat.TEXT))

    override val appRatingLabel = label(coroutineScope) {
        text = "App rating label"
    }

    /**
     * The code text "inAppRating" differs from the field name appRating.
     */
    override val appRating = code(coroutineScope, Code("inAppRating", CodeFormat.TEXT))

    override val networkSubscriptionIdLabel = label(coroutineScope) {
        text = "Network subscription ID"
    }

    override val networkSubscriptionId = code(coroutineScope, Code("networkSubscriptionId", CodeFormat.TEXT))

    override val userLocationLabel = label(coroutineScope) {
        text = "Use location"
    }

    override val userLocation = code(coroutineScope, Code("userLocation", CodeFormat.TEXT))

    override val saveButton: VMDButtonViewModel<ColoredTextContent> = VMDButtonViewModelImpl(
        coroutineScope,
        ColoredTextContent(
            "Save",
            VMDColor(
                255,
                0,
                0
            )
        )
    )

    /**
     * NotAvailable is the fixed starting value; nothing in the preview ever changes it.
     */
    override var userLocationRequestResult: UserLocationRequestResult = UserLocationRequestResult.NotAvailable

    /**
     * Dialog actions are ignored in the preview, whatever the action id or extras.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, Any>) = Unit
}
