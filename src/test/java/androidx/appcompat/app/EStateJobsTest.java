/*
 * Tests E's jobs that keep or forward state: a store on SharedPreferences, a holder that accepts
 * or refuses new states, callbacks handed on to their targets, and an NFC card exchange. Each test
 * builds E around its target with a different constructor and then checks the target. Robolectric
 * supplies the context, the preferences and a card shadow that records each command it is sent.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.tech.IsoDep;

import androidx.datastore.core.a0;
import androidx.datastore.core.b0;
import androidx.datastore.core.c;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/** E's store, state-holder and forwarding jobs. */
@RunWith(RobolectricTestRunner.class)
public class EStateJobsTest {

    @Test
    public void storeKeepsScrambledEntriesAndReadsThemBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The store writes to the preferences file cf_store, which the test opens directly to
        // inspect the raw entries.
        E store = new E(context, "cf_store");
        store.putString("TXN_ID", "order-42");
        store.putString("token", "abc");
        store.putString("k", "v");
        SharedPreferences file = context.getSharedPreferences("cf_store", Context.MODE_PRIVATE);
        // The key is not stored as given but as E.s("token"), and the value "abc" appears nowhere
        // in the file, so both the key and the value are scrambled.
        assertFalse(file.contains("token"));
        assertTrue(file.getAll().containsKey(E.s("token")));
        assertFalse(file.getAll().containsValue("abc"));
        assertEquals("abc", store.k("token"));
        assertEquals("v", store.k("k"));
        // A key that was never stored reads as an empty string, not null.
        assertEquals("", store.k("missing"));
        store.i();
        // After i(), TXN_ID reads as empty; no other key is checked here.
        assertEquals("", store.k("TXN_ID"));
        store.h(new String[] {"token"});
        assertEquals("", store.k("token"));
        // h removes only the keys it is given: token goes and k stays.
        assertEquals("v", store.k("k"));
    }

    @Test
    public void stateHolderMovesOnlyToNewerOrFinalStates() {
        E holder = new E(5);
        // A new holder starts with b0.b.
        assertSame(b0.b, holder.v());
        c first = new c("one", 1);
        holder.D(first);
        // Built with 0 after the state built with 1, this state is refused and first is kept.
        holder.D(new c("stale", 0));
        assertSame(first, holder.v());
        c newer = new c("two", 2);
        holder.D(newer);
        assertSame(newer, holder.v());
        androidx.datastore.core.P last = new androidx.datastore.core.P(new RuntimeException());
        // Once last is held, the later state built with 9 is refused as well.
        holder.D(last);
        holder.D(new c("after", 9));
        assertSame(last, holder.v());
        E unknown = new E(5);
        // A state of an anonymous a0 subclass is accepted, and the next D then throws F.
        unknown.D(new a0(3) { });
        assertThrows(androidx.fragment.app.F.class, () -> unknown.D(newer));
    }

    @Test
    public void callbacksHandOnToTheirTargets() {
        List<Object> seen = new ArrayList<>();
        com.google.firebase.database.core.i path = new com.google.firebase.database.core.i("a/b");
        E visitor = new E((com.google.firebase.database.core.utilities.e) (p, value, acc) -> {
            seen.add(value);
            return "visited";
        }, 0);
        // With true, the accumulator comes back untouched and the visitor is not called; with
        // false, the visitor runs and its result is returned.
        assertEquals("acc", visitor.m(path, true, "acc"));
        assertEquals("visited", visitor.m(path, false, "acc"));
        assertEquals(1, seen.size());
        // The visitor was called once, with a null value.
        assertNull(seen.get(0));

        HashMap<String, String> hashes = new HashMap<>();
        // The same map instance is handed on, not a copy.
        new E((com.payu.otpassist.listeners.PayUHashGenerationListener) seen::add, 0).onHashGenerated(hashes);
        assertSame(hashes, seen.get(1));

        com.google.android.gms.tasks.h<Object> completion = new com.google.android.gms.tasks.h<>();
        new E(completion, 0).onSuccess();
        // onSuccess completes the task with a null result.
        assertTrue(completion.a.g());
        assertNull(completion.a.e());
    }

    @Test
    @Config(shadows = RecordingIsoDep.class)
    public void apduIsResentWithTheLengthTheCardAsksFor() throws Exception {
        IsoDep card = ShadowIsoDep.newInstance();
        card.connect();
        RecordingIsoDep shadow = (RecordingIsoDep) org.robolectric.shadow.api.Shadow.extract(card);
        // The card answers in order: 6C 10, then data 1 with 90 00, then 61 08, then data 2 with
        // 90 00.
        shadow.setTransceiveResponseQueue(new ArrayDeque<>(Arrays.asList(new byte[] {0x6C, 0x10},
                new byte[] {1, (byte) 0x90, 0}, new byte[] {0x61, 0x08}, new byte[] {2, (byte) 0x90, 0})));
        E apdu = new E(new com.google.firebase.platforminfo.c(card, 0), 0);
        // After 6C, the command is sent again with its last byte set to the 0x10 that the card
        // asked for, and the answer to that resend is returned.
        assertArrayEquals(new byte[] {1, (byte) 0x90, 0}, apdu.p(new byte[] {0, (byte) 0xB0, 0, 0, 0}));
        assertArrayEquals(new byte[] {0, (byte) 0xB0, 0, 0, 0x10}, shadow.sent.get(1));
        assertArrayEquals(new byte[] {2, (byte) 0x90, 0}, apdu.p(new byte[] {0, (byte) 0xB2, 1, 4, 0}));
        // Status 61: GET RESPONSE for the 8 bytes still waiting.
        assertArrayEquals(new byte[] {0, (byte) 0xC0, 0, 0, 8}, shadow.sent.get(3));
        card.close();
        // Once the card is closed, p returns null rather than throwing.
        assertNull(apdu.p(new byte[] {0, (byte) 0xB0, 0, 0, 0}));
    }

    /** The card as Robolectric has it, keeping each command it is sent. */
    @Implements(IsoDep.class)
    public static class RecordingIsoDep extends ShadowIsoDep {
        final List<byte[]> sent = new ArrayList<>();

        @Implementation
        @Override
        protected byte[] transceive(byte[] data) throws java.io.IOException {
            // Each command is cloned before it is kept, so later changes to the caller's array do
            // not alter the record.
            sent.add(data.clone());
            return super.transceive(data);
        }
    }
}
