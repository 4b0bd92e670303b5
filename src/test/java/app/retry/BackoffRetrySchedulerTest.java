/*
 * Drives BackoffRetryScheduler on a real one-thread executor whose schedule() records each
 * requested delay, then checks the whole sequence. The expected sequence is a first retry at once,
 * doubling delays up to a cap, and a restart from zero after reset(). It also checks that each new
 * retry cancels the one still pending.
 */
package app.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackoffRetrySchedulerTest {

  @Test
  public void firstRetryRunsAtOnceAndLaterOnesBackOffCappedWithJitter() throws Exception {
    List<Long> delays = new ArrayList<>();
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1) {
      @Override
      public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        delays.add(delay);
        return super.schedule(command, delay, unit);
      }
    };
    BackoffRetryScheduler scheduler = new BackoffRetryScheduler(
        executor, new Logger("retry"), 5000, 40000, 2, 0.2, new RetryConfig());
    CountDownLatch ran = new CountDownLatch(1);
    scheduler.scheduleRetry(ran::countDown);
    assertTrue(ran.await(5, TimeUnit.SECONDS));

    ScheduledFuture<?> pending = null;
    // Five retries in a row; each one's future is kept so that the next call can be checked to
    // have cancelled it.
    for (int i = 0; i < 5; i++) {
      scheduler.scheduleRetry(() -> {});
      if (pending != null) {
        assertTrue("a new retry cancels the pending one", pending.isCancelled());
      }
      pending = scheduler.retryFuture;
    }
    scheduler.reset();
    CountDownLatch ranAgain = new CountDownLatch(1);
    scheduler.scheduleRetry(ranAgain::countDown);
    assertTrue(ranAgain.await(5, TimeUnit.SECONDS));
    scheduler.scheduleRetry(() -> {});
    executor.shutdownNow();

    // These are the ceilings for each call: the first retry and the one after reset run at 0, then
    // 5000, 10000, 20000, 40000, and 40000 again once capped. Each recorded delay must lie between
    // 80% of its ceiling and the ceiling, so the third retry's delay must fall from 8000 to 10000.
    long[] highs = {0, 5000, 10000, 20000, 40000, 40000, 0, 5000};
    assertEquals(highs.length, delays.size());
    for (int i = 0; i < highs.length; i++) {
      long delay = delays.get(i);
      assertTrue("delay " + i + " was " + delay, delay <= highs[i] && delay >= highs[i] * 0.8);
    }
  }
}
