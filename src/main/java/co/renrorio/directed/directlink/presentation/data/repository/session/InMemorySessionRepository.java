/*
 * Keeps the active session in one field, so it lasts only as long as this instance does. All three
 * methods synchronize on the instance, so threads see each other's register and unregister calls.
 */
package co.renrorio.directed.directlink.presentation.data.repository.session;

import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Default in-memory session repository implementation.
 */
public class InMemorySessionRepository implements SessionRepository {

    private Session mActive;

    @Inject
    public InMemorySessionRepository() {}

    @Override
    public synchronized Session getActive() {
        return mActive;
    }

    @Override
    public synchronized void register(Session session) {
        Preconditions.checkNotNull(session, "Session must be set.");
        // Clearing the old session and then assigning the new one replaces any earlier session, so
        // at most one is ever held.
        unregister();
        mActive = session;
    }

    @Override
    public synchronized void unregister() {
        mActive = null;
    }
}
