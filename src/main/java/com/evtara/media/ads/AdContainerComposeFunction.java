package com.evtara.media.ads;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Captures everything createContainer needs except the Context, which arrives later as the single
 * argument of invoke.
 */
public final class AdContainerComposeFunction implements Function1 {
    final public Map options;
    final public String placement;
    final public Context context;
    final public CoroutineScope scope;
    final public BMAdData.Banner banner;
    final public LifecycleOwner owner;
    final public Function1 onComplete;

    public AdContainerComposeFunction(Map options, String placement, Context context, CoroutineScope scope, BMAdData.Banner banner, LifecycleOwner owner, Function1 onComplete) {
        this.options = options;
        this.placement = placement;
        this.context = context;
        this.scope = scope;
        this.banner = banner;
        this.owner = owner;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is not used: the container is built with the captured context.
        return BMAdContainerComposeKt.createContainer(options, placement, context, scope, banner, owner, onComplete);
    }

}
