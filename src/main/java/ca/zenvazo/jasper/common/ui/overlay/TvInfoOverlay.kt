package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import kotlin.jvm.JvmOverloads
import org.reactivestreams.Publisher

class TvInfoOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJasperPlayerTvInfoOverlayBinding by lazy {
        ViewJasperPlayerTvInfoOverlayBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    private var infoViewModel: JasperInfoOverlayViewModel? = null

    fun bind(
        viewModel: JasperInfoOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        infoViewModel = viewModel
        // The view model is set through the generated BR id, so the layout's data-binding
        // expressions can read it.
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        // The binding needs a lifecycle owner so that LiveData-style bindings in the layout
        // update, and stop updating when the owner's lifecycle ends.
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        bindAccessibilityLabel(binding.contentCharacteristicsView, viewModel.accessibilityLabel, lifecycleOwnerWrapper)
    }

    fun requestFocusOnContentCharacteristicsView() {
        // This focuses the panel view, not the content characteristics view the name refers to.
        binding.infoOverlayPanelView.requestFocus()
    }

    fun unbind() {
        // This releases the data bindings, but the accessibility-label observer set up in bind is
        // tied only to the lifecycle owner and keeps running.
        binding.unbind()
    }

    private fun bindAccessibilityLabel(view: View, accessibilityLabel: Publisher<String>, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        accessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) { label ->
            setLabelDescription(view, label)
        }
    }

    private fun setLabelDescription(view: View, description: String) {
        view.contentDescription = description
    }

}
