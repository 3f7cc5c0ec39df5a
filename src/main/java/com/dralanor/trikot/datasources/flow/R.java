package com.dralanor.trikot.datasources.flow;

public final class R {
}
