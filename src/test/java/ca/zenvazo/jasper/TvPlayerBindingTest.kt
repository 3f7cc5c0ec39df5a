package ca.zenvazo.jasper

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStyleTitleListItemBinding
import ca.zenvazo.jasper.viewmodels.player.settings.impl.TvCaptionsStylingTitleListItemViewModelImpl
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TV player's data bindings, reached as data binding reaches them: through the mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TvPlayerBindingTest {

    @Test
    fun mapperBindsACaptionsStylerTitleRowToItsViewModel() {
        val row = TextView(ApplicationProvider.getApplicationContext())
        // The generated mapper accepts a root view only if its tag names this layout.
        row.tag = "layout/view_jasper_tv_captions_style_title_list_item_0"

        // A null component is passed, since no binding adapter needs one here.
        val binding = DataBinderMapperImpl().getDataBinder(null, row, R.layout.view_jasper_tv_captions_style_title_list_item)
        assertTrue(binding is ViewJasperTvCaptionsStyleTitleListItemBinding)

        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check on state changes.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The owner is resumed so that observers the binding ties to it are active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        binding!!.setVariable(BR.lifecycleOwnerWrapper, LifecycleOwnerWrapper(owner))
        binding.setVariable(BR.viewModel, TvCaptionsStylingTitleListItemViewModelImpl("Size"))
        binding.executePendingBindings()
        // Running what the binding posted to the main looper lets the text be set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Size", row.text.toString())
    }
}
