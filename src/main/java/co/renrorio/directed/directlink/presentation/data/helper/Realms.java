package co.renrorio.directed.directlink.presentation.data.helper;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Utility methods to ease {@link Realm} instances usage.
 *
 */
public final class Realms {

    public static <T extends RealmObject> T toUmanaged(Realm realm, T realmObject) {
        return realmObject == null ? null : realm.copyFromRealm(realmObject);
    }

    private Realms() {
    }
}
