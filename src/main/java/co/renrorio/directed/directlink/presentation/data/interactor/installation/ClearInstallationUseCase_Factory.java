/*
 * Builds ClearInstallationUseCase objects from three providers. On every call, get() pulls one
 * value from each provider and passes them to newInstance, which calls the constructor, so each
 * get() returns a new use case object.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the providers rather than their values, so each get() can draw fresh dependencies.
 */
public final class ClearInstallationUseCase_Factory implements Factory<ClearInstallationUseCase> {
    private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;

    public ClearInstallationUseCase_Factory(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ThreadExecutor> threadExecutorProvider) {
        this.connectionProvider = connectionProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public ClearInstallationUseCase get() {
        // Arguments follow the constructor's order: connection provider, post-execution thread,
        // thread executor. That order differs from the one the constructor passes to its
        // superclass.
        return newInstance(
                connectionProvider.get(),
                postExecutionThreadProvider.get(),
                threadExecutorProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static ClearInstallationUseCase_Factory create(
            Provider<NgmmDeviceConnectionProvider> connectionProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ThreadExecutor> threadExecutorProvider) {
        return new ClearInstallationUseCase_Factory(
                connectionProvider, postExecutionThreadProvider, threadExecutorProvider);
    }

    /**
     * Lets callers that already hold the three dependencies skip the providers.
     */
    public static ClearInstallationUseCase newInstance(
            NgmmDeviceConnectionProvider connectionProvider,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor) {
        return new ClearInstallationUseCase(connectionProvider, postExecutionThread, threadExecutor);
    }
}
