package ca.talveno.mobile.android.widgets.rendering

import ca.talveno.mobile.android.databinding.FragmentWidgetsBinding
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel

/**
 * Sets up the widgets fragment's views from the given widgets view model.
 */
interface WidgetsRenderer {
    fun setupWidgets(binding: FragmentWidgetsBinding, widgetsViewModel: WidgetsViewModel)
}
