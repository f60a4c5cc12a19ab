package co.renrorio.directed.directlink.presentation.data.executor;

import rx.Scheduler;

/**
 * Provides the {@link Scheduler} on which results are delivered.
 *
 * @see ThreadExecutor
 */
@FunctionalInterface
public interface PostExecutionThread {

    Scheduler getScheduler();
}
