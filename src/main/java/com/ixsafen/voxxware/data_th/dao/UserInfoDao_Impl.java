/*
 * Persists user rows in userInfoModel: a userID, email, password, account id, security question
 * and answer, and two booleans stored as 1 or 0. Whole objects are written through the insert,
 * update and delete adapters, each keyed on userID. Single columns are changed through shared
 * statements that match userId with LIKE. Reads come in blocking, Single, and live Flow forms.
 * Blocking methods run on the caller's thread. Completable and Single methods defer all work until
 * subscribed, and the Flow re-queries after every change to the table.
 */
package com.ixsafen.voxxware.data_th.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixsafen.voxxware.data_th.models.UsersModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Single database handle used by every read and write; each write opens and closes its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsersModel> __insertionAdapterOfUsersModel;

  private final EntityDeletionOrUpdateAdapter<UsersModel> __deleteAdapterOfUsersModel;

  private final EntityDeletionOrUpdateAdapter<UsersModel> __updateAdapterOfUsersModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserHasVehicle;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePass;

  // Has the same SQL as the updatePass statement but is a separate shared statement, so the
  // blocking and reactive password updates acquire and release it independently.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassObs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSecQ;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSecQObs;

  // Has seven placeholders; updateUserTable must bind them in exactly this order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTable;

  // A third separate statement with the same password-status SQL, owned by ObservableUpdatePass.
  private final SharedSQLiteStatement __preparedStmtOfObservableUpdatePass;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsersModel = new EntityInsertionAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes bind indices 1 to 8 in bind below; INSERT OR ABORT turns a constraint
        // conflict into an exception.
        return "INSERT OR ABORT INTO `userInfoModel` (`userID`,`userEmail`,`userPass`,`accountId`,`securityQuestion`,`securityAnswer`,`isUserLogout`,`doesUserHaveVehicle`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getUserID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        if (value.getUserPass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPass());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getSecurityQuestion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecurityQuestion());
        }
        if (value.getSecurityAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecurityAnswer());
        }
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1, false
        // becomes 0.
        final int _tmp = value.isUserLogout() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getDoesUserHaveVehicle() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deleteAdapterOfUsersModel = new EntityDeletionOrUpdateAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by userID only; the other fields of the object are ignored.
        return "DELETE FROM `userInfoModel` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getUserID());
      }
    };
    this.__updateAdapterOfUsersModel = new EntityDeletionOrUpdateAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        // Parameter 9 repeats userID in the WHERE clause, so the row is found by its current
        // userID and all eight columns are overwritten.
        return "UPDATE OR ABORT `userInfoModel` SET `userID` = ?,`userEmail` = ?,`userPass` = ?,`accountId` = ?,`securityQuestion` = ?,`securityAnswer` = ?,`isUserLogout` = ?,`doesUserHaveVehicle` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getUserID());
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        if (value.getUserPass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPass());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getSecurityQuestion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecurityQuestion());
        }
        if (value.getSecurityAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecurityAnswer());
        }
        final int _tmp = value.isUserLogout() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getDoesUserHaveVehicle() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The same value as parameter 1, so an update never changes which userID the row has.
        stmt.bindLong(9, value.getUserID());
      }
    };
    this.__preparedStmtOfUpdateUserHasVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE on a bound id adds no wildcards, but SQLite's LIKE ignores ASCII case and treats %
        // and _ in the id as wildcards, so one call can touch several rows; the same holds for
        // every LIKE statement below.
        final String _query = "UPDATE userInfoModel SET hasVehicle =? WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userInfoModel SET forgot_pass_status =? WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userInfoModel SET forgot_pass_status =? WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSecQ = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: the question, the answer, then the userId pattern.
        final String _query = "UPDATE userInfoModel SET securityQuestion =? , securityAnswer =?  WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSecQObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userInfoModel SET securityQuestion =? , securityAnswer =?  WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Order of bindings in updateUserTable: email, password, salt, initials, two flags as 1 or
        // 0, then the userId pattern.
        final String _query = "UPDATE userInfoModel SET email =?, password =?, salt =?, initials =?, isMobLogin =?, fp =? WHERE userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfObservableUpdatePass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userInfoModel SET forgot_pass_status =? WHERE userId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public UsersModel loadUserById(final int id) {
    final String _sql = "SELECT * FROM userInfoModel where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if called from inside a coroutine-based Room transaction, where blocking queries are
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
      final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
      final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
      final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
      final UsersModel _result;
      // Only the first row is read, so duplicates beyond it are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserPass;
        if (_cursor.isNull(_cursorIndexOfUserPass)) {
          _tmpUserPass = null;
        } else {
          _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpSecurityQuestion;
        if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
          _tmpSecurityQuestion = null;
        } else {
          _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
        }
        final String _tmpSecurityAnswer;
        if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
          _tmpSecurityAnswer = null;
        } else {
          _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
        }
        final boolean _tmpIsUserLogout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
        // Any nonzero integer reads as true: a stored 1 or 2 gives true, and only 0 gives false.
        _tmpIsUserLogout = _tmp != 0;
        final boolean _tmpDoesUserHaveVehicle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
        _tmpDoesUserHaveVehicle = _tmp_1 != 0;
        _result = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<UsersModel>> observableGetData(final String user) {
    final String _sql = "SELECT * FROM userInfoModel where email=?";
    // Bound once here and reused by every subscription, so the pooled query is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return RxRoom.createSingle(new Callable<List<UsersModel>>() {
      @Override
      public List<UsersModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
          final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
          final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
          final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
          final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserPass;
            if (_cursor.isNull(_cursorIndexOfUserPass)) {
              _tmpUserPass = null;
            } else {
              _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpSecurityQuestion;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
              _tmpSecurityQuestion = null;
            } else {
              _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
            }
            final String _tmpSecurityAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
              _tmpSecurityAnswer = null;
            } else {
              _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
            }
            final boolean _tmpIsUserLogout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
            _tmpIsUserLogout = _tmp != 0;
            final boolean _tmpDoesUserHaveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
            _tmpDoesUserHaveVehicle = _tmp_1 != 0;
            _item = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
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
  public UsersModel loadUserByEmail(final String user) {
    final String _sql = "SELECT * FROM userInfoModel where email=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
      final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
      final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
      final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
      final UsersModel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserPass;
        if (_cursor.isNull(_cursorIndexOfUserPass)) {
          _tmpUserPass = null;
        } else {
          _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpSecurityQuestion;
        if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
          _tmpSecurityQuestion = null;
        } else {
          _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
        }
        final String _tmpSecurityAnswer;
        if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
          _tmpSecurityAnswer = null;
        } else {
          _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
        }
        final boolean _tmpIsUserLogout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
        _tmpIsUserLogout = _tmp != 0;
        final boolean _tmpDoesUserHaveVehicle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
        _tmpDoesUserHaveVehicle = _tmp_1 != 0;
        _result = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public void insertUser(final UsersModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsersModel.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<UsersModel>> getData(final String user) {
    final String _sql = "SELECT * FROM userInfoModel WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // false means the query is not wrapped in a transaction; the table list tells Room which
    // invalidations re-trigger it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userInfoModel"}, new Callable<List<UsersModel>>() {
      @Override
      public List<UsersModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
          final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
          final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
          final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
          final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserPass;
            if (_cursor.isNull(_cursorIndexOfUserPass)) {
              _tmpUserPass = null;
            } else {
              _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpSecurityQuestion;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
              _tmpSecurityQuestion = null;
            } else {
              _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
            }
            final String _tmpSecurityAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
              _tmpSecurityAnswer = null;
            } else {
              _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
            }
            final boolean _tmpIsUserLogout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
            _tmpIsUserLogout = _tmp != 0;
            final boolean _tmpDoesUserHaveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
            _tmpDoesUserHaveVehicle = _tmp_1 != 0;
            _item = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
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
  public List<UsersModel> loadUser() {
    final String _sql = "SELECT * FROM userInfoModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
      final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
      final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
      final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
      // Pre-sized to the cursor's row count so the list does not grow while filling.
      final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsersModel _item;
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserPass;
        if (_cursor.isNull(_cursorIndexOfUserPass)) {
          _tmpUserPass = null;
        } else {
          _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpSecurityQuestion;
        if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
          _tmpSecurityQuestion = null;
        } else {
          _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
        }
        final String _tmpSecurityAnswer;
        if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
          _tmpSecurityAnswer = null;
        } else {
          _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
        }
        final boolean _tmpIsUserLogout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
        _tmpIsUserLogout = _tmp != 0;
        final boolean _tmpDoesUserHaveVehicle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
        _tmpDoesUserHaveVehicle = _tmp_1 != 0;
        _item = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable insertAll(final UsersModel... users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUsersModel.insert(users);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<UsersModel>> getDataObs(final String user) {
    final String _sql = "SELECT * FROM userInfoModel WHERE userId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return RxRoom.createSingle(new Callable<List<UsersModel>>() {
      @Override
      public List<UsersModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
          final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
          final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
          final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
          final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserPass;
            if (_cursor.isNull(_cursorIndexOfUserPass)) {
              _tmpUserPass = null;
            } else {
              _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpSecurityQuestion;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
              _tmpSecurityQuestion = null;
            } else {
              _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
            }
            final String _tmpSecurityAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
              _tmpSecurityAnswer = null;
            } else {
              _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
            }
            final boolean _tmpIsUserLogout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
            _tmpIsUserLogout = _tmp != 0;
            final boolean _tmpDoesUserHaveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
            _tmpDoesUserHaveVehicle = _tmp_1 != 0;
            _item = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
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
  public void updateUserHasVehicle(final boolean value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserHasVehicle.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, matching how the adapters store booleans.
    final int _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Arguments are bound first; the transaction covers only execution, and the shared statement
    // is released after endTransaction in finally.
    __db.beginTransaction();
    try {
      // The affected row count is dropped, so no matching row is treated as success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserHasVehicle.release(_stmt);
    }
  }

  @Override
  public void updatePass(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePass.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePass.release(_stmt);
    }
  }

  @Override
  public Completable updatePassObs(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassObs.acquire();
        int _argIndex = 1;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // No assertNotSuspendingTransaction here because the work runs wherever the Completable is
        // subscribed, not on the caller's thread.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released even when execution fails, so a failed subscription does not hold the shared
          // statement.
          __preparedStmtOfUpdatePassObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateSecQ(final String q, final String ans, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSecQ.acquire();
    int _argIndex = 1;
    if (q == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, q);
    }
    _argIndex = 2;
    if (ans == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ans);
    }
    // Index 3 is the userId pattern, after the two values being set.
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSecQ.release(_stmt);
    }
  }

  @Override
  public Completable updateSecQObs(final String q, final String ans, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSecQObs.acquire();
        int _argIndex = 1;
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, q);
        }
        _argIndex = 2;
        if (ans == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ans);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSecQObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateUserTable(final String email, final String pass, final String salt, final String initials, final boolean isMobLogin, final boolean fp, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTable.acquire();
    int _argIndex = 1;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 2;
    if (pass == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pass);
    }
    _argIndex = 3;
    if (salt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, salt);
    }
    _argIndex = 4;
    if (initials == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, initials);
    }
    _argIndex = 5;
    // With isMobLogin true and fp false, parameters 5 and 6 are bound as 1 and 0.
    final int _tmp = isMobLogin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = fp ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    // The id comes last because the WHERE clause follows the six SET values.
    _argIndex = 7;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserTable.release(_stmt);
    }
  }

  @Override
  public Completable ObservableUpdatePass(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfObservableUpdatePass.acquire();
        int _argIndex = 1;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfObservableUpdatePass.release(_stmt);
        }
      }
    });
  }

  @Override
  public void delete(final UsersModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfUsersModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<UsersModel>> getAllUserInfoObs(final String accountId) {
    final String _sql = "SELECT * FROM userInfoModel WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    return RxRoom.createSingle(new Callable<List<UsersModel>>() {
      @Override
      public List<UsersModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "userPass");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfSecurityQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "securityQuestion");
          final int _cursorIndexOfSecurityAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "securityAnswer");
          final int _cursorIndexOfIsUserLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLogout");
          final int _cursorIndexOfDoesUserHaveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "doesUserHaveVehicle");
          final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserPass;
            if (_cursor.isNull(_cursorIndexOfUserPass)) {
              _tmpUserPass = null;
            } else {
              _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpSecurityQuestion;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestion)) {
              _tmpSecurityQuestion = null;
            } else {
              _tmpSecurityQuestion = _cursor.getString(_cursorIndexOfSecurityQuestion);
            }
            final String _tmpSecurityAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityAnswer)) {
              _tmpSecurityAnswer = null;
            } else {
              _tmpSecurityAnswer = _cursor.getString(_cursorIndexOfSecurityAnswer);
            }
            final boolean _tmpIsUserLogout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserLogout);
            _tmpIsUserLogout = _tmp != 0;
            final boolean _tmpDoesUserHaveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoesUserHaveVehicle);
            _tmpDoesUserHaveVehicle = _tmp_1 != 0;
            _item = new UsersModel(_tmpUserID,_tmpUserEmail,_tmpUserPass,_tmpAccountId,_tmpSecurityQuestion,_tmpSecurityAnswer,_tmpIsUserLogout,_tmpDoesUserHaveVehicle);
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
  public void updatePerson(final UsersModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUsersModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because booleans are converted inline to 1 or 0 and every other column
  // is a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
