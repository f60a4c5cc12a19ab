/*
 * Runs each submitted command synchronously on the calling thread, so execute returns only after
 * the command finishes and any exception it throws reaches the caller.
 */
package co.renrorio.directed.directlink.presentation.data.executor;

public class DirectThreadExecutor implements ThreadExecutor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
