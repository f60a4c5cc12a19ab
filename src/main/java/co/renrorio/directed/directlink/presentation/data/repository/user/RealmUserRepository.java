/*
 * Creates, reads, updates and deletes User rows in the default Realm, opening a Realm instance on
 * each call and closing it in finally. Writes run inside executeTransaction. fetch and delete both
 * locate a user through fetchManaged, and fetch passes the result to Realms.toUmanaged before the
 * realm closes.
 */
package co.renrorio.directed.directlink.presentation.data.repository.user;

import co.renrorio.directed.directlink.presentation.data.helper.Closeables;
import co.renrorio.directed.directlink.presentation.data.helper.Realms;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Default Realm database user repository implementation.
 */
public class RealmUserRepository implements UserRepository {

    @Inject
    public RealmUserRepository() {
    }

    @Override
    public void create(User user) {
        Preconditions.checkNotNull(user, "User must be set.");
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(it -> it.copyToRealm(user));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public User fetch(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return Realms.toUmanaged(realm, fetchManaged(id, realm));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    /**
     * Returns the first User whose mId equals id, or null if there is none. The result is bound to
     * the given realm and can be used only while that realm is open. The field is named by a
     * string, so renaming it in User breaks this query at runtime, not at compile time.
     */
    private User fetchManaged(int id, Realm realm) {
        return realm.where(User.class)
                .equalTo("mId", id)
                .findFirst();
    }

    @Override
    public void update(User user) {
        Preconditions.checkNotNull(user, "User must be set.");
        Realm realm = Realm.getDefaultInstance();
        try {
            // Uses copyToRealmOrUpdate, whereas create uses copyToRealm.
            realm.executeTransaction(it -> it.copyToRealmOrUpdate(user));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public void delete(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The lookup and the delete use the same realm instance, because the managed object is
            // tied to it.
            final User user = fetchManaged(id, realm);
            // An unknown id does nothing.
            if (user != null) {
                realm.executeTransaction(it -> user.deleteFromRealm());
            }
        } finally {
            Closeables.closeQuietly(realm);
        }
    }
}
