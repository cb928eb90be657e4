/*
 * Immutable event holding one action string; the constructor stores it unchanged and getAction
 * returns it.
 */
package com.eltevio.dgc.entity.event;

/**
 * Posted on EventBus after a successful call, with the action it called.
 */
public class ForbiddenEvent {
    private final String action;

    public ForbiddenEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
