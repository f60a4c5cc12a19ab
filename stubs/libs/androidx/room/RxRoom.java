// Stand-in for androidx.room:room-rxjava2 (RxRoom), which Maven Central does not serve.
package androidx.room;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/** RxJava 2 entry points used by the Room DAO implementations. */
public class RxRoom {
    /** A Single that runs the query on each subscription; a null result ends it with an error. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }

    /** An Observable that runs the query once on each subscription; table changes are not watched. */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction, String[] tableNames,
            Callable<T> callable) {
        return Observable.fromCallable(callable);
    }
}
