// Stand-in for io.realm:realm-android-library (Realm): its native store and bytecode transformer
// can't run here, so objects are kept in memory for the life of the process, by class, with the
// @PrimaryKey field honoured and @Ignore, static and transient fields left out.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** An open view of the store. Writes run inside executeTransaction. */
public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    /** Set while a transaction runs; the thread running it holds the STORE lock. */
    private static boolean inTransaction;

    /** The work executeTransaction runs. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Returns a new instance on each call, with no check of the calling thread. Realm ties
        // each instance to the thread that opened it and counts its references per thread.
        return new Realm();
    }

    /** Runs the transaction; if it throws, the objects stored or removed in it are put back. */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                mark(false);
                STORE.clear();
                STORE.putAll(before);
                mark(true);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /** Stores a copy of the object and returns the stored copy. Its primary key must be new. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores a copy of the object, replacing the stored object with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    /** An unstored copy of a stored object. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (STORE) {
            // Copies any object here, stored or not, while Realm's copyFromRealm throws
            // IllegalArgumentException unless the object is a valid managed one.
            return copy(object, false);
        }
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            checkInTransaction();
            for (RealmObject object : list(clazz)) {
                object.managed = false;
            }
            STORE.remove(clazz);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @Override
    public void close() {
    }

    private <E extends RealmObject> E store(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORE) {
            checkInTransaction();
            List<RealmObject> objects = list(object.getClass());
            Field key = primaryKey(object.getClass());
            if (update && key == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            if (key != null) {
                for (RealmObject stored : new ArrayList<>(objects)) {
                    if (Objects.equals(get(key, stored), get(key, object))) {
                        if (!update) {
                            // Realm throws RealmPrimaryKeyConstraintException in this case, not
                            // IllegalArgumentException.
                            throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
                        }
                        remove(stored);
                    }
                }
            }
            E copy = copy(object, true);
            objects.add(copy);
            return copy;
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            checkInTransaction();
            List<RealmObject> objects = list(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    object.managed = false;
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) list(clazz));
        }
    }

    private static void mark(boolean managed) {
        for (List<RealmObject> objects : STORE.values()) {
            for (RealmObject object : objects) {
                object.managed = managed;
            }
        }
    }

    private static void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static List<RealmObject> list(Class<?> clazz) {
        List<RealmObject> objects = STORE.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            STORE.put(clazz, objects);
        }
        return objects;
    }

    /** A copy of the object and of the Realm objects it holds, stored (managed) or not. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object, boolean managed) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                field.set(copy, value instanceof RealmObject ? copy((RealmObject) value, managed) : value);
            }
            copy.managed = managed;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass(), e);
        }
    }

    /** The stored fields of a model class. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
