/*
 * Tests ParcelCreator, which builds one Parcelable type per tag number from a parcel, along with
 * typed arrays of that type. read fills a parcel with the fields a writer lays down and hands it
 * to the creator for one tag. The tests check that fields are read back in the exact order they
 * were written. Bundle round trips check that the SDK's own Parcelables survive being written and
 * read again.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.RatingCompat;

import app.base.ParamBase;
import app.model.ParcelableMessage;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    /** What tag builds from a Parcel that write filled. */
    static Object read(int tag, Consumer<Parcel> write) {
        Parcel parcel = Parcel.obtain();
        try {
            write.accept(parcel);
            // The writer leaves the position at the end of the data, so the parcel has to be
            // rewound before the creator can read from the start.
            parcel.setDataPosition(0);
            return new ParcelCreator(tag).createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when the creator throws.
            parcel.recycle();
        }
    }

    @Test
    public void theFactoryParamsAndSdkContextComeBackOutOfABundle() {
        ParamBase params = new ParamBase();
        params.put("ORD-1", "orderId");
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_factory", new ObjectFactory());
        bundle.putParcelable("params", params);
        bundle.putParcelable("sdk_context", new ParcelableMessage("{\"source\":\"app\"}"));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading with the test's class loader lets the bundle resolve the SDK's own Parcelable
        // classes by name.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        assertTrue(read.getParcelable("data_factory") instanceof ObjectFactory);
        assertEquals("ORD-1", ((ParamBase) read.getParcelable("params")).getParam("orderId"));
        assertEquals("{\"source\":\"app\"}", ((ParcelableMessage) read.getParcelable("sdk_context")).getPayload());
    }

    @Test
    public void aMediaDescriptionTakesItsMediaUriFromItsExtras() {
        Bundle extras = new Bundle();
        extras.putParcelable("android.support.v4.media.description.MEDIA_URI", Uri.parse("https://media.example/a.mp3"));
        extras.putString("album", "A");
        MediaDescription description = new MediaDescription.Builder().setMediaId("m1").setTitle("Song")
                .setMediaUri(Uri.parse("https://media.example/other.mp3")).setExtras(extras).build();

        // Tag 4 reads a platform media description and converts it to the compat form.
        MediaDescriptionCompat compat = (MediaDescriptionCompat) read(4, p -> description.writeToParcel(p, 0));

        assertEquals("m1", compat.mediaId);
        assertEquals("Song", compat.title.toString());
        // The media URI stored in the extras wins over the one set on the builder, and its key is
        // removed from the compat extras.
        assertEquals(Uri.parse("https://media.example/a.mp3"), compat.mediaUri);
        assertEquals("A", compat.extras.getString("album"));
        assertFalse(compat.extras.containsKey("android.support.v4.media.description.MEDIA_URI"));
        // The compat object keeps the platform description it was built from.
        assertTrue(compat.i instanceof MediaDescription);

        // A bundle that only carried the URI and the null-bundle flag stands for no extras.
        Bundle onlyUri = new Bundle();
        onlyUri.putParcelable("android.support.v4.media.description.MEDIA_URI", Uri.parse("https://media.example/b.mp3"));
        onlyUri.putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true);
        MediaDescription bare = new MediaDescription.Builder().setMediaId("m2").setExtras(onlyUri).build();
        MediaDescriptionCompat bareCompat = (MediaDescriptionCompat) read(4, p -> bare.writeToParcel(p, 0));
        // Once the URI key is removed, the null-bundle flag marks the extras as absent, so they
        // come back as null while the URI is still taken.
        assertNull(bareCompat.extras);
        assertEquals(Uri.parse("https://media.example/b.mp3"), bareCompat.mediaUri);
    }

    @Test
    public void libraryStatesAreReadFieldByFieldInTheirOrder() {
        RatingCompat rating = (RatingCompat) read(6, p -> {
            // Tag 6 reads the rating style as an int and then the value as a float.
            p.writeInt(5);
            p.writeFloat(3.5f);
        });
        assertEquals(5, rating.style);
        assertEquals(3.5f, rating.rating, 0f);

        Binder binder = new Binder();
        android.support.v4.os.d receiver = (android.support.v4.os.d) read(7, p -> p.writeStrongBinder(binder));
        assertSame(binder, receiver.a.asBinder());
        // A null binder gives a receiver whose inner field is null.
        assertNull(((android.support.v4.os.d) read(7, p -> p.writeStrongBinder(null))).a);

        androidx.activity.result.a result = (androidx.activity.result.a) read(8, p -> {
            p.writeInt(-1);
            // Tag 8 reads the result code first, then a flag: 1 means an Intent follows, and 0
            // leaves the Intent null.
            p.writeInt(1);
            new Intent("done").writeToParcel(p, 0);
        });
        assertEquals(-1, result.a);
        assertEquals("done", result.b.getAction());
        assertNull(((androidx.activity.result.a) read(8, p -> {
            p.writeInt(0);
            p.writeInt(0);
        })).b);

        androidx.activity.result.k request = (androidx.activity.result.k) read(9, p -> {
            // Tag 9 reads a nullable parcelable, then the fill-in Intent, then two ints, in that
            // order.
            p.writeParcelable(null, 0);
            p.writeParcelable(new Intent("fill"), 0);
            p.writeInt(1);
            p.writeInt(2);
        });
        assertEquals("fill", request.b.getAction());
        assertEquals(1, request.c);
        assertEquals(2, request.d);

        // Saved view states: the super state first, as a view writes it.
        assertTrue(((androidx.appcompat.widget.S) read(10, p -> {
            new android.view.View.BaseSavedState(android.view.AbsSavedState.EMPTY_STATE).writeToParcel(p, 0);
            // Tag 10 reads a single byte after the super state, and 1 becomes true.
            p.writeByte((byte) 1);
        })).a);
        assertEquals(7, ((androidx.core.widget.l) read(11, p -> {
            new android.view.View.BaseSavedState(android.view.AbsSavedState.EMPTY_STATE).writeToParcel(p, 0);
            p.writeInt(7);
        })).a);

        androidx.fragment.app.j0 state = (androidx.fragment.app.j0) read(15, p -> {
            // Tag 15 reads the fields in the order written here: two string lists, a typed array,
            // an int, a string, a string list and two typed lists.
            p.writeStringList(Arrays.asList("f1", "f2"));
            p.writeStringList(Arrays.asList("f1"));
            p.writeTypedArray(null, 0);
            p.writeInt(2);
            p.writeString("primary");
            p.writeStringList(Arrays.asList("stack"));
            p.writeTypedList(null);
            p.writeTypedList(null);
        });
        assertEquals(Arrays.asList("f1", "f2"), state.a);
        assertEquals(2, state.d);
        assertEquals("primary", state.e);
        assertEquals(Arrays.asList("stack"), state.f);

        androidx.fragment.app.d0 launched = (androidx.fragment.app.d0) read(14, p -> {
            p.writeString("who");
            p.writeInt(42);
        });
        assertEquals("who", launched.a);
        assertEquals(42, launched.b);

        // Tag 26 reads the string before the int, but it stores the int in a and the string in b.
        androidx.media3.extractor.metadata.dvbsi.a app = (androidx.media3.extractor.metadata.dvbsi.a) read(26, p -> {
            p.writeString("https://app.example");
            p.writeInt(1);
        });
        assertEquals(1, app.a);
        assertEquals("https://app.example", app.b);
    }

    @Test
    public void everyTagBuildsItsOwnTypeAndArrays() {
        Class<?>[] types = {ObjectFactory.class, ParamBase.class, ParcelableMessage.class,
                android.support.v4.media.MediaBrowserCompat$MediaItem.class, MediaDescriptionCompat.class,
                android.support.v4.media.MediaMetadataCompat.class, RatingCompat.class, android.support.v4.os.d.class,
                androidx.activity.result.a.class, androidx.activity.result.k.class, androidx.appcompat.widget.S.class,
                androidx.core.widget.l.class, androidx.fragment.app.b.class, androidx.fragment.app.c.class,
                androidx.fragment.app.d0.class, androidx.fragment.app.j0.class, androidx.fragment.app.n0.class,
                androidx.media3.common.m.class, androidx.media3.common.l.class, androidx.media3.common.G.class,
                androidx.media3.common.P.class, androidx.media3.container.a.class, androidx.media3.container.b.class,
                androidx.media3.container.c.class, androidx.media3.exoplayer.hls.t.class,
                androidx.media3.exoplayer.hls.s.class, androidx.media3.extractor.metadata.dvbsi.a.class,
                androidx.media3.extractor.metadata.emsg.a.class, androidx.media3.extractor.metadata.flac.a.class,
                androidx.media3.extractor.metadata.flac.b.class};
        for (int tag = 0; tag < types.length; tag++) {
            // Tags 0 to 29 each make arrays of the class at the same index in types.
            assertEquals("tag " + tag, types[tag], new ParcelCreator(tag).newArray(2).getClass().getComponentType());
        }
        // An unknown tag such as -1 falls back to the type of tag 29.
        assertEquals(types[29], new ParcelCreator(-1).newArray(0).getClass().getComponentType());
        for (int tag : new int[] {3, 5, 12, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 27, 28, 29, -1}) {
            // For these tags a parcel holding a single int 0 is enough to build an instance of the
            // tag's type.
            assertTrue("tag " + tag, types[tag < 0 ? 29 : tag].isInstance(read(tag, p -> p.writeInt(0))));
        }
    }
}
