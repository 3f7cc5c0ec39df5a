package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperTVOSUpNextButtonAction
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextCardContainerViewModel
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextTvosButton
import ca.zenvazo.jasper.viewmodels.player.upnext.progress.MutableProgressViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.math.max
import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Overlay view model for the up-next card. Every property is a stream derived from the constructor
 * publishers, and the same flags (casting, sign-in required, end screen, accessibility on TV
 * platforms) decide which text, buttons and progress each platform shows.
 */
class UpNextOverlayViewModelImpl(
    i18N: I18N,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    shouldShowUpNext: Publisher<Boolean>,
    isEndScreenUpNext: Publisher<Boolean>,
    remainingTimeInSeconds: Publisher<Long>,
    isCasting: Publisher<Boolean>,
    upNextRequiresSignIn: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    currentTimestamp: Publisher<Duration>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    countdownDurationInSeconds: Long,
    shouldDisplayThumbnail: Boolean,
    platform: JasperPlatform,
    webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    acceptUpNextBlock: () -> Unit,
    rejectUpNextBlock: () -> Unit,
    handleNavigationToSignInForUpNext: (upNextContext: JasperUpNextContext) -> Unit
) : MutableViewModel(), JasperUpNextOverlayViewModel {
    private val upNextMetadataSource: Publisher<JasperOptional<JasperUpNextMetadata>> = upNextMetadata
    private val currentTimestampSource = currentTimestamp
    private val contentMetadataSource = contentMetadata
    private val signInNavigation = handleNavigationToSignInForUpNext
    /**
     * Only web platforms take the casting stream; every other platform is pinned to not casting,
     * so the cast use case streams below are never read there.
     */
    private val castingState = if (platform.isWeb(false)) {
        isCasting
    } else {
        just(false)
    }
    /**
     * While casting, visibility comes from the web cast use case. Otherwise it is the inverse of
     * shouldShowUpNext. startWith(true) keeps the overlay hidden until shouldShowUpNext first
     * emits.
     */
    override var hidden = castingState.switchMap { casting ->
        if (casting) {
            webCastUpNextUseCase.hidden
        } else {
            shouldShowUpNext.reverse().startWith(true)
        }
    }
    override val playingInLabel = label {
        text = isEndScreenUpNext.safeCombine(
            castingState,
            upNextRequiresSignIn,
            isAccessibilityActive
        ).switchMap { (isEndScreenUpNext, isCasting, isSignInRequired, isAccessibilityActive) ->
            when {
                // Sign-in takes precedence over every other label, end screen and casting
                // included.
                isSignInRequired -> {
                    just(i18N.get(JasperKWordTranslation.UP_NEXT_SIGN_IN_TO_WATCH))
                }

                // On the end screen, while casting, or with accessibility active on Android TV or
                // Web TV, a fixed label replaces the ticking countdown. This avoids repeated
                // announcements of a value that changes every second.
                isEndScreenUpNext || isCasting || (isAccessibilityActive && platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)) -> {
                    just(i18N.get(JasperKWordTranslation.UP_NEXT_CONTINUE_WATCHING))
                }

                else -> {
                    // Seconds only pass through while shouldShowUpNext is true, so the label keeps
                    // its last value instead of counting while the overlay is dismissed.
                    remainingTimeInSeconds.firstWhenSecondTrue(shouldShowUpNext)
                        .map { upNextSeconds ->
                            val prefix = i18N.t(
                                JasperKWordTranslation.UP_NEXT_PLAYING_IN,
                                "seconds" to upNextSeconds.toString()
                            )
                            // The seconds unit is a separate translation appended to the prefix.
                            // For example, "Playing in 5" + "s" gives "Playing in 5s".
                            val suffix = i18N.get(JasperKWordTranslation.UP_NEXT_PLAYING_IN_SECONDS_UNIT)
                            "$prefix$suffix"
                        }
                }
            }
        }
    }
    override val contentTitleLabel = label {
        isAccessibilityElement = just(false)
        text = castingState.switchMap { casting ->
            if (casting) {
                webCastUpNextUseCase.contentTitle
            } else {
                // Empty optionals are dropped, so the title keeps its last value instead of
                // clearing when up-next metadata goes away.
                upNextMetadataSource.filterNotNull {
                    it.value
                }.map { item ->
                    item.title ?: ""
                }
            }
        }
    }
    override val contentSubtitleLabel = label {
        isAccessibilityElement = just(false)
        text = castingState.switchMap { casting ->
            if (casting) {
                webCastUpNextUseCase.contentSubtitle
            } else {
                upNextMetadataSource.filterNotNull {
                    it.value
                }.map { item ->
                    item.formattedSubtitle(i18N) ?: ""
                }
            }
        }
        // An empty subtitle, from a missing formatted subtitle or an empty cast subtitle, hides
        // the label instead of leaving a blank line.
        hidden = text.map { it.isEmpty() }
    }
    override val playButton = button {
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY))
        imageResource = just(StateSelector(JasperImageResource.UP_NEXT_PLAY_BUTTON))
        isAccessibilityElement = just(false)
        // Play is hidden whenever sign-in is required, so accept cannot be reached from this
        // button.
        hidden = upNextRequiresSignIn
        action = just(ViewModelAction {
            acceptUpNextBlock()
        })
    }
    override val closeButton = button {
        // The close button is only focusable for accessibility while the overlay is meant to be
        // shown.
        isAccessibilityElement = shouldShowUpNext
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_DISMISS))
        imageResource = just(StateSelector(JasperImageResource.UP_NEXT_CLOSE_BUTTON))
        action = just(ViewModelAction {
            rejectUpNextBlock()
        })
        hidden = isEndScreenUpNext
    }

    override val tvosAcceptButton: JasperUpNextTvosButton = object : MutableButtonViewModel(),
        JasperUpNextTvosButton {
        override var accessibilityHint = upNextRequiresSignIn.map { isSignInRequired ->
            ViewModelAccessibilityHint(
                if (isSignInRequired) {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN)
                } else {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY)
                }
            )
        }

        // Label priority on tvOS matches playingInLabel: sign-in, then end screen, then a
        // countdown announcement that includes the title and subtitle.
        override var accessibilityLabel = isEndScreenUpNext.safeCombine(
            upNextRequiresSignIn
        ).switchMap { (isEndScreenUpNext, isSignInRequired) ->
            when {
                isSignInRequired -> {
                    just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_SIGN_IN))
                }

                isEndScreenUpNext -> {
                    just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_PLAY))
                }

                else -> {
                    // This reads remainingTimeInSeconds directly, without the shouldShowUpNext
                    // gate used by playingInLabel.
                    contentTitleLabel.text.safeCombine(
                        contentSubtitleLabel.text,
                        remainingTimeInSeconds
                    ).map { (title, subtitle, upNextSeconds) ->
                        i18N.t(
                            JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PROGRESS,
                            "nextContent" to "$title, $subtitle",
                            "numberOfSeconds" to upNextSeconds.toString()
                        )
                    }
                }
            }
        }

        override var text =
            upNextRequiresSignIn.map { isSignInRequired ->
                if (isSignInRequired) {
                    i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_SIGN_IN)
                } else {
                    i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_PLAY)
                }
            }

        // The action is rebuilt on each sign-in change. The boolean is false exactly when the tap
        // leads to sign-in navigation instead of accepting.
        override val tvosAcceptAction =
            upNextRequiresSignIn.map { isSignInRequired ->
                JasperTVOSUpNextButtonAction(
                    ViewModelAction {
                        when {
                            isSignInRequired -> handleUpNextSignIn()
                            else -> acceptUpNextBlock()
                        }
                    },
                    !isSignInRequired,
                )
            }
    }
    override val tvosRejectButton = button {
        text = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))
        hidden = isEndScreenUpNext
    }

    override val tvRejectButton = button {
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON))
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))
        // Hidden on the end screen, and with accessibility active on Android TV or Web TV, where
        // BACK through remoteAction rejects instead.
        hidden = isEndScreenUpNext.safeCombine(isAccessibilityActive)
            .map { (isEndScreenUpNext, isAccessibilityActive) ->
                when {
                    isEndScreenUpNext -> {
                        true
                    }

                    isAccessibilityActive && platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV) -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        action = just(ViewModelAction {
            rejectUpNextBlock()
        })
    }
    override val tvRejectButtonTooltip = label {
        text = just(i18N.get(JasperKWordTranslation.TOOLTIP_REJECT))
    }
    override val remoteAction =
        JasperViewModelTvAction<JasperTvUpNextOverlayRemoteAction> { remoteAction ->
            when (remoteAction) {
                // BACK rejects up next and reports the key as handled.
                JasperTvUpNextOverlayRemoteAction.BACK -> {
                    rejectUpNextBlock()
                    true
                }
            }
        }

    //region thumbnailImage
    override val thumbnailImage: MutableImageViewModel

    /**
     * The thumbnail source follows the casting state. The cast image URL is used while casting,
     * otherwise the thumbnail URL of the latest non-empty metadata.
     */
    private val thumbnailFlow: Publisher<ImageFlow> = castingState.switchMap { casting ->
        if (casting) {
            webCastUpNextUseCase.imageUrl.map { upNextImageUrl ->
                SimpleImageFlow(url = upNextImageUrl)
            }
        } else {
            upNextMetadataSource.filterNotNull {
                it.value
            }.map { metaData ->
                SimpleImageFlow(url = metaData.thumbnailUrl)
            }
        }
    }
    //endregion thumbnailImage

    override val remainingTimeProgress: MutableProgressViewModel
    override val cardContainer: JasperUpNextCardContainerViewModel
    override val signInButton = button {
        isAccessibilityElement = just(false)
        accessibilityLabel =
            just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN))
        // Android TV and Web TV never show this button. Elsewhere it is shown only when sign-in is
        // required.
        hidden = upNextRequiresSignIn.reverse().map {
            when (platform) {
                JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV -> true
                else -> it
            }
        }
        text = just(i18N.get(JasperKWordTranslation.UP_NEXT_SIGN_IN_BUTTON))
        action = just(ViewModelAction {
            handleUpNextSignIn()
        })
    }

    init {
        thumbnailImage = MutableImageViewModel { _, _ ->
            thumbnailFlow
        }.apply {
            // Starts hidden until the image state and sign-in flag have both emitted.
            this.hidden = imageState.safeCombine(upNextRequiresSignIn)
                .map { (imageState, requiresSignIn) ->
                    when {
                        // On Android TV and Web TV the thumbnail stays visible while sign-in is
                        // required, even if thumbnails are disabled or the image failed to load.
                        requiresSignIn && platform in listOf(
                            JasperPlatform.ANDROID_TV,
                            JasperPlatform.WEB_TV
                        ) -> false

                        // Web platforms hide the thumbnail only when it is disabled or fails to
                        // load; sign-in does not hide it there.
                        platform.isWeb(true) -> {
                            shouldDisplayThumbnail.not() || imageState == ImageState.ERROR
                        }

                        else -> {
                            // Other platforms also hide the thumbnail while sign-in is required.
                            shouldDisplayThumbnail.not() || imageState == ImageState.ERROR || requiresSignIn
                        }
                    }
                }.startWith(true)
        }

        //region remainingTimeProgress
        remainingTimeProgress = MutableProgressViewModel().apply {
            this.isAccessibilityElement = just(false)
            // Progress is frozen at 0 while casting or when sign-in is required.
            this.progressPercentage =
                castingState.safeCombine(upNextRequiresSignIn).switchMap { (isCasting, isSignInRequired) ->
                    if (isCasting || isSignInRequired) {
                        just(0.0f)
                    } else {
                        // Progress is the elapsed fraction of the countdown. With a 10 s countdown
                        // and 3 s remaining, 1 - 3/10 = 0.7. With 12 s remaining, the result is
                        // -0.2 and is clamped to 0.
                        remainingTimeInSeconds.firstWhenSecondTrue(shouldShowUpNext)
                            .map { remaining ->
                                max(1 - (remaining.toFloat() / countdownDurationInSeconds), 0.0f)
                            }
                    }
                }
            // Hidden when sign-in is required, or with accessibility active on Android TV or Web
            // TV.
            this.hidden = upNextRequiresSignIn.safeCombine(isAccessibilityActive)
                .map { (isSignInRequired, isAccessibilityActive) ->
                    when {
                        isSignInRequired -> {
                            isSignInRequired
                        }

                        isAccessibilityActive && platform in listOf(
                            JasperPlatform.ANDROID_TV,
                            JasperPlatform.WEB_TV
                        ) -> true

                        else -> isSignInRequired
                    }
                }
        }
        //endregion remainingTimeProgress

        cardContainer = object : MutableViewModel(),
            JasperUpNextCardContainerViewModel {
            override var isAccessibilityElement = shouldShowUpNext

            // Android TV and Web TV announce what the content is, with season and episode for
            // episodic items. Other platforms announce the countdown state.
            override var accessibilityLabel =
                if (platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)) {
                    upNextMetadataSource.filterNotNull { it.value }
                        .map { upNextMetadata ->
                            if (upNextMetadata.isEpisodic) {
                                i18N.t(
                                    JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_EPISODIC_TV,
                                    "seasonNumber" to upNextMetadata.seasonNumber.toString(),
                                    "episodeNumber" to (upNextMetadata.episodeNumber ?: "null"),
                                    "episodeName" to upNextMetadata.episodeTitle,
                                    "contentName" to (upNextMetadata.title ?: ""),
                                )
                            } else {
                                i18N.t(
                                    JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_TV,
                                    "contentName" to (upNextMetadata.title ?: ""),
                                )
                            }
                        }
                } else {
                    isEndScreenUpNext.safeCombine(remainingTimeInSeconds, upNextRequiresSignIn)
                        .switchMap { (isEndScreenUpNext, upNextSeconds, isSignInRequired) ->
                            when {
                                isSignInRequired -> just(
                                    i18N.t(
                                        JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN
                                    )
                                )

                                // A countdown of 0 s, like the end screen, falls back to the plain
                                // play announcement instead of "0 seconds".
                                isEndScreenUpNext.not() && upNextSeconds != 0L -> {
                                    contentTitleLabel.text.safeCombine(
                                        contentSubtitleLabel.text
                                    ).map { (title, subtitle) ->
                                        i18N.t(
                                            JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PROGRESS,
                                            "nextContent" to "$title, $subtitle",
                                            "numberOfSeconds" to upNextSeconds.toString()
                                        )
                                    }
                                }

                                else -> {
                                    just(
                                        i18N.t(
                                            JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY
                                        )
                                    )
                                }
                            }
                        }
                }

            // Android TV never emits a hint here and relies on androidTvAccessibilityHint instead.
            override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = when (platform) {
                JasperPlatform.ANDROID_TV ->
                    PropertyFactory.never()

                JasperPlatform.WEB_TV ->
                    just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_HINT_TV)))

                else ->
                    just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY)))
            }

            // The card tap follows the same sign-in or accept split as the tvOS accept button.
            override var action = upNextRequiresSignIn.map { isSignInRequired ->
                ViewModelAction {
                    when {
                        isSignInRequired -> handleUpNextSignIn()
                        else -> acceptUpNextBlock()
                    }
                }
            }

            override val accessibilityRole = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))

            override val androidTvAccessibilityHint =
                just(
                    AndroidTvViewModelAccessibilityHint(
                        ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_HINT_ANDROID_TV)),
                        i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
                    )
                )
        }
    }

    private fun handleUpNextSignIn() {
        // Promise.from resolves once content data, non-empty up-next metadata and a timestamp have
        // all emitted. It then navigates once with the current content id, the next content id and
        // the position in whole milliseconds as an Int.
        Promise.from(
            contentMetadataSource.filterIsData().safeCombine(
                upNextMetadataSource.filterNotNull {
                    it.value
                },
                currentTimestampSource
            )
        )
            .onSuccess { (contentMetadata, upNextMetadata, currentTimestamp) ->
                signInNavigation.invoke(
                    JasperUpNextContext(
                        contentMetadata.value.contentId,
                        upNextMetadata.contentId,
                        currentTimestamp.inWholeMilliseconds.toInt()
                    )
                )
            }
    }

    // Emits the receiver's latest value only while the predicate publisher's latest value is true
    private fun <T> Publisher<T>.firstWhenSecondTrue(predicatePublisher: Publisher<Boolean>): Publisher<T> =
        safeCombine(predicatePublisher)
            .filter { (_, predicate) -> predicate }
            .map { (value, _) -> value }
}
