package com.evtara.media.sdk.viewmodel.components.vmd.sportstable
