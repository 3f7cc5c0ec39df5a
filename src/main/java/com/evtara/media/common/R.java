package com.evtara.media.common;

public final class R {

}
