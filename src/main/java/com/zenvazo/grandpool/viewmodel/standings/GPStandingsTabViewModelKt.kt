package com.zenvazo.grandpool.viewmodel.standings
