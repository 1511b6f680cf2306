package com.dravitro.utils.managers.events;

import com.dravitro.utils.core.Ambient;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers events to registered listeners, synchronously on the dispatching thread. A listener
 * registered with an event gets only events of that name; one registered without gets all.
 */
public class EventManager {

    private final Ambient ambient;

    private final List<Registration> registrations = new ArrayList<>();

    public EventManager(Ambient ambient) {
        this.ambient = ambient;
    }

    /**
     * Registers the listener for every event. Registering the same listener twice delivers each
     * event twice.
     */
    public void addListener(EventListener listener) {
        addListener(listener, null);
    }

    /**
     * Registers the listener for events named like the given one; a null event means all events.
     */
    public void addListener(EventListener listener, Event event) {
        if (listener == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(new Registration(listener, event));
        }
    }

    /**
     * Removes every registration of the listener.
     */
    public void removeListener(EventListener listener) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).listener == listener) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Calls the matching listeners in registration order. The list is copied first, so a
     * listener may add or remove listeners while it is called.
     */
    public void dispatchEvent(Event event) {
        if (event == null) {
            return;
        }
        List<Registration> snapshot;
        synchronized (registrations) {
            snapshot = new ArrayList<>(registrations);
        }
        for (Registration registration : snapshot) {
            if (registration.event == null || registration.event.is(event)) {
                registration.listener.onEvent(event);
            }
        }
    }

    private static class Registration {
        final EventListener listener;
        final Event event;

        Registration(EventListener listener, Event event) {
            this.listener = listener;
            this.event = event;
        }
    }
}
