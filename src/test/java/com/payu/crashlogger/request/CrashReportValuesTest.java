/*
 * Checks the text form and equality of AppInfo, OsInfo and RequestId. The two info types print
 * under the names App and Os, with their fields in alphabetical order. A RequestId prints its UUID
 * as 32 characters without dashes and makes a random UUID when it is given null.
 */
package com.payu.crashlogger.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Build;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportValuesTest {

    @Test
    public void appAndOsPrintUnderTheirReportNames() {
        assertEquals("App(app_build=7, app_identifier=com.shop, app_version=1.2)",
                new AppInfo("7", "com.shop", "1.2").toString());
        OsInfo os = new OsInfo("5.10", "15");
        // OsInfo is built from the kernel and the version only, while build comes from
        // Build.FINGERPRINT and name is always Android.
        assertEquals("Os(build=" + Build.FINGERPRINT + ", kernel_version=5.10, name=Android, version=15)",
                os.toString());
        assertEquals(os, new OsInfo("5.10", "15"));
        assertEquals(os.hashCode(), new OsInfo("5.10", "15").hashCode());
        // Two OsInfo values that differ only in version must not be equal.
        assertNotEquals(os, new OsInfo("5.10", "14"));
    }

    @Test
    public void requestIdIsTheUuidWithoutDashes() {
        UUID uuid = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        assertEquals("123e4567e89b12d3a456426614174000", new RequestId(uuid).toString());
        assertEquals(new RequestId(uuid), new RequestId(UUID.fromString(uuid.toString())));
        // A null UUID still gives a non-null uuid, and its 36-character text minus four dashes
        // leaves 32.
        RequestId random = new RequestId(null);
        assertNotNull(random.uuid);
        assertEquals(32, random.toString().length());
    }
}
