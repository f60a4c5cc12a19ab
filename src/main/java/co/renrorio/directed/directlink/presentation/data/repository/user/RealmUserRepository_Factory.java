/*
 * Gives Dagger one shared factory from create, while get and newInstance build a new
 * RealmUserRepository on every call; all of them use the same default Realm.
 */
package co.renrorio.directed.directlink.presentation.data.repository.user;

import dagger.internal.Factory;

@SuppressWarnings("squid:S3740") // RawTypes
public final class RealmUserRepository_Factory implements
        Factory<RealmUserRepository> {
    @Override
    public RealmUserRepository get() {
        return newInstance();
    }

    public static RealmUserRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RealmUserRepository newInstance() {
        return new RealmUserRepository();
    }

    private static final class InstanceHolder {
        private static final RealmUserRepository_Factory INSTANCE =
                new RealmUserRepository_Factory();
    }
}
