package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.sdk.declarativeviewmodel.components.DefaultCodeViewModelImpl
import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.TextFieldAndButtonViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.code
import com.evtara.media.sdk.declarativeviewmodel.components.label
import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.environment.EnvironmentViewData
import com.evtara.media.sdk.extensions.toDeclarativeColor
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.BrandValue
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.OptimizelyRepository
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.OverrideEnvironmentUseCase
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.account.UMExpireBduUseCase
import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.inappreview.InAppRatingDisplayUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogInput
import com.evtara.media.sdk.viewmodel.dialog.DialogInputType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.um.model.SubId
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json

class DebugViewModelImpl(
    private val brand: Brand,
    coroutineScope: CoroutineScope,
    internal val environmentUseCase: EnvironmentUseCase,
    internal val i18N: I18N,
    private val tokenUseCase: TokenUseCase,
    private val deviceInfo: DeviceInfo,
    internal val json: Json,
    private val colorResourceProvider: ColorResourceProvider,
    listener: DebugListener,
    backgroundDispatchQueue: TrikotDispatchQueue,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val subId: Flow<SubId>,
    viewModelFactory: VMDViewModelFactory,
    private val platform: Platform,
    private val optimizelyRepository: OptimizelyRepository,
    internal val unlinkBduUseCase: UMUnlinkBduUseCase,
    internal val expireBduUseCase: UMExpireBduUseCase,
    private val overrideEnvironmentUseCase: OverrideEnvironmentUseCase,
    private val smartIdUseCase: SmartIdUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val inAppRatingDisplayUseCase: InAppRatingDisplayUseCase,
    private val settings: ObservableSettings,
    internal val localNotificationRepository: LocalNotificationRepository,
) : VMDViewModelImpl(coroutineScope), DebugViewModel {

    /**
     * The listener is held through a weak reference, so this view model never keeps the screen
     * alive. Every call through this property uses ?. and does nothing once the referent is gone.
     */
    internal var listener: DebugListener? by weakAtomicReference()

    init {
        // This assigns the constructor parameter to the weak property. The button closures capture
        // the parameter instead, which is a strong, non-null reference.
        this.listener = listener
    }

    /**
     * The version passed to the article navigation default only exists for the two brands below.
     * Building this view model for any other brand throws during construction.
     */
    private val appVersion = when (brand) {
        Brands.TSN -> "1.2044242"
        Brands.RDS -> "1.2024775"
        else -> throw IllegalStateException()
    }

    private val environmentsPickerLabelProperty = emit(
        label(coroutineScope) {
            text = i18N.get(KWordTranslation.ENVIRONMENTS_PICKER_LABEL)
        }.keepIfNotProduction(),
        this,
        coroutineScope,
    )

    override val environmentsPickerLabel: VMDTextViewModelImpl? by environmentsPickerLabelProperty

    private val environments: List<EnvironmentViewData> = environmentUseCase.environments

    private val environmentsPickerProperty = emit(
        viewModelFactory.createPickerViewModel(
            coroutineScope,
            environments.map { SportsPickerItemData(it.environmentId.name, it.name) },
            environmentUseCase.currentEnvironment.enviromentId.name,
        ).keepIfNotProduction(),
        this,
        coroutineScope,
    )

    override val environmentsPicker: VMDSportsPickerViewModel? by environmentsPickerProperty

    private val multiplexTestButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_MULTIPLEX_BUTTON).uppercase()) {
            setAction { launchMultiplexTest(listener) }
        }.keepIfNotProduction()

    private val launchArticlesButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_LAUNCH_ARTICLES).uppercase()) {
            setAction { showArticleNavigationDialog(listener) }
        }.keepIfNotProduction()

    private val inAppRatingButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_IN_APP_RATING_BUTTON).uppercase()) {
            setAction { promptInAppRating(listener) }
        }

    private val touchVisualizerButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_TOGGLE_TOUCH_VISUALIZER_BUTTON).uppercase()) {
            setAction { toggleTouchVisualizer(listener) }
        }.keepIfNotProduction().keepIfPlatformMatches(Platform.IOS)

    private val jwtTokenButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_SUBMIT_JWT_TOKEN).uppercase()) {
            setAction { showJwtTokenDialog(listener) }
        }

    private val testConfigNumberButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_SUBMIT_TEST_CONFIG_NUMBER).uppercase()) {
            setAction { showTestConfigDialog(listener) }
        }.keepIfNotProduction()

    private val clearUserPreferencesButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_CLEAR_USER_PREFERENCE).uppercase()) {
            setAction { clearUserPreferences() }
        }.keepIfNotProduction()

    private val netRadarButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_NETRADAR_BUTTON).uppercase()) {
            setAction { launchNetRadarPermissions(listener) }
        }

    private val localNotificationButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_LOCAL_NOTIFICATION_BUTTON).uppercase()) {
            // The test notification is scheduled on the view model scope, so closing the screen
            // cancels a pending schedule.
            setAction {
                coroutineScope.launch {
                    ScheduleTestNotificationAction(this@DebugViewModelImpl)()
                }
            }
        }.keepIfNotProduction()

    private val appSurveyButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_APP_SURVEY_DIALOG).uppercase()) {
            setAction { showAppSurveyDialog(listener) }
        }.keepIfNotProduction()

    private val unlinkBduButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_ONE_ACCOUNT_UNLINK)) {
            // The app exits only after unlink or expire completes. The captured listener is strong
            // here, unlike the weak property.
            setAction {
                coroutineScope.launch {
                    unlinkBduUseCase.unlinkBdu()
                    listener.exitApp()
                }
            }
        }.keepIfNotProduction().keepIfTokenValue()

    private val expireBduButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_TEST_ONE_ACCOUNT_EXPIRE)) {
            setAction {
                coroutineScope.launch {
                    expireBduUseCase.expireBdu()
                    listener.exitApp()
                }
            }
        }.keepIfNotProduction().keepIfTokenValue()

    private val arPlayerButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_F1_AR).uppercase()) {
            // The AR player button is built hidden, so it stays in the list but is not shown.
            isHidden = true
            setAction { launchARPlayer(listener) }
        }.keepIfNotProduction()

    private val foregroundCrashButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_TEST_FOREGROUND_CRASH_BUTTON).uppercase()) {
            setAction { dispatchForegroundCrash() }
        }

    private val backgroundCrashButton =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_TEST_BACKGROUND_CRASH_BUTTON).uppercase()) {
            setAction { dispatchBackgroundCrash(backgroundDispatchQueue) }
        }

    private val crashButtons: List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>> =
        listOf(foregroundCrashButton, backgroundCrashButton)

    private val otherButtons: List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>> =
        listOfNotNull(
            testConfigNumberButton,
            createOneAccountButton(
                i18N.get(KWordTranslation.DEBUG_TEST_ONE_ACCOUNT_TSN_TWO).uppercase(),
                listOf("tsn2"),
                Brands.TSN,
            ),
            createOneAccountButton(
                i18N.get(KWordTranslation.DEBUG_TEST_ONE_ACCOUNT_TSNP).uppercase(),
                listOf("tsnp"),
                Brands.TSN,
            ),
            createOneAccountButton(
                i18N.get(KWordTranslation.DEBUG_TEST_ONE_ACCOUNT_RDS_TWO).uppercase(),
                listOf("rds2"),
                Brands.RDS,
            ),
            unlinkBduButton,
            expireBduButton,
            arPlayerButton,
            multiplexTestButton,
            appSurveyButton,
            touchVisualizerButton,
            jwtTokenButton,
            launchArticlesButton,
            inAppRatingButton,
            clearUserPreferencesButton,
            netRadarButton,
            localNotificationButton,
        )

    // The remote decision chooses whether the crash buttons are listed first or last
    override val testButtons: VMDListViewModel<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>> =
        list(coroutineScope) {
            // Until the remote decision arrives, the list shows the crash buttons last. Only the
            // exact value "top" moves them first; any other value keeps them last.
            bindElements(
                optimizelyRepository.getDecision("debug_section", "crash_button_position").asFlow()
                    .map { position ->
                        if (position.value == "top") buttonsWithCrashButtonsFirst() else buttonsWithCrashButtonsLast()
                    }
                    .onStart { emit(buttonsWithCrashButtonsLast()) }
            )
        }

    override val overridableActionButtons: VMDListViewModel<IdentifiableViewModelWrapper<TextFieldAndButtonViewModel<ColoredTextContent>>> =
        list(coroutineScope) {
            elements = emptyList()
        }

    private val overridablePropertiesProperty = emit(
        list<OverridePropertyListItemViewModel>(coroutineScope).keepIfNotProduction(),
        this,
        coroutineScope,
    )

    override val overridableProperties: VMDListViewModelImpl<OverridePropertyListItemViewModel>? by overridablePropertiesProperty

    override val jwtTokenLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_JWT_TOKEN_TITLE).uppercase()
    }

    override val jwtToken: DefaultCodeViewModelImpl = code(coroutineScope)

    override val subscriptionsLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_SUBSCRIPTION_TITLE).uppercase()
    }

    override val subscriptions: DefaultCodeViewModelImpl = code(coroutineScope)

    override val playerVersionLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_JASPER_VERSION_TITLE).uppercase()
    }

    override val playerVersion: VMDTextViewModelImpl = label(coroutineScope) {
        text = deviceInfo.jasperVersion
    }

    override val pushTokenLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_PUSH_TOKEN_TITLE).uppercase()
    }

    override val pushToken: DefaultCodeViewModelImpl = code(coroutineScope)

    override val smartIdLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_SMART_ID_TITLE).uppercase()
    }

    override val smartId: DefaultCodeViewModelImpl = code(coroutineScope)

    override val appRatingLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_IN_APP_RATING_TITLE).uppercase()
    }

    override val appRating: DefaultCodeViewModelImpl = code(coroutineScope)

    override val bettingSelectionLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_BETTING_SELECTION).uppercase()
    }

    override val bettingSelection: DefaultCodeViewModelImpl = code(coroutineScope)

    override val networkSubscriptionIdLabel: VMDTextViewModelImpl = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_NETWORK_SUBSCRIPTION_ID_TITLE).uppercase()
    }

    /**
     * The field starts with the localized empty text until subId emits.
     */
    override val networkSubscriptionId: DefaultCodeViewModelImpl = code(
        coroutineScope,
        Code(i18N.get(KWordTranslation.DEBUG_PANEL_NETWORK_SUBSCRIPTION_ID_EMPTY), CodeFormat.TEXT),
    )

    /**
     * The field starts as NotAvailable. It is written from outside through the var below, and
     * userLocation renders it.
     */
    private val userLocationRequestResultProperty = emit<UserLocationRequestResult>(
        UserLocationRequestResult.NotAvailable,
        this,
        coroutineScope,
    )

    override var userLocationRequestResult: UserLocationRequestResult by userLocationRequestResultProperty

    override val userLocationLabel: VMDTextViewModelImpl? = label(coroutineScope) {
        text = i18N.get(KWordTranslation.DEBUG_PANEL_USER_LOCATION_TITLE).uppercase()
    }.keepIfNotProduction()

    override val userLocation: DefaultCodeViewModelImpl? = code(coroutineScope).keepIfNotProduction()

    override val saveButton: VMDButtonViewModel<ColoredTextContent>? =
        createDebugButton(i18N.get(KWordTranslation.DEBUG_PANEL_SAVE_BUTTON).uppercase()) {
            setAction { applyEnvironmentOverrides() }
        }.viewModel.keepIfNotProduction()

    /**
     * The keys must match the names of the delegated properties, so that change notifications for
     * those properties map to the right flows.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        mapOf(
            "environmentsPickerLabel" to environmentsPickerLabelProperty,
            "environmentsPicker" to environmentsPickerProperty,
            "overridableProperties" to overridablePropertiesProperty,
            "userLocationRequestResult" to userLocationRequestResultProperty,
        )
    }

    /**
     * All display bindings are made here rather than at construction. Calling onReady twice binds
     * again.
     */
    override fun onReady() {
        environmentsPicker?.onReady()
        subscriptions.bindDisplayCode(
            subscriptionInfoUseCase.subscription.filterValue().asFlow()
                .map { subscription -> Code(subscription.toString(), CodeFormat.TEXT) }
        )
        jwtToken.bindDisplayCode(
            tokenUseCase.accessToken.asFlow()
                .map { token ->
                    Code(token?.toString() ?: i18N.get(KWordTranslation.DEBUG_PANEL_NO_TOKEN), CodeFormat.TEXT)
                }
        )
        // The push token shows the no-token text until the device supplies a value.
        pushToken.bindDisplayCode(
            deviceInfo.pushToken.startWith(i18N.get(KWordTranslation.DEBUG_PANEL_NO_TOKEN)).asFlow()
                .map { token -> Code(token, CodeFormat.TEXT) }
        )
        smartId.bindDisplayCode(
            combine(
                smartIdUseCase.displaySmartIdFlow,
                smartIdUseCase.displayPublicIPFlow
            ) { smartId, publicIP ->
                val publicIPSuffix =
                    if (publicIP != null && smartId != null && !smartId.contains(publicIP)) {
                        " ${i18N.get(KWordTranslation.DEBUG_PANEL_SMART_ID_IP_PREFIX)} $publicIP"
                    } else ""
                // A null smart id is rendered as the text "null".
                Code("$smartId$publicIPSuffix", CodeFormat.TEXT)
            }
        )
        appRating.bindDisplayCode(
            inAppRatingDisplayUseCase.getProgress()
                .map { progress -> Code(progress, CodeFormat.TEXT) }
        )
        bettingSelection.bindDisplayCode(
            userPreferencesUseCase.getUserBettingDataFlow()
                .map { bettingData -> Code(bettingData.toString(), CodeFormat.TEXT) }
        )
        networkSubscriptionId.bindDisplayCode(
            subId.map { id -> Code(id.toString(), CodeFormat.TEXT) }
        )
        userLocation?.bindDisplayCode(
            userLocationRequestResultProperty.internalFlow
                .map { result -> Code(result.toString(), CodeFormat.TEXT) }
        )
        // These are copied into locals so that smart casts hold after the null check. Both are
        // null in production builds, and then no property list is bound.
        val environmentsPicker = environmentsPicker
        val overridableProperties = overridableProperties
        if (environmentsPicker != null && overridableProperties != null) {
            // The property list rebuilds only when the picker selection really changes. The
            // selected key is matched against environments by id name. An unknown id, or one with
            // no overridable properties, gives an empty list.
            overridableProperties.bindElements(
                environmentsPicker.flowForProperty(environmentsPicker::selectedIndex)
                    .distinctUntilChanged()
                    .map { selectedIndex ->
                        val selectedKey = environmentsPicker.elements[selectedIndex].key
                        environments
                            .find { environment -> environment.environmentId.name == selectedKey }
                            ?.let { environment -> environmentUseCase.getOverridableProperties(environment.environmentId) }
                            ?.map { overridableProperty ->
                                OverridePropertyListItemViewModelImpl(
                                    coroutineScope = coroutineScope,
                                    environmentProperty = overridableProperty,
                                )
                            }
                            .orEmpty()
                    }
            )
        }
    }

    /**
     * These filters return null when the condition fails. listOfNotNull then drops that button,
     * and nullable properties are exposed as absent.
     */
    private fun <T> T.keepIfPlatformMatches(targetPlatform: Platform): T? =
        if (platform != targetPlatform) null else this

    private fun <T> T.keepIfBrandMatches(targetBrand: Brand): T? =
        if (brand != targetBrand) null else this

    private fun <T> T.keepIfNotProduction(): T? =
        if (environmentUseCase.isProductionBuild) null else this

    /**
     * This checks the token once, at construction. The unlink and expire buttons appear only if a
     * Token.Value was present then, and they do not react to later sign-in changes.
     */
    private fun <T> T.keepIfTokenValue(): T? =
        if (tokenUseCase.currentToken !is Token.Value) null else this

    internal fun buttonsWithCrashButtonsLast(): List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>> =
        otherButtons + crashButtons

    internal fun buttonsWithCrashButtonsFirst(): List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>> =
        crashButtons + otherButtons

    private fun createDebugButton(
        initialValue: String,
        color: VMDColor = colorResourceProvider.getColor(ZenvaZoColorResource.BRAND_RED)
            .toDeclarativeColor(),
        closure: VMDButtonViewModelImpl<ColoredTextContent>.() -> Unit,
    ): IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>> {
        // The button text doubles as its identifier in the list wrapper, so two buttons with the
        // same translated label share an id.
        val viewModel = VMDButtonViewModelImpl(
            coroutineScope,
            ColoredTextContent(initialValue, color),
        )
        viewModel.closure()
        return IdentifiableViewModelWrapper(initialValue, viewModel)
    }

    private fun createOneAccountButton(
        text: String,
        resources: List<String>,
        matchingBrand: Brand,
    ) = createDebugButton(text) {
        setAction {
            listener?.launchOneAccountFlow(
                VideoViewData(
                    id = AxisContentId(1),
                    isLive = true,
                    resourceCodes = resources,
                )
            )
        }
    }.keepIfNotProduction().keepIfBrandMatches(matchingBrand)

    /**
     * Dialog results are routed by action id. A missing extra, or one that is not a String, is
     * ignored, and so is an unknown id.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, Any>) {
        when (actionId) {
            // The action id and the input id share the same string, "ArticleNavigationData"; they
            // must stay in step with the dialog built below.
            LAUNCH_ARTICLE_ACTION_ID -> {
                (extra[ARTICLE_NAVIGATION_DATA] as? String)?.let {
                    launchArticlesFromJson(it)
                }
            }
            UPDATE_JWT_TOKEN_ACTION_ID -> {
                (extra[DIALOG_INPUT_JWT_TOKEN] as? String)?.let {
                    forceRefreshToken(it)
                }
            }
            UPDATE_TEST_CONFIG_NUMBER_ACTION_ID -> {
                (extra[DIALOG_INPUT_CONFIG_NUMBER] as? String)?.let {
                    overrideTestConfig(it)
                }
            }
        }
    }

    /**
     * A config number that is not an integer throws a NumberFormatException inside the coroutine.
     * The app exits only when the override reports that it was applied.
     */
    private fun overrideTestConfig(configNumber: String): Job = coroutineScope.launch {
        // With no picker, as in production builds, nothing is overridden.
        val environmentId = environmentsPicker?.let {
            EnvironmentId.valueOf(it.elements[it.selectedIndex].key)
        } ?: return@launch
        val configuration = configNumber.toInt()
        val hasSetConfig = overrideEnvironmentUseCase.overrideTestConfig(environmentId, configuration)
        if (hasSetConfig) {
            listener?.exitApp()
        }
    }

    private fun forceRefreshToken(token: String): Job = coroutineScope.launch {
        // Each result emitted by the refresh is shown as a message in its toString form.
        tokenUseCase.forceRefreshToken(token).asFlow().collect { result ->
            listener?.showMessage(result.toString())
        }
    }

    private fun launchArticlesFromJson(articleNavigationData: String) {
        // Malformed JSON, or JSON not matching AcMainNavigationData, is caught. Its message is
        // shown instead of navigating.
        try {
            listener?.launchArticlesModule(
                Json.decodeFromString(
                    AcMainNavigationData.serializer(),
                    articleNavigationData
                )
            )
        } catch (exception: Exception) {
            listener?.showMessage(exception.message ?: exception.toString())
        }
    }

    private fun applyEnvironmentOverrides() {
        val sportsViewModel = environmentsPicker ?: return
        val overridablePropertiesViewModel = overridableProperties ?: return

        // If the picker key is not an EnvironmentId name, valueOf throws an
        // IllegalArgumentException inside the launched coroutine.
        val environmentId = sportsViewModel.elements[sportsViewModel.selectedIndex].key
        // The map is read synchronously, before launching, so it reflects the field values at the
        // moment of the tap.
        val overrides = toOverrideMap(overridablePropertiesViewModel.elements)

        coroutineScope.launch {
            environmentUseCase.setCurrentEnvironment(
                EnvironmentId.valueOf(environmentId),
                overrides,
            )
            // The app exits only after setCurrentEnvironment returns, so the new environment and
            // overrides are in place before restart.
            listener?.exitApp()
        }
    }

    private fun toOverrideMap(listItems: List<OverridePropertyListItemViewModel>): Map<EnvironmentPropertyKey, String> =
        listItems.mapNotNull { listItemViewModel ->
            val viewModel = listItemViewModel as OverridePropertyListItemViewModelImpl
            val propertyKey =
                viewModel.environmentProperty.environmentPropertyKey
            // Blank text fields add no entry, so the property keeps its default. Toggles always
            // add an entry, "true" or "false". Any other field type throws.
            when (viewModel.value) {
                is VMDTextFieldViewModelImpl -> {
                    (viewModel.value as VMDTextFieldViewModelImpl)
                        .text
                        .takeUnless { text -> text.isBlank() }?.let { text ->
                            propertyKey to text
                        }
                }
                is VMDToggleViewModelImpl<*> -> {
                    propertyKey to (viewModel.value as VMDToggleViewModelImpl<*>).isOn.toString()
                }
                else -> error("ViewModel type not supported: ${viewModel.value::class}")
            }
        }.toMap()

    private fun throwBackgroundCrash() {
        throw TestBackgroundException()
    }

    private fun throwForegroundCrash() {
        optimizelyRepository.trackSpecificEvent("foreground_button_clicked")
        throw TestForegroundException()
    }

    /**
     * The background crash throws on the given queue, not on the UI thread.
     */
    private fun dispatchBackgroundCrash(queue: TrikotDispatchQueue) {
        queue.dispatch { throwBackgroundCrash() }
    }

    private fun dispatchForegroundCrash() {
        // The foreground crash records an event before throwing on the UI thread.
        UIThreadDispatchQueue().dispatch { throwForegroundCrash() }
    }

    private fun toggleTouchVisualizer(listener: DebugListener) {
        listener.toggleTouchVisualizer()
    }

    /**
     * This clears every key in these settings, not only user preferences.
     */
    private fun clearUserPreferences() {
        settings.clear()
    }

    private fun showJwtTokenDialog(listener: DebugListener) {
        listener.showDialog(
            DialogViewData(
                title = i18N.get(KWordTranslation.DEBUG_PANEL_SUBMIT_JWT_TOKEN),
                message = i18N.get(KWordTranslation.DEBUG_PANEL_JWT_TOKEN_TITLE),
                buttons = listOf(
                    DialogButton(
                        title = i18N.get(KWordTranslation.CANCEL_BUTTON),
                        type = DialogButtonType.CANCEL,
                    ),
                    DialogButton(
                        title = i18N.get(KWordTranslation.OK_BUTTON),
                        type = DialogButtonType.CONFIRM_NORMAL,
                        actionId = UPDATE_JWT_TOKEN_ACTION_ID,
                    ),
                ),
                input = DialogInput(
                    actionId = DIALOG_INPUT_JWT_TOKEN,
                ),
            ).toJson()
        )
    }

    private fun showTestConfigDialog(listener: DebugListener) {
        listener.showDialog(
            DialogViewData(
                title = i18N.get(KWordTranslation.DEBUG_PANEL_SUBMIT_TEST_CONFIG_NUMBER),
                buttons = listOf(
                    DialogButton(
                        title = i18N.get(KWordTranslation.CANCEL_BUTTON),
                        type = DialogButtonType.CANCEL,
                    ),
                    DialogButton(
                        title = i18N.get(KWordTranslation.OK_BUTTON),
                        type = DialogButtonType.CONFIRM_NORMAL,
                        actionId = UPDATE_TEST_CONFIG_NUMBER_ACTION_ID,
                    ),
                ),
                input = DialogInput(
                    actionId = DIALOG_INPUT_CONFIG_NUMBER,
                    type = DialogInputType.NUMBER,
                ),
            ).toJson()
        )
    }

    private fun showAppSurveyDialog(listener: DebugListener) {
        listener.showAppSurveyDialog(
            AppSurveyViewData(surveyId = "1", url = SURVEY_URL)
        )
    }

    private fun showArticleNavigationDialog(listener: DebugListener) {
        listener.showDialog(
            DialogViewData(
                title = i18N.get(KWordTranslation.DEBUG_PANEL_ARTICLE_NAVIGATION_DATA),
                buttons = listOf(
                    DialogButton(
                        title = i18N.get(KWordTranslation.CANCEL_BUTTON),
                        type = DialogButtonType.CANCEL,
                    ),
                    DialogButton(
                        title = i18N.get(KWordTranslation.OK_BUTTON),
                        type = DialogButtonType.CONFIRM_NORMAL,
                        actionId = LAUNCH_ARTICLE_ACTION_ID,
                    ),
                ),
                input = DialogInput(
                    actionId = ARTICLE_NAVIGATION_DATA,
                    text = json.encodeToString(
                        serializer = AcMainNavigationData.serializer(),
                        value = AcMainNavigationData(appVersion),
                    ),
                    type = DialogInputType.TEXT,
                ),
            ).toJson()
        )
    }

    private fun launchARPlayer(listener: DebugListener) {
        listener.launchARPlayer(
            ARPlayerNavigationData()
        )
    }

    private fun promptInAppRating(listener: DebugListener) {
        listener.promptInAppRating()
    }

    private fun launchNetRadarPermissions(listener: DebugListener) {
        listener.launchNetRadarPermissions()
    }

    private fun launchMultiplexTest(listener: DebugListener) {
        launchMultiplexTestPlayer(
            listener = listener,
            brandUid = multiplexBrandIds.get(brand),
        )
    }

    private fun launchMultiplexTestPlayer(
        listener: DebugListener,
        brandUid: AxisContentId,
    ) {
        listener.launchMultiplexPlayerTest(
            MultiplexNavigationData(
                MultiplexNavigationDataType.DefaultMultiplexNavigationData(
                    brandUid
                )
            )
        )
    }

    companion object {
        const val LAUNCH_ARTICLE_ACTION_ID = "ArticleNavigationData"
        const val ARTICLE_NAVIGATION_DATA = "ArticleNavigationData"
        const val SURVEY_URL = "https://www.survey.example"
        const val DIALOG_INPUT_JWT_TOKEN = "InputJwtToken"
        const val DIALOG_INPUT_CONFIG_NUMBER = "TestConfigNumber"
        const val UPDATE_JWT_TOKEN_ACTION_ID = "UpdateJwtToken"
        const val UPDATE_TEST_CONFIG_NUMBER_ACTION_ID = "UpdateTestConfigNumber"

        /**
         * These are per-brand values in BrandValue's constructor order.
         */
        private val multiplexBrandIds = BrandValue(
            AxisContentId(418990),
            AxisContentId(68996),
        )
    }
}
