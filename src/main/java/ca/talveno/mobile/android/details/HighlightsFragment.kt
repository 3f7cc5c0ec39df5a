package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utils.addOnScrollListener
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.FragmentHighlightsBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.HighlightsPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl.HighlightsNavigationData
import com.evtara.media.sdk.viewmodel.highlights.HighlightsNavigationDelegate
import com.dralanor.coffeeshop.extensions.pxToDp

@StabilityInferred(parameters = 0)
class HighlightsFragment :
    BaseViewModelPageFragment<HighlightsPage, HighlightsNavigationDelegate, HighlightsViewModel>(),
    HighlightsNavigationDelegate {
    /**
     * Built on first access, from pageData and arguments as they stand then, so both must be set
     * before viewModelController is first read.
     */
    private val controller by lazy { createViewModelController(this) }
    override val viewModelController: HighlightsViewModelController get() = controller

    override val classTag = "HighlightsFragment"
    private var binding: FragmentHighlightsBinding? = null

    override fun getLatestUserLocation() {
        // A fragment that is no longer attached has no context for the location service, so the
        // request is skipped.
        if (isAdded) {
            androidLocationService.getUserCurrentLocationResult {
                viewModelController.userLocationRequestResult.value = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding lives only between onCreateView and onDestroyView; getBinding throws outside
        // that window.
        binding = FragmentHighlightsBinding.inflate(layoutInflater)
        // Reports the list's scroll offset (in dp) to the refresh page controller
        getBinding().highlightsRecyclerView.addOnScrollListener(viewLifecycleOwner) { recyclerView, _, _ ->
            refreshPageViewModelController.setScrollPosition(recyclerView.computeVerticalScrollOffset().pxToDp.toFloat())
        }
        getBinding().setVariables(viewModelController.viewModel, viewLifecycleOwner, refreshPageViewModelController)
        return getBinding().root
    }

    private fun getBinding(): FragmentHighlightsBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before the reference is dropped stops the binding from observing view models
        // after the view is gone.
        getBinding().unbind()
        binding = null
    }

    private fun createViewModelController(fragment: HighlightsFragment): HighlightsViewModelController {
        // An argument datacrunch id wins over the page's; a missing url, id or event id becomes an
        // empty string, never null.
        val navigationData = HighlightsNavigationData(
            url = fragment.pageData?.url.orEmpty(),
            leagueDatacrunchId = fragment.arguments?.getString("LEAGUE_DATACRUNCH_ID_KEY")
                ?: fragment.pageData?.leagueDatacrunchId.orEmpty(),
            eventId = fragment.arguments?.getString("EVENT_ID_KEY").orEmpty(),
        )

        // The navigation data travels as a JSON string, so every field must be serializable by
        // HighlightsNavigationData.serializer().
        return fragment.getViewModelController(
            HighlightsViewModelController::class,
            JsonParserFactory.navigation.encodeToString(HighlightsNavigationData.serializer(), navigationData)
        )
    }

    companion object {

        fun createInstance(sportIdentifier: SportIdentifier?, eventId: String?): HighlightsFragment {
            val fragment = HighlightsFragment()

            val bundle = Bundle()

            val configurationUseCase = App.instance.serviceLocator.configurationUseCase
            // An unknown or null sport identifier stores a null id, which later falls back to the
            // page's league id.
            bundle.putString("LEAGUE_DATACRUNCH_ID_KEY", configurationUseCase.getLeague(sportIdentifier)?.datacrunchId)
            bundle.putString("EVENT_ID_KEY", eventId)

            fragment.arguments = bundle
            return fragment
        }
    }
}
