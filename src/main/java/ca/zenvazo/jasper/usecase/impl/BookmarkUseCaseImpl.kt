package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.reco.repository.RecoRepository
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.BookmarkUseCase
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.Duration.Companion.seconds

import org.reactivestreams.Publisher

class BookmarkUseCaseImpl(
    private val recoRepository: RecoRepository,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val isEnabled: Boolean,
    private val destination: String
) : BookmarkUseCase {
    private val contentOverrideEnabled: Boolean = JasperConfiguration.customContentOverride.enabled

    override fun startBookmarking(
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        cancellableManager: CancellableManager
    ) {
        // The background observer starts before the interval is fetched, so a move to the
        // background is caught even if the interval request is slow or fails.
        if (!canBookmark(contentMetadata)) return

        observeApplicationState(cancellableManager, applicationState, offset, duration, playerState, contentMetadata)

        getBookmarkInterval().onSuccess {
            scheduleBookmarking(
                cancellableManager,
                offset,
                duration,
                playerState,
                this,
                contentMetadata,
                it
            )
        }
    }

    override fun getBookmarkOffset(contentId: String): Promise<Long> {
        // With no metadata, the live check is skipped and only the feature, override and
        // authentication checks apply.
        if (!canBookmark()) return Promise.resolve(0L)

        // Any failed lookup resolves to 0 instead of failing, so callers always get a start
        // offset.
        authenticationUseCase.accessToken?.let { accessToken ->
            return recoRepository.getBookmark(contentId, accessToken)
                .onSuccessReturn {
                    JasperLogger.instance.d(
                        "JasperBookmark",
                        "Successfully get bookmark for contentId: ${it.contentId}, offset: ${it.offset}, completed: ${it.completed}"
                    )

                    // Completed content resumes from 0 so playback restarts at the beginning. A
                    // missing offset also gives 0.
                    return@onSuccessReturn Promise.resolve(if (it.completed == true) 0L else it.offset ?: 0L)
                }
                .onErrorReturn {
                    JasperLogger.instance.d("JasperBookmark", "No bookmark found for contentId: $contentId")
                    Promise.resolve(0L)
                }
        }

        return Promise.resolve(0L)
    }

    override fun addBookmark(contentMetadata: JasperContentMetadata, offset: Long, duration: Long) {
        if (!canBookmark(contentMetadata)) return

        // A missing media id or title is sent as an empty string. A missing season, episode or
        // content type is sent as null.
        authenticationUseCase.accessToken?.let { accessToken ->
            recoRepository.addBookmark(
                contentMetadata.contentId,
                contentMetadata.contentPackageId,
                destination,
                contentMetadata.contentLanguage,
                contentMetadata.mediaId ?: "",
                contentMetadata.episodeTitle ?: contentMetadata.mainTitle ?: "",
                accessToken,
                offset,
                duration,
                contentMetadata.seasonNumber?.toString(),
                contentMetadata.episodeNumber?.toString(),
                contentMetadata.contentType?.getCapiStringValue()
            ).onSuccess {
                JasperLogger.instance.d("JasperBookmark", "Add bookmark for contentId: ${contentMetadata.contentId}, offset: $offset")
            }.onError {
                JasperLogger.instance.d("JasperBookmark", "Unable to add bookmark, error: ${it.message}")
            }
        }
    }

    internal fun getBookmarkInterval(): Promise<Int> =
        recoRepository.getBookmarkInterval()
            .onSuccessReturn {
                // A missing, zero or negative global interval falls back to 30 seconds, so the
                // timer never gets a period of zero or less.
                val interval = it.globalInterval?.takeIf { globalInterval -> globalInterval > 0 } ?: DEFAULT_BOOKMARK_INTERVAL
                JasperLogger.instance.d("JasperBookmarkInterval", "Successfully set bookmark interval: $interval")
                return@onSuccessReturn Promise.resolve(interval)
            }
            .onErrorReturn {
                JasperLogger.instance.e("JasperBookmarkInterval", "No bookmark interval found, using jasper default: $DEFAULT_BOOKMARK_INTERVAL")
                return@onErrorReturn Promise.resolve(DEFAULT_BOOKMARK_INTERVAL)
            }

    /**
     * Gathers every failed check before logging so one log line lists all of them. A null metadata
     * counts as not live.
     */
    private fun canBookmark(contentMetadata: JasperContentMetadata? = null): Boolean {
        val unmetCriteria = mutableListOf<String>()

        if (!isEnabled) {
            unmetCriteria.add(" - Feature is not enabled.")
        }
        if (contentOverrideEnabled) {
            unmetCriteria.add(" - Content override is enabled.")
        }
        if (contentMetadata?.isLive == true) {
            unmetCriteria.add(" - Content is live.")
        }
        if (authenticationUseCase.accessToken == null) {
            unmetCriteria.add(" - User is not authenticated.")
        }

        return if (unmetCriteria.isNotEmpty()) {
            JasperLogger.instance.d("JasperBookmarkInterval", "Bookmarking criteria not met:\n${unmetCriteria.joinToString("\n")}")
            false
        } else {
            JasperLogger.instance.d(
                "JasperBookmarkInterval",
                "Bookmarking criteria met:\n" +
                    " - Feature enabled.\n" +
                    " - Content override disabled.\n" +
                    " - Content not live.\n" +
                    " - User authenticated."
            )
            true
        }
    }

    private fun scheduleBookmarking(
        cancellableManager: CancellableManager,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        playerState: Publisher<JasperPlayerState>,
        useCaseImpl: BookmarkUseCaseImpl,
        contentMetadata: JasperContentMetadata,
        interval: Int
    ) {
        RepeatableTimerPublisher(interval.seconds, cancellableManager)
            .subscribe(cancellableManager) {
                // Promise.from takes one combined value per tick, so each tick saves at most one
                // bookmark with the offset, duration and state together.
                Promise.from(
                    safeCombine(
                        offset, duration, playerState
                    )
                ).onSuccess {
                    val state = it.third
                    // Timer ticks in any other state, such as buffering or ended, are skipped, so
                    // only PLAYING or PAUSED positions are saved.
                    if (listOf(JasperPlayerState.PLAYING, JasperPlayerState.PAUSED).contains(state)) {
                        useCaseImpl.addBookmark(contentMetadata, it.first, it.second)
                    }
                }
            }
    }

    private fun observeApplicationState(
        cancellableManager: CancellableManager,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata
    ) {
        // A separate manager lets the application state subscription be cancelled on the UI thread
        // when the outer manager is cancelled.
        val manager = CancellableManager()
        cancellableManager.add { UIThreadDispatchQueue().dispatch { manager.cancel() } }
        // distinctUntilChanged keeps repeated BACKGROUND emissions from saving the same bookmark
        // more than once.
        applicationState.distinctUntilChanged().subscribe(manager) { applicationStateUpdated ->
            Promise.from(
                safeCombine(offset, duration, playerState),
                cancellableManager
            ).onSuccess {
                // A move to the background while an ad plays saves nothing, so an offset taken
                // during the ad is never stored.
                if (!it.third.isPlayingAd && applicationStateUpdated == ApplicationState.BACKGROUND) {
                    addBookmark(contentMetadata, it.first, it.second)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_BOOKMARK_INTERVAL = 30
    }
}
