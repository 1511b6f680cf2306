/*
 * Sits between an event source and a listener. Each event goes through an optional filter and is
 * dropped when the filter returns null. Otherwise it is delivered directly or posted to a
 * Handler's thread. setHandler may be called after construction; until it is, delivery runs on the
 * calling thread.
 */
package com.dravitro.utils.managers.events;

import android.os.Handler;

public class EventAdapter implements EventListener {

    public EventFilter filter;
    public EventListener eventListener;
    private Handler handler;

    public EventAdapter(EventListener eventListener) {
        this(EventFilter.ALL, eventListener);
    }

    public EventAdapter(EventFilter filter, EventListener eventListener) {
        this.filter = filter;
        this.eventListener = eventListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(Event event) {
        if (eventListener != null) {
            Event filteredEvent = event;
            if (filter != null) {
                // A null filter lets every event through unchanged.
                filteredEvent = filter.filter(event);
            }
            if (filteredEvent != null) {
                performEventDispatch(filteredEvent);
            }
        }
    }

    private void performEventDispatch(final Event filteredEvent) {
        // Posts only when called off the handler's looper thread; on that thread the listener is
        // called synchronously instead of waiting in the queue.
        if (handler != null && !isHandlerThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onEvent(filteredEvent);
                }
            });
        } else {
            eventListener.onEvent(filteredEvent);
        }
    }

    private boolean isHandlerThread() {
        return handler.getLooper().isCurrentThread();
    }

}
