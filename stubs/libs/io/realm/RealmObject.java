// Stand-in for io.realm:realm-android-library (RealmObject): the native Realm can't run here.
package io.realm;

/** Base of the stored model classes. An object returned by a query is the stored one. */
public abstract class RealmObject {
    /** True for an object held in the store. */
    transient boolean managed;

    /** Removes this stored object. Must run inside a transaction. */
    public final void deleteFromRealm() {
        if (!managed) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        Realm.remove(this);
    }
}
