package com.evtara.media.um.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtara.media.um.bootstrap.UmApp
import com.evtara.media.um.dialog.DialogViewData
import com.evtara.media.um.servicelocator.UmServiceLocator
import com.evtara.media.um.utils.KEY_SERIALIZED_DATA
import com.evtara.media.um.utils.setVariables
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Base of the account screens: the controller lives in the activity's ViewModelStore and gets this
 * screen as its navigation delegate; a sub-screen that ends with RESULT_OK ends this one with it.
 */
abstract class BaseViewModelActivity : AppCompatActivity(), UmBaseNavigationDelegate {
    protected val umServiceLocator: UmServiceLocator
        get() = UmApp.getInstance().umServiceLocator

    /** The navigation data the screen was opened with (see extraSerializedData). */
    protected val serializedData: String?
        get() = intent.getStringExtra(KEY_SERIALIZED_DATA)

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. A result other than RESULT_OK leaves this screen open.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    protected abstract fun createController(): UmBaseViewModelController<*, *>

    protected abstract fun bindContent(controller: UmBaseViewModelController<*, *>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the store holds no controller, so after recreation the same
        // controller is reused and createController is not called again.
        val controller = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createController() as T
        })[UmBaseViewModelController::class.java]
        // Runs on every creation, so the new views and this new activity are bound to the kept
        // controller.
        bindContent(controller)
    }

    protected fun <B : ViewDataBinding> B.show(viewModel: com.dralanor.trikot.viewmodels.ViewModel): B = apply {
        setContentView(root)
        setVariables(viewModel, this@BaseViewModelActivity)
    }

    /** Ends the screen, with RESULT_OK when the flow succeeded. */
    fun navigateBack(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun navigateBack() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish()
    }

    override fun navigateToWebUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showDialog(serializedData: String) {
        // Only the first button is shown. With none, the platform OK label is used, and the button
        // only dismisses.
        val dialog = umServiceLocator.jsonParser.decodeFromString(DialogViewData.serializer(), serializedData)
        AlertDialog.Builder(this)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.buttons.firstOrNull()?.title ?: getString(android.R.string.ok), null)
            .show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    protected fun openConfiguredScreen(screen: Class<*>?) {
        // A null class opens nothing and leaves this screen as it is.
        screen?.let { activityResultLauncher.launch(Intent(this, it)) }
    }
}
