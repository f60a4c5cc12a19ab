/*
 * Stores vehicle records in the VehicleInfolModel table of a Room database and reads them back as
 * Vehicle objects. Writes go through three entity adapters (insert, update, delete by id) and
 * through reusable single-statement updates and deletes, most of them keyed by account id. Reads
 * map each cursor row column by column into the Vehicle constructor and then set the row id
 * separately. Every write runs inside a database transaction, which is what lets Room refresh the
 * Flow returned by getAllVehicles. Blocking methods run on the caller's thread, while the Single,
 * Completable and Flow variants wait for subscription or collection.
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
import co.renrorio.directed.directlink.presentation.util.Converter;
import com.ixsafen.voxxware.data_th.models.Vehicle;
import com.ixsafen.voxxware.enumerators.CommandOrigin;
import com.ixsafen.voxxware.enumerators.ViperConnectInstallType;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Each public method carries out one VehicleInfoDao operation against the single table
 * VehicleInfolModel. The class keeps no vehicle data of its own, only the database handle and the
 * statement holders built once in the constructor, so one instance can serve any number of calls.
 * The annotation silences unchecked and deprecation warnings for the whole class body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleInfoDao_Impl implements VehicleInfoDao {
  // The Room database that every method works against. It hands out compiled statements, opens
  // cursors and runs transactions. When a transaction that touched VehicleInfolModel ends, it also
  // tells observers, such as the Flow from getAllVehicles, to query again. It is set once in the
  // constructor and shared by all adapters and statements.
  private final RoomDatabase __db;

  // Binds all 65 values of a Vehicle into the INSERT built in the constructor; only
  // insertVehicleObs uses it. Keeping it as a field lets Room compile the INSERT once and reuse it
  // on later inserts.
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  // Deletes the one row matching a Vehicle's id and is used by delete. Only the id of the passed
  // object matters, so a Vehicle whose other fields are stale still removes the right row.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __deleteAdapterOfVehicle;

  // Rewrites every column of the row whose id equals the Vehicle's id and is used by
  // updateVehicle. A Vehicle whose id has no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  // Reusable statement that sets btName on rows whose accountId matches a pattern. A
  // SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled object
  // back on later calls. For that reason each method that acquires one releases it again in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceBtName;

  // Sets lastCmdOrigin from a CommandOrigin that is stored by its constant name; used by
  // updateDeviceLastCmdOrigin.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastCmdOrigin;

  // Used by updateDeviceLastCmdTimeStamp. Its SQL writes the lastSyncTime column, and the value is
  // the Long that Converter produces from a Date.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastCmdTimeStamp;

  // Sets cmdSuccess to 1 or 0 for updateDeviceLastCmdSuccess.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastCmdSuccess;

  // Sets vin as text for the accounts matching the pattern; used by updateDeviceVin.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceVin;

  // Sets make as text; used by updateDeviceMake.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceMake;

  // Sets model as text; used by updateDeviceModel.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceModel;

  // Sets year as text, not as a number; used by updateDeviceYear.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceYear;

  // Sets lastCmdTimeStamp from a raw long with no Date conversion; used by
  // updateDeviceLastCmdTime.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastCmdTime;

  // Sets lastKnowLocation as text; used by updateDeviceLastKnowLocation.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastKnowLocation;

  // Sets deviceBrand as text; used by updateDeviceBrand.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceBrand;

  // Sets lastAddress as text; used by updateDeviceLastAddress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastAddress;

  // Sets deviceName as text; used by updateDeviceName. This is a different column from the one the
  // Bluetooth-name statement writes.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  // Updates lastCmdStatus, lastCmd and lastCmdTimeStamp together in one statement; used by
  // updateDeviceLastCmdStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLastCmdStatus;

  // Sets pairingKey from an int; used by the int overload of updateDevicePairingKey.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevicePairingKey;

  // Sets longitude as text on its own; used by updateDeviceLongitude.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLongitude;

  // Sets latitude as text on its own; used by updateDeviceLatitude.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLatitude;

  // Sets vehicleThumb as text; used by updateDeviceThumbnail.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceThumbnail;

  // Sets longitude and latitude in a single statement; used by updateDeviceCoordinates.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceCoordinates;

  // Sets pairingKeyOn from a boolean. The suffix keeps this field apart from the int pairing-key
  // statement, because both methods share the name updateDevicePairingKey.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevicePairingKey_1;

  // Delete keyed by accountId and a macAddress pattern, used by the Completable deleteDeviceObs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceObs;

  // Same delete as the field above, held separately for the blocking deleteDevice.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  // Deletes every row of one account by exact accountId; used by deleteAllDevices.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  // Blanks lastCmd for the accounts matching a pattern; used by deleteLastCommandForAllVehicles.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLastCommandForAllVehicles;

  // Empties the whole table regardless of account; used by nukeTable.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Creates the three entity adapters and every shared statement up front, but compiles none of
  // them: each createQuery below runs only when its holder is first acquired. No database access
  // happens here, so constructing the object is cheap. Every holder is bound to the same __db
  // passed in.
  public VehicleInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter: createQuery supplies the SQL, and bind copies one Vehicle into it.
    // Room calls bind for each entity inserted and reuses the compiled statement between calls.
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `VehicleInfolModel` (`deviceId`,`airId`,`esn`,`deviceIp`,`lastKnownLocation`,`lastKnownAddress`,`assetId`,`flag`,`latitude`,`longitude`,`address`,`timeOfFix`,`brand`,`planName`,`planType`,`planExpirationDate`,`planActivationDate`,`interfaceType`,`motorClubStatus`,`hasGPS`,`actionType`,`installDate`,`isOneWayPlan`,`deviceStatus`,`deviceModel`,`thumbnail`,`lastCommand`,`lastCommandIsFromPolling`,`lastCommandSuccess`,`lastCommandVehicleExtendedStatus`,`lastCommandOrigin`,`lastCommandTime`,`lastGetStatusTimestamp`,`isDs4Device`,`ds4PairingKey`,`isBluetoothEnabled`,`accountId`,`name`,`vin`,`year`,`model`,`make`,`isParked`,`parkedTime`,`aux1Enabled`,`aux1Name`,`aux2Enabled`,`aux2Name`,`bluetoothAddress`,`bluetoothName`,`bluetoothVehicleOnly`,`bluetoothVehicleLinked`,`isSleepModeSet`,`isSmartLockSet`,`isSmartKeySet`,`nextPlan`,`configId`,`externalType`,`vehicleTypeId`,`vehicleType`,`isWaterModeEnabled`,`isNewInAccount`,`viperConnectInstallType`,`viperConnectPairedTo`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Positions 1 to 65 must follow the column list in createQuery exactly. If one bind or one
      // column moves without the other, every later value shifts into the wrong column, with no
      // error wherever the types happen to fit. Nullable references bind NULL, and primitives and
      // booleans bind a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Every nullable text field follows this pattern. A null getter result binds SQL NULL, so
        // the read paths later turn it back into a Java null rather than a string.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getAirId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirId());
        }
        if (value.getEsn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEsn());
        }
        if (value.getDeviceIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceIp());
        }
        if (value.getLastKnownLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastKnownLocation());
        }
        if (value.getLastKnownAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastKnownAddress());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlag());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        // Dates are stored as the Long that Converter.dateToTimestamp returns, and a null result
        // stores NULL. The read paths undo this with fromTimestamp.
        final Long _tmp = Converter.INSTANCE.dateToTimestamp(value.getTimeOfFix());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getBrand() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBrand());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanName());
        }
        if (value.getPlanType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanType());
        }
        // The plan expiration and activation dates use the same Converter path as the fix time, at
        // positions 16 and 17.
        final Long _tmp_1 = Converter.INSTANCE.dateToTimestamp(value.getPlanExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Long _tmp_2 = Converter.INSTANCE.dateToTimestamp(value.getPlanActivationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        if (value.getInterfaceType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInterfaceType());
        }
        if (value.getMotorClubStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMotorClubStatus());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. This matches the != 0
        // test used when rows are read back.
        final int _tmp_3 = value.getHasGPS() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getActionType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getActionType());
        }
        final Long _tmp_4 = Converter.INSTANCE.dateToTimestamp(value.getInstallDate());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        // isOneWayPlan is a primitive boolean, so position 23 holds 0 or 1 and is never NULL.
        final int _tmp_5 = value.isOneWayPlan() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceStatus());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceModel());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getThumbnail());
        }
        if (value.getLastCommand() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLastCommand());
        }
        // The two last-command flags, polling and success, take positions 28 and 29 as 1 or 0.
        final int _tmp_6 = value.getLastCommandIsFromPolling() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7 = value.getLastCommandSuccess() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        if (value.getLastCommandVehicleExtendedStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastCommandVehicleExtendedStatus());
        }
        // The enum is stored as its constant name through __CommandOrigin_enumToString. A stored
        // name that no longer matches a CommandOrigin constant makes valueOf throw when the row is
        // read.
        if (value.getLastCommandOrigin() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, __CommandOrigin_enumToString(value.getLastCommandOrigin()));
        }
        // lastCommandTime is a primitive long, so it is bound directly with no null branch.
        // ds4PairingKey and vehicleTypeId further down work the same way.
        stmt.bindLong(32, value.getLastCommandTime());
        final Long _tmp_8 = Converter.INSTANCE.dateToTimestamp(value.getLastGetStatusTimestamp());
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_8);
        }
        final int _tmp_9 = value.isDs4Device() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        // The int pairing key is widened to long by bindLong. A value such as 1234 is stored as
        // the integer 1234.
        stmt.bindLong(35, value.getDs4PairingKey());
        final int _tmp_10 = value.isBluetoothEnabled() ? 1 : 0;
        stmt.bindLong(36, _tmp_10);
        if (value.getAccountId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAccountId());
        }
        if (value.getName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getName());
        }
        if (value.getVin() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVin());
        }
        if (value.getYear() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getYear());
        }
        if (value.getModel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getModel());
        }
        if (value.getMake() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMake());
        }
        // isParked sits at position 43. parkedTime, at 44, is a separate nullable Date, so a
        // parked flag can be stored without a time.
        final int _tmp_11 = value.isParked() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        // The parked time goes through Converter like the other dates. A null Date leaves position
        // 44 NULL even when isParked is true.
        final Long _tmp_12 = Converter.INSTANCE.dateToTimestamp(value.getParkedTime());
        if (_tmp_12 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_12);
        }
        final int _tmp_13 = value.getAux1Enabled() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        if (value.getAux1Name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAux1Name());
        }
        final int _tmp_14 = value.getAux2Enabled() ? 1 : 0;
        stmt.bindLong(47, _tmp_14);
        if (value.getAux2Name() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAux2Name());
        }
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBluetoothAddress());
        }
        if (value.getBluetoothName() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBluetoothName());
        }
        // Positions 51 to 55 are five consecutive flags. Adding or removing one among them shifts
        // all the indexes that follow, in both the column list and this bind.
        final int _tmp_15 = value.getBluetoothVehicleOnly() ? 1 : 0;
        stmt.bindLong(51, _tmp_15);
        final int _tmp_16 = value.getBluetoothVehicleLinked() ? 1 : 0;
        stmt.bindLong(52, _tmp_16);
        final int _tmp_17 = value.isSleepModeSet() ? 1 : 0;
        stmt.bindLong(53, _tmp_17);
        final int _tmp_18 = value.isSmartLockSet() ? 1 : 0;
        stmt.bindLong(54, _tmp_18);
        final int _tmp_19 = value.isSmartKeySet() ? 1 : 0;
        stmt.bindLong(55, _tmp_19);
        if (value.getNextPlan() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getNextPlan());
        }
        if (value.getConfigId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getConfigId());
        }
        if (value.getExternalType() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getExternalType());
        }
        // vehicleTypeId is a primitive int, bound as a number with no null case.
        stmt.bindLong(59, value.getVehicleTypeId());
        if (value.getVehicleType() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getVehicleType());
        }
        // Positions 61 and 62 are the last two flags before the enum and text columns at 63 and
        // 64.
        final int _tmp_20 = value.isWaterModeEnabled() ? 1 : 0;
        stmt.bindLong(61, _tmp_20);
        final int _tmp_21 = value.isNewInAccount() ? 1 : 0;
        stmt.bindLong(62, _tmp_21);
        if (value.getViperConnectInstallType() == null) {
          stmt.bindNull(63);
        } else {
          // ViperConnectInstallType is also stored by constant name, and a null value stores NULL
          // instead of calling the helper.
          stmt.bindString(63, __ViperConnectInstallType_enumToString(value.getViperConnectInstallType()));
        }
        if (value.getViperConnectPairedTo() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getViperConnectPairedTo());
        }
        // The id goes last, at position 65, so that nullif(?, 0) in createQuery wraps it and turns
        // 0 into a database-assigned key.
        stmt.bindLong(65, value.getId());
      }
    };
    // The delete adapter. handle(vehicle) binds and runs this single statement and reports how
    // many rows it removed, which is 0 when no row has that id.
    this.__deleteAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. Account, device and Bluetooth fields play no part in this
        // delete.
        return "DELETE FROM `VehicleInfolModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Only the id is read from the Vehicle. An object still holding id 0, the value the insert
        // turns into a database-assigned key, matches a row only if one really has id 0. Pass an
        // object read back from the table, which carries its real id.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter: createQuery gives a full-row UPDATE, and bind fills 66 placeholders, one
    // more than the insert because the key appears twice.
    this.__updateAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation during the rewrite into an exception, which rolls
        // back the enclosing transaction. The id column is both set at position 65 and matched at
        // position 66. Both values come from getId, so this adapter never changes a row's key.
        return "UPDATE OR ABORT `VehicleInfolModel` SET `deviceId` = ?,`airId` = ?,`esn` = ?,`deviceIp` = ?,`lastKnownLocation` = ?,`lastKnownAddress` = ?,`assetId` = ?,`flag` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`timeOfFix` = ?,`brand` = ?,`planName` = ?,`planType` = ?,`planExpirationDate` = ?,`planActivationDate` = ?,`interfaceType` = ?,`motorClubStatus` = ?,`hasGPS` = ?,`actionType` = ?,`installDate` = ?,`isOneWayPlan` = ?,`deviceStatus` = ?,`deviceModel` = ?,`thumbnail` = ?,`lastCommand` = ?,`lastCommandIsFromPolling` = ?,`lastCommandSuccess` = ?,`lastCommandVehicleExtendedStatus` = ?,`lastCommandOrigin` = ?,`lastCommandTime` = ?,`lastGetStatusTimestamp` = ?,`isDs4Device` = ?,`ds4PairingKey` = ?,`isBluetoothEnabled` = ?,`accountId` = ?,`name` = ?,`vin` = ?,`year` = ?,`model` = ?,`make` = ?,`isParked` = ?,`parkedTime` = ?,`aux1Enabled` = ?,`aux1Name` = ?,`aux2Enabled` = ?,`aux2Name` = ?,`bluetoothAddress` = ?,`bluetoothName` = ?,`bluetoothVehicleOnly` = ?,`bluetoothVehicleLinked` = ?,`isSleepModeSet` = ?,`isSmartLockSet` = ?,`isSmartKeySet` = ?,`nextPlan` = ?,`configId` = ?,`externalType` = ?,`vehicleTypeId` = ?,`vehicleType` = ?,`isWaterModeEnabled` = ?,`isNewInAccount` = ?,`viperConnectInstallType` = ?,`viperConnectPairedTo` = ?,`id` = ? WHERE `id` = ?";
      }

      // Positions 1 to 64 repeat the insert binding field for field. A column added to one
      // statement has to be added, in the same place, to the other and to every read path below.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Unlike the single-column statements, this rewrites every column. A Vehicle read earlier
        // and saved later therefore overwrites changes made in between, for example a vin set by
        // updateDeviceVin.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getAirId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirId());
        }
        if (value.getEsn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEsn());
        }
        if (value.getDeviceIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceIp());
        }
        if (value.getLastKnownLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastKnownLocation());
        }
        if (value.getLastKnownAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastKnownAddress());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlag());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        // The Date-to-Long conversion is the same as on the insert path. Because every column is
        // rewritten, a null Date clears the stored value instead of keeping the old one.
        final Long _tmp = Converter.INSTANCE.dateToTimestamp(value.getTimeOfFix());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getBrand() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBrand());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanName());
        }
        if (value.getPlanType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanType());
        }
        final Long _tmp_1 = Converter.INSTANCE.dateToTimestamp(value.getPlanExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Long _tmp_2 = Converter.INSTANCE.dateToTimestamp(value.getPlanActivationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        if (value.getInterfaceType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInterfaceType());
        }
        if (value.getMotorClubStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMotorClubStatus());
        }
        // The boolean flags again bind 1 or 0, so an update always writes a concrete value into
        // each flag column.
        final int _tmp_3 = value.getHasGPS() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getActionType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getActionType());
        }
        final Long _tmp_4 = Converter.INSTANCE.dateToTimestamp(value.getInstallDate());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        final int _tmp_5 = value.isOneWayPlan() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceStatus());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceModel());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getThumbnail());
        }
        if (value.getLastCommand() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLastCommand());
        }
        final int _tmp_6 = value.getLastCommandIsFromPolling() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7 = value.getLastCommandSuccess() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        if (value.getLastCommandVehicleExtendedStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastCommandVehicleExtendedStatus());
        }
        if (value.getLastCommandOrigin() == null) {
          stmt.bindNull(31);
        } else {
          // The enum is written by name through the same helper as the insert, and a null origin
          // clears the column.
          stmt.bindString(31, __CommandOrigin_enumToString(value.getLastCommandOrigin()));
        }
        // lastCommandTime is primitive, so an update cannot clear it to NULL; whatever long the
        // object holds, 0 included, is written.
        stmt.bindLong(32, value.getLastCommandTime());
        final Long _tmp_8 = Converter.INSTANCE.dateToTimestamp(value.getLastGetStatusTimestamp());
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_8);
        }
        final int _tmp_9 = value.isDs4Device() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        stmt.bindLong(35, value.getDs4PairingKey());
        final int _tmp_10 = value.isBluetoothEnabled() ? 1 : 0;
        stmt.bindLong(36, _tmp_10);
        if (value.getAccountId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAccountId());
        }
        if (value.getName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getName());
        }
        if (value.getVin() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVin());
        }
        if (value.getYear() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getYear());
        }
        if (value.getModel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getModel());
        }
        if (value.getMake() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMake());
        }
        final int _tmp_11 = value.isParked() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final Long _tmp_12 = Converter.INSTANCE.dateToTimestamp(value.getParkedTime());
        if (_tmp_12 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_12);
        }
        final int _tmp_13 = value.getAux1Enabled() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        if (value.getAux1Name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAux1Name());
        }
        final int _tmp_14 = value.getAux2Enabled() ? 1 : 0;
        stmt.bindLong(47, _tmp_14);
        if (value.getAux2Name() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAux2Name());
        }
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBluetoothAddress());
        }
        if (value.getBluetoothName() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBluetoothName());
        }
        final int _tmp_15 = value.getBluetoothVehicleOnly() ? 1 : 0;
        stmt.bindLong(51, _tmp_15);
        final int _tmp_16 = value.getBluetoothVehicleLinked() ? 1 : 0;
        stmt.bindLong(52, _tmp_16);
        final int _tmp_17 = value.isSleepModeSet() ? 1 : 0;
        stmt.bindLong(53, _tmp_17);
        final int _tmp_18 = value.isSmartLockSet() ? 1 : 0;
        stmt.bindLong(54, _tmp_18);
        final int _tmp_19 = value.isSmartKeySet() ? 1 : 0;
        stmt.bindLong(55, _tmp_19);
        if (value.getNextPlan() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getNextPlan());
        }
        if (value.getConfigId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getConfigId());
        }
        if (value.getExternalType() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getExternalType());
        }
        stmt.bindLong(59, value.getVehicleTypeId());
        if (value.getVehicleType() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getVehicleType());
        }
        final int _tmp_20 = value.isWaterModeEnabled() ? 1 : 0;
        stmt.bindLong(61, _tmp_20);
        final int _tmp_21 = value.isNewInAccount() ? 1 : 0;
        stmt.bindLong(62, _tmp_21);
        // A null install type binds NULL and clears the stored name; otherwise the constant's name
        // is written.
        if (value.getViperConnectInstallType() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, __ViperConnectInstallType_enumToString(value.getViperConnectInstallType()));
        }
        if (value.getViperConnectPairedTo() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getViperConnectPairedTo());
        }
        // Position 65 writes the id back into the row unchanged.
        stmt.bindLong(65, value.getId());
        // Position 66 is the key in WHERE id = ?. If no row has this id, handle returns 0 and
        // nothing is written.
        stmt.bindLong(66, value.getId());
      }
    };
    // The shared statement for updateDeviceBtName. It takes two placeholders: the new btName value
    // and the account pattern.
    this.__preparedStmtOfUpdateDeviceBtName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats the bound account value as a pattern: % and _ are wildcards, and by default
        // ASCII letters match regardless of case. An account value "AB_1" therefore also updates a
        // row whose accountId is "abc1". A NULL pattern makes LIKE yield NULL, so no row is
        // updated.
        final String _query = "UPDATE VehicleInfolModel SET btName =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastCmdOrigin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updateDeviceLastCmdOrigin binds the CommandOrigin by name, so this column holds a
        // constant's name as text, not its ordinal.
        final String _query = "UPDATE VehicleInfolModel SET lastCmdOrigin =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastCmdTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value written to lastSyncTime is the Long that Converter derives from a Date, or
        // NULL when the conversion gives none.
        final String _query = "UPDATE VehicleInfolModel SET lastSyncTime =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastCmdSuccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cmdSuccess receives 1 or 0, converted from the boolean argument just before binding.
        final String _query = "UPDATE VehicleInfolModel SET cmdSuccess =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceVin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the VIN text and placeholder 2 the account pattern. Every row under a
        // matching account receives the same VIN.
        final String _query = "UPDATE VehicleInfolModel SET vin =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceMake = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // make is plain text. A null value clears it on all matching rows.
        final String _query = "UPDATE VehicleInfolModel SET make =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // model is plain text and follows the same two-placeholder layout as make.
        final String _query = "UPDATE VehicleInfolModel SET model =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceYear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // year is stored as text, so "2019" is kept as written; the read paths also treat it as a
        // string.
        final String _query = "UPDATE VehicleInfolModel SET year =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastCmdTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastCmdTimeStamp takes the long exactly as passed, with no Date conversion. The
        // three-column status statement writes the same column, so both callers need to use the
        // same time unit.
        final String _query = "UPDATE VehicleInfolModel SET lastCmdTimeStamp =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastKnowLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastKnowLocation takes free text; nothing here checks its format.
        final String _query = "UPDATE VehicleInfolModel SET lastKnowLocation =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceBrand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The column is deviceBrand, set as text for the matching accounts.
        final String _query = "UPDATE VehicleInfolModel SET deviceBrand =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastAddress takes free text; a null address clears it.
        final String _query = "UPDATE VehicleInfolModel SET lastAddress =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deviceName is set here. The Bluetooth-name statement above writes the separate btName
        // column.
        final String _query = "UPDATE VehicleInfolModel SET deviceName =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLastCmdStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three columns change in one statement, so a reader never sees a new status alongside an
        // old command or time. The placeholders run status, command, time, then the account
        // pattern. This differs from the Java parameter order, in which the id comes first.
        final String _query = "UPDATE VehicleInfolModel SET lastCmdStatus =?, lastCmd=?, lastCmdTimeStamp=? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevicePairingKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // pairingKey takes the int argument as an integer.
        final String _query = "UPDATE VehicleInfolModel SET pairingKey =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLongitude = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // longitude is text, with no numeric check or range limit.
        final String _query = "UPDATE VehicleInfolModel SET longitude =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLatitude = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // latitude is text, like longitude, and is set without touching longitude.
        final String _query = "UPDATE VehicleInfolModel SET latitude =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The column is vehicleThumb, set to the thumbnail text.
        final String _query = "UPDATE VehicleInfolModel SET vehicleThumb =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceCoordinates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Longitude comes before latitude in this SQL, and updateDeviceCoordinates binds lng first
        // to match. Changing the order on only one side would store each value in the other's
        // column.
        final String _query = "UPDATE VehicleInfolModel SET longitude =? , latitude =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevicePairingKey_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // pairingKeyOn receives 1 or 0 from the boolean overload.
        final String _query = "UPDATE VehicleInfolModel SET pairingKeyOn =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // accountId is matched exactly with =, while macAddress is matched with LIKE, so wildcards
        // in the mac argument widen the delete. A NULL in either argument matches no row, because
        // = NULL and LIKE NULL are never true.
        final String _query = "DELETE From VehicleInfolModel where accountId =? and macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the statement above, but a separate holder, so the blocking deleteDevice and
        // the Completable deleteDeviceObs each acquire their own compiled statement.
        final String _query = "DELETE From VehicleInfolModel where accountId =? and macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact accountId match: every row of that account goes, whatever its other fields hold.
        // The trailing space in the SQL has no effect.
        final String _query = "DELETE From VehicleInfolModel where accountId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLastCommandForAllVehicles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes empty text, not NULL, into lastCmd on every row whose accountId matches the
        // pattern.
        final String _query = "UPDATE VehicleInfolModel SET lastCmd = '' WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed regardless of account.
        final String _query = "delete  FROM VehicleInfolModel";
        return _query;
      }
    };
  }

  // Writes name into btName on rows whose accountId matches id as a LIKE pattern; id here is an
  // account value, not the row id. The statement is acquired, bound, run inside a transaction and
  // released in finally. The other single-statement writers below share this sequence.
  @Override
  public void updateDeviceBtName(final String id, final String name) {
    // Room's guard against running this blocking write from a coroutine that holds a suspending
    // Room transaction. In that case it throws IllegalStateException instead of running.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another caller still holds
    // it, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceBtName.acquire();
    int _argIndex = 1;
    // name goes to placeholder 1 as the new value. A null name clears btName to NULL on the
    // matching rows.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Placeholder 2 is the account pattern; a null id matches nothing.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction makes the write atomic and lets Room notify table observers when it ends. If
    // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      // The caller gets no row count back, so a pattern that matches nothing completes without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the update fails. Without
      // it, later calls would keep finding the holder busy and compile new statements.
      __preparedStmtOfUpdateDeviceBtName.release(_stmt);
    }
  }

  // Stores the command origin on rows whose accountId matches id. A null status stores NULL, which
  // the read paths turn back into a null origin without calling valueOf.
  @Override
  public void updateDeviceLastCmdOrigin(final String id, final CommandOrigin status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastCmdOrigin.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // name() is used rather than ordinal(), so reordering the enum's constants keeps stored rows
      // readable, but renaming one does not.
      _stmt.bindString(_argIndex, __CommandOrigin_enumToString(status));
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
      __preparedStmtOfUpdateDeviceLastCmdOrigin.release(_stmt);
    }
  }

  // Stores a Date into lastSyncTime on the rows matching the account pattern. The Date becomes a
  // Long through Converter before binding.
  @Override
  public void updateDeviceLastCmdTimeStamp(final String id, final Date time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastCmdTimeStamp.acquire();
    int _argIndex = 1;
    // dateToTimestamp returns a nullable Long. A null result, for instance from a null time, binds
    // NULL; otherwise the number is bound.
    final Long _tmp = Converter.INSTANCE.dateToTimestamp(time);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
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
      __preparedStmtOfUpdateDeviceLastCmdTimeStamp.release(_stmt);
    }
  }

  // Records, as 1 or 0 in cmdSuccess, whether the last command succeeded, for the accounts
  // matching id.
  @Override
  public void updateDeviceLastCmdSuccess(final String id, final boolean success) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastCmdSuccess.acquire();
    int _argIndex = 1;
    // true gives 1 and false gives 0. There is no null case, because the argument is a primitive.
    final int _tmp = success ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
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
      __preparedStmtOfUpdateDeviceLastCmdSuccess.release(_stmt);
    }
  }

  // Replaces vin for the accounts matching id, and a null vin clears it. All rows under a matching
  // account receive the same value, so an account with two vehicles ends up with one VIN on both.
  @Override
  public void updateDeviceVin(final String id, final String vin) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceVin.acquire();
    int _argIndex = 1;
    if (vin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vin);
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
      __preparedStmtOfUpdateDeviceVin.release(_stmt);
    }
  }

  // Sets make on every row whose accountId matches id under LIKE. Like the other account-keyed
  // writers, it cannot target one vehicle among several sharing an account.
  @Override
  public void updateDeviceMake(final String id, final String make) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceMake.acquire();
    int _argIndex = 1;
    if (make == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, make);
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
      __preparedStmtOfUpdateDeviceMake.release(_stmt);
    }
  }

  // Sets model for the matching accounts through the shared statement. A null model binds NULL.
  @Override
  public void updateDeviceModel(final String id, final String model) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceModel.acquire();
    int _argIndex = 1;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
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
      __preparedStmtOfUpdateDeviceModel.release(_stmt);
    }
  }

  // Stores year as the given text for the matching accounts; the string is not parsed or
  // range-checked.
  @Override
  public void updateDeviceYear(final String id, final String year) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceYear.acquire();
    int _argIndex = 1;
    if (year == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, year);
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
      __preparedStmtOfUpdateDeviceYear.release(_stmt);
    }
  }

  // Stores time as a raw long in lastCmdTimeStamp for the matching accounts. Callers choose the
  // unit and should stay consistent with updateDeviceLastCmdStatus, which writes the same column.
  @Override
  public void updateDeviceLastCmdTime(final String id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastCmdTime.acquire();
    int _argIndex = 1;
    // The long is bound directly, so this method has no way to clear the column to NULL.
    _stmt.bindLong(_argIndex, time);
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
      __preparedStmtOfUpdateDeviceLastCmdTime.release(_stmt);
    }
  }

  // Writes location text into lastKnowLocation for the accounts matching id. A null location
  // clears it.
  @Override
  public void updateDeviceLastKnowLocation(final String id, final String location) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastKnowLocation.acquire();
    int _argIndex = 1;
    if (location == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location);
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
      __preparedStmtOfUpdateDeviceLastKnowLocation.release(_stmt);
    }
  }

  // Writes brand into the deviceBrand column for the matching accounts.
  @Override
  public void updateDeviceBrand(final String id, final String brand) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceBrand.acquire();
    int _argIndex = 1;
    if (brand == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brand);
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
      __preparedStmtOfUpdateDeviceBrand.release(_stmt);
    }
  }

  // Writes address into lastAddress for the matching accounts; a null address stores NULL.
  @Override
  public void updateDeviceLastAddress(final String id, final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastAddress.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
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
      __preparedStmtOfUpdateDeviceLastAddress.release(_stmt);
    }
  }

  // Writes name into deviceName for the matching accounts. It does not touch btName, which
  // updateDeviceBtName handles.
  @Override
  public void updateDeviceName(final String id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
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
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  // Writes status, command text and command time together for the matching accounts, in one
  // statement and one transaction, so the three values change as a unit.
  @Override
  public void updateDeviceLastCmdStatus(final String id, final String status, final String last, final long lastTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLastCmdStatus.acquire();
    // Binding follows the SQL, not the parameter list: status goes to 1, last to 2, lastTime to 3
    // and id to 4. For example, a call with ("acc", "OK", "LOCK", 1000) stores "OK" in
    // lastCmdStatus, "LOCK" in lastCmd and 1000 in lastCmdTimeStamp.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (last == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, last);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastTime);
    _argIndex = 4;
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
      __preparedStmtOfUpdateDeviceLastCmdStatus.release(_stmt);
    }
  }

  // Stores an int key in pairingKey for the matching accounts. A boolean overload writes a
  // different column, pairingKeyOn; Java picks between them by the static type of the second
  // argument.
  @Override
  public void updateDevicePairingKey(final String id, final int key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevicePairingKey.acquire();
    int _argIndex = 1;
    // bindLong widens the int, and negative keys are stored as they are.
    _stmt.bindLong(_argIndex, key);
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
      __preparedStmtOfUpdateDevicePairingKey.release(_stmt);
    }
  }

  // Coordinates are text, so a longitude such as "-122.4" is stored as given. Nothing here checks
  // that it parses or lies within range.
  @Override
  public void updateDeviceLongitude(final String id, final String lng) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLongitude.acquire();
    int _argIndex = 1;
    if (lng == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lng);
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
      __preparedStmtOfUpdateDeviceLongitude.release(_stmt);
    }
  }

  // Writes lat into latitude for the matching accounts, leaving longitude as it was.
  @Override
  public void updateDeviceLatitude(final String id, final String lat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLatitude.acquire();
    int _argIndex = 1;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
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
      __preparedStmtOfUpdateDeviceLatitude.release(_stmt);
    }
  }

  // Writes thumb into the vehicleThumb column for the matching accounts.
  @Override
  public void updateDeviceThumbnail(final String id, final String thumb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceThumbnail.acquire();
    int _argIndex = 1;
    if (thumb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thumb);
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
      __preparedStmtOfUpdateDeviceThumbnail.release(_stmt);
    }
  }

  // Writes both coordinates in one statement. Two separate calls to updateDeviceLongitude and
  // updateDeviceLatitude would let a reader see a new longitude with an old latitude in between.
  @Override
  public void updateDeviceCoordinates(final String id, final String lng, final String lat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceCoordinates.acquire();
    // lng is placeholder 1 and lat placeholder 2, matching "longitude =? , latitude =?"; the
    // account pattern is placeholder 3.
    int _argIndex = 1;
    if (lng == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lng);
    }
    _argIndex = 2;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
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
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceCoordinates.release(_stmt);
    }
  }

  // The boolean overload: pairingKeyOn receives 1 or 0 for the accounts matching id.
  @Override
  public void updateDevicePairingKey(final String id, final boolean paired) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevicePairingKey_1.acquire();
    int _argIndex = 1;
    // paired is converted to 1 or 0 before binding. The int overload above writes pairingKey
    // instead.
    final int _tmp = paired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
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
      __preparedStmtOfUpdateDevicePairingKey_1.release(_stmt);
    }
  }

  // Reads every row of the table, across all accounts, into a list in the order SQLite returns
  // them. There is no ORDER BY, so callers cannot rely on that order. An empty table gives an
  // empty list, not null.
  @Override
  public List<Vehicle> loadVehicleInfo() {
    final String _sql = "SELECT * FROM VehicleInfolModel";
    // The RoomSQLiteQuery comes from a shared pool. The 0 is the argument count, as this SQL has
    // no placeholders, and the finally block hands the object back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // Queries directly on the caller's thread. The false flag leaves the cursor uncopied, and null
    // means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and reused for every row.
      // getColumnIndexOrThrow throws when a column is missing, so if any of these 65 names is
      // absent the whole read fails rather than returning partial data.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
      final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
      final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
      final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
      final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
      final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
      final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
      final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
      final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
      final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
      final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
      final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
      final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
      final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
      final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
      final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
      final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
      final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
      final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
      final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
      final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
      final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
      final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
      final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
      final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
      final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
      final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
      final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizing with getCount avoids regrowth; for 3 rows the list starts with capacity 3.
      final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits row one first and stops after
      // the last; with no rows the body never runs.
      while(_cursor.moveToNext()) {
        final Vehicle _item;
        final String _tmpDeviceId;
        // Text columns check isNull first, so SQL NULL becomes Java null rather than whatever
        // getString would give.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpAirId;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmpAirId = null;
        } else {
          _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
        }
        final String _tmpEsn;
        if (_cursor.isNull(_cursorIndexOfEsn)) {
          _tmpEsn = null;
        } else {
          _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        }
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpLastKnownLocation;
        if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
          _tmpLastKnownLocation = null;
        } else {
          _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
        }
        final String _tmpLastKnownAddress;
        if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
          _tmpLastKnownAddress = null;
        } else {
          _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // A NULL timestamp is passed on as a null Long, and Converter.fromTimestamp decides what
        // Date, if any, that becomes.
        final Date _tmpTimeOfFix;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
        }
        _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        final Date _tmpPlanExpirationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
        }
        _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
        final Date _tmpPlanActivationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
        }
        _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
        final String _tmpInterfaceType;
        if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
          _tmpInterfaceType = null;
        } else {
          _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
        }
        final String _tmpMotorClubStatus;
        if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
          _tmpMotorClubStatus = null;
        } else {
          _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
        }
        // In boolean columns any non-zero integer reads as true: 1 gives true, 0 gives false and 2
        // gives true.
        final boolean _tmpHasGPS;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
        _tmpHasGPS = _tmp_3 != 0;
        final String _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        }
        final Date _tmpInstallDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
        final boolean _tmpIsOneWayPlan;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
        _tmpIsOneWayPlan = _tmp_5 != 0;
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLastCommand;
        if (_cursor.isNull(_cursorIndexOfLastCommand)) {
          _tmpLastCommand = null;
        } else {
          _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
        }
        final boolean _tmpLastCommandIsFromPolling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
        _tmpLastCommandIsFromPolling = _tmp_6 != 0;
        final boolean _tmpLastCommandSuccess;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
        _tmpLastCommandSuccess = _tmp_7 != 0;
        final String _tmpLastCommandVehicleExtendedStatus;
        if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
          _tmpLastCommandVehicleExtendedStatus = null;
        } else {
          _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
        }
        // valueOf throws IllegalArgumentException for text that is not a CommandOrigin constant,
        // which aborts the whole list read. NULL is checked first so that it maps to null instead.
        final CommandOrigin _tmpLastCommandOrigin;
        if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
          _tmpLastCommandOrigin = null;
        } else {
          _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
        }
        // lastCommandTime has no null check, because the field is a primitive long.
        final long _tmpLastCommandTime;
        _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
        final Date _tmpLastGetStatusTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
        }
        _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
        final boolean _tmpIsDs4Device;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
        _tmpIsDs4Device = _tmp_9 != 0;
        final int _tmpDs4PairingKey;
        _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
        final boolean _tmpIsBluetoothEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
        _tmpIsBluetoothEnabled = _tmp_10 != 0;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final boolean _tmpIsParked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
        _tmpIsParked = _tmp_11 != 0;
        final Date _tmpParkedTime;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfParkedTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
        }
        _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
        final boolean _tmpAux1Enabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
        _tmpAux1Enabled = _tmp_13 != 0;
        final String _tmpAux1Name;
        if (_cursor.isNull(_cursorIndexOfAux1Name)) {
          _tmpAux1Name = null;
        } else {
          _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
        }
        final boolean _tmpAux2Enabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
        _tmpAux2Enabled = _tmp_14 != 0;
        final String _tmpAux2Name;
        if (_cursor.isNull(_cursorIndexOfAux2Name)) {
          _tmpAux2Name = null;
        } else {
          _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
        }
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final boolean _tmpBluetoothVehicleOnly;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
        _tmpBluetoothVehicleOnly = _tmp_15 != 0;
        final boolean _tmpBluetoothVehicleLinked;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
        _tmpBluetoothVehicleLinked = _tmp_16 != 0;
        final boolean _tmpIsSleepModeSet;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
        _tmpIsSleepModeSet = _tmp_17 != 0;
        final boolean _tmpIsSmartLockSet;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
        _tmpIsSmartLockSet = _tmp_18 != 0;
        final boolean _tmpIsSmartKeySet;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
        _tmpIsSmartKeySet = _tmp_19 != 0;
        final String _tmpNextPlan;
        if (_cursor.isNull(_cursorIndexOfNextPlan)) {
          _tmpNextPlan = null;
        } else {
          _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
        }
        final String _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
        }
        final String _tmpExternalType;
        if (_cursor.isNull(_cursorIndexOfExternalType)) {
          _tmpExternalType = null;
        } else {
          _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
        }
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final boolean _tmpIsWaterModeEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
        _tmpIsWaterModeEnabled = _tmp_20 != 0;
        final boolean _tmpIsNewInAccount;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
        _tmpIsNewInAccount = _tmp_21 != 0;
        final ViperConnectInstallType _tmpViperConnectInstallType;
        if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
          _tmpViperConnectInstallType = null;
        } else {
          _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
        }
        final String _tmpViperConnectPairedTo;
        if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
          _tmpViperConnectPairedTo = null;
        } else {
          _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
        }
        // The arguments follow the Vehicle constructor's parameter order, the same order as the
        // INSERT column list. The id is not one of them.
        _item = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
        // The row id is applied after construction through setId, so the returned object can be
        // passed to updateVehicle or delete and will address this same row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and returns it as a Single, which runs the query when subscribed rather
  // than when this method is called. If no row matches, the callable yields null, and RxRoom makes
  // the Single fail with EmptyResultSetException instead of emitting a value.
  @Override
  public Single<Vehicle> getDeviceByIdObs(final String id) {
    final String _sql = "SELECT * FROM VehicleInfolModel where id=?";
    // The argument is bound now, at call time, while the query waits for subscription. The id
    // arrives as a String and is bound as text against the id column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle wraps the callable, so each subscription runs a fresh query with the same bound
    // id.
    return RxRoom.createSingle(new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        // The query runs on whichever thread the subscription uses. Unlike the blocking lookups,
        // this path makes no suspending-transaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The index lookups happen inside call, so each subscription resolves them again against
          // its own cursor.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
          final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
          final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
          final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
          final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
          final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
          final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
          final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
          final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
          final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
          final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
          final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
          final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
          final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
          final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
          final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
          final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
          final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
          final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
          final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
          final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
          final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
          final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
          final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
          final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
          final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
          final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
          final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
          final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
          final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
          final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
          final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
          final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Vehicle _result;
          // Only the first row is mapped; if more than one row came back, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpAirId;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmpAirId = null;
            } else {
              _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
            }
            final String _tmpEsn;
            if (_cursor.isNull(_cursorIndexOfEsn)) {
              _tmpEsn = null;
            } else {
              _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpLastKnownLocation;
            if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
              _tmpLastKnownLocation = null;
            } else {
              _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
            }
            final String _tmpLastKnownAddress;
            if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
              _tmpLastKnownAddress = null;
            } else {
              _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Date _tmpTimeOfFix;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
            }
            _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpPlanName;
            if (_cursor.isNull(_cursorIndexOfPlanName)) {
              _tmpPlanName = null;
            } else {
              _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
            }
            final String _tmpPlanType;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmpPlanType = null;
            } else {
              _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            }
            final Date _tmpPlanExpirationDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
            }
            _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
            final Date _tmpPlanActivationDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
            }
            _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
            final String _tmpInterfaceType;
            if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
              _tmpInterfaceType = null;
            } else {
              _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
            }
            final String _tmpMotorClubStatus;
            if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
              _tmpMotorClubStatus = null;
            } else {
              _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
            }
            final boolean _tmpHasGPS;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
            _tmpHasGPS = _tmp_3 != 0;
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final Date _tmpInstallDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
            }
            _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
            final boolean _tmpIsOneWayPlan;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
            _tmpIsOneWayPlan = _tmp_5 != 0;
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpLastCommand;
            if (_cursor.isNull(_cursorIndexOfLastCommand)) {
              _tmpLastCommand = null;
            } else {
              _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
            }
            final boolean _tmpLastCommandIsFromPolling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
            _tmpLastCommandIsFromPolling = _tmp_6 != 0;
            final boolean _tmpLastCommandSuccess;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
            _tmpLastCommandSuccess = _tmp_7 != 0;
            final String _tmpLastCommandVehicleExtendedStatus;
            if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
              _tmpLastCommandVehicleExtendedStatus = null;
            } else {
              _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
            }
            final CommandOrigin _tmpLastCommandOrigin;
            if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
              _tmpLastCommandOrigin = null;
            } else {
              // A stored origin name that is not a current CommandOrigin constant makes valueOf
              // throw, and the Single then fails with that exception.
              _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
            }
            final long _tmpLastCommandTime;
            _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
            final Date _tmpLastGetStatusTimestamp;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
            }
            _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
            final boolean _tmpIsDs4Device;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
            _tmpIsDs4Device = _tmp_9 != 0;
            final int _tmpDs4PairingKey;
            _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
            final boolean _tmpIsBluetoothEnabled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
            _tmpIsBluetoothEnabled = _tmp_10 != 0;
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final boolean _tmpIsParked;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
            _tmpIsParked = _tmp_11 != 0;
            final Date _tmpParkedTime;
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfParkedTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
            }
            _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
            final boolean _tmpAux1Enabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
            _tmpAux1Enabled = _tmp_13 != 0;
            final String _tmpAux1Name;
            if (_cursor.isNull(_cursorIndexOfAux1Name)) {
              _tmpAux1Name = null;
            } else {
              _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
            }
            final boolean _tmpAux2Enabled;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
            _tmpAux2Enabled = _tmp_14 != 0;
            final String _tmpAux2Name;
            if (_cursor.isNull(_cursorIndexOfAux2Name)) {
              _tmpAux2Name = null;
            } else {
              _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
            }
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            final String _tmpBluetoothName;
            if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
              _tmpBluetoothName = null;
            } else {
              _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
            }
            final boolean _tmpBluetoothVehicleOnly;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
            _tmpBluetoothVehicleOnly = _tmp_15 != 0;
            final boolean _tmpBluetoothVehicleLinked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
            _tmpBluetoothVehicleLinked = _tmp_16 != 0;
            final boolean _tmpIsSleepModeSet;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
            _tmpIsSleepModeSet = _tmp_17 != 0;
            final boolean _tmpIsSmartLockSet;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
            _tmpIsSmartLockSet = _tmp_18 != 0;
            final boolean _tmpIsSmartKeySet;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
            _tmpIsSmartKeySet = _tmp_19 != 0;
            final String _tmpNextPlan;
            if (_cursor.isNull(_cursorIndexOfNextPlan)) {
              _tmpNextPlan = null;
            } else {
              _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
            }
            final String _tmpConfigId;
            if (_cursor.isNull(_cursorIndexOfConfigId)) {
              _tmpConfigId = null;
            } else {
              _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
            }
            final String _tmpExternalType;
            if (_cursor.isNull(_cursorIndexOfExternalType)) {
              _tmpExternalType = null;
            } else {
              _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
            }
            final int _tmpVehicleTypeId;
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final boolean _tmpIsWaterModeEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
            _tmpIsWaterModeEnabled = _tmp_20 != 0;
            final boolean _tmpIsNewInAccount;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
            _tmpIsNewInAccount = _tmp_21 != 0;
            final ViperConnectInstallType _tmpViperConnectInstallType;
            if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
              _tmpViperConnectInstallType = null;
            } else {
              _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
            }
            final String _tmpViperConnectPairedTo;
            if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
              _tmpViperConnectPairedTo = null;
            } else {
              _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
            }
            // Builds the Vehicle with the same argument order as the other read paths.
            _result = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
            // Applies the row's id after construction, as in the other read paths.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            // With no row the result is null, and RxRoom turns that into an
            // EmptyResultSetException for the subscriber.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The bound query stays alive so that a later
          // subscription can reuse it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because a
      // Single can be subscribed several times and each subscription reuses the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The deferred form of deleteDevice. The returned Completable deletes, on subscription, the rows
  // with this account id whose macAddress matches macId, and it completes even if nothing was
  // deleted. Each subscription repeats the delete.
  @Override
  public Completable deleteDeviceObs(final String id, final String macId) {
    // fromCallable runs call once per subscriber on the subscribing thread, and a database
    // exception thrown there reaches onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside call, so it is held only while a subscriber's delete
        // runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceObs.acquire();
        int _argIndex = 1;
        // id is matched exactly against accountId, so a null id matches no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (macId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macId);
        }
        // The transaction commits the delete and lets observers such as getAllVehicles refresh. An
        // exception rolls it back before endTransaction returns.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable ignores the returned value, and null satisfies the Void return type.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDeviceObs.release(_stmt);
        }
      }
    });
  }

  // Blocking delete of rows whose accountId equals id and whose macAddress matches macId as a LIKE
  // pattern. For example, macId "AA:BB%" removes every device of that account whose address starts
  // with AA:BB.
  @Override
  public void deleteDevice(final String id, final String macId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (macId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macId);
    }
    // The delete runs in its own transaction. A failure rolls it back and reaches the caller as an
    // exception after the statement is released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  // Removes all rows of one account by exact match. Rows of other accounts stay; nukeTable is the
  // call that clears everything.
  @Override
  public void deleteAllDevices(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevices.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteAllDevices.release(_stmt);
    }
  }

  // Blanks lastCmd on every row whose accountId matches accId as a pattern. Other columns, such as
  // lastCmdStatus, keep their values.
  @Override
  public void deleteLastCommandForAllVehicles(final String accId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastCommandForAllVehicles.acquire();
    int _argIndex = 1;
    if (accId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLastCommandForAllVehicles.release(_stmt);
    }
  }

  // Blocking lookup of one row by id. It returns null when there is no match, whereas
  // getDeviceByIdObs fails its Single in that case.
  @Override
  public Vehicle getDeviceById(final String id) {
    final String _sql = "SELECT * FROM VehicleInfolModel where id=?";
    // One placeholder, for the id, is declared when the pooled query is taken.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The guard runs after binding and before the query. It throws rather than query from a
    // coroutine holding a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened synchronously, so this method blocks until the row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
      final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
      final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
      final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
      final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
      final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
      final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
      final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
      final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
      final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
      final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
      final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
      final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
      final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
      final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
      final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
      final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
      final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
      final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
      final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
      final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
      final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
      final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
      final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
      final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
      final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
      final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
      final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Vehicle _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // below.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpAirId;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmpAirId = null;
        } else {
          _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
        }
        final String _tmpEsn;
        if (_cursor.isNull(_cursorIndexOfEsn)) {
          _tmpEsn = null;
        } else {
          _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        }
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpLastKnownLocation;
        if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
          _tmpLastKnownLocation = null;
        } else {
          _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
        }
        final String _tmpLastKnownAddress;
        if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
          _tmpLastKnownAddress = null;
        } else {
          _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Date _tmpTimeOfFix;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
        }
        _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        final Date _tmpPlanExpirationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
        }
        _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
        final Date _tmpPlanActivationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
        }
        _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
        final String _tmpInterfaceType;
        if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
          _tmpInterfaceType = null;
        } else {
          _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
        }
        final String _tmpMotorClubStatus;
        if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
          _tmpMotorClubStatus = null;
        } else {
          _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
        }
        final boolean _tmpHasGPS;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
        _tmpHasGPS = _tmp_3 != 0;
        final String _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        }
        final Date _tmpInstallDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
        final boolean _tmpIsOneWayPlan;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
        _tmpIsOneWayPlan = _tmp_5 != 0;
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLastCommand;
        if (_cursor.isNull(_cursorIndexOfLastCommand)) {
          _tmpLastCommand = null;
        } else {
          _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
        }
        final boolean _tmpLastCommandIsFromPolling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
        _tmpLastCommandIsFromPolling = _tmp_6 != 0;
        final boolean _tmpLastCommandSuccess;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
        _tmpLastCommandSuccess = _tmp_7 != 0;
        final String _tmpLastCommandVehicleExtendedStatus;
        if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
          _tmpLastCommandVehicleExtendedStatus = null;
        } else {
          _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
        }
        final CommandOrigin _tmpLastCommandOrigin;
        if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
          _tmpLastCommandOrigin = null;
        } else {
          // A stored name that is no longer a CommandOrigin constant throws here and escapes the
          // method after the finally block has run.
          _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
        }
        final long _tmpLastCommandTime;
        _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
        final Date _tmpLastGetStatusTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
        }
        _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
        final boolean _tmpIsDs4Device;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
        _tmpIsDs4Device = _tmp_9 != 0;
        final int _tmpDs4PairingKey;
        _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
        final boolean _tmpIsBluetoothEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
        _tmpIsBluetoothEnabled = _tmp_10 != 0;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final boolean _tmpIsParked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
        _tmpIsParked = _tmp_11 != 0;
        final Date _tmpParkedTime;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfParkedTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
        }
        _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
        final boolean _tmpAux1Enabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
        _tmpAux1Enabled = _tmp_13 != 0;
        final String _tmpAux1Name;
        if (_cursor.isNull(_cursorIndexOfAux1Name)) {
          _tmpAux1Name = null;
        } else {
          _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
        }
        final boolean _tmpAux2Enabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
        _tmpAux2Enabled = _tmp_14 != 0;
        final String _tmpAux2Name;
        if (_cursor.isNull(_cursorIndexOfAux2Name)) {
          _tmpAux2Name = null;
        } else {
          _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
        }
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final boolean _tmpBluetoothVehicleOnly;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
        _tmpBluetoothVehicleOnly = _tmp_15 != 0;
        final boolean _tmpBluetoothVehicleLinked;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
        _tmpBluetoothVehicleLinked = _tmp_16 != 0;
        final boolean _tmpIsSleepModeSet;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
        _tmpIsSleepModeSet = _tmp_17 != 0;
        final boolean _tmpIsSmartLockSet;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
        _tmpIsSmartLockSet = _tmp_18 != 0;
        final boolean _tmpIsSmartKeySet;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
        _tmpIsSmartKeySet = _tmp_19 != 0;
        final String _tmpNextPlan;
        if (_cursor.isNull(_cursorIndexOfNextPlan)) {
          _tmpNextPlan = null;
        } else {
          _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
        }
        final String _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
        }
        final String _tmpExternalType;
        if (_cursor.isNull(_cursorIndexOfExternalType)) {
          _tmpExternalType = null;
        } else {
          _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
        }
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final boolean _tmpIsWaterModeEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
        _tmpIsWaterModeEnabled = _tmp_20 != 0;
        final boolean _tmpIsNewInAccount;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
        _tmpIsNewInAccount = _tmp_21 != 0;
        final ViperConnectInstallType _tmpViperConnectInstallType;
        if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
          _tmpViperConnectInstallType = null;
        } else {
          _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
        }
        final String _tmpViperConnectPairedTo;
        if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
          _tmpViperConnectPairedTo = null;
        } else {
          _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
        }
        _result = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
        // setId gives the returned object the row's real key, which delete and updateVehicle match
        // on.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose accountId equals accId, or null. An account may own several rows
  // and the query has no ORDER BY, so the SQL does not fix which one comes first.
  // getAllVehiclesById returns them all.
  @Override
  public Vehicle getDeviceByAccId(final String accId) {
    // accountId is matched with =, so wildcard characters in accId match only themselves, unlike
    // the LIKE-based updates.
    final String _sql = "SELECT * FROM VehicleInfolModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the caller's thread; the blocking write methods use the same guard just
    // above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
      final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
      final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
      final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
      final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
      final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
      final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
      final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
      final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
      final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
      final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
      final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
      final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
      final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
      final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
      final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
      final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
      final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
      final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
      final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
      final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
      final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
      final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
      final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
      final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
      final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
      final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
      final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Vehicle _result;
      // Only the first matching row is mapped, and the rest of the account's rows are skipped.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpAirId;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmpAirId = null;
        } else {
          _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
        }
        final String _tmpEsn;
        if (_cursor.isNull(_cursorIndexOfEsn)) {
          _tmpEsn = null;
        } else {
          _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        }
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpLastKnownLocation;
        if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
          _tmpLastKnownLocation = null;
        } else {
          _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
        }
        final String _tmpLastKnownAddress;
        if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
          _tmpLastKnownAddress = null;
        } else {
          _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Date _tmpTimeOfFix;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
        }
        _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        final Date _tmpPlanExpirationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
        }
        _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
        final Date _tmpPlanActivationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
        }
        _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
        final String _tmpInterfaceType;
        if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
          _tmpInterfaceType = null;
        } else {
          _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
        }
        final String _tmpMotorClubStatus;
        if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
          _tmpMotorClubStatus = null;
        } else {
          _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
        }
        final boolean _tmpHasGPS;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
        _tmpHasGPS = _tmp_3 != 0;
        final String _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        }
        final Date _tmpInstallDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
        final boolean _tmpIsOneWayPlan;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
        _tmpIsOneWayPlan = _tmp_5 != 0;
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLastCommand;
        if (_cursor.isNull(_cursorIndexOfLastCommand)) {
          _tmpLastCommand = null;
        } else {
          _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
        }
        final boolean _tmpLastCommandIsFromPolling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
        _tmpLastCommandIsFromPolling = _tmp_6 != 0;
        final boolean _tmpLastCommandSuccess;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
        _tmpLastCommandSuccess = _tmp_7 != 0;
        final String _tmpLastCommandVehicleExtendedStatus;
        if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
          _tmpLastCommandVehicleExtendedStatus = null;
        } else {
          _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
        }
        final CommandOrigin _tmpLastCommandOrigin;
        if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
          _tmpLastCommandOrigin = null;
        } else {
          _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
        }
        final long _tmpLastCommandTime;
        _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
        final Date _tmpLastGetStatusTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
        }
        _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
        final boolean _tmpIsDs4Device;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
        _tmpIsDs4Device = _tmp_9 != 0;
        final int _tmpDs4PairingKey;
        _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
        final boolean _tmpIsBluetoothEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
        _tmpIsBluetoothEnabled = _tmp_10 != 0;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final boolean _tmpIsParked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
        _tmpIsParked = _tmp_11 != 0;
        final Date _tmpParkedTime;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfParkedTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
        }
        _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
        final boolean _tmpAux1Enabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
        _tmpAux1Enabled = _tmp_13 != 0;
        final String _tmpAux1Name;
        if (_cursor.isNull(_cursorIndexOfAux1Name)) {
          _tmpAux1Name = null;
        } else {
          _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
        }
        final boolean _tmpAux2Enabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
        _tmpAux2Enabled = _tmp_14 != 0;
        final String _tmpAux2Name;
        if (_cursor.isNull(_cursorIndexOfAux2Name)) {
          _tmpAux2Name = null;
        } else {
          _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
        }
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final boolean _tmpBluetoothVehicleOnly;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
        _tmpBluetoothVehicleOnly = _tmp_15 != 0;
        final boolean _tmpBluetoothVehicleLinked;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
        _tmpBluetoothVehicleLinked = _tmp_16 != 0;
        final boolean _tmpIsSleepModeSet;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
        _tmpIsSleepModeSet = _tmp_17 != 0;
        final boolean _tmpIsSmartLockSet;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
        _tmpIsSmartLockSet = _tmp_18 != 0;
        final boolean _tmpIsSmartKeySet;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
        _tmpIsSmartKeySet = _tmp_19 != 0;
        final String _tmpNextPlan;
        if (_cursor.isNull(_cursorIndexOfNextPlan)) {
          _tmpNextPlan = null;
        } else {
          _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
        }
        final String _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
        }
        final String _tmpExternalType;
        if (_cursor.isNull(_cursorIndexOfExternalType)) {
          _tmpExternalType = null;
        } else {
          _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
        }
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final boolean _tmpIsWaterModeEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
        _tmpIsWaterModeEnabled = _tmp_20 != 0;
        final boolean _tmpIsNewInAccount;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
        _tmpIsNewInAccount = _tmp_21 != 0;
        final ViperConnectInstallType _tmpViperConnectInstallType;
        if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
          _tmpViperConnectInstallType = null;
        } else {
          _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
        }
        final String _tmpViperConnectPairedTo;
        if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
          _tmpViperConnectPairedTo = null;
        } else {
          _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
        }
        // Arguments follow the Vehicle constructor's order, as in every other read path.
        _result = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // An account with no rows, or a null accId, gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by accountId, not by row id. It returns every vehicle of one account, or an empty
  // list, in the order SQLite returns them. Matching is exact, with no wildcards, unlike the
  // account-keyed updates.
  @Override
  public List<Vehicle> getAllVehiclesById(final String id) {
    // This is the same SQL as getDeviceByAccId; only the single-row versus list mapping differs.
    final String _sql = "SELECT * FROM VehicleInfolModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread, just after the suspending-transaction guard.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
      final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
      final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
      final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
      final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
      final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
      final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
      final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
      final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
      final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
      final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
      final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
      final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
      final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
      final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
      final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
      final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
      final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
      final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
      final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
      final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
      final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
      final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
      final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
      final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
      final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
      final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
      final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count, so an account with 4 vehicles allocates space for
      // 4.
      final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
      // Each pass maps one row and adds it. A valueOf failure partway through discards the whole
      // list.
      while(_cursor.moveToNext()) {
        final Vehicle _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpAirId;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmpAirId = null;
        } else {
          _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
        }
        final String _tmpEsn;
        if (_cursor.isNull(_cursorIndexOfEsn)) {
          _tmpEsn = null;
        } else {
          _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        }
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpLastKnownLocation;
        if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
          _tmpLastKnownLocation = null;
        } else {
          _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
        }
        final String _tmpLastKnownAddress;
        if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
          _tmpLastKnownAddress = null;
        } else {
          _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Date _tmpTimeOfFix;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
        }
        _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        final Date _tmpPlanExpirationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
        }
        _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
        final Date _tmpPlanActivationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
        }
        _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
        final String _tmpInterfaceType;
        if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
          _tmpInterfaceType = null;
        } else {
          _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
        }
        final String _tmpMotorClubStatus;
        if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
          _tmpMotorClubStatus = null;
        } else {
          _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
        }
        final boolean _tmpHasGPS;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
        _tmpHasGPS = _tmp_3 != 0;
        final String _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        }
        final Date _tmpInstallDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
        final boolean _tmpIsOneWayPlan;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
        _tmpIsOneWayPlan = _tmp_5 != 0;
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLastCommand;
        if (_cursor.isNull(_cursorIndexOfLastCommand)) {
          _tmpLastCommand = null;
        } else {
          _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
        }
        final boolean _tmpLastCommandIsFromPolling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
        _tmpLastCommandIsFromPolling = _tmp_6 != 0;
        final boolean _tmpLastCommandSuccess;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
        _tmpLastCommandSuccess = _tmp_7 != 0;
        final String _tmpLastCommandVehicleExtendedStatus;
        if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
          _tmpLastCommandVehicleExtendedStatus = null;
        } else {
          _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
        }
        final CommandOrigin _tmpLastCommandOrigin;
        if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
          _tmpLastCommandOrigin = null;
        } else {
          // Enum text is converted only when the column is not NULL, because valueOf cannot accept
          // null.
          _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
        }
        final long _tmpLastCommandTime;
        _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
        final Date _tmpLastGetStatusTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
        }
        _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
        final boolean _tmpIsDs4Device;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
        _tmpIsDs4Device = _tmp_9 != 0;
        final int _tmpDs4PairingKey;
        _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
        final boolean _tmpIsBluetoothEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
        _tmpIsBluetoothEnabled = _tmp_10 != 0;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final boolean _tmpIsParked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
        _tmpIsParked = _tmp_11 != 0;
        final Date _tmpParkedTime;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfParkedTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
        }
        _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
        final boolean _tmpAux1Enabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
        _tmpAux1Enabled = _tmp_13 != 0;
        final String _tmpAux1Name;
        if (_cursor.isNull(_cursorIndexOfAux1Name)) {
          _tmpAux1Name = null;
        } else {
          _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
        }
        final boolean _tmpAux2Enabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
        _tmpAux2Enabled = _tmp_14 != 0;
        final String _tmpAux2Name;
        if (_cursor.isNull(_cursorIndexOfAux2Name)) {
          _tmpAux2Name = null;
        } else {
          _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
        }
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final boolean _tmpBluetoothVehicleOnly;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
        _tmpBluetoothVehicleOnly = _tmp_15 != 0;
        final boolean _tmpBluetoothVehicleLinked;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
        _tmpBluetoothVehicleLinked = _tmp_16 != 0;
        final boolean _tmpIsSleepModeSet;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
        _tmpIsSleepModeSet = _tmp_17 != 0;
        final boolean _tmpIsSmartLockSet;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
        _tmpIsSmartLockSet = _tmp_18 != 0;
        final boolean _tmpIsSmartKeySet;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
        _tmpIsSmartKeySet = _tmp_19 != 0;
        final String _tmpNextPlan;
        if (_cursor.isNull(_cursorIndexOfNextPlan)) {
          _tmpNextPlan = null;
        } else {
          _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
        }
        final String _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
        }
        final String _tmpExternalType;
        if (_cursor.isNull(_cursorIndexOfExternalType)) {
          _tmpExternalType = null;
        } else {
          _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
        }
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final boolean _tmpIsWaterModeEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
        _tmpIsWaterModeEnabled = _tmp_20 != 0;
        final boolean _tmpIsNewInAccount;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
        _tmpIsNewInAccount = _tmp_21 != 0;
        final ViperConnectInstallType _tmpViperConnectInstallType;
        if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
          _tmpViperConnectInstallType = null;
        } else {
          _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
        }
        final String _tmpViperConnectPairedTo;
        if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
          _tmpViperConnectPairedTo = null;
        } else {
          _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
        }
        _item = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
        // The key is set after construction so that each listed Vehicle can later be updated or
        // deleted by id.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      // With no matching rows the loop never runs, and the empty list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as getDeviceByAccId and maps the first row the same way. Both return null
  // when the account has no rows.
  @Override
  public Vehicle findFirstVehicle(final String accId) {
    // Exact match on accountId, and without ORDER BY the SQL does not fix which of several rows
    // counts as first.
    final String _sql = "SELECT * FROM VehicleInfolModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
      final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
      final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
      final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
      final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
      final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
      final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
      final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
      final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
      final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
      final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
      final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
      final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
      final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
      final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
      final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
      final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
      final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
      final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
      final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
      final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
      final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
      final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
      final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
      final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
      final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
      final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
      final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Vehicle _result;
      // Only the first row is used; no attempt is made to choose among several.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpAirId;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmpAirId = null;
        } else {
          _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
        }
        final String _tmpEsn;
        if (_cursor.isNull(_cursorIndexOfEsn)) {
          _tmpEsn = null;
        } else {
          _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        }
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpLastKnownLocation;
        if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
          _tmpLastKnownLocation = null;
        } else {
          _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
        }
        final String _tmpLastKnownAddress;
        if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
          _tmpLastKnownAddress = null;
        } else {
          _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Date _tmpTimeOfFix;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
        }
        _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        final Date _tmpPlanExpirationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
        }
        _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
        final Date _tmpPlanActivationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
        }
        _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
        final String _tmpInterfaceType;
        if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
          _tmpInterfaceType = null;
        } else {
          _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
        }
        final String _tmpMotorClubStatus;
        if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
          _tmpMotorClubStatus = null;
        } else {
          _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
        }
        final boolean _tmpHasGPS;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
        _tmpHasGPS = _tmp_3 != 0;
        final String _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        }
        final Date _tmpInstallDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
        final boolean _tmpIsOneWayPlan;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
        _tmpIsOneWayPlan = _tmp_5 != 0;
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLastCommand;
        if (_cursor.isNull(_cursorIndexOfLastCommand)) {
          _tmpLastCommand = null;
        } else {
          _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
        }
        final boolean _tmpLastCommandIsFromPolling;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
        _tmpLastCommandIsFromPolling = _tmp_6 != 0;
        final boolean _tmpLastCommandSuccess;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
        _tmpLastCommandSuccess = _tmp_7 != 0;
        final String _tmpLastCommandVehicleExtendedStatus;
        if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
          _tmpLastCommandVehicleExtendedStatus = null;
        } else {
          _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
        }
        final CommandOrigin _tmpLastCommandOrigin;
        if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
          _tmpLastCommandOrigin = null;
        } else {
          _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
        }
        final long _tmpLastCommandTime;
        _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
        final Date _tmpLastGetStatusTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
        }
        _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
        final boolean _tmpIsDs4Device;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
        _tmpIsDs4Device = _tmp_9 != 0;
        final int _tmpDs4PairingKey;
        _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
        final boolean _tmpIsBluetoothEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
        _tmpIsBluetoothEnabled = _tmp_10 != 0;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final boolean _tmpIsParked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
        _tmpIsParked = _tmp_11 != 0;
        final Date _tmpParkedTime;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfParkedTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
        }
        _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
        final boolean _tmpAux1Enabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
        _tmpAux1Enabled = _tmp_13 != 0;
        final String _tmpAux1Name;
        if (_cursor.isNull(_cursorIndexOfAux1Name)) {
          _tmpAux1Name = null;
        } else {
          _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
        }
        final boolean _tmpAux2Enabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
        _tmpAux2Enabled = _tmp_14 != 0;
        final String _tmpAux2Name;
        if (_cursor.isNull(_cursorIndexOfAux2Name)) {
          _tmpAux2Name = null;
        } else {
          _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
        }
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final boolean _tmpBluetoothVehicleOnly;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
        _tmpBluetoothVehicleOnly = _tmp_15 != 0;
        final boolean _tmpBluetoothVehicleLinked;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
        _tmpBluetoothVehicleLinked = _tmp_16 != 0;
        final boolean _tmpIsSleepModeSet;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
        _tmpIsSleepModeSet = _tmp_17 != 0;
        final boolean _tmpIsSmartLockSet;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
        _tmpIsSmartLockSet = _tmp_18 != 0;
        final boolean _tmpIsSmartKeySet;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
        _tmpIsSmartKeySet = _tmp_19 != 0;
        final String _tmpNextPlan;
        if (_cursor.isNull(_cursorIndexOfNextPlan)) {
          _tmpNextPlan = null;
        } else {
          _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
        }
        final String _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
        }
        final String _tmpExternalType;
        if (_cursor.isNull(_cursorIndexOfExternalType)) {
          _tmpExternalType = null;
        } else {
          _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
        }
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final boolean _tmpIsWaterModeEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
        _tmpIsWaterModeEnabled = _tmp_20 != 0;
        final boolean _tmpIsNewInAccount;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
        _tmpIsNewInAccount = _tmp_21 != 0;
        final ViperConnectInstallType _tmpViperConnectInstallType;
        if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
          _tmpViperConnectInstallType = null;
        } else {
          _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
        }
        final String _tmpViperConnectPairedTo;
        if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
          _tmpViperConnectPairedTo = null;
        } else {
          _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
        }
        _result = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
        // The key is applied after construction, as in the other lookups.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No row for this account gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any row, in any account, has macAddress exactly equal to id. A null id binds
  // NULL, which compares as unknown, so the answer is false.
  @Override
  public boolean isBtExist(final String id) {
    // EXISTS returns a single row holding 1 or 0, and LIMIT 1 lets the inner search stop at the
    // first match.
    final String _sql = "SELECT EXISTS(SELECT * FROM VehicleInfolModel where macAddress=? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The EXISTS query yields exactly one row, so the else branch only guards against an empty
      // cursor by reporting false.
      if(_cursor.moveToFirst()) {
        final int _tmp_r;
        // Column 0 is the EXISTS value; 1 reads as true and 0 as false.
        _tmp_r = _cursor.getInt(0);
        _result = _tmp_r != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one Vehicle when the returned Completable is subscribed, and nothing happens before
  // that. Subscribing twice inserts twice. With id 0 that creates two rows with different keys;
  // with a fixed id the second attempt fails on the existing row.
  @Override
  public Completable insertVehicleObs(final Vehicle vehicle) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction rolls back if insert throws, for example on an OR ABORT conflict, and
        // the error reaches the subscriber's onError.
        __db.beginTransaction();
        try {
          // insert does not write the assigned key back into vehicle. A Vehicle inserted with id 0
          // keeps id 0 and has to be read back to learn its key.
          __insertionAdapterOfVehicle.insert(vehicle);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking full-row update of the row with vehicle's id, inside a transaction. Every column is
  // written, so a field left null in the object clears the stored value.
  @Override
  public void updateVehicle(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, 0 if no row has that id, but the count is not passed
      // on to the caller.
      __updateAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A Single that, on subscription, returns all vehicles of one account ordered by id from highest
  // to lowest; ids 3, 7 and 5 come back as 7, 5, 3. No rows gives an empty list, not an error,
  // because the result is never null.
  @Override
  public Single<List<Vehicle>> getAllVehicleInfoObs(final String accId) {
    final String _sql = "SELECT * FROM VehicleInfolModel where accountId =? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    // Binding is done above at call time. Each subscription reruns the query with that bound
    // account id.
    return RxRoom.createSingle(new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        // The cursor is opened when a subscriber runs the callable, not when this method returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
          final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
          final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
          final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
          final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
          final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
          final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
          final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
          final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
          final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
          final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
          final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
          final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
          final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
          final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
          final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
          final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
          final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
          final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
          final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
          final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
          final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
          final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
          final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
          final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
          final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
          final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
          final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
          final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
          final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
          final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
          final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
          final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list capacity equals the row count of this run.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          // The rows are visited in the sorted order from the SQL, so the list keeps the
          // descending id order.
          while(_cursor.moveToNext()) {
            final Vehicle _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpAirId;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmpAirId = null;
            } else {
              _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
            }
            final String _tmpEsn;
            if (_cursor.isNull(_cursorIndexOfEsn)) {
              _tmpEsn = null;
            } else {
              _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpLastKnownLocation;
            if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
              _tmpLastKnownLocation = null;
            } else {
              _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
            }
            final String _tmpLastKnownAddress;
            if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
              _tmpLastKnownAddress = null;
            } else {
              _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Date _tmpTimeOfFix;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
            }
            _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpPlanName;
            if (_cursor.isNull(_cursorIndexOfPlanName)) {
              _tmpPlanName = null;
            } else {
              _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
            }
            final String _tmpPlanType;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmpPlanType = null;
            } else {
              _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            }
            final Date _tmpPlanExpirationDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
            }
            _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
            final Date _tmpPlanActivationDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
            }
            _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
            final String _tmpInterfaceType;
            if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
              _tmpInterfaceType = null;
            } else {
              _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
            }
            final String _tmpMotorClubStatus;
            if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
              _tmpMotorClubStatus = null;
            } else {
              _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
            }
            final boolean _tmpHasGPS;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
            _tmpHasGPS = _tmp_3 != 0;
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final Date _tmpInstallDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
            }
            _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
            final boolean _tmpIsOneWayPlan;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
            _tmpIsOneWayPlan = _tmp_5 != 0;
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpLastCommand;
            if (_cursor.isNull(_cursorIndexOfLastCommand)) {
              _tmpLastCommand = null;
            } else {
              _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
            }
            final boolean _tmpLastCommandIsFromPolling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
            _tmpLastCommandIsFromPolling = _tmp_6 != 0;
            final boolean _tmpLastCommandSuccess;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
            _tmpLastCommandSuccess = _tmp_7 != 0;
            final String _tmpLastCommandVehicleExtendedStatus;
            if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
              _tmpLastCommandVehicleExtendedStatus = null;
            } else {
              _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
            }
            final CommandOrigin _tmpLastCommandOrigin;
            if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
              _tmpLastCommandOrigin = null;
            } else {
              // A stored origin that no longer names a constant fails this subscription with
              // IllegalArgumentException.
              _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
            }
            final long _tmpLastCommandTime;
            _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
            final Date _tmpLastGetStatusTimestamp;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
            }
            _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
            final boolean _tmpIsDs4Device;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
            _tmpIsDs4Device = _tmp_9 != 0;
            final int _tmpDs4PairingKey;
            _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
            final boolean _tmpIsBluetoothEnabled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
            _tmpIsBluetoothEnabled = _tmp_10 != 0;
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final boolean _tmpIsParked;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
            _tmpIsParked = _tmp_11 != 0;
            final Date _tmpParkedTime;
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfParkedTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
            }
            _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
            final boolean _tmpAux1Enabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
            _tmpAux1Enabled = _tmp_13 != 0;
            final String _tmpAux1Name;
            if (_cursor.isNull(_cursorIndexOfAux1Name)) {
              _tmpAux1Name = null;
            } else {
              _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
            }
            final boolean _tmpAux2Enabled;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
            _tmpAux2Enabled = _tmp_14 != 0;
            final String _tmpAux2Name;
            if (_cursor.isNull(_cursorIndexOfAux2Name)) {
              _tmpAux2Name = null;
            } else {
              _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
            }
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            final String _tmpBluetoothName;
            if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
              _tmpBluetoothName = null;
            } else {
              _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
            }
            final boolean _tmpBluetoothVehicleOnly;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
            _tmpBluetoothVehicleOnly = _tmp_15 != 0;
            final boolean _tmpBluetoothVehicleLinked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
            _tmpBluetoothVehicleLinked = _tmp_16 != 0;
            final boolean _tmpIsSleepModeSet;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
            _tmpIsSleepModeSet = _tmp_17 != 0;
            final boolean _tmpIsSmartLockSet;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
            _tmpIsSmartLockSet = _tmp_18 != 0;
            final boolean _tmpIsSmartKeySet;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
            _tmpIsSmartKeySet = _tmp_19 != 0;
            final String _tmpNextPlan;
            if (_cursor.isNull(_cursorIndexOfNextPlan)) {
              _tmpNextPlan = null;
            } else {
              _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
            }
            final String _tmpConfigId;
            if (_cursor.isNull(_cursorIndexOfConfigId)) {
              _tmpConfigId = null;
            } else {
              _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
            }
            final String _tmpExternalType;
            if (_cursor.isNull(_cursorIndexOfExternalType)) {
              _tmpExternalType = null;
            } else {
              _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
            }
            final int _tmpVehicleTypeId;
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final boolean _tmpIsWaterModeEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
            _tmpIsWaterModeEnabled = _tmp_20 != 0;
            final boolean _tmpIsNewInAccount;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
            _tmpIsNewInAccount = _tmp_21 != 0;
            final ViperConnectInstallType _tmpViperConnectInstallType;
            if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
              _tmpViperConnectInstallType = null;
            } else {
              _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
            }
            final String _tmpViperConnectPairedTo;
            if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
              _tmpViperConnectPairedTo = null;
            } else {
              _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
            }
            _item = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
            // The key is set after construction, as in the blocking readers.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          // The list goes to the subscriber, and an empty one is emitted normally.
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query stays bound for later subscriptions.
          _cursor.close();
        }
      }

      // The query is returned to the pool only when the callable is garbage-collected, since any
      // number of subscriptions may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A Flow of the whole table across all accounts. It queries when collected and again after each
  // committed write that touches VehicleInfolModel, emitting the full fresh list each time.
  @Override
  public Flow<List<Vehicle>> getAllVehicles() {
    final String _sql = "SELECT * FROM VehicleInfolModel";
    // The query object outlives a single run, because every invalidation executes it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table name array is what Room watches for changes. false means the query is not wrapped
    // in a transaction of its own.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"VehicleInfolModel"}, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        // Each emission opens a new cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfLastKnownLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLocation");
          final int _cursorIndexOfLastKnownAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownAddress");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeOfFix = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfFix");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPlanExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planExpirationDate");
          final int _cursorIndexOfPlanActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planActivationDate");
          final int _cursorIndexOfInterfaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceType");
          final int _cursorIndexOfMotorClubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "motorClubStatus");
          final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGPS");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installDate");
          final int _cursorIndexOfIsOneWayPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneWayPlan");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommand");
          final int _cursorIndexOfLastCommandIsFromPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandIsFromPolling");
          final int _cursorIndexOfLastCommandSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandSuccess");
          final int _cursorIndexOfLastCommandVehicleExtendedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandVehicleExtendedStatus");
          final int _cursorIndexOfLastCommandOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandOrigin");
          final int _cursorIndexOfLastCommandTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommandTime");
          final int _cursorIndexOfLastGetStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGetStatusTimestamp");
          final int _cursorIndexOfIsDs4Device = CursorUtil.getColumnIndexOrThrow(_cursor, "isDs4Device");
          final int _cursorIndexOfDs4PairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4PairingKey");
          final int _cursorIndexOfIsBluetoothEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBluetoothEnabled");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfIsParked = CursorUtil.getColumnIndexOrThrow(_cursor, "isParked");
          final int _cursorIndexOfParkedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkedTime");
          final int _cursorIndexOfAux1Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Enabled");
          final int _cursorIndexOfAux1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux1Name");
          final int _cursorIndexOfAux2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Enabled");
          final int _cursorIndexOfAux2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "aux2Name");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothAddress");
          final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
          final int _cursorIndexOfBluetoothVehicleOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleOnly");
          final int _cursorIndexOfBluetoothVehicleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVehicleLinked");
          final int _cursorIndexOfIsSleepModeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSleepModeSet");
          final int _cursorIndexOfIsSmartLockSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartLockSet");
          final int _cursorIndexOfIsSmartKeySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartKeySet");
          final int _cursorIndexOfNextPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlan");
          final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
          final int _cursorIndexOfExternalType = CursorUtil.getColumnIndexOrThrow(_cursor, "externalType");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsWaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaterModeEnabled");
          final int _cursorIndexOfIsNewInAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInAccount");
          final int _cursorIndexOfViperConnectInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectInstallType");
          final int _cursorIndexOfViperConnectPairedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "viperConnectPairedTo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Every emission builds a new list sized to the rows present at that moment.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpAirId;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmpAirId = null;
            } else {
              _tmpAirId = _cursor.getString(_cursorIndexOfAirId);
            }
            final String _tmpEsn;
            if (_cursor.isNull(_cursorIndexOfEsn)) {
              _tmpEsn = null;
            } else {
              _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpLastKnownLocation;
            if (_cursor.isNull(_cursorIndexOfLastKnownLocation)) {
              _tmpLastKnownLocation = null;
            } else {
              _tmpLastKnownLocation = _cursor.getString(_cursorIndexOfLastKnownLocation);
            }
            final String _tmpLastKnownAddress;
            if (_cursor.isNull(_cursorIndexOfLastKnownAddress)) {
              _tmpLastKnownAddress = null;
            } else {
              _tmpLastKnownAddress = _cursor.getString(_cursorIndexOfLastKnownAddress);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Date _tmpTimeOfFix;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeOfFix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeOfFix);
            }
            _tmpTimeOfFix = Converter.INSTANCE.fromTimestamp(_tmp);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpPlanName;
            if (_cursor.isNull(_cursorIndexOfPlanName)) {
              _tmpPlanName = null;
            } else {
              _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
            }
            final String _tmpPlanType;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmpPlanType = null;
            } else {
              _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            }
            final Date _tmpPlanExpirationDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanExpirationDate);
            }
            _tmpPlanExpirationDate = Converter.INSTANCE.fromTimestamp(_tmp_1);
            final Date _tmpPlanActivationDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanActivationDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanActivationDate);
            }
            _tmpPlanActivationDate = Converter.INSTANCE.fromTimestamp(_tmp_2);
            final String _tmpInterfaceType;
            if (_cursor.isNull(_cursorIndexOfInterfaceType)) {
              _tmpInterfaceType = null;
            } else {
              _tmpInterfaceType = _cursor.getString(_cursorIndexOfInterfaceType);
            }
            final String _tmpMotorClubStatus;
            if (_cursor.isNull(_cursorIndexOfMotorClubStatus)) {
              _tmpMotorClubStatus = null;
            } else {
              _tmpMotorClubStatus = _cursor.getString(_cursorIndexOfMotorClubStatus);
            }
            final boolean _tmpHasGPS;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasGPS);
            _tmpHasGPS = _tmp_3 != 0;
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final Date _tmpInstallDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfInstallDate);
            }
            _tmpInstallDate = Converter.INSTANCE.fromTimestamp(_tmp_4);
            final boolean _tmpIsOneWayPlan;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneWayPlan);
            _tmpIsOneWayPlan = _tmp_5 != 0;
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpLastCommand;
            if (_cursor.isNull(_cursorIndexOfLastCommand)) {
              _tmpLastCommand = null;
            } else {
              _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
            }
            final boolean _tmpLastCommandIsFromPolling;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastCommandIsFromPolling);
            _tmpLastCommandIsFromPolling = _tmp_6 != 0;
            final boolean _tmpLastCommandSuccess;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLastCommandSuccess);
            _tmpLastCommandSuccess = _tmp_7 != 0;
            final String _tmpLastCommandVehicleExtendedStatus;
            if (_cursor.isNull(_cursorIndexOfLastCommandVehicleExtendedStatus)) {
              _tmpLastCommandVehicleExtendedStatus = null;
            } else {
              _tmpLastCommandVehicleExtendedStatus = _cursor.getString(_cursorIndexOfLastCommandVehicleExtendedStatus);
            }
            final CommandOrigin _tmpLastCommandOrigin;
            if (_cursor.isNull(_cursorIndexOfLastCommandOrigin)) {
              _tmpLastCommandOrigin = null;
            } else {
              _tmpLastCommandOrigin = __CommandOrigin_stringToEnum(_cursor.getString(_cursorIndexOfLastCommandOrigin));
            }
            final long _tmpLastCommandTime;
            _tmpLastCommandTime = _cursor.getLong(_cursorIndexOfLastCommandTime);
            final Date _tmpLastGetStatusTimestamp;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastGetStatusTimestamp)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastGetStatusTimestamp);
            }
            _tmpLastGetStatusTimestamp = Converter.INSTANCE.fromTimestamp(_tmp_8);
            final boolean _tmpIsDs4Device;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDs4Device);
            _tmpIsDs4Device = _tmp_9 != 0;
            final int _tmpDs4PairingKey;
            _tmpDs4PairingKey = _cursor.getInt(_cursorIndexOfDs4PairingKey);
            final boolean _tmpIsBluetoothEnabled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBluetoothEnabled);
            _tmpIsBluetoothEnabled = _tmp_10 != 0;
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final boolean _tmpIsParked;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsParked);
            _tmpIsParked = _tmp_11 != 0;
            final Date _tmpParkedTime;
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfParkedTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfParkedTime);
            }
            _tmpParkedTime = Converter.INSTANCE.fromTimestamp(_tmp_12);
            final boolean _tmpAux1Enabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfAux1Enabled);
            _tmpAux1Enabled = _tmp_13 != 0;
            final String _tmpAux1Name;
            if (_cursor.isNull(_cursorIndexOfAux1Name)) {
              _tmpAux1Name = null;
            } else {
              _tmpAux1Name = _cursor.getString(_cursorIndexOfAux1Name);
            }
            final boolean _tmpAux2Enabled;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAux2Enabled);
            _tmpAux2Enabled = _tmp_14 != 0;
            final String _tmpAux2Name;
            if (_cursor.isNull(_cursorIndexOfAux2Name)) {
              _tmpAux2Name = null;
            } else {
              _tmpAux2Name = _cursor.getString(_cursorIndexOfAux2Name);
            }
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            final String _tmpBluetoothName;
            if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
              _tmpBluetoothName = null;
            } else {
              _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
            }
            final boolean _tmpBluetoothVehicleOnly;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfBluetoothVehicleOnly);
            _tmpBluetoothVehicleOnly = _tmp_15 != 0;
            final boolean _tmpBluetoothVehicleLinked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfBluetoothVehicleLinked);
            _tmpBluetoothVehicleLinked = _tmp_16 != 0;
            final boolean _tmpIsSleepModeSet;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsSleepModeSet);
            _tmpIsSleepModeSet = _tmp_17 != 0;
            final boolean _tmpIsSmartLockSet;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmartLockSet);
            _tmpIsSmartLockSet = _tmp_18 != 0;
            final boolean _tmpIsSmartKeySet;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsSmartKeySet);
            _tmpIsSmartKeySet = _tmp_19 != 0;
            final String _tmpNextPlan;
            if (_cursor.isNull(_cursorIndexOfNextPlan)) {
              _tmpNextPlan = null;
            } else {
              _tmpNextPlan = _cursor.getString(_cursorIndexOfNextPlan);
            }
            final String _tmpConfigId;
            if (_cursor.isNull(_cursorIndexOfConfigId)) {
              _tmpConfigId = null;
            } else {
              _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
            }
            final String _tmpExternalType;
            if (_cursor.isNull(_cursorIndexOfExternalType)) {
              _tmpExternalType = null;
            } else {
              _tmpExternalType = _cursor.getString(_cursorIndexOfExternalType);
            }
            final int _tmpVehicleTypeId;
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final boolean _tmpIsWaterModeEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsWaterModeEnabled);
            _tmpIsWaterModeEnabled = _tmp_20 != 0;
            final boolean _tmpIsNewInAccount;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsNewInAccount);
            _tmpIsNewInAccount = _tmp_21 != 0;
            final ViperConnectInstallType _tmpViperConnectInstallType;
            if (_cursor.isNull(_cursorIndexOfViperConnectInstallType)) {
              _tmpViperConnectInstallType = null;
            } else {
              _tmpViperConnectInstallType = __ViperConnectInstallType_stringToEnum(_cursor.getString(_cursorIndexOfViperConnectInstallType));
            }
            final String _tmpViperConnectPairedTo;
            if (_cursor.isNull(_cursorIndexOfViperConnectPairedTo)) {
              _tmpViperConnectPairedTo = null;
            } else {
              _tmpViperConnectPairedTo = _cursor.getString(_cursorIndexOfViperConnectPairedTo);
            }
            _item = new Vehicle(_tmpDeviceId,_tmpAirId,_tmpEsn,_tmpDeviceIp,_tmpLastKnownLocation,_tmpLastKnownAddress,_tmpAssetId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeOfFix,_tmpBrand,_tmpPlanName,_tmpPlanType,_tmpPlanExpirationDate,_tmpPlanActivationDate,_tmpInterfaceType,_tmpMotorClubStatus,_tmpHasGPS,_tmpActionType,_tmpInstallDate,_tmpIsOneWayPlan,_tmpDeviceStatus,_tmpDeviceModel,_tmpThumbnail,_tmpLastCommand,_tmpLastCommandIsFromPolling,_tmpLastCommandSuccess,_tmpLastCommandVehicleExtendedStatus,_tmpLastCommandOrigin,_tmpLastCommandTime,_tmpLastGetStatusTimestamp,_tmpIsDs4Device,_tmpDs4PairingKey,_tmpIsBluetoothEnabled,_tmpAccountId,_tmpName,_tmpVin,_tmpYear,_tmpModel,_tmpMake,_tmpIsParked,_tmpParkedTime,_tmpAux1Enabled,_tmpAux1Name,_tmpAux2Enabled,_tmpAux2Name,_tmpBluetoothAddress,_tmpBluetoothName,_tmpBluetoothVehicleOnly,_tmpBluetoothVehicleLinked,_tmpIsSleepModeSet,_tmpIsSmartLockSet,_tmpIsSmartKeySet,_tmpNextPlan,_tmpConfigId,_tmpExternalType,_tmpVehicleTypeId,_tmpVehicleType,_tmpIsWaterModeEnabled,_tmpIsNewInAccount,_tmpViperConnectInstallType,_tmpViperConnectPairedTo);
            // The key is set after construction, so the emitted objects carry their real ids.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          // An empty table emits an empty list rather than ending the Flow.
          return _result;
        } finally {
          // The cursor is closed after each emission, so no cursor stays open between
          // invalidations.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, after collection no
      // longer needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every row of the table in one transaction, after which collectors of getAllVehicles
  // receive an empty list.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // The delete runs with no bound arguments, since the SQL has none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Removes the row whose id equals vehicle's id, inside a transaction. A Vehicle with no matching
  // row changes nothing.
  @Override
  public void delete(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and reports the number of rows removed, which the caller does not
      // receive.
      __deleteAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // name() returns the constant's declared identifier. Callers bind NULL before reaching this
  // helper, so a null value never gets here.
  private String __CommandOrigin_enumToString(final CommandOrigin _value) {
    return _value.name();
  }

  // valueOf is case-sensitive and throws IllegalArgumentException for text that is not a
  // constant's exact name. Callers check for NULL first, since valueOf(null) throws
  // NullPointerException.
  private CommandOrigin __CommandOrigin_stringToEnum(final String _value) {
    return CommandOrigin.valueOf(_value);
  }

  // The install type is stored by declared name, just like CommandOrigin.
  private String __ViperConnectInstallType_enumToString(final ViperConnectInstallType _value) {
    return _value.name();
  }

  // The reverse mapping fails with IllegalArgumentException for any stored name that is not an
  // exact constant name, and the read that called it fails with it.
  private ViperConnectInstallType __ViperConnectInstallType_stringToEnum(final String _value) {
    return ViperConnectInstallType.valueOf(_value);
  }

  // Room asks for this list of converters that must be supplied to the database builder. It is
  // empty because Converter is reached through its INSTANCE rather than provided at build time.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
