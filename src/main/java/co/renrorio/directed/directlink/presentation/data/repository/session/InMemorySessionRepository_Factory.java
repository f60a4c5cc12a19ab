/*
 * Supplies InMemorySessionRepository instances to Dagger. create returns one shared factory, but
 * get and newInstance build a new repository on every call, so repositories obtained this way do
 * not share a session.
 */
package co.renrorio.directed.directlink.presentation.data.repository.session;

import dagger.internal.Factory;

@SuppressWarnings("squid:S3740") // RawTypes
public final class InMemorySessionRepository_Factory implements
        Factory<InMemorySessionRepository> {
    @Override
    public InMemorySessionRepository get() {
        return newInstance();
    }

    public static InMemorySessionRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InMemorySessionRepository newInstance() {
        return new InMemorySessionRepository();
    }

    /**
     * The holder class is initialized only on the first call to create, and the JVM makes that
     * initialization thread-safe.
     */
    private static final class InstanceHolder {
        private static final InMemorySessionRepository_Factory INSTANCE =
                new InMemorySessionRepository_Factory();
    }
}
