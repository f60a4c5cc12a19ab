/*
 * Stores the active session as Session rows in the default Realm, opening a Realm instance inside
 * each method and closing it in finally. register deletes every stored session before copying in
 * the new one, so at most one row remains, and getActive reads the first row. The methods
 * synchronize on this instance, so calls made through it do not interleave.
 */
package co.renrorio.directed.directlink.presentation.data.repository.session;

import co.renrorio.directed.directlink.presentation.data.helper.Closeables;
import co.renrorio.directed.directlink.presentation.data.helper.Realms;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Default Realm database session repository implementation.
 */
public class RealmSessionRepository implements SessionRepository {

    @Inject
    public RealmSessionRepository() {
    }

    @Override
    public synchronized Session getActive() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The looked-up row goes through Realms.toUmanaged inside the try, before finally
            // closes the realm.
            return Realms.toUmanaged(realm,
                    realm.where(Session.class).findFirst());
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public synchronized void register(Session session) {
        Preconditions.checkNotNull(session, "Session must be set.");
        // The delete runs in its own transaction and commits before the copy transaction starts.
        unregister();

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(it -> it.copyToRealm(session));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public synchronized void unregister() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(it -> it.delete(Session.class));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }
}
