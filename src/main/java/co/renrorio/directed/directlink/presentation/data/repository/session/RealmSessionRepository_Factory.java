/*
 * Gives Dagger one shared factory from create, while get and newInstance build a new
 * RealmSessionRepository on each call; all of them use the same default Realm, so they see the
 * same stored session.
 */
package co.renrorio.directed.directlink.presentation.data.repository.session;

import dagger.internal.Factory;

@SuppressWarnings("squid:S3740") // RawTypes
public final class RealmSessionRepository_Factory implements
        Factory<RealmSessionRepository> {
    @Override
    public RealmSessionRepository get() {
        return newInstance();
    }

    public static RealmSessionRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RealmSessionRepository newInstance() {
        return new RealmSessionRepository();
    }

    private static final class InstanceHolder {
        private static final RealmSessionRepository_Factory INSTANCE =
                new RealmSessionRepository_Factory();
    }
}
