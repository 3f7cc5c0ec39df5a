package com.evtara.media.sdk.model.sapi
