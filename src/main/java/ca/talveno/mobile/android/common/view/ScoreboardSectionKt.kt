@file:JvmName("ScoreboardSectionKt")

package ca.talveno.mobile.android.common.view

import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Data binding entry point; all three attributes must be set in the layout for this adapter to
 * apply, and the helper value may be null.
 */
@BindingAdapter("view_model", "lifecycleOwnerWrapper", "helper")
fun bind(section: ScoreboardSection, viewModel: ScoreboardSectionViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, helper: ScoreboardSectionHelper?) {
    section.setViewModel(viewModel, lifecycleOwnerWrapper, helper)
}
