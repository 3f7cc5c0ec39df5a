package com.zenvazo.grandpool.alias

/**
 * Same type as PlayerListViewModel under another name; no separate class exists, so changes there
 * apply here too.
 */
typealias GPInjuredPlayersTableViewModel = PlayerListViewModel
