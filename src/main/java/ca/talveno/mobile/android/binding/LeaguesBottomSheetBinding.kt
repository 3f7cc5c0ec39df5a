package ca.talveno.mobile.android.binding

import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.main.activity.LeaguesBottomSheet
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import kotlin.jvm.JvmStatic

/**
 * Binds the league list view model to the bottom sheet for layouts using view_model and
 * lifecycleOwnerWrapper.
 */
object LeaguesBottomSheetBinding {
    @JvmStatic
    @BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper"])
    fun bind(leaguesBottomSheet: LeaguesBottomSheet, leaguesViewModel: LeaguesViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // The wrapper is handed on so the sheet can tie its observers to that lifecycle.
        leaguesBottomSheet.setViewModel(leaguesViewModel, lifecycleOwnerWrapper)
    }
}
