package com.evtara.media.articles.discovery;

public final class R {

}
