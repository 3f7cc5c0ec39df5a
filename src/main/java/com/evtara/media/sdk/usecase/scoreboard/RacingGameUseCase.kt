package com.evtara.media.sdk.usecase.scoreboard

/**
 * Racing events are handled as single-player games.
 */
interface RacingGameUseCase : SinglePlayerGameUseCase
