package com.evtara.media.um;

public final class R {}
