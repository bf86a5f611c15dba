/*
 * Rebuilds many unrelated Parcelable types from a single Parcelable.Creator class. The int type
 * chosen at construction decides which object createFromParcel builds and which array newArray
 * allocates. Most cases hand the parcel to the target type's own Parcel constructor. The rest read
 * fields directly, and because a Parcel is read sequentially, those reads must follow the exact
 * order in which the values were written. Since type is final, each instance serves one type for
 * its whole lifetime.
 */
package app.dispatch;

import app.base.ParamBase;
import app.model.ParcelableMessage;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.appcompat.widget.S;
import androidx.fragment.app.d0;
import androidx.fragment.app.j0;
import androidx.fragment.app.n0;
import androidx.media3.common.G;
import androidx.media3.common.P;
import androidx.media3.exoplayer.hls.s;
import androidx.media3.exoplayer.hls.t;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both createFromParcel and newArray.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        Intent intent = null;
        Bundle bundle = null;
        android.support.v4.os.b receiver = null;
        Object result = null;
        // Types 0 to 28 have their own case; any other value, including negative ones, builds the
        // default flac.b type.
        switch (type) {
            // Type 0 builds a fresh ObjectFactory and reads nothing from the parcel.
            case 0:
                return new ObjectFactory();
            case 1:
                return new ParamBase(parcel);
            case 2:
                return new ParcelableMessage(parcel);
            case 3:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 4:
                {
                    // Reads a framework MediaDescription and copies its fields into a
                    // MediaDescriptionCompat. If the framework creator returns null, null is
                    // returned.
                    Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                    if (descriptionObject != null) {
                        MediaDescription description = (MediaDescription) descriptionObject;
                        String mediaId = android.support.v4.media.a.g(description);
                        CharSequence title = android.support.v4.media.a.i(description);
                        CharSequence subtitle = android.support.v4.media.a.h(description);
                        CharSequence descriptionText = android.support.v4.media.a.c(description);
                        Bitmap bitmap = android.support.v4.media.a.e(description);
                        Uri iconUri = android.support.v4.media.a.f(description);
                        Bundle extras = android.support.v4.media.a.d(description);
                        if (extras != null) {
                            extras = android.support.v4.media.session.b.q(extras);
                        }
                        Uri extraMediaUri;
                        if (extras != null) {
                            extraMediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        } else {
                            extraMediaUri = null;
                        }
                        // When the extras carry a MEDIA_URI entry, that URI is used, and the
                        // extras are kept only if they hold more than the MEDIA_URI and
                        // NULL_BUNDLE_FLAG pair. For example, {MEDIA_URI, NULL_BUNDLE_FLAG} gives
                        // null extras, {MEDIA_URI, NULL_BUNDLE_FLAG, x} gives {x} and {MEDIA_URI,
                        // x} gives {x}.
                        if (extraMediaUri != null) {
                            if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    || extras.size() != 2) {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                                bundle = extras;
                                result = bundle;
                            }
                        } else {
                            // Without a URI entry, the extras are passed through unchanged.
                            bundle = extras;
                            result = bundle;
                        }
                        // Falls back to android.support.v4.media.b.a(description) only when the
                        // extras supplied no URI.
                        Uri mediaUri = extraMediaUri == null ? android.support.v4.media.b.a(description) : extraMediaUri;
                        MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                                bitmap, iconUri, bundle, mediaUri);
                        // The source MediaDescription is also kept on the compat object.
                        compat.i = description;
                        result = compat;
                    }
                    return result;
                }
            case 5:
                return new MediaMetadataCompat(parcel);
            case 6:
                {
                    // The parcel holds an int and then a float, but RatingCompat takes the float
                    // first; for example, a parcel holding 5 then 0.5f gives new
                    // RatingCompat(0.5f, 5).
                    int readInt = parcel.readInt();
                    float readFloat = parcel.readFloat();
                    return new RatingCompat(readFloat, readInt);
                }
            case 7:
                {
                    android.support.v4.os.d holder = new android.support.v4.os.d();
                    IBinder binder = parcel.readStrongBinder();
                    int flag = android.support.v4.os.c.f;
                    // With a null binder, holder.a stays null. When queryLocalInterface finds a
                    // local android.support.v4.os.b, that object is used directly; otherwise the
                    // binder is wrapped in a new android.support.v4.os.a and stored in its field
                    // e.
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(android.support.v4.os.b.d);
                        if (iface != null && iface instanceof android.support.v4.os.b) {
                            receiver = (android.support.v4.os.b) iface;
                            result = receiver;
                        } else {
                            android.support.v4.os.a proxy = new android.support.v4.os.a();
                            receiver = proxy;
                            result = receiver;
                            proxy.e = binder;
                        }
                    }
                    holder.a = receiver;
                    return holder;
                }
            case 8:
                {
                    // Reads an int and then a presence flag; an Intent is read only when the flag
                    // is nonzero. For example, the ints -1 then 0 give (-1, null) and no Intent is
                    // read.
                    int readInt = parcel.readInt();
                    if (parcel.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(parcel);
                        result = intent;
                    }
                    return new androidx.activity.result.a(readInt, intent);
                }
            case 9:
                {
                    // Reads two parcelables and then two ints, in that order, loading each
                    // parcelable with its own class's class loader.
                    IntentSender sender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                    Intent senderIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                    int readInt = parcel.readInt();
                    int nextReadInt = parcel.readInt();
                    return new androidx.activity.result.k(sender, senderIntent, readInt, nextReadInt);
                }
            case 10:
                {
                    // The constructor consumes its share of the parcel first; the byte read after
                    // it becomes a, which is true for any nonzero byte.
                    S wrapper = new S(parcel);
                    wrapper.a = parcel.readByte() != 0;
                    return wrapper;
                }
            case 11:
                {
                    // The int is read only after the constructor has consumed its part of the
                    // parcel.
                    androidx.core.widget.l widget = new androidx.core.widget.l(parcel);
                    widget.a = parcel.readInt();
                    return widget;
                }
            case 12:
                return new androidx.fragment.app.b(parcel);
            case 13:
                return new androidx.fragment.app.c(parcel);
            case 14:
                {
                    d0 state = new d0();
                    // Reads a string into a, then an int into b.
                    state.a = parcel.readString();
                    state.b = parcel.readInt();
                    return state;
                }
            case 15:
                {
                    j0 managerState = new j0();
                    // e, f and g get defaults first, then all three are overwritten by the reads
                    // below. Those reads must keep this order: two string lists, a typed array, an
                    // int, a string, a string list and two typed lists.
                    managerState.e = null;
                    managerState.f = new ArrayList<>();
                    managerState.g = new ArrayList<>();
                    managerState.a = parcel.createStringArrayList();
                    managerState.b = parcel.createStringArrayList();
                    managerState.c = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                    managerState.d = parcel.readInt();
                    managerState.e = parcel.readString();
                    managerState.f = parcel.createStringArrayList();
                    managerState.g = parcel.createTypedArrayList(androidx.fragment.app.c.CREATOR);
                    managerState.h = parcel.createTypedArrayList(d0.CREATOR);
                    return managerState;
                }
            case 16:
                return new n0(parcel);
            case 17:
                return new androidx.media3.common.m(parcel);
            case 18:
                return new androidx.media3.common.l(parcel);
            case 19:
                return new G(parcel);
            case 20:
                return new P(parcel);
            case 21:
                return new androidx.media3.container.a(parcel);
            case 22:
                return new androidx.media3.container.b(parcel);
            case 23:
                return new androidx.media3.container.c(parcel);
            case 24:
                return new t(parcel);
            case 25:
                return new s(parcel);
            case 26:
                {
                    String name = parcel.readString();
                    // getClass() on a null name throws NullPointerException before the int is
                    // read. The constructor takes the int first, even though the string was read
                    // first.
                    name.getClass();
                    int readInt = parcel.readInt();
                    return new androidx.media3.extractor.metadata.dvbsi.a(readInt, name);
                }
            case 27:
                return new androidx.media3.extractor.metadata.emsg.a(parcel);
            case 28:
                return new androidx.media3.extractor.metadata.flac.a(parcel);
            default:
                return new androidx.media3.extractor.metadata.flac.b(parcel);
        }
    }

    /**
     * Mirrors the createFromParcel mapping case by case, including the default, so each array's
     * element type matches the object built for the same type. Type 4 gives MediaDescriptionCompat
     * arrays even though createFromParcel can return null for it.
     */
    @Override
    public final Object[] newArray(int length) {
        switch (type) {
            case 0:
                return new ObjectFactory[length];
            case 1:
                return new ParamBase[length];
            case 2:
                return new ParcelableMessage[length];
            case 3:
                return new MediaBrowserCompat$MediaItem[length];
            case 4:
                return new MediaDescriptionCompat[length];
            case 5:
                return new MediaMetadataCompat[length];
            case 6:
                return new RatingCompat[length];
            case 7:
                return new android.support.v4.os.d[length];
            case 8:
                return new androidx.activity.result.a[length];
            case 9:
                return new androidx.activity.result.k[length];
            case 10:
                return new S[length];
            case 11:
                return new androidx.core.widget.l[length];
            case 12:
                return new androidx.fragment.app.b[length];
            case 13:
                return new androidx.fragment.app.c[length];
            case 14:
                return new d0[length];
            case 15:
                return new j0[length];
            case 16:
                return new n0[length];
            case 17:
                return new androidx.media3.common.m[length];
            case 18:
                return new androidx.media3.common.l[length];
            case 19:
                return new G[length];
            case 20:
                return new P[length];
            case 21:
                return new androidx.media3.container.a[length];
            case 22:
                return new androidx.media3.container.b[length];
            case 23:
                return new androidx.media3.container.c[length];
            case 24:
                return new t[length];
            case 25:
                return new s[length];
            case 26:
                return new androidx.media3.extractor.metadata.dvbsi.a[length];
            case 27:
                return new androidx.media3.extractor.metadata.emsg.a[length];
            case 28:
                return new androidx.media3.extractor.metadata.flac.a[length];
            default:
                return new androidx.media3.extractor.metadata.flac.b[length];
        }
    }
}
