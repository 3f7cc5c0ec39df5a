package ca.talveno.mobile.android.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.sdk.viewmodel.gamestatus.TeamTimeoutViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.toIntColor

object ViewGroupBinding {

    @JvmStatic
    @BindingAdapter(
        "timeoutBarList", "lifecycleOwnerWrapper"
    )
    fun bindVisibility(
        viewGroup: ViewGroup,
        teamTimeoutViewModelList: ListViewModel<TeamTimeoutViewModel>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        val lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        teamTimeoutViewModelList.elements.observe(lifecycleOwner) { timeoutBarList ->
            addTimeoutBars(viewGroup, lifecycleOwner, timeoutBarList)
        }
    }

    private fun addTimeoutBars(
        viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner, timeoutBarList
        : List<TeamTimeoutViewModel>
    ) {
        // Each emitted list rebuilds the bars from scratch, so an empty list leaves no bars.
        viewGroup.removeAllViews()
        timeoutBarList.forEach { teamTimeoutViewModel ->
            viewGroup.addView(
                createTimeoutBar(
                    viewGroup.context, teamTimeoutViewModel, lifecycleOwner
                )
            )
        }
    }

    private fun createTimeoutBar(
        context: Context, teamTimeoutViewModel: TeamTimeoutViewModel,
        lifecycleOwner: LifecycleOwner
    ): View {
        return View(context).apply {
            // Each bar observes its own color for as long as the shared lifecycle owner lives,
            // including after removeAllViews drops the bar.
            teamTimeoutViewModel.backgroundColor.observe(lifecycleOwner) { stateColor ->
                bindTimeoutBarColor(this, stateColor)
            }
            // The size is converted from dp to pixels, 10 by 2 dp, but the end margin of 5 is set
            // in raw pixels.
            layoutParams = LinearLayout.LayoutParams(10.dpToPx, 2.dpToPx).apply {
                marginEnd = 5
            }
        }
    }

    /**
     * The default is cast to Color; a null default leaves the bar's color unchanged.
     */
    private fun bindTimeoutBarColor(view: View, stateColor: StateSelector<*>) {
        (stateColor.default as Color?)?.apply {
            view.setBackgroundColor(toIntColor())
        }
    }
}
