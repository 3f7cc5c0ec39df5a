package com.evtara.media.sdk.usecase.scoreboard

/**
 * Golf events are handled as single-player games.
 */
interface GolfGameUseCase : SinglePlayerGameUseCase
