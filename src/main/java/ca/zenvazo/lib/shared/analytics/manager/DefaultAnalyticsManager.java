package ca.zenvazo.lib.shared.analytics.manager;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a map from event name to the components subscribed to it, plus extras merged into every
 * pushed event.
 */
@Deprecated
public class DefaultAnalyticsManager implements AnalyticsManager {

    /**
     * Copy-on-write lists let listeners be added or removed while a notification loop is
     * iterating, without ConcurrentModificationException.
     */
    private List<AnalyticsManager.ImaMetricsListener> imaMetricsListeners = new CopyOnWriteArrayList<>();
    private List<AnalyticsManager.ExoPlayerListener> exoPlayerListeners = new CopyOnWriteArrayList<>();
    /**
     * Plain HashMap; additions and removals of components are not synchronised against each other.
     */
    private Map<String, List<AnalyticsComponent>> eventComponentMap;
    private Bundle extras;

    @Deprecated
    public DefaultAnalyticsManager(Bundle bundle) {
        // init must run first so that setExtras has a non-null extras bundle to merge into.
        init();
        setExtras(bundle);
    }

    public DefaultAnalyticsManager() {
        init();
    }

    private void init() {
        this.eventComponentMap = new HashMap<>();
        this.extras = new Bundle();
    }

    @Override
    public void addAnalyticsComponent(AnalyticsComponent component) {
        // A component with no supported-event list is ignored rather than failing.
        if (component == null || component.getSupportedEvents() == null) {
            return;
        }
        List<AnalyticsComponent> components;

        for (String eventName : component.getSupportedEvents()) {
            if (eventComponentMap.containsKey(eventName)) {
                components = eventComponentMap.get(eventName);
            } else {
                components = new CopyOnWriteArrayList<>();
            }

            // A component already listed for an event is not added again, so it receives each
            // event once.
            if (components != null && !components.contains(component)) {
                components.add(component);
                eventComponentMap.put(eventName, components);
            }
        }
    }

    @Override
    public void addExoPlayerListener(AnalyticsManager.ExoPlayerListener exoPlayerListener) {
        // Duplicate registrations are skipped, so one removal fully unregisters a listener.
        if (!exoPlayerListeners.contains(exoPlayerListener)) {
            exoPlayerListeners.add(exoPlayerListener);
        }
    }

    @Override
    public void addImaMetricsListener(AnalyticsManager.ImaMetricsListener imaMetricsListener) {
        if (!imaMetricsListeners.contains(imaMetricsListener)) {
            imaMetricsListeners.add(imaMetricsListener);
        }
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void onNewAdsManager(AdsManager adsManager, View clickThroughView) {
        for (AnalyticsManager.ImaMetricsListener listener : imaMetricsListeners) {
            listener.onManagerChanged(adsManager, clickThroughView);
        }
    }

    @Override
    public void onPreparePlayer(Player player, Uri mediaUrl) {
        for (AnalyticsManager.ExoPlayerListener listener : exoPlayerListeners) {
            listener.onPreparePlayer(player, mediaUrl);
        }
    }

    @Override
    public void pushEvent(AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Events built through the public constructor always have a non-null bundle; the event's
        // own values are copied first.
        bundle.putAll(event.getBundle());

        if (extras != null) {
            // Extras are merged after the event's values, so a shared key takes the extras value.
            // Example: event title "A" and extras title "B" deliver "B".
            bundle.putAll(extras);
        }

        String eventName = event.getName();
        // A fresh event is delivered so the caller's bundle is never modified by the merge.
        AnalyticsEvent finalEvent = new AnalyticsEvent(eventName, bundle);
        // Events with no subscribed component are silently dropped.
        if (!eventComponentMap.containsKey(eventName)) {
            return;
        }

        List<AnalyticsComponent> components = eventComponentMap.get(eventName);
        if (components == null) {
            return;
        }

        for (AnalyticsComponent component : components) {
            component.onEventPosted(finalEvent);
        }
    }

    @Override
    public void removeAnalyticsComponent(AnalyticsComponent component) {
        if (component == null || component.getSupportedEvents() == null) {
            return;
        }

        for (String eventName : component.getSupportedEvents()) {
            if (!eventComponentMap.containsKey(eventName)) {
                continue;
            }

            List<AnalyticsComponent> components = eventComponentMap.get(eventName);
            if (components == null) {
                continue;
            }

            // The component list is copy-on-write, so removing during this iteration is allowed;
            // break stops after the first match.
            for (AnalyticsComponent eventComponent : components) {
                if (eventComponent.equals(component)) {
                    components.remove(component);
                    break;
                }
            }
        }
    }

    @Override
    public void removeExoPlayerListener(AnalyticsManager.ExoPlayerListener exoPlayerListener) {
        exoPlayerListeners.remove(exoPlayerListener);
    }

    @Override
    public void removeImaMetricsListener(AnalyticsManager.ImaMetricsListener imaMetricsListener) {
        imaMetricsListeners.remove(imaMetricsListener);
    }

    @Override
    public void setExtras(Bundle extras) {
        // Values are merged into the existing extras; keys set earlier stay unless overwritten,
        // and a null argument changes nothing.
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
}
