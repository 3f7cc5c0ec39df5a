package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.usecase.scoreboard.GolfGameUseCase
import com.evtara.media.sdk.usecase.scoreboard.RacingGameUseCase
import org.koin.core.annotation.Factory

@Factory
data class GameStatusUseCases(
    val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    val hockeyGameStatusUseCase: HockeyGameStatusUseCase,
    val baseballGameStatusUseCase: BaseballGameStatusUseCase,
    val footballGameStatusUseCase: FootballGameStatusUseCase,
    val soccerGameStatusUseCase: SoccerGameStatusUseCase,
    val racingGameUseCase: RacingGameUseCase,
    val golfGameUseCase: GolfGameUseCase
)
