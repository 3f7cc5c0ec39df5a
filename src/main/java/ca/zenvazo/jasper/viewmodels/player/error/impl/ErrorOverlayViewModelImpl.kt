package ca.zenvazo.jasper.viewmodels.player.error.impl

import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.api.config.models.isAllowUserRetry
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_ERROR_OPTION_INDICATION
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_RETRY_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_SIGN_IN_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_FINISH_VIDEO_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_MESSAGE_TITLE
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType.ERROR_RETRY
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType.ERROR_SIGN_IN
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.styledButton
import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

@Suppress("LongParameterList", "TooManyFunctions")
internal class ErrorOverlayViewModelImpl(
    override val reloadPlayerAfterError: () -> Unit,
    private val i18n: I18N,
    isBackButtonEnabled: Boolean,
    isPictureInPictureActive: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    private val playerError: Publisher<JasperOptional<JasperPlayerError>>,
    platform: JasperPlatform,
    isSignInOnAuthenticationErrorEnabled: Boolean,
    errorMessages: JasperErrorMessages,
    brandErrorsConfiguration: JasperBrandErrorsConfiguration,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    setIsFloating: (Boolean) -> Unit,
    handleNavigationToSignIn: () -> Unit,
    private val navigateBack: () -> Unit,
    private val navigateToWifiOnlySetting: () -> Unit,
    private val showConfirmationPopup: () -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
) : MutableViewModel(), JasperErrorOverlayViewModel {
    override val backButton = button {
        configureBackButton(isBackButtonEnabled, isPictureInPictureActive)
    }

    override val closeButton = button {
        configureCloseButton(isFloating, setIsFloating)
    }

    override val title = label {
        configureTitleLabel(
            platform,
            isPictureInPictureActive,
            playerViewDisplaySize,
        )
    }

    /**
     * The icon is never hidden on its own; it follows the overlay's visibility.
     */
    override val icon = image(JasperImageResource.OVERLAY_ERROR).apply { hidden = just(false) }

    override val message = label {
        configureMessageLabel(
            platform,
            isPictureInPictureActive,
            playerViewDisplaySize,
            errorMessages,
        )
    }

    private val playerErrorIsNull = playerError.map { it.value == null }

    // Hidden when there is no error, or for a Wi-Fi only error while in picture-in-picture
    private val wifiOnlyVisibility =
        playerErrorIsNull.safeCombine(
            isPictureInPictureActive,
            playerError,
        ).map {
            // True hides the overlay: no error, or picture-in-picture showing a Wi-Fi only error.
            // Other errors stay visible in picture-in-picture.
            it.first || (it.second &&
                ((it.third.value?.type == JasperPlayerErrorType.WIFI_ONLY) ||
                    (it.third.value?.type == JasperPlayerErrorType.WIFI_ONLY_AT_START)))
        }

    /**
     * Only Android uses the picture-in-picture Wi-Fi rule; every other platform hides just when no
     * error is set.
     */
    override var hidden: Publisher<Boolean> = if (platform == JasperPlatform.ANDROID) {
        wifiOnlyVisibility
    } else {
        playerErrorIsNull
    }

    /**
     * Emits only while an error is present, so clearing the error leaves the last button list in
     * place; distinctUntilChanged drops repeats, though each new error builds new button
     * instances.
     */
    override val buttonsList = playerError
        .filterNotNull { it.value }
        .map { buildErrorButtons(it, brandErrorsConfiguration) }
        .distinctUntilChanged()

    /**
     * Hidden in picture-in-picture, in the MINI size, or when the current error yields no buttons.
     */
    override val buttonsContainer = MutableViewModel().apply {
        hidden = isPictureInPictureActive.safeCombine(
            buttonsList,
            playerViewDisplaySize,
        ).map { (pip, buttonsList, displaySize) ->
            pip || buttonsList.isEmpty() || displaySize == JasperPlayerViewDisplaySize.MINI
        }
    }

    override val signInButton = button {
        configureSignInButton(
            platform,
            isSignInOnAuthenticationErrorEnabled,
            playerViewDisplaySize,
            handleNavigationToSignIn,
        )
    }

    /**
     * Only BACK is handled and returns true as consumed; any other action returns false so it
     * passes on.
     */
    override val remoteAction: JasperViewModelTvAction<JasperTvErrorOverlayRemoteAction> =
        JasperViewModelTvAction { action ->
            when (action) {
                // Navigates back before reporting, matching the back button action.
                JasperTvErrorOverlayRemoteAction.BACK -> {
                    navigateBack()
                    reportCloseInteraction()
                    true
                }
                else -> false
            }
        }

    /**
     * When buttons exist the option hint is inserted between title and message. Example: "Title.
     * Hint. Message"; with no buttons: "Title. Message".
     */
    override val androidTvAccessibilityLabel: Publisher<String> =
        title.text.safeCombine(
            message.text, buttonsList,
        ).map { (title, message, buttons) ->
            when {
                buttons.isNotEmpty() -> "$title. ${i18n.get(ACCESSIBILITY_ERROR_OPTION_INDICATION)}"
                else -> title
            } + ". $message"
        }

    private fun buildErrorButtons(
        playerError: JasperPlayerError,
        brandErrorsConfiguration: JasperBrandErrorsConfiguration?,
    ): List<JasperStyledButtonViewModel> {
        // Wi-Fi only buttons come first and the retry button, when allowed, is always appended
        // last. Example: WIFI_ONLY with retry allowed gives settings, finish video, retry.
        val buttons = when (playerError.type) {
            JasperPlayerErrorType.WIFI_ONLY -> listOf(
                styledButton(JasperButtonStyles.LIGHT) {
                    configureWifiSettingsLightButton()
                },
                styledButton(JasperButtonStyles.DARK) {
                    configureFinishVideoButton()
                },
            )

            JasperPlayerErrorType.WIFI_ONLY_AT_START -> listOf(
                styledButton(JasperButtonStyles.DARK) {
                    configureWifiSettingsDarkButton()
                },
            )

            else -> emptyList()
        }.plus(
            if (playerError.canBeRetried(brandErrorsConfiguration)) {
                listOf(
                    styledButton(JasperButtonStyles.LIGHT) {
                        configureRetryButton()
                    },
                )
            } else {
                emptyList()
            },
        )
        return buttons
    }

    /**
     * An explicit ENABLED or DISABLED on the error wins; any other value falls back to the brand
     * configuration for that error type, so a missing configuration still reaches isAllowUserRetry
     * with null.
     */
    private fun JasperPlayerError.canBeRetried(brandErrorsConfiguration: JasperBrandErrorsConfiguration?) =
        when (canBeRetried) {
            JasperPlayerError.CanBeRetried.ENABLED -> true
            JasperPlayerError.CanBeRetried.DISABLED -> false
            else ->
                brandErrorsConfiguration.getBrandErrorConfiguration(this).isAllowUserRetry()
        }

    /**
     * Maps each error type to its brand entry; several types share or reuse entries, and any type
     * not listed falls back to the unknown entry. Returns null when the whole configuration is
     * null.
     */
    private fun JasperBrandErrorsConfiguration?.getBrandErrorConfiguration(
        it: JasperPlayerError,
    ) = when (it.type) {
        JasperPlayerErrorType.WIFI_ONLY -> this?.wifiOnly
        JasperPlayerErrorType.WIFI_ONLY_AT_START -> this?.wifiOnlyAtStart
        JasperPlayerErrorType.AIRPLAY_UNAVAILABLE -> this?.airplayUnavailable
        JasperPlayerErrorType.CAPI_MEDIA_ERROR -> this?.capiMediaError
        JasperPlayerErrorType.CONNECTION_LOST -> this?.connectionLost
        JasperPlayerErrorType.DOWNLOADED_CONTENT_ON_AIRPLAY -> this?.downloadedContentOnAirplay
        // The DRM type reads the drmWeb entry on every platform.
        JasperPlayerErrorType.DRM -> this?.drmWeb
        JasperPlayerErrorType.DRM_DEGRADED -> this?.drmDegraded
        JasperPlayerErrorType.JAILBROKEN_OR_ROOTED_DEVICE -> this?.jailbrokenOrRootedDevice
        JasperPlayerErrorType.LIVE_STREAM_TIMEOUT -> this?.liveStreamTimeout
        JasperPlayerErrorType.MANIFEST_AUTHENTICATION -> this?.manifestAuthentication
        JasperPlayerErrorType.MANIFEST_AUTHORIZATION -> this?.manifestAuthorization
        JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> this?.manifestBlackoutConstraints
        JasperPlayerErrorType.MANIFEST_CONCURRENCY -> this?.manifestConcurrency
        JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS ->
            this?.manifestGeolocationConstraints
        JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER -> this?.manifestInternalServer
        JasperPlayerErrorType.MANIFEST_NOT_FOUND -> this?.manifestNotFound
        JasperPlayerErrorType.MANIFEST_PARENTAL_CONTROL -> this?.manifestParentalControl
        JasperPlayerErrorType.MANIFEST_RESTRICTED_PROXY -> this?.manifestRestrictedProxy
        JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL -> this?.manifestUnauthorizedChannel
        // This type reads the unknown entry, not a dedicated one.
        JasperPlayerErrorType.MANIFEST_UNAVAILABLE_OFFLINE -> this?.unknown
        JasperPlayerErrorType.SETUP -> this?.platformPlayerSetup
        JasperPlayerErrorType.NETWORK_TIMEOUT -> this?.networkTimeout
        JasperPlayerErrorType.TIMEOUT -> this?.timeout
        else -> this?.unknown
    }

    /**
     * Retry reloads the player first, then reports the interaction.
     */
    private fun JasperStyledButtonViewModelImpl.configureRetryButton() {
        accessibilityLabel = just(i18n.get(ERROR_OVERLAY_RETRY_BUTTON))
        text = just(i18n.get(ERROR_OVERLAY_RETRY_BUTTON))
        action =
            just(
                ViewModelAction {
                    reloadPlayerAfterError()
                    onUserInteraction(ERROR_RETRY.toUserInteraction())
                },
            )
    }

    private fun JasperStyledButtonViewModelImpl.configureFinishVideoButton() {
        text = just(i18n.get(WIFI_ONLY_ERROR_FINISH_VIDEO_BUTTON))
        action = just(
            ViewModelAction {
                // Finishing the video only asks for confirmation here; the popup decides what
                // happens next.
                showConfirmationPopup()
                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_CONTINUE.toUserInteraction())
            },
        )
    }

    private fun JasperStyledButtonViewModelImpl.configureWifiSettingsLightButton() {
        text = just(i18n.get(WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON))
        action = just(
            ViewModelAction {
                navigateToWifiOnlySetting()
                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_SETTINGS.toUserInteraction())
            },
        )
    }

    /**
     * Same action as the light variant; only the style chosen by the caller differs.
     */
    private fun JasperStyledButtonViewModelImpl.configureWifiSettingsDarkButton() {
        text = just(i18n.get(WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON))
        action = just(
            ViewModelAction {
                navigateToWifiOnlySetting()
                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_SETTINGS.toUserInteraction())
            },
        )
    }

    private fun MutableLabelViewModel.configureMessageLabel(
        platform: JasperPlatform,
        isPictureInPictureActive: Publisher<Boolean>,
        playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
        errorMessages: JasperErrorMessages,
    ) {
        // On Android TV the label is left out of accessibility; androidTvAccessibilityLabel reads
        // it instead.
        if (platform == JasperPlatform.ANDROID_TV) {
            isAccessibilityElement = just(false)
        }
        // Keeps showing the last error's message after the error clears, since null values are
        // filtered out before the switch.
        text = playerError.filterNotNull { it.value }.switchMap { errorMessages.errorMessage(it) }
        hidden = isPictureInPictureActive.safeCombine(
            playerViewDisplaySize,
        ).map { (pip, size) ->
            pip || size == JasperPlayerViewDisplaySize.MINI
        }
    }

    private fun MutableButtonViewModel.configureCloseButton(
        isFloating: Publisher<Boolean>,
        setIsFloating: (Boolean) -> Unit,
    ) {
        accessibilityLabel = just(i18n.get(ACCESSIBILITY_BACK_BUTTON))
        imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED,
            ),
        )
        action = just(
            ViewModelAction {
                setIsFloating(false)
                reportCloseInteraction()
            },
        )
        // Visible only while floating; the action leaves floating mode.
        hidden = isFloating.reverse()
    }

    private fun MutableLabelViewModel.configureTitleLabel(
        platform: JasperPlatform,
        isPictureInPictureActive: Publisher<Boolean>,
        playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    ) {
        // On Android TV the title is read through androidTvAccessibilityLabel rather than on its
        // own.
        if (platform == JasperPlatform.ANDROID_TV) {
            isAccessibilityElement = just(false)
        }
        // Unlike the message, the title also maps the empty state, falling back to the generic
        // overlay title.
        text = playerError.map { it.resolveTitleText() }
        // The title hides in both SMALL and MINI sizes, whereas the message hides only in MINI.
        hidden = isPictureInPictureActive.safeCombine(
            playerViewDisplaySize,
        ).map { (pip, size) ->
            pip || listOf(
                JasperPlayerViewDisplaySize.SMALL,
                JasperPlayerViewDisplaySize.MINI,
            ).contains(size)
        }
    }

    private fun JasperOptional<JasperPlayerError>.resolveTitleText(): String {
        val playerError = this.value

        return when (playerError?.type) {
            JasperPlayerErrorType.WIFI_ONLY, JasperPlayerErrorType.WIFI_ONLY_AT_START -> {
                i18n.get(WIFI_ONLY_ERROR_MESSAGE_TITLE)
            }

            else -> i18n.get(ERROR_OVERLAY_TITLE)
        }
    }

    private fun MutableButtonViewModel.configureBackButton(
        isBackButtonEnabled: Boolean,
        isPictureInPictureActive: Publisher<Boolean>,
    ) {
        accessibilityLabel = just(i18n.get(ACCESSIBILITY_BACK_BUTTON))
        imageResource = just(
            StateSelector(
                JasperImageResource.BACK_BUTTON,
                JasperImageResource.BACK_BUTTON_HIGHLIGHTED,
            ),
        )
        action = just(
            ViewModelAction {
                navigateBack()
                reportCloseInteraction()
            },
        )
        // A disabled back button stays hidden regardless of picture-in-picture.
        hidden = if (!isBackButtonEnabled) {
            just(true)
        } else {
            isPictureInPictureActive
        }
    }

    /**
     * Reads the current error once and reports WIFI_ERROR_EXIT for either Wi-Fi only type,
     * ERROR_CLOSE otherwise; nothing is reported when no error is set.
     */
    private fun reportCloseInteraction() {
        Promise.from(playerError).onSuccess {
            it.value?.type?.let { type ->
                val interactionType = when (type) {
                    JasperPlayerErrorType.WIFI_ONLY, JasperPlayerErrorType.WIFI_ONLY_AT_START ->
                        JasperUserInteractionType.WIFI_ERROR_EXIT

                    else -> JasperUserInteractionType.ERROR_CLOSE
                }
                onUserInteraction(interactionType.toUserInteraction())
            }
        }
    }

    private fun MutableButtonViewModel.configureSignInButton(
        platform: JasperPlatform,
        isSignInOnAuthenticationErrorEnabled: Boolean,
        playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
        handleNavigationToSignIn: () -> Unit,
    ) {
        accessibilityLabel = just(i18n.get(ERROR_OVERLAY_SIGN_IN_BUTTON))
        text = just(i18n.get(ERROR_OVERLAY_SIGN_IN_BUTTON))
        action = just(
            ViewModelAction {
                handleNavigationToSignIn()
                onUserInteraction(ERROR_SIGN_IN.toUserInteraction())
            },
        )
        // Shown only on web with the feature enabled, for a MANIFEST_AUTHENTICATION error outside
        // the MINI size; every other case stays hidden.
        hidden = if (platform.isWeb(false) &&
            isSignInOnAuthenticationErrorEnabled
        ) {
            playerError.safeCombine(playerViewDisplaySize).map {
                val playerError = it.first
                val displaySize = it.second
                playerError.value?.type != JasperPlayerErrorType.MANIFEST_AUTHENTICATION ||
                    displaySize == JasperPlayerViewDisplaySize.MINI
            }
        } else {
            just(true)
        }
    }
}
