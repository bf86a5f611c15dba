/*
 * Checks DispatchRunnable, which is built from an integer tag, a target and an argument and, when
 * run, performs the work selected by the tag. The run helper builds one and runs it on the test
 * thread, so most tests assert straight after the call. In the cache test the work is posted to
 * the main looper and a worker thread instead. Listener records every transaction-listener call in
 * order, so tests can compare one sequence across its three methods.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.StrictMode;
import android.widget.EditText;

import androidx.fragment.app.I;

import com.google.android.gms.tasks.h;
import com.google.firebase.components.o;
import com.google.firebase.components.p;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.GoogleAdIdInfo;
import com.payu.base.models.PaymentModel;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.nfc.view.NFCActivity;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.view.activities.CheckoutActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    private static void run(int tag, Object target, Object argument) {
        new DispatchRunnable(tag, target, argument).run();
    }

    /** Records the calls of the transaction listener. */
    static final class Listener implements BaseTransactionListener {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onError(ErrorResponse errorResponse) {
            seen.add(errorResponse);
        }

        @Override
        public void loadNextState(I fragment) {
            seen.add(fragment);
        }

        @Override
        public void loadNextState(PaymentModel paymentModel) {
            seen.add(paymentModel);
        }
    }

    @Test
    public void finishesTheScheduledJob() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // A JobParameters made from an empty parcel is enough here; tag 0 is expected to mark the
        // service's job finished.
        run(0, service, JobParameters.CREATOR.createFromParcel(Parcel.obtain()));
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void aLateProviderIsPublishedOnceAndSetProvidersResolveOnceWanted() {
        List<Object> handed = new ArrayList<>();
        // Tag 1 is expected to hand the provider to the consumer once and keep it in slot.b. A
        // second delivery to the same slot throws IllegalStateException.
        p slot = new p(handed::add);
        com.google.firebase.inject.b provider = () -> "value";
        run(1, slot, provider);
        assertEquals(Arrays.asList(provider), handed);
        assertSame(provider, slot.b);
        assertThrows(IllegalStateException.class, () -> run(1, slot, provider));

        // Tag 2 is expected to add the provider to set.a while set.b is null. Once set.b exists,
        // the same call is expected to resolve the provider and add its value there.
        o set = new o();
        run(2, set, provider);
        assertTrue(set.a.contains(provider));
        set.b = new java.util.HashSet<>();
        run(2, set, provider);
        assertTrue(set.b.contains("value"));
    }

    @Test
    public void runsWithTheThreadPriorityAndPolicy() {
        boolean[] ran = {false};
        // The runnable runs on the test thread, which is therefore left at priority 10 after the
        // call.
        run(3, new com.google.firebase.concurrent.a(10, StrictMode.ThreadPolicy.LAX), (Runnable) () -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals(10, Process.getThreadPriority(Process.myTid()));
    }

    @Test
    public void aCallableCompletesItsFutureWithTheValueNullOrTheError() throws Exception {
        com.google.firebase.concurrent.h future = new com.google.firebase.concurrent.h();
        // Tag 4 is expected to call the callable and complete the future in one of three ways:
        // with its value, with null, or with the thrown exception as the cause of
        // ExecutionException.
        run(4, (java.util.concurrent.Callable<Object>) () -> "done", new androidx.activity.result.contract.a(future, 0));
        assertEquals("done", future.get());

        com.google.firebase.concurrent.h empty = new com.google.firebase.concurrent.h();
        run(4, (java.util.concurrent.Callable<Object>) () -> null, new androidx.activity.result.contract.a(empty, 0));
        assertTrue(empty.isDone());
        assertNull(empty.get());

        com.google.firebase.concurrent.h failed = new com.google.firebase.concurrent.h();
        run(4, (java.util.concurrent.Callable<Object>) () -> {
            throw new IllegalStateException("boom");
        }, new androidx.activity.result.contract.a(failed, 0));
        assertEquals("boom", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
    }

    @Test
    public void tasksCompleteWithTheResultOrTheError() {
        h<Object> snapshot = new h<>();
        com.google.firebase.database.b data = new com.google.firebase.database.b();
        // Tag 5 is expected to set the data as the task's result. Tag 7 completes the task with
        // the supplier's value or with its IOException.
        run(5, snapshot, data);
        assertSame(data, snapshot.a.e());

        h<Object> sourced = new h<>();
        run(7, (com.google.firebase.messaging.q) () -> "token", sourced);
        assertEquals("token", sourced.a.e());
        h<Object> failedSource = new h<>();
        run(7, (com.google.firebase.messaging.q) () -> {
            throw new java.io.IOException("offline");
        }, failedSource);
        assertEquals("offline", failedSource.a.getException().getMessage());

        // Once h has been made with the name, tag 28 is expected to succeed the first time. A
        // second use of the same name fails with IllegalStateException.
        new com.google.firebase.h("named");
        h<Object> deleted = new h<>();
        run(28, "named", deleted);
        assertTrue(deleted.a.g());
        h<Object> missing = new h<>();
        run(28, "named", missing);
        assertTrue(missing.a.getException() instanceof IllegalStateException);

        h<Object> plugin = new h<>();
        // The checked exception thrown by the target is expected to become the task's failure.
        run(29, (io.flutter.plugins.firebase.database.e) () -> {
            throw new Exception("denied");
        }, plugin);
        assertEquals("denied", plugin.a.getException().getMessage());
    }

    @Test
    public void forwardsToItsTarget() {
        List<Object> seen = new ArrayList<>();
        Intent intent = new Intent("message");
        // These tags are expected to pass the argument to the target unchanged. Tag 11 is the
        // exception: it applies the function to the layer, which is why layer appears in seen.
        run(6, (com.google.firebase.messaging.j) seen::add, intent);
        run(18, (com.payu.india.Tasks.base.c) seen::add, "result");
        run(27, new dev.fluttercommunity.plus.connectivity.b(seen::add), new ArrayList<>(Arrays.asList("wifi")));
        PayUbizApiLayer layer = new PayUbizApiLayer();
        run(11, layer, (kotlin.jvm.functions.l) seen::add);
        run(23, new com.payu.socketverification.core.base.PayUAsyncTask() {
            @Override
            protected void onPostExecute(Object result) {
                seen.add(result);
            }
        }, "posted");
        assertEquals(Arrays.asList(intent, "result", Arrays.asList("wifi"), layer, "posted"), seen);

        com.payu.assetprovider.task.a asset = new com.payu.assetprovider.task.a();
        // Tag 8 with a null argument is expected to set asset.a to 3.
        run(8, asset, null);
        assertEquals(3, asset.a);

        Listener listener = new Listener();
        com.payu.checkoutpro.models.D model = new com.payu.checkoutpro.models.D();
        model.i_2 = listener;
        ErrorResponse error = new ErrorResponse();
        I fragment = new I();
        PaymentModel payment = new PaymentModel();
        // Tags 13, 14 and 15 are expected to route an error, a fragment and a payment model to the
        // model's listener, in call order.
        run(13, model, error);
        run(14, model, fragment);
        run(15, model, payment);
        assertEquals(Arrays.asList(error, fragment, payment), listener.seen);
    }

    @Test
    public void theNextFragmentIsLoadedOnTheCacheHandlerAndItsWorkerStops() throws Exception {
        Listener listener = new Listener();
        PayUbizApiLayer layer = new PayUbizApiLayer();
        layer.baseTransactionListener = listener;
        // The cache gets a worker looper and the main looper. Tag 9 is expected to post the
        // listener call to the main looper and to stop the worker thread.
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        com.cashfree.pg.image_caching.a cache = new com.cashfree.pg.image_caching.a(
                new androidx.appcompat.app.s(layer, 0), new Handler(worker.getLooper()), new Handler(Looper.getMainLooper()), 0);
        I fragment = new I();
        run(9, (androidx.datastore.preferences.b) () -> fragment, cache);
        assertTrue(listener.seen.isEmpty());
        // Nothing arrives until the main looper is idled. join then confirms that the worker
        // thread has ended within five seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(fragment), listener.seen);
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void imagesAreConvertedForTheListener() {
        List<com.payu.base.models.ImageDetails> seen = new ArrayList<>();
        // Tag 12 is expected to convert the image details to the listener's model type, keeping
        // Bitmap as the drawable type and "img" as the image.
        run(12, (com.payu.base.listeners.OnFetchImageListener) seen::add,
                new com.payu.assetprovider.model.ImageDetails(com.payu.assetprovider.enums.DrawableType.Bitmap, "img"));
        assertEquals(com.payu.base.models.DrawableType.Bitmap, seen.get(0).drawableType);
        assertEquals("img", seen.get(0).image);
    }

    @Test
    public void theAdvertisingIdFailureIsReported() {
        List<Object> seen = new ArrayList<>();
        // Under Robolectric the lookup is expected to fail. The callback receives an info with
        // isSuccess false, a null adInfo and the message checked below.
        run(16, RuntimeEnvironment.getApplication(), (app.dispatch.CallbackDispatcher) seen::add);
        GoogleAdIdInfo info = (GoogleAdIdInfo) seen.get(0);
        assertFalse(info.isSuccess);
        assertNull(info.adInfo);
        assertEquals("Google Play services is not available", info.errorMessage);
    }

    @Test
    public void aBrowserTaskIsMarkedFinished() {
        com.payu.custombrowser.util.d task = new com.payu.custombrowser.util.d(new Object());
        // Tag 17 is expected to leave the task's a field at FINISHED.
        run(17, task, "ok");
        assertEquals(com.payu.custombrowser.util.g.FINISHED, task.a);
    }

    @Test
    public void theNfcDataFileIsParsedUnderItsHeaders() throws Exception {
        File file = File.createTempFile("nfc", ".txt");
        // The file holds a comment, a blank line, a line with a link, the line "3f 00 90 00" and
        // two tab-indented lines. The test expects the indented lines to be trimmed and stored
        // under the upper-cased first two bytes, so "\t 6F 10 " becomes "6F 10" under 3F00.
        Files.write(file.toPath(), Arrays.asList("# comment", "", "see http://x", "3f 00 90 00", "\t 6F 10 ", "\tA0"));
        com.payu.nfc.tasks.a task = new com.payu.nfc.tasks.a(new Object(), new Object());
        run(19, task, file);
        assertEquals(com.payu.nfc.tasks.base.a.FINISHED, task.b_2);
        assertEquals(com.payu.nfc.utils.d.SUCCESS, com.payu.nfc.c.a);
        assertEquals(Arrays.asList("6F 10", "A0"), com.payu.nfc.utils.a.b_2.c.get("3F00"));

        // A null file is expected to set com.payu.nfc.c.a to FAILED.
        run(19, task, null);
        assertEquals(com.payu.nfc.utils.d.FAILED, com.payu.nfc.c.a);
    }

    @Test
    public void theNfcCardResultFillsTheCardFields() {
        NFCActivity activity = Robolectric.setupActivity(NFCActivity.class);
        com.payu.ui.view.fragments.p card = new com.payu.ui.view.fragments.p();
        Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class).getSupportFragmentManager()
                .beginTransaction().add(card, "card").commitNow();
        card.t = new EditText(activity);
        card.x = new EditText(activity);
        // The card fragment is found through the static b.c, so it is placed in b.c.b before the
        // run.
        com.google.android.gms.auth.api.phone.b.c = new com.google.android.gms.auth.api.phone.b();
        com.google.android.gms.auth.api.phone.b.c.b = card;
        int logged = AnalyticsUtils.logList.size();

        // The test expects the title to be set, the first value copied into t, and one analytics
        // log added. It also expects x to be built from the second value and the last two
        // characters of the third, so "AB" and "1225" give "AB/25".
        run(20, activity, new com.payu.nfc.model.a("12/29", "AB", "1225"));

        assertEquals("Card details read", activity.getTitle().toString());
        assertEquals("12/29", card.t.getText().toString());
        assertEquals("AB/25", card.x.getText().toString());
        assertEquals(logged + 1, AnalyticsUtils.logList.size());
    }

    @Test
    public void aCallWithNoResponseIsReportedWithStatusZero() {
        List<Object> seen = new ArrayList<>();
        PayUNetworkData data = new PayUNetworkData();
        data.setType("submit_otp");
        // Without a response, tag 21 is expected to report the type, a null response and status 0.
        run(21, (com.payu.otpassist.network.PayUAsyncTaskResponse) (type, response, info, status) ->
                seen.addAll(Arrays.asList(type, response, status)), data);
        assertEquals(Arrays.asList("submit_otp", null, 0), seen);
    }

    @Test
    public void theOtpResponseIsStoredAndTheHostRelaunched() {
        Activity host = Robolectric.setupActivity(Activity.class);
        com.payu.otpassist.viewmodel.OtpAssistBaseViewModel viewModel = new com.payu.otpassist.viewmodel.OtpAssistViewModel(host.getApplication(),
                new com.payu.payuanalytics.analytics.model.PayUAnalytics(host));
        viewModel.hostActivity = host;
        // Tag 22 is expected to store the response and to start the host again, with the response
        // as an extra and flags 0x24000000.
        run(22, viewModel, "{\"status\":\"success\"}");
        assertEquals("{\"status\":\"success\"}", viewModel.statusResponse);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("{\"status\":\"success\"}", started.getStringExtra("response"));
        assertEquals(0x24000000, started.getFlags());
    }

    @Test
    public void checkoutStartUpFetchesConfigOptionsAndOffersUnlessStandingInstruction() {
        List<String> calls = new ArrayList<>();
        // apiLayer is static, so this override records each fetch together with the b value of its
        // callback.
        SdkUiInitializer.apiLayer = new PayUbizApiLayer() {
            @Override
            public void fetchConfig() {
                calls.add("config");
            }

            @Override
            public void fetchPaymentOptions(Object viewModel, com.payu.ui.viewmodel.f callback) {
                calls.add("options " + callback.b);
            }

            @Override
            public void fetchOfferDetails(boolean applied, String hash, com.payu.ui.viewmodel.f callback) {
                calls.add("offers " + hash + " " + callback.b);
            }
        };
        CheckoutActivity checkout = new CheckoutActivity();
        checkout.b_2 = new com.payu.ui.viewmodel.p(checkout);
        checkout.b_2.offerHash = "hash";
        Bundle state = new Bundle();
        run(24, checkout, state);
        assertSame(state, checkout.b_2.r0);
        assertTrue(checkout.b_2.w0.getValue() > 0);
        // Expected order: config first, then options with callback 6, then offers with the stored
        // hash and callback 5.
        assertEquals(Arrays.asList("config", "options 6", "offers hash 5"), calls);

        // With SI params set, a second run is expected to add only two calls, bringing the total
        // from 3 to 5, so offers are skipped. The params are cleared again straight after the run.
        com.payu.ui.model.utils.Utils.INSTANCE.setSIParams(new Object());
        run(24, checkout, state);
        com.payu.ui.model.utils.Utils.INSTANCE.setSIParams(null);
        assertEquals(5, calls.size());
    }

    @Test
    public void theWorkerPoolRunsOneDatabaseTasksInOrderOnItsWorker() {
        com.google.firebase.components.a pool = new com.google.firebase.components.a();
        // Two tasks for the same database are queued before the worker runs. Tag 26 is expected to
        // run both in order on this one worker, empty pool.c, put the worker in pool.d and leave
        // pool.g empty.
        com.tekartik.sqflite.e database = new com.tekartik.sqflite.e(new com.tekartik.sqflite.e(null));
        List<String> ran = new ArrayList<>();
        pool.c.add(new com.tekartik.sqflite.f(database, () -> ran.add("first")));
        pool.c.add(new com.tekartik.sqflite.f(database, () -> ran.add("second")));
        com.tekartik.sqflite.g worker = new com.tekartik.sqflite.g();
        // The runnable is stored in the worker's e and run directly, so all of the pool's work
        // happens on the test thread.
        worker.e = new DispatchRunnable(26, pool, worker);
        pool.e.add(worker);

        worker.e.run();

        assertEquals(Arrays.asList("first", "second"), ran);
        assertTrue(pool.c.isEmpty());
        assertTrue(pool.d.contains(worker));
        assertTrue(pool.g.isEmpty());
    }
}
