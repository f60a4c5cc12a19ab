/*
 * Maps ThUser objects to and from the ThUser table, with one blocking insert and Rx wrappers that
 * insert, update by username, delete all rows and read one row. The constructor builds three
 * reusable statements bound to the shared database. Each write acquires a statement, runs it in
 * its own transaction and releases it in a finally. Nothing in the Rx methods touches the database
 * until the returned Completable or Single is subscribed, and each subscription repeats the work.
 * The full-row read fails on a missing column, while the credentials read tolerates missing
 * columns and turns nulls into empty strings, zero or false.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the ThUser table, in the form Room generates (see ThVehicleDAO_Impl).
 */
@SuppressWarnings("unchecked")
public final class ThUserDAO_Impl implements ThUserDAO {
  /**
   * The database that every statement, transaction and query here goes through, fixed at
   * construction.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven ThUser fields in column order; the three insert methods share it.
   */
  private final EntityInsertionAdapter<ThUser> __insertionAdapterOfThUser;

  /**
   * Placeholders 1-3 set fullName, accountType and isSharedAccount; placeholder 4 picks rows by
   * username.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFieldsObs;

  /**
   * Delete-all statement whose affected-row count nukeTable passes on to its subscriber.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ThUserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThUser = new EntityInsertionAdapter<ThUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is deleted and the new one written
        // in its place, so re-inserting a user overwrites instead of failing. nullif sends an id
        // of 0 as NULL, so a new ThUser with id 0 gets no explicit key, while any other id, say
        // 12, is written as given.
        return "INSERT OR REPLACE INTO `ThUser` (`username`,`password`,`fullName`,`authenticationStatus`,`accountType`,`hasKey2GoAccess`,`hasDirectWireAccess`,`isSharedAccount`,`mSettings`,`accountId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThUser value) {
        // Null text fields go through bindNull so the column holds SQL NULL; placeholder numbers
        // must track the column order in the query.
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        // A primitive int, bound without a null check.
        stmt.bindLong(4, value.getAuthenticationStatus());
        if (value.getAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountType());
        }
        // Booleans are written as 1 or 0; the readers treat any non-zero stored value as true.
        final int _tmp = value.getHasKey2GoAccess() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getHasDirectWireAccess() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isSharedAccount() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getMSettings() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMSettings());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccountId());
        }
        // Always bound; the query's nullif decides whether 0 is stored as NULL.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateUserFieldsObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ThUser SET fullName  = ?, accountType = ?, isSharedAccount = ? WHERE username = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThUser";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ThUser... users) {
    // Room check that throws inside a suspending transaction; the insert then runs synchronously
    // on the calling thread.
    __db.assertNotSuspendingTransaction();
    // All users share one transaction; an exception from any insert skips
    // setTransactionSuccessful, so endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfThUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllObs(final ThUser... users) {
    // Deferred insert: it runs on each subscription, on the subscribing thread, and reports
    // failures through onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThUser.insert(users);
          // Reached only after every insert has returned, so a partial batch is never committed.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertUserDataObs(final ThUser data) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThUser.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateUserFieldsObs(final String userName, final String fullName,
      final String accountTypeName, final String isSharedAccount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Arguments are not bound in parameter order: fullName, accountTypeName and
        // isSharedAccount fill placeholders 1-3, and userName fills 4 in the WHERE. For example,
        // ("u1", "Name", "typeA", "1") sets fullName "Name", accountType "typeA" and
        // isSharedAccount "1" on every row whose username is "u1".
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFieldsObs.acquire();
        int _argIndex = 1;
        if (fullName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fullName);
        }
        _argIndex = 2;
        if (accountTypeName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountTypeName);
        }
        _argIndex = 3;
        if (isSharedAccount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // isSharedAccount arrives as a String and is bound as text.
          _stmt.bindString(_argIndex, isSharedAccount);
        }
        _argIndex = 4;
        // A null userName binds NULL, and username = NULL is never true in SQL, so no row changes
        // and the Completable still completes.
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userName);
        }
        // If no row has the username, the update affects zero rows and completes normally; the
        // count is not checked.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserFieldsObs.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the number of rows deleted.
   */
  @Override
  public Single<Integer> nukeTable() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the finally after endTransaction, so the
        // shared statement is returned on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete gives the number of rows removed, e.g. 3 when three users were
          // stored and 0 on an empty table; the value is boxed to Integer for the Single.
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returned inside the try, so the finally still ends the transaction and releases the
          // statement before the count is delivered.
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    });
  }

  /**
   * At most one row, the last username in descending order.
   */
  @Override
  public Single<List<ThUser>> getUserByIdObs() {
    // Picks the row with the greatest username under SQLite's text ordering, e.g. "b2" rather than
    // "a1"; an empty table yields an empty list.
    final String _sql = "SELECT * FROM ThUser ORDER BY username DESC LIMIT 1";
    // Acquired once per returned Single and reused across subscriptions; it goes back to the pool
    // only when finalize runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ThUser>>() {
      @Override
      public List<ThUser> call() throws Exception {
        // The cursor is closed in the finally whether mapping completes or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column fails the read here instead of falling back to a default, unlike the
          // credentials query below.
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfAuthenticationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationStatus");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfHasKey2GoAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasKey2GoAccess");
          final int _cursorIndexOfHasDirectWireAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDirectWireAccess");
          final int _cursorIndexOfIsSharedAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccount");
          final int _cursorIndexOfMSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count, which LIMIT 1 keeps at zero or one.
          final List<ThUser> _result = new ArrayList<ThUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThUser _item;
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final int _tmpAuthenticationStatus;
            _tmpAuthenticationStatus = _cursor.getInt(_cursorIndexOfAuthenticationStatus);
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            final boolean _tmpHasKey2GoAccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasKey2GoAccess);
            _tmpHasKey2GoAccess = _tmp != 0;
            final boolean _tmpHasDirectWireAccess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDirectWireAccess);
            _tmpHasDirectWireAccess = _tmp_1 != 0;
            final boolean _tmpIsSharedAccount;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSharedAccount);
            _tmpIsSharedAccount = _tmp_2 != 0;
            final String _tmpMSettings;
            if (_cursor.isNull(_cursorIndexOfMSettings)) {
              _tmpMSettings = null;
            } else {
              _tmpMSettings = _cursor.getString(_cursorIndexOfMSettings);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item = new ThUser(_tmpUsername,_tmpPassword,_tmpFullName,_tmpAuthenticationStatus,_tmpAccountType,_tmpHasKey2GoAccess,_tmpHasDirectWireAccess,_tmpIsSharedAccount,_tmpMSettings,_tmpAccountId);
            // The id is not a constructor argument, so it is assigned from its column after
            // construction.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize ties the pooled query's lifetime to the callable, because the Single
      // can be subscribed again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Only three columns are read; the others take empty values.
   */
  @Override
  public Single<List<ThUser>> getUserCredentialsByIdObs() {
    // Picks the same row as getUserByIdObs (greatest username) but fetches only username, password
    // and accountId.
    final String _sql = "SELECT username,password,accountId FROM ThUser ORDER BY username DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ThUser>>() {
      @Override
      public List<ThUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndex returns -1 for a column absent from the result instead of throwing, and
          // each field below checks for -1 first; with this SELECT, seven of the ten indexes are
          // -1.
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
          final int _cursorIndexOfAuthenticationStatus = CursorUtil.getColumnIndex(_cursor, "authenticationStatus");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndex(_cursor, "accountType");
          final int _cursorIndexOfHasKey2GoAccess = CursorUtil.getColumnIndex(_cursor, "hasKey2GoAccess");
          final int _cursorIndexOfHasDirectWireAccess = CursorUtil.getColumnIndex(_cursor, "hasDirectWireAccess");
          final int _cursorIndexOfIsSharedAccount = CursorUtil.getColumnIndex(_cursor, "isSharedAccount");
          final int _cursorIndexOfMSettings = CursorUtil.getColumnIndex(_cursor, "mSettings");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(_cursor, "accountId");
          final List<ThUser> _result = new ArrayList<ThUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThUser _item;
            final String _tmpUsername;
            // Unlike getUserByIdObs, a stored NULL also becomes "" here, so callers get empty
            // strings, never null, for text fields.
            if (_cursorIndexOfUsername == -1 || _cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = "";
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursorIndexOfPassword == -1 || _cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = "";
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFullName;
            if (_cursorIndexOfFullName == -1 || _cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = "";
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final int _tmpAuthenticationStatus;
            // A missing int column defaults to 0; when the column exists there is no null check.
            _tmpAuthenticationStatus = _cursorIndexOfAuthenticationStatus == -1 ? 0 : _cursor.getInt(_cursorIndexOfAuthenticationStatus);
            final String _tmpAccountType;
            if (_cursorIndexOfAccountType == -1 || _cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = "";
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            final boolean _tmpHasKey2GoAccess;
            final int _tmp;
            // A missing boolean column reads as 0 and so becomes false.
            _tmp = _cursorIndexOfHasKey2GoAccess == -1 ? 0 : _cursor.getInt(_cursorIndexOfHasKey2GoAccess);
            _tmpHasKey2GoAccess = _tmp != 0;
            final boolean _tmpHasDirectWireAccess;
            final int _tmp_1;
            _tmp_1 = _cursorIndexOfHasDirectWireAccess == -1 ? 0 : _cursor.getInt(_cursorIndexOfHasDirectWireAccess);
            _tmpHasDirectWireAccess = _tmp_1 != 0;
            final boolean _tmpIsSharedAccount;
            final int _tmp_2;
            _tmp_2 = _cursorIndexOfIsSharedAccount == -1 ? 0 : _cursor.getInt(_cursorIndexOfIsSharedAccount);
            _tmpIsSharedAccount = _tmp_2 != 0;
            final String _tmpMSettings;
            if (_cursorIndexOfMSettings == -1 || _cursor.isNull(_cursorIndexOfMSettings)) {
              _tmpMSettings = "";
            } else {
              _tmpMSettings = _cursor.getString(_cursorIndexOfMSettings);
            }
            final String _tmpAccountId;
            if (_cursorIndexOfAccountId == -1 || _cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = "";
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            // No id column is selected and setId is never called, so the returned ThUser keeps
            // whatever id its constructor leaves.
            _item = new ThUser(_tmpUsername,_tmpPassword,_tmpFullName,_tmpAuthenticationStatus,_tmpAccountType,_tmpHasKey2GoAccess,_tmpHasDirectWireAccess,_tmpIsSharedAccount,_tmpMSettings,_tmpAccountId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled-query release as in getUserByIdObs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column is text, an int or long, or a 1/0 boolean, so no type converters
   * are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
