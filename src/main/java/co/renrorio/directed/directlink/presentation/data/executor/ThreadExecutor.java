package co.renrorio.directed.directlink.presentation.data.executor;

import java.util.concurrent.Executor;

/**
 * Executor on which work is run.
 *
 * @see PostExecutionThread
 */
@FunctionalInterface
public interface ThreadExecutor extends Executor {

}
