package com.evtara.media.sdk.viewmodel.statistics.filter
