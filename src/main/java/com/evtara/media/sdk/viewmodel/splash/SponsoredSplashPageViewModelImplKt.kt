package com.evtara.media.sdk.viewmodel.splash
