package ca.talveno.mobile.android.players.zaldenex

import streaming.StreamConfig

private suspend fun FDPlayerActivity.playDrmCoroutine(streamConfig: StreamConfig) {
    val livePlayer = livePlayer ?: return
    livePlayer.run {
        if (streamConfig.isDrmEnabled()) {
            this.setUserAuthorization(streamConfig.userAuthorization())
        }

        // Nagra
        val drmState = getPakDRMState()
        if (streamConfig.isDrmEnabled()) {
            // State 100 with a non-empty token triggers PAK init; any other nonzero state aborts
            // below.
            if (drmState == 100 && streamConfig.pakToken().isNotEmpty()) {
                val result = initPakDRM(streamConfig.pakToken())
                if (result != 0) {
                    // The DRM prepare is resumed before every early return so whoever is waiting
                    // on it is released.
                    resumePrepareDrm()
                    this@playDrmCoroutine.reportErrorCode(
                        1005,
                        "Nagra failed to init PAK ($result)"
                    )
                    // A failed PAK init stops here, so the stream is never opened.
                    return
                }
            } else if (drmState != 0) {
                resumePrepareDrm()
                this@playDrmCoroutine.reportErrorCode(
                    1006,
                    "Nagra DRM state is not OK ($drmState)"
                )
                return
            }
        }

        // Any open stream is closed first, so the open below always starts from a closed stream.
        if (isStreamOpened()) {
            streamClose()
        }

        if (!isStreamOpened()) {
            // The DRM option is passed only when DRM is enabled; otherwise the four-argument open
            // is used.
            val res = if (streamConfig.isDrmEnabled()) {
                streamOpen(
                        streamConfig.streamUrl(),
                        this@playDrmCoroutine.surface,
                        streamConfig.streamOpenMode(),
                        streamConfig.streamOpenOption(),
                        streamConfig.drmOption()
                )
            } else {
                streamOpen(
                        streamConfig.streamUrl(),
                        this@playDrmCoroutine.surface,
                        streamConfig.streamOpenMode(),
                        streamConfig.streamOpenOption()
                )
            }
            // A failed open is reported but does not return, so onStreamOpened still runs.
            if (res != 0) {
                this@playDrmCoroutine.reportErrorCode(
                    1001,
                    "Stream open failed ($res)"
                )
            }
            this@playDrmCoroutine.playerViewModel.onStreamOpened()
        }

        // The RESTful channel is opened only if the stream actually ended up open.
        if (isStreamOpened()) {
            val res = RESTFulOpen(
                    streamConfig.restUrl(),
                    streamConfig.restOption()
            )

            if (res != 0) {
                this@playDrmCoroutine.reportErrorCode(
                    1002,
                    "Restful open failed ($res)"
                )
            }
        }
    }
}
