/*
 * Maps User objects to and from the User table over a RoomDatabase, with one blocking insert and
 * Rx wrappers that insert, update, delete all rows and read all rows. The constructor builds three
 * reusable statements on the shared database: an insert adapter, a delete-all statement and an
 * update statement. Each write takes the statement it needs, runs it inside its own transaction
 * and releases it. The Rx methods do nothing when called; the work runs each time the returned
 * Completable or Single is subscribed, on the subscriber's thread. Reads turn each cursor row back
 * into a User and set the id after construction.
 */
package com.ixsafen.voxxware.directLink.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.voxxware.directLink.data.database.entity.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the User table, in the form Room generates (see VehicleDAO_Impl).
 */
@SuppressWarnings("unchecked")
public final class UserDAO_Impl implements UserDAO {
  /**
   * The database that every statement and transaction in this class goes through, supplied once by
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Binds a User's eleven fields to the insert's placeholders in column order; all three insert
   * methods share it.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFieldsObs;

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose key already exists fail the statement with an exception
        // instead of overwriting it. nullif turns an id of 0 into NULL, so an unsaved User (id 0)
        // is inserted without an explicit key, while any other id, say 7, is written as 7.
        return "INSERT OR ABORT INTO `User` (`username`,`password`,`fullName`,`authenticationStatus`,`accountType`,`hasKey2GoAccess`,`hasDirectWireAccess`,`isSharedAccount`,`mSettings`,`accountId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Null strings go through bindNull so the column stores SQL NULL; placeholder numbers 1 to
        // 11 must stay in the same order as the column list in the query.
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
        // authenticationStatus is a primitive int, so it is bound directly with no null case.
        stmt.bindLong(4, value.getAuthenticationStatus());
        if (value.getAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountType());
        }
        // Booleans are stored as 1 for true and 0 for false; the read path turns any non-zero
        // value back into true.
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
        // The primitive id is always bound; the nullif in the query decides whether 0 reaches the
        // table.
        stmt.bindLong(11, value.getId());
      }
    };
    // Compiled once and reused; each use must pair acquire with release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
    // Placeholders 1-3 take the new username, fullName and accountId, and placeholder 4 selects
    // the row by id.
    this.__preparedStmtOfUpdateUserFieldsObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET username=?,fullName=?,accountId=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final User... users) {
    // Room check that throws when called from inside a suspending transaction; the insert then
    // runs on the caller's thread and blocks it.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps all users. If any insert aborts on a key conflict, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the ones already inserted, so passing
    // two users where the second clashes leaves neither stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllObs(final User... users) {
    // Deferred: nothing is written until subscription, and each subscription inserts the users
    // again; a failure reaches the subscriber through onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(users);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertUserDataObs(final User data) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable nukeTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken before the transaction and given back in the finally, after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so an empty table completes the same way as a
          // full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<User>> getUserByIdObs() {
    final String _sql = "SELECT * FROM User";
    // Acquired once per returned Single and reused by every subscription; it goes back to Room's
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // The cursor is closed in the finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result lacks any expected column, rather than reading from a wrong
          // index.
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
          // Sized from the row count, so the list does not need to grow while it fills.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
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
            _item = new User(_tmpUsername,_tmpPassword,_tmpFullName,_tmpAuthenticationStatus,_tmpAccountType,_tmpHasKey2GoAccess,_tmpHasDirectWireAccess,_tmpIsSharedAccount,_tmpMSettings,_tmpAccountId);
            // The constructor takes no id, so the key is set afterwards from its own column.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Ties the pooled query's release to garbage collection of the callable, because the Single
      // may be subscribed again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateUserFieldsObs(final String id, final String username,
      final String fullName, final String accountId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholders follow the SQL, not the argument order: username, fullName and accountId
        // fill 1-3, and id fills 4 in the WHERE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFieldsObs.acquire();
        int _argIndex = 1;
        if (username == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, username);
        }
        _argIndex = 2;
        if (fullName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fullName);
        }
        _argIndex = 3;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 4;
        // A null id binds NULL, and id = NULL matches no row in SQL, so the update completes
        // having changed nothing; a non-null id is bound as text.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Transaction and statement handling match nukeTable, with the release placed after
        // endTransaction in the finally.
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
   * Empty because every column is text, an int or long, or a boolean stored as an integer, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
