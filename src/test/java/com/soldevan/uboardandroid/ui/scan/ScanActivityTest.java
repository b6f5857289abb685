package com.soldevan.uboardandroid.ui.scan;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import httpstub.HttpStub;

/** J2: the PC's code, scanned, logs the PC in with this phone's account. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scannedClientIdIsPushedWithThePhone() throws Exception {
        HttpStub stub = StubServers.http();
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000021", "secret21", null);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.onScanResult(" pc-client-21\n");
        until("PC logged in", () -> "13800000021".equals(stub.clientLogin("pc-client-21")));
        until("screen done", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }
}
