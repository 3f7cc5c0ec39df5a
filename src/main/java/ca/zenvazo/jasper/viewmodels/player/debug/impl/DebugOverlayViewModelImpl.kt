package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlaybackPerformanceRestrictions
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import ca.zenvazo.jasper.utils.formatMemoryUsage
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel

import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

class DebugOverlayViewModelImpl(
    korePlayerProperties: JasperKorePlayerProperties,
    jasperVersionName: String,
    instanceSnapshotVersion: String,
    private val i18N: I18N,
    private val clipboardUseCase: JasperClipboardUseCase,
    private val toastUseCase: JasperToastUseCase,
    val encodedInstanceSnapshot: Publisher<String>,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    adsUseCase: JasperAdsUseCase,
    videoQualityTracker: JasperVideoResolutionTracker,
    private val configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    private val playerConfiguration: JasperPlayerConfiguration,
    userInteractionMonitor: UserInteractionMonitor,
    userInteractionLog: Publisher<List<Pair<Instant, JasperUserInteraction>>>,
    adEventLog: Publisher<List<Pair<Instant, JasperAdEvent>>>,
    playerState: Publisher<JasperPlayerState>,
    memoryTracker: JasperMemoryTracker,
    cancellableManager: CancellableManager,
    private val onShow: () -> Unit,
    onClose: () -> Unit,
) : MutableViewModel(), JasperDebugOverlayViewModel {

    // Global values
    private val platform = korePlayerProperties.platformInformation.platform

    // Video values
    private val manifestUrlText = korePlayerProperties.manifestMetadata
        .filterValue()
        .map { it.manifestUrl ?: "No manifest url provided" }

    /**
     * A metadata value without a CAPI URL shows the fallback text. filterValue passes on only
     * emissions that hold a value, so this row stays silent until metadata arrives.
     */
    private val capiManifestUrlText = korePlayerProperties.manifestMetadata
        .filterValue()
        .map { it.capiManifestUrl ?: "No manifest url provided" }

    /**
     * Repeated identical track info is dropped, so the combined quality text is rebuilt only when
     * the track actually changes.
     */
    private val selectedVideoTrackInfo = korePlayerProperties.selectedVideoTrackAnalyticsInformation
        .distinctUntilChanged()

    /**
     * Shows "undefined" until the first dropped frame count arrives.
     */
    private val droppedFrameCount = korePlayerProperties.droppedFrameCount
        .startWithDefault()

    // Player information
    private val deviceModel = formatDeviceModel(korePlayerProperties.platformInformation)

    // Ad values
    private val brandConfiguration = korePlayerProperties.brandConfiguration
    /**
     * Shared by the video ad unit label and its copy value. Each of them maps this publisher
     * separately.
     */
    private val imaParameters = korePlayerProperties.currentIMAParameters
    private val json =
        Json {
            prettyPrint = true
        }
    /**
     * Encoded once at construction with pretty printing, so the label and the copy value always
     * hold the same snapshot. Later changes to the configuration are not reflected here.
     */
    private val brandConfigurationJson = json.encodeToString(brandConfiguration)

    /**
     * Also encoded once, like brandConfigurationJson.
     */
    private val configurationOverrideJson = json.encodeToString(korePlayerProperties.configurationOverrideInfo)

    private val pauseAdData = displayAdsUseCase.pauseAdData(
        contentMetadata = korePlayerProperties.contentMetadata,
        configuration = brandConfiguration,
    )
    private val bannerAdData = displayAdsUseCase.bannerAdData(
        contentMetadata = korePlayerProperties.contentMetadata,
        configuration = brandConfiguration,
    )

    /**
     * Lazy so the handler is built only when one of the tvOS button getters is first read. Both
     * getters share this one instance, so the device model and version buttons come from the same
     * handler.
     */
    private val tvOsDebugTabHandler = lazy {
        TvOsDebugTabHandler(
            i18N = i18N,
            jasperVersionName = jasperVersionName,
            model = deviceModel,
            onShow = onShow,
        )
    }

    /**
     * Each emission is a wrapper whose value may be null. A null value maps to the same no-value
     * text as the startWith seed, so the row reads the same before the first emission and after an
     * error clears. For example, message "Timeout" with code 402 gives "Timeout (402)", while a
     * null code gives "Timeout " with a trailing space.
     */
    private val videoAdErrorText = adsUseCase.videoAdError.map { error ->
        if (error.value != null) {
            val adError = error.value?.properties
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
                "message" to "${adError?.message} ${adError?.code?.let { "($it)" } ?: ""}",
            )
        } else {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
                "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
            )
        }
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
            "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
        ),
    )

    /**
     * Same mapping as videoAdErrorText, applied to the pause ad error stream. A null value and the
     * initial state both show the no-value text.
     */
    private val pauseAdErrorText = displayAdsUseCase.pauseAdError.map { pauseAdError ->
        if (pauseAdError.value != null) {
            val adError = pauseAdError.value?.properties
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
                "message" to "${adError?.message} ${adError?.code?.let { "($it)" } ?: ""}",
            )
        } else {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
                "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
            )
        }
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
            "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
        ),
    )

    /**
     * A present wrapper whose properties are null still prints "null", because toString is called
     * on the nullable Boolean. Only a null wrapper value gives the no-value text.
     */
    private val pauseAdRequestedText = displayAdsUseCase.isPauseAdRequested.map { pauseAdRequested ->
        if (pauseAdRequested.value != null) {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
                "message" to pauseAdRequested.value?.properties?.isRequested.toString(),
            )
        } else {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
                "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
            )
        }
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
            "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
        ),
    )

    /**
     * Same mapping as pauseAdErrorText, applied to the banner ad error stream.
     */
    private val bannerAdErrorText = displayAdsUseCase.bannerAdError.map { bannerAdError ->
        if (bannerAdError.value != null) {
            val adError = bannerAdError.value?.properties
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
                "message" to "${adError?.message} ${adError?.code?.let { "($it)" } ?: ""}",
            )
        } else {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
                "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
            )
        }
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
            "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
        ),
    )

    /**
     * Same rule as pauseAdRequestedText: a present wrapper with null properties prints "null".
     */
    private val bannerAdRequestedText = displayAdsUseCase.isBannerAdRequested.map { bannerAdRequested ->
        if (bannerAdRequested.value != null) {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
                "message" to bannerAdRequested.value?.properties?.isRequested.toString(),
            )
        } else {
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
                "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
            )
        }
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
            "message" to i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE],
        ),
    )

    /**
     * Holds one close button on ANDROID_TV and is empty on every other platform. takeIf returns
     * null off that platform and listOfNotNull drops it, so the list can be prepended to elements
     * without further checks.
     */
    private val tvCloseButtons = listOfNotNull(
        DebugTvCloseButtonViewModelImpl(action = { onClose() })
            .takeIf { platform == JasperPlatform.ANDROID_TV },
    )

    /**
     * The list is built once and emitted through just, so its order and length never change. Only
     * each row's own publisher updates. Close buttons come first, then the global, video,
     * snapshot, interaction and ad event rows, then the ad debug rows and the configuration rows.
     */
    override val elements: Publisher<List<ListItemViewModel>> = just(
        tvCloseButtons + listOf(
            // Global items
            DebugInfoTextViewModelImpl(info = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_VERSION_LABEL]}: $jasperVersionName")),
            DebugInfoTextViewModelImpl(info = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_DEVICE_MODEL]}: $deviceModel")),

            // Video items
            DebugInfoTextViewModelImpl(
                info = selectedVideoTrackInfo
                    .filterNotNull()
                    .safeCombine(korePlayerProperties.playbackPerformanceRestrictions)
                    .map { (videoTrack, playbackPerformanceInformation) ->
                        formatVideoQuality(videoTrack, playbackPerformanceInformation)
                    },
            ),
            DebugInfoTextViewModelImpl(info = videoQualityTracker.numberOfUpdates.map {
                "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_RESOLUTION_NUMBER_OF_CHANGES_LABEL]}: ${it?.toInt()}"
            }),
            DebugInfoTextViewModelImpl(
                info = memoryTracker.currentMemoryUsage?.let { memoryUsage ->
                    RepeatableTimerPublisher(1.seconds, cancellableManager).map {
                        "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_MEMORY_USAGE_LABEL]}: ${memoryTracker.currentMemoryUsage.formatMemoryUsage()}"
                    }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_MEMORY_USAGE_LABEL]}: ${memoryUsage.formatMemoryUsage()}")
                } ?: just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_MEMORY_USAGE_LABEL]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
            ),
            DebugInfoTextViewModelImpl(
                info = videoQualityTracker.lastUpdateTimestamp.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_RESOLUTION_LAST_CHANGE_TIMESTAMP]}: ${JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.TIME_OF_DAY_LONG)}"
                },
            ),
            DebugInfoTextViewModelImpl(
                info = droppedFrameCount.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_DROPPED_FRAMES_LABEL]}: $it"
                },
            ),
            DebugInfoTextViewModelImpl(
                info = korePlayerProperties.playerViewSize.map {
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_SIZE,
                        "width" to it.width.toString(),
                        "height" to it.height.toString(),
                    )
                },
            ),
            DebugInfoTextViewModelImpl(
                info = playerState.map {
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_STATE,
                        "state" to it.toString(),
                    )
                },
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = capiManifestUrlText.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_CAPI_MANIFEST_URL_LABEL]}: $it"
                },
                copyValue = capiManifestUrlText,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = manifestUrlText.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_MANIFEST_URL_LABEL]}: $it"
                },
                copyValue = manifestUrlText,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoTextViewModelImpl(
                info = korePlayerProperties.isTextTrackAvailable.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_IS_CLOSED_CAPTIONS_AVAILABLE]}: $it"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_IS_CLOSED_CAPTIONS_AVAILABLE]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
            ),
            DebugInfoTextViewModelImpl(
                info = korePlayerProperties.isThumbnailOverridden.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_THUMBNAIL_OVERRIDDEN]}: $it"
                },
            ),

            // Instance snapshot items
            DebugInfoTextViewModelImpl(info = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_VERSION_LABEL]}: $instanceSnapshotVersion")),
            CopyInstanceSnapshotButtonViewModelImpl(
                i18N = i18N,
                label = "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_LABEL]}: ",
                encodedInstanceSnapshot = encodedInstanceSnapshot,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
            ),

            // User Interaction items
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = userInteractionMonitor.userInteractionPublisher.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_CONTROL_LABEL]}: ${it.type}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_CONTROL_LABEL]}: None"),
                copyValue = userInteractionLog.map { logs ->
                    logs.joinToString("\n") { entry ->
                        "${entry.first} - ${entry.second}"
                    }
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                buttonLabel = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LOGS_LABEL,
                platform = platform,
            ),

            // Ad Events
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = korePlayerProperties.adEvent.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_AD_EVENT_LABEL]}: ${it?.type}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_AD_EVENT_LABEL]}: None"),
                copyValue = adEventLog.map { logs ->
                    logs.joinToString("\n") { entry ->
                        "${entry.first} - ${entry.second}"
                    }
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                buttonLabel = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LOGS_LABEL,
                platform = platform,
            ),
        ) + buildDebugItems() + buildConfigurationItems(),
    )

    /**
     * Unlike the TV close button, this one is built on every platform.
     */
    override val closeButton = button {
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_DEBUG_OVERLAY_CLOSE_BUTTON])
        imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_SETTINGS_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED,
            ),
        )
        action = just(ViewModelAction { onClose() })
    }

    /**
     * BACK closes the overlay and returns true, which consumes the action. Every other remote
     * action returns false and is left for other handlers.
     */
    override val remoteAction =
        JasperViewModelTvAction<JasperTvGenericRemoteAction> { remoteAction ->
            when (remoteAction) {
                JasperTvGenericRemoteAction.BACK -> {
                    onClose()
                    true
                }

                else -> false
            }
        }
    /**
     * The getter reads deviceModelButton, which is declared below. That is fine because nothing
     * reads the getter during construction; the lazy value is first resolved on that read.
     */
    override val tvOSDeviceModelButton: MutableButtonViewModel
        get() = deviceModelButton.value
    /**
     * Backing lazy for tvOSDeviceModelButton. Its first read builds tvOsDebugTabHandler, so a
     * platform that never reads the tvOS buttons never builds that handler.
     */
    private val deviceModelButton = lazy { tvOsDebugTabHandler.value.tvOSDeviceModelButton }
    override val tvOSJasperVersionButton: MutableButtonViewModel
        get() = jasperVersionButton.value
    private val jasperVersionButton = lazy { tvOsDebugTabHandler.value.tvOSJasperVersionButton }

    /**
     * A null model is replaced by the no-value text. The os suffix is skipped when webTvVersion is
     * null or blank. For example, model "X1" with version "5.0" gives "X1 (os: 5.0)".
     */
    private fun formatDeviceModel(platformInformation: JasperPlatformInformation) = buildString {
        append(platformInformation.model ?: i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE))
        platformInformation.webTvVersion?.takeIf { it.isNotBlank() }?.let {
            append(" (os: $it)")
        }
        // The badge marks devices where UHD streams are prevented.
        if (platformInformation.shouldPreventUHDStream) {
            append(" [\uD83D\uDEAB UHD]")
        }
    }

    private fun formatVideoQuality(
        videoTrack: JasperPlayerTrack.Video,
        playbackPerformanceInformation: JasperPlaybackPerformanceRestrictions,
    ) = buildString {
        // The bitrate is divided by 1000 so it can be shown as bandwidth. For example, 4500000
        // shows as 4500. A null bitrate shows as "null", since toString is called on the nullable
        // result.
        append(
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_QUALITY_LABEL,
                "bandwidth" to (videoTrack.bitrate?.div(1000)).toString(),
                "width" to videoTrack.width.toString(),
                "height" to videoTrack.height.toString(),
            ),
        )
        // The badge is added only when playback is capped by the maximum bitrate.
        if (playbackPerformanceInformation.restrictedByMaximumBitrate) {
            append(" [\u23F3 ${playbackPerformanceInformation.maximumBitrateInKbps} Kbps]")
        }
    }

    private fun buildDebugItems(): List<MutableListItemViewModel> {
        return listOf(
            // Video ads
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = imaParameters.map {
                    val adUnit = it.adTag
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_UNIT]}: ${adUnit ?: i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_UNIT]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
                copyValue = imaParameters.map {
                    // A missing ad tag copies an empty string, while the label shows the no-value
                    // text.
                    it.adTag ?: ""
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = videoAdErrorText,
                copyValue = videoAdErrorText,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),

            // Pause Ads
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = pauseAdData.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT]}: ${it.adParameters.adUnit}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
                copyValue = pauseAdData.map {
                    it.adParameters.adUnit
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = pauseAdData.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_CUSTOM_PARAMS]}: ${it.adParameters.customParams}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_CUSTOM_PARAMS]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
                copyValue = pauseAdData.map {
                    it.adParameters.customParams.toString()
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoTextViewModelImpl(
                info = pauseAdData.map {
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_SIZE,
                        "width" to it.adSize.width.toString(),
                        "height" to it.adSize.height.toString(),
                    )
                }.startWith(
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_SIZE,
                        "width" to "0",
                        "height" to "0",
                    ) + ": ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}",
                ),
            ),
            DebugInfoTextViewModelImpl(
                info = pauseAdRequestedText,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = pauseAdErrorText,
                copyValue = pauseAdErrorText,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),

            // Banner Ads
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = bannerAdData.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT]}: ${it.adParameters.adUnit}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
                copyValue = bannerAdData.map {
                    it.adParameters.adUnit
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = bannerAdData.map {
                    "${i18N[JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_CUSTOM_PARAMS]}: ${it.adParameters.customParams}"
                }.startWith("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_CUSTOM_PARAMS]}: ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}"),
                copyValue = bannerAdData.map {
                    it.adParameters.customParams.toString()
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
            DebugInfoTextViewModelImpl(
                info = bannerAdData.map {
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_SIZE,
                        "width" to it.adSize.width.toString(),
                        "height" to it.adSize.height.toString(),
                    )
                }.startWith(
                    i18N.t(
                        JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_SIZE,
                        "width" to "0",
                        "height" to "0",
                    ) + ": ${i18N[JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE]}",
                ),
            ),
            DebugInfoTextViewModelImpl(
                info = bannerAdRequestedText,
            ),
            DebugInfoButtonViewModelImpl(
                i18n = i18N,
                label = bannerAdErrorText,
                copyValue = bannerAdErrorText,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                platform = platform,
            ),
        )
    }

    private fun buildConfigurationItems(): List<ListItemViewModel> {
        val getBrandConfigurationButtonItem = DebugInfoButtonViewModelImpl(
            i18n = i18N,
            label = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_LABEL]}: ${if (platform.isTv()) brandConfigurationJson else ""}"),
            copyValue = just(brandConfigurationJson),
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase,
            platform = platform,
        )
        val getConfigurationOverrideButtonItem = DebugInfoButtonViewModelImpl(
            i18n = i18N,
            label = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_OVERRIDE_LABEL]}: ${if (platform.isTv()) configurationOverrideJson else ""}"),
            copyValue = just(configurationOverrideJson),
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase,
            platform = platform,
        )

        val openConfigurationExplorerButtonItem = OpenConfigurationExplorerButtonViewModelImpl(
            i18N = i18N,
            label = just("${i18N[JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_EXPLORER_LABEL]}: "),
            configurationExplorerUseCase = configurationExplorerUseCase,
            toastUseCase = toastUseCase,
            playerConfiguration = playerConfiguration,
        )

        return listOf(
            getBrandConfigurationButtonItem,
            getConfigurationOverrideButtonItem,
            openConfigurationExplorerButtonItem,
        )
    }

    // Maps every value to its text and emits the default text first
    private fun <T> Publisher<T>.startWithDefault(defaultValue: String = "undefined"): Publisher<String> {
        // The default is emitted before any mapped value, so subscribers always receive text at
        // once.
        return map { it.toString() }.startWith(defaultValue)
    }
}
