package com.dralanor.trikot.viewmodels

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.viewmodels.properties.InputTextType

object InputTextViewModelBinder {
    /**
     * Keeps the field and the view model's userInput in step both ways.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(editText: EditText, inputTextViewModel: InputTextViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        editText.bindViewModel(inputTextViewModel, lifecycleOwnerWrapper)
        val cancellableManager = editText.newBinding("inputText")
        if (inputTextViewModel == null) return
        val lifecycleOwner = editText.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        inputTextViewModel.userInput.observe(lifecycleOwner, cancellableManager) { value ->
            if (editText.text.toString() != value) {
                editText.setText(value)
                // The cursor goes to the end after text set by the view model.
                editText.setSelection(editText.length())
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString().orEmpty()
                // Skipped when equal, so setText from the observer above does not call back into
                // the view model.
                if (inputTextViewModel.userInput.value != value) inputTextViewModel.setUserInput(value)
            }
        }
        editText.addTextChangedListener(watcher)
        // Removed with the binding, so rebinding the same field does not stack watchers.
        cancellableManager.add { editText.removeTextChangedListener(watcher) }
        inputTextViewModel.placeholderText.observe(lifecycleOwner, cancellableManager) { editText.hint = it }
        inputTextViewModel.inputType.observe(lifecycleOwner, cancellableManager) { type ->
            editText.inputType = when (type) {
                InputTextType.TEXT -> InputType.TYPE_CLASS_TEXT
                // Email and password combine the text class with a variation.
                InputTextType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                InputTextType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                InputTextType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                InputTextType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
            }
        }
        // Each published action replaces the previous listener.
        inputTextViewModel.editorAction.observe(lifecycleOwner, cancellableManager) { editorAction ->
            editText.setOnEditorActionListener { _, _, _ -> editorAction.execute() }
        }
    }
}
