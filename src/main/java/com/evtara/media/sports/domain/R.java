package com.evtara.media.sports.domain;

public final class R {

}
