/*
 * Stores TrustedDevicesModel rows, each holding an id, an integer index and four nullable strings.
 * insertAll writes a batch in one transaction. loadAllDevicesObs reads the whole table once per
 * subscription as an RxJava Single. Neither method does any work until subscribed.
 */
package com.ixsafen.voxxware.data_th.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixsafen.voxxware.data_th.models.TrustedDevicesModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedDevicesListDao_Impl implements TrustedDevicesListDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT makes any constraint violation, such as a repeated key, fail the insert
  // instead of replacing the row.
  private final EntityInsertionAdapter<TrustedDevicesModel> __insertionAdapterOfTrustedDevicesModel;

  public TrustedDevicesListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrustedDevicesModel = new EntityInsertionAdapter<TrustedDevicesModel>(__db) {
      @Override
      public String createQuery() {
        // The backquoted `index` column name is required because INDEX is an SQL keyword; the bind
        // positions below follow this column order.
        return "INSERT OR ABORT INTO `TrustedDevicesModel` (`id`,`index`,`type`,`phoneId`,`name`,`displayName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrustedDevicesModel value) {
        // id and index are primitives and always bound; the four strings bind NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getPhoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
      }
    };
  }

  @Override
  public Single<List<TrustedDevicesModel>> loadAllDevicesObs() {
    final String _sql = "SELECT * FROM TrustedDevicesModel";
    // Acquired once and reused by every subscription to the returned Single, so it is released
    // only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createSingle(new Callable<List<TrustedDevicesModel>>() {
      @Override
      public List<TrustedDevicesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final List<TrustedDevicesModel> _result = new ArrayList<TrustedDevicesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrustedDevicesModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIndex;
            // index is read with getInt, so a stored value outside the int range would be
            // truncated.
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPhoneId;
            if (_cursor.isNull(_cursorIndexOfPhoneId)) {
              _tmpPhoneId = null;
            } else {
              _tmpPhoneId = _cursor.getString(_cursorIndexOfPhoneId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item = new TrustedDevicesModel(_tmpId,_tmpIndex,_tmpType,_tmpPhoneId,_tmpName,_tmpDisplayName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertAll(final TrustedDevicesModel... devices) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrustedDevicesModel.insert(devices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
