package com.evtara.media.articles;

public final class R {

}
