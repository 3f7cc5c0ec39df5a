package com.evtara.media.player;

public final class R {

}
