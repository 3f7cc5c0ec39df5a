package com.dralanor.trikot.datasources.core;

public final class R {
}
