/*
 * Supplies RxJava's immediate scheduler, so results are delivered synchronously on whichever
 * thread emits them instead of being handed to another thread.
 */
package co.renrorio.directed.directlink.presentation.data.executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class DirectPostExecutionThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return Schedulers.immediate();
    }
}
