package com.ixsafen.voxxware.data_th;

import android.content.Context;

import com.ixsafen.voxxware.data_th.dao.Ds4Dao;
import com.ixsafen.voxxware.data_th.models.Ds4Model;
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase;
import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThUserDAO;
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.*;

/** The local databases store and read rows as the login and DS4 screens use them (off the main thread, as they do). */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void thUserIsReplacedAndReadBack() {
        ThUserDAO users = TruckHeroInstallerDatabase.Companion.getDatabaseInstance(app).thUserDao();
        for (String name : new String[]{"old@x.com", "installer@x.com"}) {
            ThUser user = new ThUser(name, "secret", "Ann Installer", 1, "INSTALLER", true, false, false, "", "77");
            users.nukeTable().ignoreElement().andThen(users.insertUserDataObs(user)).subscribeOn(Schedulers.io()).blockingAwait();
        }
        List<ThUser> rows = users.getUserCredentialsByIdObs().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, rows.size());
        assertEquals("installer@x.com", rows.get(0).getUsername());
        assertEquals("secret", rows.get(0).getPassword());
        assertEquals("77", rows.get(0).getAccountId());
    }

    @Test
    public void ds4RowsAreStoredRenamedAndDeleted() {
        Ds4Dao ds4 = AppDatabaseTh.Companion.getDatabase(app).ds4Dao();
        ds4.insertDs4Device(new Ds4Model("DEI-802022", "D4:7A:E2:80:20:22", "1234", "77")).blockingAwait();
        ds4.updateDs4DeviceNameByMac("My truck", "D4:7A:E2:80:20:22");
        Ds4Model row = ds4.loadDs4ByMac("D4:7A:E2:80:20:22");
        assertEquals("My truck", row.getDeviceName());
        assertEquals(1, ds4.getAllDs4Obs("77").blockingGet().size());
        ds4.deleteSelectedDeviceObs("D4:7A:E2:80:20:22").blockingAwait();
        assertNull(ds4.loadDs4ByMac("D4:7A:E2:80:20:22"));
    }
}
