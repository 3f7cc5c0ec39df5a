package ca.talveno.mobile.android.common.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ca.talveno.mobile.android.common.App
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.page.RefreshPageActionDelegate
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.page.buildRefreshPolicy
import kotlin.reflect.KClass

/**
 * Base for fragments that show a configured page; owns a refresh controller that follows the
 * fragment lifecycle and calls back into refreshPage.
 */
abstract class BasePageFragment<PageType : Page> : BaseFragment(), RefreshPageActionDelegate {

    protected lateinit var refreshPageViewModelController: RefreshPageViewModelController

    protected override fun <T : ViewModel> getViewModelController(requestedClass: KClass<T>): T {
        return super.getViewModelController(requestedClass).attachAnalyticsContext() as T
    }

    protected override fun <T : ViewModel> getViewModelController(
        requestedClass: KClass<T>,
        serializedData: String,
    ): T {
        return super.getViewModelController(requestedClass, serializedData).attachAnalyticsContext() as T
    }

    /**
     * Pushes this fragment's analytics context into shared controllers so events they send carry
     * the page context; other view models pass through unchanged.
     */
    private fun ViewModel.attachAnalyticsContext(): ViewModel {
        if (this is BaseSharedViewModelController<*>) {
            analyticsContextPublisher.value = analyticsContext
        }

        return this
    }

    /**
     * Resolves the [RefreshPolicy] for this fragment.
     * The refresh interval is determined by the associated [pageData] if it is defined.
     */
    private fun resolveRefreshPolicy(): RefreshPolicy {
        // Without page data, or when no policy can be built from it, the page never refreshes on
        // its own.
        pageData?.let {
            // A missing configuration or durations block yields an empty map rather than failing.
            val refreshPolicies = App.instance.configuration?.durations?.refreshPolicies ?: emptyMap()

            it.buildRefreshPolicy(refreshPolicies)?.let { refreshPolicy ->
                return refreshPolicy
            }
        }

        return RefreshPolicy.None
    }

    override val adTag: String?
        get() = pageData?.adInfo?.tag

    override val analyticsContext: AnalyticsContext?
        get() {
            val pageName = analyticsPageName
            val pageType = analyticsPageType

            // Both name and type are required; a page lacking either reports no analytics context
            // at all.
            return if (pageName != null && pageType != null) {
                AnalyticsContext.PageContext(parentAnalyticsContext, pageName, pageType)
            } else {
                null
            }
        }

    protected open val analyticsPageName: String?
        get() = pageData?.analyticsInfo?.tag ?: pageData?.title?.lowercase()

    protected open val analyticsPageType: String?
        get() = pageData?.type

    /**
     * Looked up on every access from the two argument keys, so it reflects the current app entity;
     * null when either key is missing.
     */
    val pageData: PageType?
        get() {
            val pageKey = arguments?.getString("InstanceState.Page.Key")
            val sectionKey = arguments?.getString("InstanceState.Section.Key")
            return if (pageKey != null && sectionKey != null) {
                App.instance.getPageEntity(sectionKey, pageKey) as PageType?
            } else {
                null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory only runs when no controller is stored for this owner yet, so the policy is
        // resolved once and survives configuration changes.
        refreshPageViewModelController = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RefreshPageViewModelControllerImpl(resolveRefreshPolicy()) as T
                }
            },
        )[RefreshPageViewModelController::class.java]

        // Skipped on recreation so a restored controller is not started a second time.
        if (savedInstanceState == null) {
            refreshPageViewModelController.onReady()
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the controller cannot call refreshPage on a
        // fragment without a view; set again in onViewCreated.
        refreshPageViewModelController.actionDelegate = null
        super.onDestroyView()
    }

    override fun onPause() {
        refreshPageViewModelController.onHidden()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reported before onVisible, so becoming visible after a refresh is not treated as stale.
        refreshPageViewModelController.notifyViewRefreshed()
        refreshPageViewModelController.onVisible()
    }

    override fun onStart() {
        super.onStart()
        refreshPageViewModelController.notifyViewRefreshed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshPageViewModelController.actionDelegate = this
    }

    override fun refreshPage() {
    }
}
