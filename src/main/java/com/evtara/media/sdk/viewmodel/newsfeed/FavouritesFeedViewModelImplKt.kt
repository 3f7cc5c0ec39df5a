package com.evtara.media.sdk.viewmodel.newsfeed
