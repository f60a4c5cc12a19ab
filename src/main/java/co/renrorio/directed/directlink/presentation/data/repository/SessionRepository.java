package co.renrorio.directed.directlink.presentation.data.repository;

import co.renrorio.directed.directlink.presentation.data.model.session.Session;

/**
 * Manages the session. There should be at most one active session at any point in time.
 */
public interface SessionRepository {
    /**
     * Fetches the active session.
     *
     * @return the active session or null if there is none.
     */
    Session getActive();

    /**
     * Registers the given session and sets it as the active one.
     *
     * @param session The session to save and set as active.
     */
    void register(Session session);

    /**
     * Unregisters the currently active session if any.
     */
    void unregister();
}
