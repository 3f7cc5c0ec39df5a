package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

abstract class GPBaseSearchViewModelImpl(
    i18N: I18N,
    protected val analyticsTracker: GPAnalyticsTracker,
    emptyViewData: Flow<GPEmptySearchViewData.Value>,
    defaultViewData: Flow<GPEmptySearchViewData>,
    private val isDrawerOpen: MutableStateFlow<Boolean>,
    private val searchContent: String,
    coroutineScope: CoroutineScope,
    trackAnalytics: Boolean
) : VMDLifecycleViewModelImpl(coroutineScope),
    GPSearchViewModel,
    KoinComponent {

    /**
     * Seeded with the flag's current value so isExpanded is correct before the binding in init
     * delivers anything.
     */
    private val isExpandedDelegate = emit(isDrawerOpen.value, this, coroutineScope)
    final override var isExpanded: Boolean by isExpandedDelegate
    /**
     * Shows a loading view until bindContent supplies a content type.
     */
    private val contentDelegate: VMDFlowProperty<VMDViewModel> =
        emit(GPLoadingSearchContentViewModel(coroutineScope), this, coroutineScope)
    override var content: VMDViewModel by contentDelegate

    override val searchIcon: VMDImageViewModelImpl = VMDComponents.Image.local(GPImageResource.SEARCH_GROUP_ICON, coroutineScope)
    override val searchTextField: VMDTextFieldViewModelImpl = VMDComponents.TextField.withPlaceholder(
        i18N.get(GPKWordTranslation.SEARCH_PLACEHOLDER),
        coroutineScope,
        ::configureSearchField
    )
    protected val searchFieldFlow = searchTextField.flowForProperty(searchTextField::text)

    private val searchingState = searchFieldFlow.map { it.isNotEmpty() }
        .distinctUntilChanged()
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    protected abstract val result: GPTableListViewModel<VMDListViewModel<VMDIdentifiableContent>>

    override val clearButton: VMDButtonViewModelImpl<VMDContent> = GPComponents.Button.withLoading(
        VMDImageContent(GPImageResource.CLEAR_ICON),
        flowOf(false),
        coroutineScope
    ) { configureClearButton(this@GPBaseSearchViewModelImpl, this) }

    /**
     * Resolved on first use, so Koin builds the empty view only when an EMPTY state actually
     * occurs.
     */
    private val emptySearchViewModel: GPEmptySearchViewModel by inject {
        emptyViewParameters(emptyViewData, coroutineScope)
    }

    private val initialSearchViewModel: GPEmptySearchViewModel by inject {
        defaultViewParameters(defaultViewData, coroutineScope)
    }

    override val cancelButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(GPKWordTranslation.SEARCH_CANCEL),
        coroutineScope
    ) { configureCancelButton(this@GPBaseSearchViewModelImpl, this) }

    /**
     * Lazy so the delegates above exist before the map is built; the keys must match the property
     * names the platform layer looks up.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("isExpanded", isExpandedDelegate)
            put("content", contentDelegate)
        }
    }

    override val bottomAd: GPAdViewModel = get<GPAdViewModelFactory>()
        .createFixedAdViewModel(
            GPAdScreenName.SEARCH,
            GPAdPlacement.BOTTOM,
            coroutineScope
        )

    init {
        // Keeps isExpanded following the shared drawer flag, including changes made outside this
        // view model.
        updateProperty(::isExpanded, isDrawerOpen)

        if (trackAnalytics) {
            // Only drawer changes made after construction are reported. Because collectLatest is
            // used, a tracker call still running is cancelled when the drawer toggles again.
            coroutineScope.launch {
                // Skip the current state so only open/close changes are tracked
                isDrawerOpen.drop(1)
                    .distinctUntilChanged()
                    .collectLatest {
                        if (it) {
                            analyticsTracker.onSearchIntentShown(searchContent)
                        } else {
                            analyticsTracker.onSearchAbandoned(searchContent)
                        }
                    }
            }
        }
    }

    open val isSearching: StateFlow<Boolean>
        get() = searchingState


    private fun configureCancelButton(impl: GPBaseSearchViewModelImpl, button: VMDButtonViewModelImpl<VMDTextContent>) {
        button.setAction { collapseSearch(impl) }
    }

    private fun collapseSearch(impl: GPBaseSearchViewModelImpl) {
        impl.setIsExpanded(false)
    }

    private fun configureClearButton(impl: GPBaseSearchViewModelImpl, button: VMDButtonViewModelImpl<VMDContent>) {
        // The clear button is hidden whenever the field is empty.
        button.bindHidden(impl.searchFieldFlow.map { it.isEmpty() })
        button.setAction { resetSearch(impl) }
    }

    private fun resetSearch(impl: GPBaseSearchViewModelImpl) {
        impl.reset()
    }

    /**
     * Writes the shared drawer flag first, so the analytics collector and the isExpanded binding
     * observe the change before the lifecycle callbacks run. Closing also clears the query and
     * subclass state, so a reopened drawer starts blank.
     */
    override fun setIsExpanded(value: Boolean) {
        isDrawerOpen.value = value
        if (!value) {
            reset()
            onDisappear()
        } else {
            onAppear()
        }
    }

    /**
     * Subclass states are reset before the text is cleared, so observers of the emptied field do
     * not see stale results.
     */
    protected fun reset() {
        resetStates()
        searchTextField.text = ""
    }

    protected abstract fun resetStates()

    private fun emptyViewParameters(
        emptyViewData: Flow<GPEmptySearchViewData.Value>,
        coroutineScope: CoroutineScope
    ) = parametersOf(
        emptyViewData,
        coroutineScope
    )

    private fun defaultViewParameters(
        emptyViewData: Flow<GPEmptySearchViewData>,
        coroutineScope: CoroutineScope
    ) = parametersOf(
        emptyViewData,
        coroutineScope
    )

    /**
     * Autocorrect is turned off so typed queries are not rewritten.
     */
    private fun configureSearchField(textField: VMDTextFieldViewModelImpl) {
        textField.keyboardReturnKeyType = VMDKeyboardReturnKeyType.Search
        textField.autoCorrect = false
    }

    /**
     * PENDING_RESULTS, RESULTS and DEFAULT all show the same result list; only EMPTY and INITIAL
     * switch to their own views.
     */
    protected fun bindContent(contentType: Flow<GPContentType>) {
        updateProperty(::content, contentType.map {
            when(it) {
                GPContentType.PENDING_RESULTS,
                GPContentType.RESULTS,
                GPContentType.DEFAULT -> result
                GPContentType.EMPTY -> emptySearchViewModel
                GPContentType.INITIAL -> initialSearchViewModel
            }
        })
    }

    /**
     * hideAd marks states in which the bottom ad should be hidden; this class only declares the
     * flag, and any use of it lives elsewhere.
     */
    protected enum class GPContentType(val hideAd: Boolean) {
        INITIAL(false),
        DEFAULT(hideAd = false),
        PENDING_RESULTS(hideAd = true),
        RESULTS(hideAd = true),
        EMPTY(hideAd = true)
    }
}
