package ca.talveno.mobile.android.common.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import ca.talveno.mobile.android.common.composable.SportsDialogFrame
import ca.talveno.mobile.android.common.utility.TransitionUtils
import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.JsonParserFactory
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

abstract class BaseComposeDialogActivity<
        VMC: BaseDeclarativeViewModelController<VM, N>,
        VM: VMDViewModel,
        N: VMDNavigationDelegate,
        R
        >: BaseComposeActivity<VMC, VM, N>() {
    // Replaced once the dialog transition state exists; it then starts the dismiss animation.
    private var finishCallback: () -> Unit = {}

    protected abstract fun onTouchOutside()

    @SuppressLint("RememberReturnType")
    @Composable
    final override fun Content(viewModel: VM) {
        // The transition starts at false with target true, so the dialog animates in on first
        // composition. remember keeps one state object across recompositions, and finishCallback
        // is bound to that object.
        var state = remember {
            val t = MutableTransitionState(false)
            t.targetState = true

            finishCallback = {
                t.targetState = false
            }

            t
        }

        // Both states false means the exit animation ran to the end, so the activity finishes here
        // instead of composing the frame again.
        if (!state.targetState && !state.currentState) {
            finish()
            return
        }

        // Back sets the target to false so the dialog animates out first. The activity finishes
        // later, through the check above, once the animation settles.
        BackHandler {
            state.targetState = false
        }

        SportsDialogFrame(
            visibleState = state,
            onDismiss = ::onTouchOutside,
        ) {
            DialogContent(viewModel = viewModel)
        }
    }

    @Composable
    protected abstract fun ColumnScope.DialogContent(viewModel: VM)

    // This overrides the window transition whenever finish runs, whether the close came from back,
    // from the dismiss animation, or from a direct call.
    override fun finish() {
        super.finish()
        TransitionUtils.overrideTransition(this, 1, 0, 0)
    }

    // This does nothing until Content has composed once, because finishCallback is still the empty
    // lambda before then.
    fun finishAfterDialogTransition() {
        finishCallback()
    }

    override fun setLayoutOrientation(): Boolean = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    class ResultContract<R>(
        private val serializer: KSerializer<R>
    ) : ActivityResultContract<Intent, ResultContract.Result>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        /**
         * A RESULT_OK reply with no extra, or with an extra that does not decode, throws instead
         * of returning a result. The result code 1 is read as an error reply.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result = when (resultCode) {
            RESULT_OK ->
                intent
                    ?.getStringExtra(EXTRA_RESULT)
                    ?.let { JsonParserFactory.navigation.decodeFromString(serializer, it) }
                    ?.let { Result.Success(it) }
                ?: throw IllegalStateException("Could not get result")
            1 -> Result.Error(intent?.getStringExtra(EXTRA_ERROR_MESSAGE))
            else -> Result.Cancelled
        }

        sealed interface Result {
            object Cancelled: Result
            data class Error(val errorMessage: String?): Result
            data class Success<R>(val result: R): Result
        }

        companion object {
            const val EXTRA_RESULT = "ca.talveno.mobile.android.result"
            const val EXTRA_ERROR_MESSAGE = "ca.talveno.mobile.android.error"

            /**
             * The result is encoded as JSON with the same parser that parseResult uses to decode
             * it, so both sides must agree on the type R.
             */
            inline fun <reified R> createResultIntent(result: R): Intent = Intent().apply {
                putExtra(EXTRA_RESULT, JsonParserFactory.navigation.encodeToString(serializer<R>(), result))
            }
            /**
             * A null message leaves the extra unset, and the parser then reads it back as a null
             * errorMessage.
             */
            internal fun createErrorIntent(errorMessage: String?) = Intent().apply {
                errorMessage?.let { putExtra(EXTRA_ERROR_MESSAGE, it) }
            }
        }
    }

    class ResultHelper<R> {
        private val launcher: ActivityResultLauncher<Intent>
        private val activityProvider: () -> ComponentActivity?

        constructor(
            activity: ComponentActivity,
            serializer: KSerializer<R>,
            resultCallback: (R) -> Any?,
            errorCallback: (String?) -> Any? = {},
        ) {
            // registerForActivityResult has to run during the owner's creation, so a helper must
            // be built at that point and not when launch is called.
            launcher = activity.registerForActivityResult(
                ResultContract(serializer),
                resultAdapter(resultCallback, errorCallback),
            )
            activityProvider = { activity }
        }

        constructor(
            fragment: Fragment,
            serializer: KSerializer<R>,
            resultCallback: (R) -> Any?,
            errorCallback: (String?) -> Any? = {},
        ) {
            launcher = fragment.registerForActivityResult(
                ResultContract(serializer),
                resultAdapter(resultCallback, errorCallback)
            )
            // This returns null while the fragment is detached, and launch then skips the
            // transition override.
            activityProvider = { fragment.activity }
        }

        fun launch(intent: Intent) {
            launcher.launch(intent)
            activityProvider()?.let {
                TransitionUtils.overrideTransition(it, 0, 0, 0)
            }
        }

        private fun resultAdapter(
            resultCallback: (R) -> Any?, errorCallback: (String?) -> Any?
        ) = ActivityResultCallback<ResultContract.Result> { result ->
            dispatchResult(resultCallback, errorCallback, result)
        }

        private fun dispatchResult(
            resultCallback: (R) -> Any?, errorCallback: (String?) -> Any?, result: ResultContract.Result
        ) {
            when (result) {
                is ResultContract.Result.Success<*> ->
                    resultCallback(result.result as R)
                is ResultContract.Result.Error ->
                    errorCallback(result.errorMessage)
                ResultContract.Result.Cancelled ->
                    Unit
            }
        }
    }
}
