package ca.talveno.mobile.android.iap.composable

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import kotlinx.coroutines.MainScope

// Preview mocks for the downgrade dialog's preview: fixed texts and buttons, no actions.

private val previewScope = MainScope()

/**
 * Named like the interface so previews read like constructor calls. All mocks share one MainScope
 * that is never cancelled.
 */
internal fun IAPPlanSelectionDowngradeDialogViewModel(
    title: String,
    description: String,
    positiveButton: VMDButtonViewModel<VMDTextContent>,
    negativeButton: VMDButtonViewModel<VMDTextContent>,
): IAPPlanSelectionDowngradeDialogViewModel =
    object : VMDViewModelImpl(previewScope), IAPPlanSelectionDowngradeDialogViewModel {
        // Each text gets its own view model, with its text set once.
        override val title = VMDTextViewModelImpl(previewScope).apply { text = title }
        override val description = VMDTextViewModelImpl(previewScope).apply { text = description }
        override val positiveButton = positiveButton
        override val negativeButton = negativeButton
        // Dismissing does nothing in a preview.
        override fun onDismiss() {}
    }

/** A text button with the given text and enabled state; the identifier only names it. */
@Suppress("UNUSED_PARAMETER")
internal fun VMDButtonViewModel(text: String, isEnabled: Boolean, identifier: String): VMDButtonViewModel<VMDTextContent> =
    VMDButtonViewModelImpl(previewScope, VMDTextContent(text)).apply { this.isEnabled = isEnabled }
