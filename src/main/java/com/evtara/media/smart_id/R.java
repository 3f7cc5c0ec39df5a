package com.evtara.media.smart_id;

public final class R {

}
