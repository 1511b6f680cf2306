package com.dravitro.utils.data;

/**
 * The growing waits, in seconds, between the attempts of a retried command, one per attempt.
 */
public class DelaySequence {

    private final int[] delays;

    private DelaySequence(int[] delays) {
        this.delays = delays.clone();
    }

    public static DelaySequence createSequence(int[] delays) {
        return new DelaySequence(delays);
    }
}
