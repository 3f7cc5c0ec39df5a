package ca.talveno.mobile.android.betting.slip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity
import ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.TransitionUtils
import ca.talveno.mobile.android.dialog.ConfirmationDialogActivity

import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageNavigationDelegate
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelController
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.windowX
import com.dralanor.coffeeshop.extensions.windowY

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BettingSlipPageActivity :
    BaseComposeActivity<BetSlipPageViewModelController, BetSlipPageViewModel, BetSlipPageNavigationDelegate>(),
    BetSlipPageNavigationDelegate {
    companion object {
        private fun buildIntent(context: Context, centerX: Int, centerY: Int): Intent {
            return Intent(context, BettingSlipPageActivity::class.java).apply {
                putExtra(Fields.buttonCenterX, centerX)
                putExtra(Fields.buttonCenterY, centerY)
            }
        }

        fun launch(activity: Activity, view: View?) {
            // Sizes are converted from dp to pixels so the computed center matches the button on
            // any density.
            val margin: Int = 12f.dpToPx.toInt()
            val buttonHeight: Int = 56f.dpToPx.toInt()
            val windowRect = Rect()
            val decorView: View = activity.window.decorView
            decorView.getWindowVisibleDisplayFrame(windowRect)
            val statusBarHeight: Int = windowRect.top

            // Reveal origin is the button's center: its right edge minus the margin and half the
            // button size. Without a view it falls back to the visible frame's right edge.
            val x: Int = view?.windowX?.plus(view.measuredWidth)?.minus(margin)?.minus(buttonHeight / 2) ?: windowRect.right
            // Status bar height is subtracted so the y matches content coordinates rather than
            // window coordinates. Example: windowY 1800, height 168, half button 84, status bar 63
            // gives 1821.
            val y: Int = view?.windowY?.plus(view.measuredHeight)?.minus(buttonHeight / 2)?.minus(statusBarHeight) ?: windowRect.bottom
            val intent: Intent = buildIntent(activity, centerX = x, centerY = y)
            activity.startActivity(intent)
            // Zero transitions are applied after starting so the activity's own reveal animation
            // is the only one shown on entry.
            TransitionUtils.overrideTransition(activity, 0, 0, 0)
        }
    }

    private object Fields {
        const val buttonCenterX: String = "centerX"
        const val buttonCenterY: String = "centerY"
    }

    /**
     * Back presses are sent through this flow so the Compose view can run its closing animation.
     * The view then ends the activity through onFinishActivity.
     */
    private val backFlow = MutableSharedFlow<Unit>()

    /**
     * Read from the intent on each access. A missing extra gives 0, which puts the reveal origin
     * at the top-left corner.
     */
    private val centerX: Int
        get() = intent.getIntExtra(Fields.buttonCenterX, 0)

    private val centerY: Int
        get() = intent.getIntExtra(Fields.buttonCenterY, 0)

    override val viewModelController: BetSlipPageViewModelController by lazy {
        getViewModelController(BetSlipPageViewModelController::class)
    }

    /**
     * Result helpers are created as fields, during construction, so each one is registered with
     * the activity before it starts. Each helper decodes its dialog's serialized result with the
     * matching serializer.
     */
    private val advancedBettingDialogHelper = BaseComposeDialogActivity.ResultHelper<BettingWidgetConfirmationDialogListener.DialogResult>(
        activity = this,
        serializer = BettingWidgetConfirmationDialogListener.DialogResult.serializer(),
        resultCallback = this::handleAdvancedBettingDialogResult
    )

    private fun handleAdvancedBettingDialogResult(dialogResult: BettingWidgetConfirmationDialogListener.DialogResult) {
        viewModelController.handleConfirmationDialogResult(dialogResult)
    }

    /**
     * This shares its result type with the remove-FAB helper. Separate helpers keep the two
     * confirmation results sent to different controller handlers.
     */
    private val clearSlipDialogHelper = BaseComposeDialogActivity.ResultHelper<ConfirmationDialogListener.DialogResult>(
        activity = this,
        serializer = ConfirmationDialogListener.DialogResult.serializer(),
        resultCallback = this::handleClearSlipConfirmationDialogResult
    )

    private fun handleClearSlipConfirmationDialogResult(dialogResult: ConfirmationDialogListener.DialogResult) {
        viewModelController.handleClearBetSlipDialogResult(dialogResult)
    }

    private val removeSlipFabDialogHelper = BaseComposeDialogActivity.ResultHelper<ConfirmationDialogListener.DialogResult>(
        activity = this,
        serializer = ConfirmationDialogListener.DialogResult.serializer(),
        resultCallback = this::handleRemoveSlipFABConfirmationDialogResult
    )

    private fun handleRemoveSlipFABConfirmationDialogResult(dialogResult: ConfirmationDialogListener.DialogResult) {
        viewModelController.handleBetSlipRemoveFABDialogResult(dialogResult)
    }

    @Composable
    override fun Content(viewModel: BetSlipPageViewModel) {
        BettingPageSlipView(
            viewModel = viewModel,
            centerX = centerX,
            centerY = centerY,
            backFlow = backFlow,
            onFinishActivity = { finish() }
        )
    }

    /**
     * Every exit goes through here so the close transition override is always applied after the
     * activity finishes.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.overrideTransition(this, 1, 0, 0)
    }

    override fun navigateBack() {
        // emit suspends until collectors take the value, so it runs in a coroutine tied to the
        // lifecycle and is not called inline.
        lifecycleScope.launch {
            backFlow.emit(Unit)
        }
    }

    override fun navigateToDeepLink(deepLink: String) {
        // The slip finishes before the deep link opens, so it does not stay behind the destination
        // on the back stack.
        finish()
        NavigationUtils.navigateToDeepLink(this, deepLink)
    }

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        NavigationUtils.navigateToUniversalLink(this, universalLink, packageName)
    }

    /**
     * The user is already on the bet slip, so this request is ignored.
     */
    override fun navigateToBetSlip() {
        // NO-OP
    }

    override fun navigateToBetSlipTutorial() {
        BetSlipTutorialActivity.launch(this, fromBetSlip = true)
    }

    override fun navigateToBettingConfirmationDialog(serializedData: String) {
        val intent: Intent = BettingDialogActivity.intent(context = this, serializedData = serializedData)
        advancedBettingDialogHelper.launch(intent)
    }

    override fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {
        val intent: Intent = ConfirmationDialogActivity.intent(
            context = this,
            navigationData = confirmationDialogNavigationData,
            analyticsContext = viewModelController.currentAnalyticsContext
        )
        clearSlipDialogHelper.launch(intent)
    }

    override fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {
        val intent: Intent = ConfirmationDialogActivity.intent(
            context = this,
            navigationData = confirmationDialogNavigationData,
            analyticsContext = viewModelController.currentAnalyticsContext
        )
        removeSlipFabDialogHelper.launch(intent)
    }

    /**
     * Returns false only on API 26 (Android O). Every other version allows the layout orientation
     * to be set.
     */
    override fun setLayoutOrientation() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O
}
