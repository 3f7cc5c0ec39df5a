package com.evtara.media.configoverride;

public final class R {

}
