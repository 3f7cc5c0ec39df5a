package com.evtara.media.capi;

public final class R {

}
