package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner fed by data binding: a selection requested before the adapter holds that many items is
 * kept and applied as soon as an adapter that has it is set.
 */
class BindableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    /**
     * -1 means nothing is pending. A request stays stored after being applied, so a later adapter
     * gets it as well.
     */
    private var requestedSelection = -1

    override fun setSelection(position: Int) {
        requestedSelection = position
        // A position out of range is only stored until an adapter has enough items for it.
        if (position < (adapter?.count ?: 0)) super.setSelection(position)
    }

    override fun setAdapter(adapter: SpinnerAdapter?) {
        super.setAdapter(adapter)
        if (requestedSelection >= 0 && requestedSelection < (adapter?.count ?: 0)) super.setSelection(requestedSelection)
    }
}
