package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class HighlightsUseCaseImpl(
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val brand: Brand,
    private val tokenUseCase: TokenUseCase,
) : HighlightsUseCase {

    private fun List<EventVideoInfo.Value>.filterByBrand(): List<EventVideoInfo.Value> {
        // Brand codes are compared case-insensitively, so "CTV" and "ctv" both match; a video with
        // a different or missing brand is dropped.
        return filter { it.brand.equals(brand.code, ignoreCase = true) }
    }

    private fun EventVideoInfo.Value.checkAuthentication(): Publisher<Boolean> {
        // Re-evaluates on every token emission, so the result flips when the user logs in or out.
        return tokenUseCase.token().map { token ->
            needsAuthentication(this, token)
        }
    }

    // Authentication is needed when the video requires it and the user is either
    // not logged in or lacks any of the video's entitlements.
    private fun needsAuthentication(
        value: EventVideoInfo.Value,
        token: Token,
    ): Boolean {
        return when {
            !value.requireAuth -> false
            token !is Token.Value -> true
            else -> {
                // An empty resource code list means any logged-in user may watch; otherwise one
                // matching entitlement is enough.
                value.resourceCodes.isNotEmpty() && !token.accessTokenInfo.containsAtLeastOneEntitlement(
                    value.resourceCodes
                )
            }
        }
    }

    override fun getHighlights(
        url: String?,
        eventId: String,
        leagueDatacrunchId: String,
        sport: Sport,
        requestType: DataSourceRequest.Type,
    ): Publisher<DataState<List<EventVideoInfo.Value>, Throwable>> {
        // Emits pending first so consumers show loading before the repository answers.
        return sportEventsRepositoryMapper.getEventVideoHighlights(
            url = url,
            sport = sport,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId,
            requestType = requestType
        ).mapDataStateValue {
            // Only the value of a successful state is filtered; pending and error states pass
            // through unchanged.
            it.filterByBrand()
        }.startWith(DataState.pending())
    }

    override fun userShouldAuthenticate(eventVideoInfo: EventVideoInfo.Value): Publisher<Boolean> {
        return eventVideoInfo.checkAuthentication()
    }
}
