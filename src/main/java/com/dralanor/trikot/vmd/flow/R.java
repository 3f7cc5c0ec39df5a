package com.dralanor.trikot.vmd.flow;

public final class R {
}
