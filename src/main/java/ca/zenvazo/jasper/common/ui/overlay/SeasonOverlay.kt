package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperSeasonOverlayBinding
import com.dralanor.trikot.viewmodels.ListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class SeasonOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, so the layout is only attached once bind or unbind runs; calling
     * unbind before bind inflates it just to unbind.
     */
    private val binding by lazy { inflateBinding(context) }

    private var seasonElements: LiveData<List<ListItemViewModel>>? = null

    private fun inflateBinding(context: Context): ViewJasperSeasonOverlayBinding {
        val inflater = LayoutInflater.from(context)
        return ViewJasperSeasonOverlayBinding.inflate(inflater, this, true)
    }

    fun bind(viewModel: JasperSeasonOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.apply {
            setVariable(BR.viewModel, viewModel)
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

            // Kept in a field so unbind can remove the observer that bind registers here.
            seasonElements = viewModel.elements.asLiveData()

            seasonListRecyclerView.apply {
                adapter = SeasonListAdapter(lifecycleOwnerWrapper.lifecycleOwner)
                layoutManager = LinearLayoutManager(context)
                // Each bind adds another observer to a new LiveData without removing the previous
                // one, so unbind must run between binds.
                seasonElements?.observe(
                    lifecycleOwnerWrapper.lifecycleOwner,
                    submitSeasons()
                )
            }
        }
    }

    /**
     * A null list is passed straight to submitList, and nothing is submitted if the adapter is not
     * a SeasonListAdapter.
     */
    private fun RecyclerView.submitSeasons(): (List<ListItemViewModel>?) -> Unit {
        return { seasons ->
            (this.adapter as SeasonListAdapter?)?.submitList(seasons)
        }
    }

    fun unbind() {
        binding.apply {
            // If bind never ran, the binding has no wrapper and no observers are removed.
            lifecycleOwnerWrapper?.let {
                seasonElements?.removeObservers(it.lifecycleOwner)
            }
            unbind()
        }
    }
}
