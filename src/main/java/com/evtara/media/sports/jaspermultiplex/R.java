package com.evtara.media.sports.jaspermultiplex;

public final class R {}
