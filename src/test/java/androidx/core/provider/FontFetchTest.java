/*
 * Tests, under Robolectric, how a font request is resolved against a content provider, how a
 * result reaches a requester's callback, and the thread names of two factories. CodesProvider
 * answers each query with one cursor row per result code in its selection argument. The shadow
 * package manager registers it with CERT as its signature, so each test chooses both the
 * provider's reply and whether the request's certificate matches.
 */
package androidx.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.appcompat.app.u;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontFetchTest {
    private static final String AUTHORITY = "fonts.example";
    private static final byte[] CERT = {1, 2, 3};

    /** A font provider whose query names the result codes of its fonts, for example "0,2". */
    public static class CodesProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "file_id", "font_ttc_index",
                    "font_variation_settings", "font_weight", "font_italic", "result_code"});
            // String.split on an empty string returns one empty element, which parseInt would
            // reject, so an empty argument yields a cursor with no rows.
            if (!args[0].isEmpty()) {
                for (String code : args[0].split(",")) {
                    cursor.addRow(new Object[] {1, 1, 0, null, 400, 0, Integer.parseInt(code)});
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static int fetch(Context context, String codes, byte[] cert) {
        List<List<byte[]>> certs = List.of(List.of(cert));
        // The request names the provider's authority and package, uses the codes as its query and
        // carries a single certificate. The helper returns only field b of the result.
        return g.a("key " + codes, context, new c(new FontRequest(AUTHORITY, "fonts.example.app", codes, certs)), 0).b;
    }

    @Test
    public void fetchCombinesProviderStatusAndFontCodes() {
        Context context = RuntimeEnvironment.getApplication();
        // No installed package provides the authority yet, and the expected result is -1.
        assertEquals(-1, fetch(context, "0", CERT));

        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = "fonts.example.app";
        info.name = CodesProvider.class.getName();
        PackageInfo app = new PackageInfo();
        app.packageName = info.packageName;
        app.signatures = new Signature[] {new Signature(CERT)};
        app.providers = new ProviderInfo[] {info};
        // The package is installed with CERT as its signature and the provider is registered under
        // the same authority, so later requests reach CodesProvider.
        shadowOf(context.getPackageManager()).installPackage(app);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.setupContentProvider(CodesProvider.class, AUTHORITY);

        // With the provider in place, a mismatched certificate gives -2 and an empty cursor gives
        // 1. The order of the codes matters: 0,2,-5 gives 2, while -5,2 gives -3.
        assertEquals(-2, fetch(context, "0", new byte[] {9}));
        assertEquals(1, fetch(context, "", CERT));
        assertEquals(2, fetch(context, "0,2,-5", CERT));
        assertEquals(-3, fetch(context, "-5,2", CERT));

        // A typeface stored in the cache under "cached" is expected back even though the request
        // passed is null.
        g.a.e("cached", Typeface.SERIF);
        assertSame(Typeface.SERIF, g.a("cached", context, null, 0).a);
    }

    @Test
    public void resultReachesTheRequestersCallback() {
        List<Object> seen = new ArrayList<>();
        u requester = new u(new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                seen.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                seen.add(reason);
            }
        });
        // A result holding a typeface reaches onTypefaceRetrieved. A null result becomes
        // onTypefaceRequestFailed with -3.
        new e(requester, 0).accept(new f(Typeface.SERIF));
        new e(requester, 0).accept(null);
        assertEquals(List.of(Typeface.SERIF, -3), seen);
    }

    @Test
    public void fontWorkerAndEventThreadFactories() throws Exception {
        Thread font = new j(0).newThread(() -> { });
        assertEquals("fonts-androidx", font.getName());
        String[] ranOn = new String[1];
        // Work submitted to the executor b_2 is expected to run on a thread named by the first
        // factory.
        g.b_2.submit(() -> ranOn[0] = Thread.currentThread().getName()).get();
        assertEquals("fonts-androidx", ranOn[0]);

        Thread event = new j(1).newThread(() -> { });
        assertEquals("EventThread", event.getName());
        // Creating the event thread also stores it in the static field c. Its daemon flag matches
        // the creating thread's, as Thread inherits it by default.
        assertSame(event, com.payu.socketverification.socketclient.thread.a.c);
        assertEquals(Thread.currentThread().isDaemon(), event.isDaemon());
    }
}
