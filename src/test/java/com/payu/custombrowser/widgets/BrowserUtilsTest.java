/*
 * Exercises BrowserUtils helpers under Robolectric: card validation against a card config service,
 * hiding the keyboard, chunked logging, message handlers, form bodies, several library callbacks,
 * a label search, content lookups, Base64 serialization and the shared ProgressDialog. The card
 * tests first call startSdk, which clears the saved events so that savedEvents sees only events
 * from the current test. Each validation result is then checked together with
 * BrowserUtils.errorMessage, a static field. validate runs the suspending validateCard to
 * completion. FilesProvider answers getDataColumn with a single _data row.
 */
package com.payu.custombrowser.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.preference.ListPreference;

import app.dispatch.EventManager;
import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeSdk;
import app.prefs.PreferenceStorage;

import com.payu.custombrowser.BrowserIds;

import com.valdano.intent.sdk.api.models.transaction.paymentMode.b;

import io.flutter.embedding.engine.dart.h;
import io.flutter.plugin.common.r;
import io.flutter.plugin.common.y;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.CardsConfigStandIn;
import standin.HttpsStandIn;
import testutil.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class BrowserUtilsTest {
    /**
     * The expiry year is computed from the current year, so it is in the future whenever the tests
     * run.
     */
    private static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    private static ObjectFactory startSdk() {
        // A new ObjectFactory with one metadata entry is installed for each card test and then
        // fetched back from the same holder.
        PhonePeSdk.INSTANCE.setSdkInstance(new ObjectFactory(RuntimeEnvironment.getApplication(),
                Map.of("com.valdano.android.sdk.MerchantId", "M7")));
        ObjectFactory factory = PhonePeSdk.getSdk();
        // Removing the event store key empties the saved events, and commit writes synchronously,
        // so the removal is finished before any validation logs.
        factory.get(PreferenceStorage.class).getPreferences().edit().remove(EventManager.LOCAL_STORE_KEY).commit();
        return factory;
    }

    /** The events saved since startSdk, each as its eventData. */
    private static List<JSONObject> savedEvents(ObjectFactory factory) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        String stored = factory.get(PreferenceStorage.class).getPreferences().getString(EventManager.LOCAL_STORE_KEY, "");
        // Stored events are joined by EVENT_DELIMITER; each piece is parsed as JSON and only its
        // eventData object is kept.
        for (String event : stored.split(EventManager.EVENT_DELIMITER)) {
            events.add(new JSONObject(event).getJSONObject("eventData"));
        }
        return events;
    }

    private static boolean validate(b card, ObjectFactory factory) throws Exception {
        // validateCard suspends, so runBlocking with an empty context supplies the continuation
        // and blocks until the Boolean result is ready.
        return (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BrowserUtils.DEFAULT.validateCard(card, factory, continuation));
    }

    private static b card(String number, String holder, String cvv, String month, String year) {
        // Every card shares the same sixth argument and null last two arguments; only the five
        // given fields vary.
        return new b(number, holder, cvv, month, year, "U1", null, null);
    }

    @Test
    public void validateCardChecksNumberCvvExpiryAndHolderAgainstTheCardConfigApi() throws Exception {
        CardsConfigStandIn.start();
        ObjectFactory factory = startSdk();

        // A 16-digit number with a 3-digit CVV passes and leaves errorMessage empty.
        assertTrue(validate(card("4111111111111111", "Asha Rao", "123", "12", NEXT_YEAR), factory));
        assertEquals("", BrowserUtils.errorMessage);
        // This 15-digit number passes with a 4-digit CVV, and the table below shows it fails with
        // 3, so the accepted CVV length depends on the number.
        assertTrue(validate(card("378282246310005", "Asha Rao", "1234", "01", NEXT_YEAR), factory));

        // Each row changes one field of an accepted card and ends with the expected message: an
        // altered last digit, a 3-digit CVV for the 15-digit number, month 13, a long-past year,
        // and a digit in the holder name.
        String[][] invalid = {
                {"4111111111111112", "Asha Rao", "123", "12", NEXT_YEAR, "Invalid Card Number. Please enter a valid card number."},
                {"378282246310005", "Asha Rao", "123", "12", NEXT_YEAR, "Invalid CVV. Please enter a valid CVV."},
                {"5555555555554444", "Asha Rao", "123", "13", NEXT_YEAR, "Invalid Expiry Date. Please enter a valid expiry date."},
                {"5555555555554444", "Asha Rao", "123", "12", "2012", "Invalid Expiry Date. Please enter a valid expiry date."},
                {"5555555555554444", "Asha R4o", "123", "12", NEXT_YEAR, "Invalid Card Holder Name. Please enter a valid card holder name."},
        };
        for (String[] c : invalid) {
            // The card number serves as the assertion message, so a failing row can be identified.
            assertFalse(c[0], validate(card(c[0], c[1], c[2], c[3], c[4]), factory));
            // errorMessage is read right after each call, because each call replaces it.
            assertEquals(c[5], BrowserUtils.errorMessage);
        }
        // Only the first two saved events are checked: the config call and then its success.
        List<JSONObject> events = savedEvents(factory);
        assertEquals("CARD_VALIDATION_API_CALLED", events.get(0).getString("eventName"));
        assertEquals("CARD_VALIDATION_API_SUCCESS", events.get(1).getString("eventName"));
    }

    @Test
    public void aFailedOrUnreadableCardConfigFailsValidationWithItsMessage() throws Exception {
        // This test serves the config host itself, and finally calls CardsConfigStandIn.start
        // again so later tests see the same setup as the first test.
        ObjectFactory factory = startSdk();
        b card = card("4111111111111111", "Asha Rao", "123", "12", NEXT_YEAR);
        try {
            // A 503 reply with a plain-text body makes validation fail, and that body becomes
            // errorMessage.
            HttpsStandIn.serve("cards-config.example", exchange -> HttpsStandIn.reply(exchange, 503, "config unavailable"));
            assertFalse(validate(card, factory));
            assertEquals("config unavailable", BrowserUtils.errorMessage);
            // Index 1 follows the call event, and the failure event carries the reply body as its
            // errorMessage.
            JSONObject failure = savedEvents(factory).get(1);
            assertEquals("CARD_VALIDATION_API_FAILURE", failure.getString("eventName"));
            assertEquals("config unavailable", failure.getString("errorMessage"));

            // A 200 reply holding an empty object also fails validation, and the message only has
            // to mention networks.
            HttpsStandIn.serve("cards-config.example", exchange -> HttpsStandIn.reply(exchange, 200, "{}"));
            assertFalse(validate(card, factory));
            assertTrue(BrowserUtils.errorMessage, BrowserUtils.errorMessage.contains("networks"));
        } finally {
            CardsConfigStandIn.start();
        }
    }

    @Test
    public void hideKeyboardHidesTheSoftInputOfTheFocusedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        InputMethodManager input = activity.getSystemService(InputMethodManager.class);
        // The soft input is shown first so that the hide step can be observed.
        input.showSoftInput(field, 0);
        assertTrue(shadowOf(input).isSoftInputVisible());
        // Only the activity is passed in, so the focused EditText is the one whose soft input is
        // expected to be hidden.
        BrowserUtils.hideKeyboard(activity);
        assertFalse(shadowOf(input).isSoftInputVisible());
    }

    @Test
    public void logLongLogsInPiecesOfAtMost4000CharsOnlyWhenPayuIsVerbose() {
        // 9000 characters cut into pieces of at most 4000 give 4000, 4000 and 1000, hence three
        // log entries.
        char[] message = new char[9000];
        Arrays.fill(message, 'x');
        BrowserUtils.DEFAULT.logLong(new String(message));
        // While the tag is not loggable at VERBOSE, nothing is written at all.
        assertTrue(ShadowLog.getLogsForTag("PAYU").isEmpty());
        ShadowLog.setLoggable("PAYU", Log.VERBOSE);
        BrowserUtils.DEFAULT.logLong(new String(message));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PAYU");
        assertEquals(3, logs.size());
        // The second and third entries are checked for the full and the remaining lengths.
        assertEquals(4000, logs.get(1).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
    }

    @Test
    public void flutterHandlersAnswerEveryMethodCallWithNullAndConsumeBinaryMessages() {
        androidx.appcompat.view.l messenger = new androidx.appcompat.view.l(new h());
        r channel = new r(messenger, "payu/browser", y.a, null);
        channel.b(BrowserUtils.DEFAULT);
        RecordingResult result = new RecordingResult();
        channel.invokeMethod("anything", Map.of("k", "v"), result);
        // Any method name and arguments are expected to get a single null reply, recorded in
        // result.replies.
        assertEquals(Arrays.asList((Object) null), result.replies);

        messenger.c("payu/binary", BrowserUtils.DEFAULT);
        ByteBuffer message = ByteBuffer.wrap(new byte[]{1, 2, 3});
        List<ByteBuffer> replies = new ArrayList<>();
        messenger.b("payu/binary", message, replies::add);
        // The binary message is left with nothing remaining, yet no reply is sent.
        assertEquals(0, message.remaining());
        assertTrue(replies.isEmpty());
    }

    @Test
    public void cashfreeRequestsGoAsAFormBodyWithoutTheNullFields() throws Exception {
        // LinkedHashMap keeps insertion order, so the expected body lists a before c.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("a", "1");
        fields.put("b", null);
        fields.put("c", "x y&z");
        com.cashfree.pg.base.e payload = new com.cashfree.pg.base.e() {
            @Override
            public JSONObject toJSON() {
                return new JSONObject(fields);
            }

            @Override
            public Map<String, String> toMap() {
                return fields;
            }
        };
        // The null-valued b is dropped and "x y&z" is form-encoded to x+y%26z, giving
        // a=1&c=x+y%26z.
        assertEquals("a=1&c=x+y%26z", new String(BrowserUtils.DEFAULT.m(payload), StandardCharsets.UTF_8));
        // The header map returned by g must carry the form-encoded content type that matches this
        // body.
        assertEquals("application/x-www-form-urlencoded", BrowserUtils.DEFAULT.g().get("Content-Type"));
    }

    @Test
    public void libraryInterfacesGiveCodecsClocksAnEmptyIteratorAndABooleanPredicate() {
        BrowserUtils utils = BrowserUtils.DEFAULT;
        // The expected values come from the platform calls themselves, so the helpers must pass
        // them through unchanged.
        assertEquals(android.media.MediaCodecList.getCodecCount(), utils.l());
        android.media.MediaCodecInfo.CodecCapabilities capabilities = new android.media.MediaCodecInfo.CodecCapabilities();
        // With a default CodecCapabilities the same feature name is expected true for one MIME
        // type and false for the other, and false through k.
        assertTrue(utils.f("secure-playback", "video/avc", capabilities));
        assertFalse(utils.f("secure-playback", "video/hevc", capabilities));
        assertFalse(utils.k("secure-playback", capabilities));
        // An exact match with elapsedRealtime holds because Robolectric's clock does not advance
        // on its own during the test.
        assertEquals(android.os.SystemClock.elapsedRealtime(), utils.a());
        // Wall-clock time only has to be within one second.
        assertTrue(Math.abs(System.currentTimeMillis() - utils.millis()) < 1000);
        assertFalse(utils.next());
        // p is expected to return the Boolean it is given.
        assertTrue(utils.p(true));
        assertFalse(utils.p(false));
    }

    @Test
    public void listPreferenceSummaryIsItsEntryOrNotSet() {
        // Entries are the shown labels and entry values the stored ones, so setting d selects
        // index 1, Dark.
        ListPreference preference = new ListPreference(RuntimeEnvironment.getApplication());
        preference.setEntries(new CharSequence[]{"Light", "Dark"});
        preference.setEntryValues(new CharSequence[]{"l", "d"});
        // With no value set, the summary falls back to the text Not set.
        assertEquals("Not set", BrowserUtils.DEFAULT.b(preference).toString());
        preference.setValue("d");
        assertEquals("Dark", BrowserUtils.DEFAULT.b(preference).toString());
    }

    @Test
    public void namedFirebaseComponentsAreRebuiltAroundANewFactory() {
        // Only the first component has a name, and that difference decides which one gets rebuilt.
        com.google.firebase.components.b<Object> named = new com.google.firebase.components.b<>("fire-core", null, null, 1, 0, "factory", null);
        com.google.firebase.components.b<Object> unnamed = new com.google.firebase.components.b<>(null, null, null, 0, 0, "factory", null);
        List<com.google.firebase.components.b<?>> wrapped = BrowserUtils.DEFAULT.wrapComponents(() -> Arrays.asList(named, unnamed));
        // The rebuilt component keeps the name and the value 1 of the original.
        assertEquals("fire-core", wrapped.get(0).a_3);
        assertEquals(1, wrapped.get(0).d);
        androidx.media3.exoplayer.analytics.b factory = (androidx.media3.exoplayer.analytics.b) wrapped.get(0).f;
        assertEquals(14, factory.a);
        // The new factory keeps the original component in c.
        assertSame(named, factory.c);
        // The unnamed component comes back as the very same instance.
        assertSame(unnamed, wrapped.get(1));
    }

    @Test
    public void selectModuleVersionPrefersTheLocalVersionOnATie() {
        // Each row is {value from c, value from d, expected c of the result}: -1 when c's value is
        // larger or equal, as in 5,3 and 4,4; 1 when d's is larger; 0 when both are 0.
        int[][] cases = {{5, 3, -1}, {4, 4, -1}, {2, 7, 1}, {0, 6, 1}, {0, 0, 0}};
        for (int[] c : cases) {
            com.google.android.gms.dynamite.c versions = new com.google.android.gms.dynamite.c() {
                @Override
                public int c(android.content.Context context) {
                    return c[0];
                }

                @Override
                public int d(android.content.Context context, boolean preferHighest) {
                    return c[1];
                }
            };
            // The Context is null because both overrides ignore it.
            assertEquals(c[2], BrowserUtils.DEFAULT.selectModuleVersion(null, versions).c);
        }
    }

    @Test
    public void binarySearchFindsTheDottedLabelsAmongSortedLines() {
        // Each line, the last one included, ends in a newline, and the lines are in sorted order.
        byte[] list = "ac.uk\nco.in\nco.uk\ncom\n".getBytes(StandardCharsets.UTF_8);
        byte[][] labels = {"www".getBytes(), "co".getBytes(), "uk".getBytes()};
        // Starting at label index 1 skips www, so co and uk are joined with a dot and found as the
        // line co.uk.
        assertEquals("co.uk", BrowserUtils.binarySearch(list, labels, 1));
        assertEquals("com", BrowserUtils.binarySearch(list, new byte[][]{"com".getBytes()}, 0));
        // co has no line of its own, only lines that start with it, so null is expected.
        assertNull(BrowserUtils.binarySearch(list, new byte[][]{"co".getBytes()}, 0));
    }

    @Test
    public void dataColumnLineAndBase64Helpers() throws Exception {
        // FilesProvider is registered under the authority used by the uris below.
        ContentProvider provider = Robolectric.setupContentProvider(FilesProvider.class, "files.test");
        assertEquals("/sdcard/a.jpg", BrowserUtils.getDataColumn(RuntimeEnvironment.getApplication(),
                Uri.parse("content://files.test/1"), null, null));
        // The uri ending in none gets an empty cursor, so getDataColumn must return null.
        assertNull(BrowserUtils.getDataColumn(RuntimeEnvironment.getApplication(),
                Uri.parse("content://files.test/none"), null, null));
        provider.shutdown();

        android.graphics.RectF bounds = new android.graphics.RectF();
        // The path's bounds must equal the rectangle spanned by its two endpoints, (1,2) and
        // (5,8).
        BrowserUtils.createLinePath(1f, 2f, 5f, 8f).computeBounds(bounds, true);
        assertEquals(new android.graphics.RectF(1f, 2f, 5f, 8f), bounds);

        // The list holds a String and an Integer, both serializable, so it must read back equal
        // after Base64 decoding with the DEFAULT flag.
        String text = BrowserUtils.DEFAULT.serializeToBase64(new ArrayList<>(Arrays.asList("a", 1)));
        Object back = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).readObject();
        assertEquals(Arrays.asList("a", 1), back);
    }

    @Test
    public void theSharedDialogShowsATurningLoaderUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = ProgressDialog.getInstance(activity);
        // While a dialog is held, getInstance keeps returning it for the same activity.
        assertSame(dialog, ProgressDialog.getInstance(activity));
        dialog.titleView.setText("Please wait");
        dialog.show();
        // show is called twice to check that a second call on a dialog already showing leaves it
        // showing.
        dialog.show();
        assertTrue(dialog.isShowing());
        ImageView loader = dialog.findViewById(BrowserIds.payu_progress_loader);
        // The loader image carries an animation while the dialog is shown.
        assertNotNull(loader.getAnimation());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
        // dismiss removes the animation and clears the static instance, so the next getInstance
        // builds a new dialog.
        assertNull(loader.getAnimation());
        assertNull(ProgressDialog.instance);
        assertNotSame(dialog, ProgressDialog.getInstance(activity));

        // The dialog of an activity that has finished is not handed to the next screen.
        activity.finish();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Once the first activity has finished, getInstance for another activity must give a
        // dialog owned by that activity.
        assertSame(next, ProgressDialog.getInstance(next).getOwnerActivity());
    }

    /** A provider of one file row (_data) for the uri ending in 1, none otherwise. */
    public static class FilesProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes whatever columns are asked for, and a row holds a single value, so
            // it fits a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a last path segment of 1 adds the row; any other uri gets an empty cursor.
            if (uri.getLastPathSegment().equals("1")) {
                cursor.addRow(new Object[]{"/sdcard/a.jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
