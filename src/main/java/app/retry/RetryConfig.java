package app.retry;

/**
 * The retry configuration that BackoffRetryScheduler is constructed with; nothing reads it.
 */
public class RetryConfig {
}
