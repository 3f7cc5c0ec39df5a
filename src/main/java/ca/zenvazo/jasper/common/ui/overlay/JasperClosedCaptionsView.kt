package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.databinding.ViewJasperClosedCaptionBinding
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewListener
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class JasperClosedCaptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private var textTrackViewModel: JasperTextTrackViewModel? = null

    /**
     * Inflation is deferred until binding is first read, attaching the layout to this view.
     */
    private val bindingLazy = lazy { inflateBinding(context) }
    val binding by bindingLazy

    private fun inflateBinding(context: Context) = ViewJasperClosedCaptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Must be called before setUpClosedCaptionsViewListener, which does nothing while no view
     * model is held.
     */
    fun bind(viewModel: JasperTextTrackViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        textTrackViewModel = viewModel

        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // Hides the whole inflated layout, not just the text, whenever the view model reports
            // hidden.
            binding.root.visibility = if (it) GONE else VISIBLE
        }
    }

    /**
     * Never intercepts touches, so children receive every touch event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    fun setUpClosedCaptionsViewListener(jasperTextTrackViewListener: JasperTextTrackViewListener?) {
        textTrackViewModel?.setUpTextTrackViewListener(jasperTextTrackViewListener)
    }

    fun setupPlayer(player: JasperMobilePlayerView) {
        player.configureClosedCaptionsView(this)
    }

    /**
     * Reading binding here inflates the layout if bind was never called.
     */
    fun unbind() {
        binding.unbind()
    }
}
