package ca.talveno.mobile.android.update.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.activity.BaseActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AppUpdateDialogFragment : DialogFragment() {

    private val isForcedUpdate: Boolean
        get() = arguments?.getBoolean(ARG_FORCED_UPDATE) ?: false

    private val message: String
        get() = arguments?.getString(ARG_MESSAGE) ?: ""

    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: ""

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Runs on cancel, dismiss and both button clicks, so the listener can fire more than once for
     * a single close.
     */
    private fun onDialogClosed(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog)
        // A forced update finishes the host activity on any close, so the user cannot continue
        // without updating.
        if (isForcedUpdate) {
            activity?.finish()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogClosed(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .apply {
                    setTitle(title)
                    setMessage(message)
                    // Back press and outside taps are blocked, so the buttons are the normal way
                    // out.
                    setCancelable(false)
                    setNegativeButton(
                            getString(
                                    when {
                                        // When the update is forced the negative button reads
                                        // cancel, because closing ends the activity; otherwise it
                                        // reads continue.
                                        isForcedUpdate -> R.string.cancel
                                        else -> R.string.continue_text
                                    }
                            )
                    ) { dialog, _ -> onNegativeClicked(dialog) }
                    setPositiveButton(getString(R.string.update)) { dialog, _ -> onPositiveClicked(dialog) }
                }
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogClosed(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The listener lives only in this instance and is not kept in arguments, so it is lost when
     * the fragment is recreated and must be set again.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        dismissListener = onDismissListener
    }

    private fun onNegativeClicked(dialog: DialogInterface) {
        onDialogClosed(dialog)
    }

    private fun onPositiveClicked(dialog: DialogInterface) {
        (activity as? BaseActivity)?.openAppStore()
        onDialogClosed(dialog)
    }

    companion object {
        private const val ARG_FORCED_UPDATE = "AppUpdateDialogFragment.ForcedUpdate"
        private const val ARG_MESSAGE = "InstanceState.Dialog.Message"
        private const val ARG_TITLE = "InstanceState.Dialog.Title"

        /**
         * Values go into arguments rather than fields so they survive fragment recreation; a
         * missing title or message reads back as an empty string.
         */
        fun create(title: String, message: String, forcedUpdate: Boolean): AppUpdateDialogFragment {
            val fragment = AppUpdateDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_FORCED_UPDATE, forcedUpdate)
            }
            return fragment
        }
    }
}
