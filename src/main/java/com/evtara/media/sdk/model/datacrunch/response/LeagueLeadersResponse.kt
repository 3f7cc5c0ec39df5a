package com.evtara.media.sdk.model.datacrunch.response
