package ca.talveno.mobile.android.binding

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BindableSpinner
import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.bindViewModel

object PickerBinding {
    @JvmStatic
    @BindingAdapter(
        value = ["view_model", "lifecycleOwnerWrapper", "spinner_layout", "textSizeSp", "textAllCaps", "textColor"],
        requireAll = false
    )
    /**
     * Binds a BindableSpinner to a SportsPickerViewModel; requireAll is false, so unset styling
     * attributes arrive as null and keep the layout defaults.
     */
    fun bind(
        spinner: BindableSpinner,
        sportsPickerViewModel: SportsPickerViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        @LayoutRes spinnerLayout: Int?,
        textSizeSp: Int?,
        textAllCaps: Boolean?,
        @ColorInt textColor: Int?
    ) {
        if (sportsPickerViewModel == null) return

        sportsPickerViewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            spinner.visibility = if (hidden) View.GONE else View.VISIBLE
        }
        // add item titles to spinner
        sportsPickerViewModel.items.observe(lifecycleOwnerWrapper.lifecycleOwner) { locations ->
            val context = spinner.context
            val spinnerLayoutId = spinnerLayout ?: R.layout.spinner_list_item
            val locationNames = locations.map { it.title }
            // A new adapter is built on every items emission, which resets the spinner's
            // selection; the previous position is re-applied while it is still in range.
            val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(context, spinnerLayoutId, locationNames) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    (view as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    return view
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    val textView = view as? TextView
                    textSizeSp?.let { textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
                    textAllCaps?.let { textView?.isAllCaps = it }
                    textColor?.let { textView?.setTextColor(it) }
                    return view
                }
            }
            val previousPosition = spinner.selectedItemPosition
            spinner.adapter = adapter
            if (previousPosition in locationNames.indices) {
                spinner.setSelection(previousPosition)
            }
        }
        // Negative indexes mean no selection and are ignored, since setSelection cannot take them.
        sportsPickerViewModel.selectedIndex.observe(lifecycleOwnerWrapper.lifecycleOwner) { index ->
            if (index >= 0) {
                spinner.setSelection(index)
            }
        }
        // Posting waits until the adapter set by the items observer is attached, then re-applies
        // the first selected index so the initial choice is not lost.
        spinner.post {
            sportsPickerViewModel.selectedIndex.first().observe(lifecycleOwnerWrapper.lifecycleOwner) { index ->
                if (index >= 0) {
                    spinner.setSelection(index)
                }
            }
        }
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A null view means the selection event came without a rendered row, and it is not
                // forwarded to the view model.
                view?.let {
                    sportsPickerViewModel.setSelectedIndex(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {  }
        }
    }

    /**
     * Font choices for the closed spinner text; REGULAR keeps the layout's own typeface.
     */
    enum class FontFamily {
        REGULAR, ALTERNATE_CONDENSED_BOLD
    }

    @JvmStatic
    @BindingAdapter(
        value = ["view_model", "lifecycleOwnerWrapper", "spinner_layout", "textSizeSp", "textAllCaps", "textColor", "fontFamily"],
        requireAll = false
    )
    /**
     * Generic picker binding; unlike the sports variant, it creates one adapter up front and
     * refills it on each elements emission.
     */
    fun bind(spinner: Spinner, viewModel: PickerViewModel<*>, lifecycleOwnerWrapper: LifecycleOwnerWrapper, @LayoutRes spinnerLayout: Int?, textSizeSp: Int?, textAllCaps: Boolean?, @ColorInt textColor: Int?, fontFamily: FontFamily?) {
        spinner.bindViewModel(viewModel, lifecycleOwnerWrapper)

        val context = spinner.context
        val spinnerLayoutId = spinnerLayout ?: R.layout.spinner_list_item

        val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(context, spinnerLayoutId) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                (view as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = super.getView(position, convertView, parent)
                val textView: TextView? = view as? TextView
                textSizeSp?.let { textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
                textAllCaps?.let { textView?.isAllCaps = it }
                textColor?.let { textView?.setTextColor(it) }
                fontFamily?.let {
                    when (it) {
                        FontFamily.REGULAR -> { }
                        FontFamily.ALTERNATE_CONDENSED_BOLD -> {
                            textView?.let { label ->
                                label.typeface = ResourcesCompat.getFont(label.context, R.font.alternate_condensed_bold)
                            }
                        }
                    }
                }
                return view
            }
        }
        spinner.adapter = adapter

        viewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) { values ->
            adapter.clear()
            adapter.addAll(values.map { it.displayName })
        }
        // The index is passed straight through, so the view model is expected to send only indexes
        // valid for the current elements.
        viewModel.selectedElementIndex.observe(lifecycleOwnerWrapper.lifecycleOwner) { index ->
            spinner.setSelection(index)
        }
        viewModel.enabled.observe(lifecycleOwnerWrapper.lifecycleOwner) { enabled ->
            spinner.isEnabled = enabled
        }

        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            // Every selection is forwarded, including the one caused by setSelection above, so the
            // view model receives its own index back.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                viewModel.setSelectedElementIndex(index)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
