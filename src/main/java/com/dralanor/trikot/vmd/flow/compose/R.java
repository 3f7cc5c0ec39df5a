package com.dralanor.trikot.vmd.flow.compose;

public final class R {
}
