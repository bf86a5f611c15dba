package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.a0;
import androidx.datastore.core.b0;
import androidx.datastore.core.c;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E's store, state-holder and forwarding jobs. */
@RunWith(RobolectricTestRunner.class)
public class EStateJobsTest {

    @Test
    public void storeKeepsScrambledEntriesAndReadsThemBack() {
        Context context = RuntimeEnvironment.getApplication();
        E store = new E(context, "cf_store");
        store.putString("TXN_ID", "order-42");
        store.putString("token", "abc");
        store.putString("k", "v");
        SharedPreferences file = context.getSharedPreferences("cf_store", Context.MODE_PRIVATE);
        assertFalse(file.contains("token"));
        assertTrue(file.getAll().containsKey(E.s("token")));
        assertFalse(file.getAll().containsValue("abc"));
        assertEquals("abc", store.k("token"));
        assertEquals("v", store.k("k"));
        assertEquals("", store.k("missing"));
        store.i();
        assertEquals("", store.k("TXN_ID"));
        store.h(new String[] {"token"});
        assertEquals("", store.k("token"));
        assertEquals("v", store.k("k"));
    }

    @Test
    public void stateHolderMovesOnlyToNewerOrFinalStates() {
        E holder = new E(5);
        assertSame(b0.b, holder.v());
        c first = new c("one", 1);
        holder.D(first);
        holder.D(new c("stale", 0));
        assertSame(first, holder.v());
        c newer = new c("two", 2);
        holder.D(newer);
        assertSame(newer, holder.v());
        androidx.datastore.core.P last = new androidx.datastore.core.P(new RuntimeException());
        holder.D(last);
        holder.D(new c("after", 9));
        assertSame(last, holder.v());
        E unknown = new E(5);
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
        assertEquals("acc", visitor.m(path, true, "acc"));
        assertEquals("visited", visitor.m(path, false, "acc"));
        assertEquals(1, seen.size());
        assertNull(seen.get(0));

        HashMap<String, String> hashes = new HashMap<>();
        new E((com.payu.otpassist.listeners.PayUHashGenerationListener) seen::add, 0).onHashGenerated(hashes);
        assertSame(hashes, seen.get(1));

        com.google.android.gms.tasks.h<Object> completion = new com.google.android.gms.tasks.h<>();
        new E(completion, 0).onSuccess();
        assertTrue(completion.a.g());
        assertNull(completion.a.e());
    }
}
