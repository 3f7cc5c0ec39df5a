package com.evtara.media.sdk.model.domain
