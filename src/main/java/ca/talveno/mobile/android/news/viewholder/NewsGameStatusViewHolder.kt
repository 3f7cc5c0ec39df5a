package ca.talveno.mobile.android.news.viewholder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.common.utils.init
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewNewsFeedGameStatusCardBinding
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelController
import com.dralanor.trikot.viewmodels.adapter.LifecycleAdapter

class NewsGameStatusViewHolder(
    private val binding: ViewNewsFeedGameStatusCardBinding
) : LifecycleAdapter.LifecycleViewHolder(binding.root) {

    private var viewModelController: FeedGameStatusViewModelController? = null

    init {
        binding.viewLeagueEvent.init(binding.root.context)
    }

    fun bind(viewModelController: FeedGameStatusViewModelController, lifecycleOwner: LifecycleOwner) {

        // A new controller is readied only when it differs from the one already bound, and the
        // previous controller is hidden first, so rebinding the same controller does not call
        // onReady twice.
        if (this.viewModelController !== viewModelController) {
            this.viewModelController?.onHidden()
            viewModelController.onReady()
        }
        // onVisible is sent only while the owner is resumed; otherwise the owner's own callbacks
        // are expected to call onVisible later.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            viewModelController.onVisible()
        }

        this.viewModelController = viewModelController
        binding.setVariables(viewModelController.viewModel, this)
    }

    /**
     * Hides the controller when the holder leaves the window so it stops its visible-only work.
     */
    override fun onDetach() {
        viewModelController?.onHidden()
        super.onDetach()
    }

    fun onHidden() {
        viewModelController?.onHidden()
    }

    fun onVisible() {
        viewModelController?.onVisible()
    }
}
