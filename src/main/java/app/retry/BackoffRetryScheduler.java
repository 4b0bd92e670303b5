/*
 * Schedules a callback on an executor with exponential backoff and jitter, keeping at most one
 * pending retry. Each scheduleRetry cancels any pending future. The first attempt runs immediately
 * and later ones after a growing, randomized delay, and reset returns to the immediate first
 * attempt. The delay state carries over between calls and is read and written under the instance
 * lock in scheduleRetry.
 */
package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class BackoffRetryScheduler {

    public final ScheduledExecutorService executor;
    public final Logger logger;
    public final long initialDelay;
    public final long maxDelay;
    public final double multiplier;
    public final double jitter;
    public final Random random = new Random();
    public ScheduledFuture<?> retryFuture;
    public long currentDelay;
    public boolean firstAttempt = true;

    public BackoffRetryScheduler(ScheduledExecutorService executor, 
                               Logger logger,
                               long initialDelay,
                               long maxDelay,
                               double multiplier,
                               double jitter,
                               RetryConfig config) {
        this.executor = executor;
        this.logger = logger;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = multiplier;
        this.jitter = jitter;
    }

    public synchronized void scheduleRetry(final Runnable callback) {
        Runnable wrappedCallback = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback runs, so a callback that calls scheduleRetry does
                // not cancel its own running future; the lock keeps it after scheduleRetry's own
                // assignment.
                synchronized (BackoffRetryScheduler.this) {
                    retryFuture = null;
                }
                callback.run();
            }
        };

        if (retryFuture != null) {
            logger.log("Cancelling previous scheduled retry", null);
            // cancel(false) stops a future that has not started but does not interrupt one already
            // running.
            retryFuture.cancel(false);
            retryFuture = null;
        }

        long delay;
        if (firstAttempt) {
            delay = 0;
            firstAttempt = false;
        } else {
            // The base delay starts at initialDelay and grows by multiplier, capped at maxDelay;
            // with initialDelay 0 it stays 0 forever.
            long newDelay = currentDelay == 0 ? initialDelay : 
                          Math.min((long)(currentDelay * multiplier), maxDelay);
            currentDelay = newDelay;
            
            // The wait is drawn from [(1-jitter)*base, base). With base 2000 and jitter 0.5 it
            // falls between 1000 and 2000 ms; jitter 0 gives exactly the base.
            double jitterDelta = (currentDelay * jitter * random.nextDouble()) + 
                               (1 - jitter) * currentDelay;
            delay = (long)jitterDelta;
        }

        logger.log("Scheduling retry in %dms", null, delay);
        retryFuture = executor.schedule(wrappedCallback, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Makes the next scheduleRetry run immediately and restart growth from initialDelay; a pending
     * future is left scheduled.
     */
    public void reset() {
        firstAttempt = true;
        currentDelay = 0;
    }
}
