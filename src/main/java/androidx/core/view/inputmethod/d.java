/*
 * Bundles many small callbacks into one class: each instance pairs an integer kind with a target
 * object. Methods that serve several behaviours switch on kind, while single-purpose methods cast
 * target directly, so the creator must choose a kind and target that fit the method that will
 * later be called. The behaviours include pushing a stored value into a listener, adding counters,
 * scaling times to indexes, scoring codecs by MIME type, uploading stored analytics records,
 * answering task results, and passing content committed by an input method to a view.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.E;
import androidx.core.view.V;
import androidx.media3.common.G;
import androidx.media3.common.M;
import androidx.media3.exoplayer.F;
import androidx.media3.exoplayer.analytics.k;
import androidx.media3.exoplayer.mediacodec.A;
import androidx.media3.exoplayer.mediacodec.B;
import androidx.media3.exoplayer.mediacodec.m;
import androidx.media3.exoplayer.source.x;
import androidx.media3.extractor.mp4.i;
import androidx.media3.extractor.mp4.p;
import androidx.media3.extractor.u;
import androidx.recyclerview.widget.q;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.J;
import com.google.common.collect.N;
import com.google.firebase.messaging.w;

import io.flutter.embedding.engine.systemchannels.n;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Each interface method casts target to the type its kind expects, so a target that does not
 * match kind fails with ClassCastException on first use.
 */
public final class d implements androidx.media3.common.util.g, A,
		androidx.media3.extractor.g, com.google.common.base.g, androidx.media3.common.util.c,
		com.google.android.gms.tasks.c, com.google.android.gms.tasks.e, com.google.android.gms.tasks.d,
		com.cashfree.pg.base.d, com.cashfree.pg.network.d {

	// Selects which of the callback behaviours this instance performs.
	public final int kind;

	// Object the selected behaviour operates on.
	public final Object target;

	/**
	 * Only the track is kept, as target with kind 9; invoke has no case 9, so such an instance
	 * reaches its default branch, which copies the track's a_3 into the listener.
	 */
	public d(androidx.media3.exoplayer.analytics.a eventDispatcher, x mediaPeriod, androidx.media3.exoplayer.rtsp.reader.g track, IOException error, boolean wasCanceled) {
		this.kind = 9;
		this.target = track;
	}

	/**
	 * Sends every stored analytics record as its own request; an empty list sends nothing. kind is
	 * not checked here.
	 */
	@Override
	public void a(Serializable list) {
		// The owner object supplies the context, the executor and the config that each record's
		// request needs.
		com.cashfree.pg.cf_analytics.c _this = (com.cashfree.pg.cf_analytics.c) this.target;
		List list2 = (List) list;
		if (list2.size() > 0) {
			for (com.cashfree.pg.cf_analytics.database.c record : (List<com.cashfree.pg.cf_analytics.database.c>) list2) {
				// Each record gets its own result listener, built from both the owner and that
				// record.
				final androidx.media3.exoplayer.analytics.b networkResultListener = new androidx.media3.exoplayer.analytics.b(5, _this, record);
				String str = record.b;
				Context context = (Context) _this.h;
				// Copies the record's header fields; its event list and j value are filled in
				// below, before the request is built.
				com.cashfree.pg.cf_analytics.event.b eventList = new com.cashfree.pg.cf_analytics.event.b(record.a, str, record.d, record.c, record.e, record.f, record.g, record.h);
				ArrayList arrayList = new ArrayList();
				for (com.cashfree.pg.cf_analytics.database.b eventRow : (List<com.cashfree.pg.cf_analytics.database.b>) record.i) {
					// Each stored row becomes one event that shares the record's session value
					// str.
					com.cashfree.pg.cf_analytics.event.a cfEvent = new com.cashfree.pg.cf_analytics.event.a(eventRow.b, str, null, context);
					cfEvent.d = eventRow.a_3;
					cfEvent.f = eventRow.c;
					cfEvent.c = eventRow.f;
					cfEvent.e = eventRow.d;
					String str2 = eventRow.e;
					// The row's extra data is JSON text; each top-level key becomes a string
					// entry, read through getString.
					HashMap hashMap = new HashMap();
					try {
						JSONObject jSONObject = new JSONObject(str2);
						Iterator<String> it = jSONObject.keys();
						while (it.hasNext()) {
							String next = it.next();
							hashMap.put(next, jSONObject.getString(next));
						}
					} catch (Exception e) {
						// Bad JSON is logged, not rethrown, so the event keeps any entries copied
						// before the failure, possibly none, and is still sent.
						com.cashfree.pg.base.logger.a.c().b("CFEvent", e.getMessage());
					}
					cfEvent.g = hashMap;
					arrayList.add(cfEvent);
				}
				eventList.i = arrayList;
				eventList.j = record.j;
				com.cashfree.pg.cf_analytics.network.request.a request = new com.cashfree.pg.cf_analytics.network.request.a(eventList);
				ExecutorService executor = (ExecutorService) ((q) _this.c).c;
				com.cashfree.pg.cf_analytics.b config = (com.cashfree.pg.cf_analytics.b) _this.d;
				// The sender bundles request, executor, config and listener; the call below reads
				// its own fields back (network object b, request c_2, callback e_2) and also
				// passes the sender itself.
				w sender = new w(request, executor, config, networkResultListener);
				// Each request carries a header built from the key payment_session_id and the
				// record's b value.
				HashMap headers = androidx.media3.exoplayer.mediacodec.w.g("payment_session_id", record.b);
				((com.cashfree.pg.cf_analytics.network.a) sender.b).b(
                    (com.cashfree.pg.cf_analytics.network.request.a) sender.c_2, headers, sender,
                    (com.cashfree.pg.network.d) sender.e_2);
			}
		}
	}

	@Override
	public void accept(Object obj) {
		// Kind 16 stores and may emit a decoded sample group; any other kind hands the sample
		// straight to the target's a method.
		switch (this.kind) {
			case 16:
					androidx.media3.extractor.text.h _this = (androidx.media3.extractor.text.h) this.target;
					androidx.media3.extractor.text.a sample = (androidx.media3.extractor.text.a) obj;
					long j = sample.b;
					N items = sample.a;
					// The sample's items are encoded to bytes together with its c value, and the
					// group pairs those bytes with the sample time j.
					byte[] encoded = com.payu.upisdk.util.b.x(sample.c, items);
					androidx.media3.extractor.text.g group= new androidx.media3.extractor.text.g(encoded, j);
					// Every group is kept in the target's list, whether or not it is emitted now.
					_this.c.add(group);
					long j2 = _this.j;
					// A j2 of Long.MIN_VALUE + 1 lets every sample through; otherwise only samples
					// at or after j2 are emitted, e.g. with j2 = 5000 a sample at 5000 is emitted
					// and one at 4999 is only stored.
					if (j2 == -9223372036854775807L || sample.b >= j2) {
						_this.a(group);
						return;
					}
					return;
            default:
				((J) this.target).a((androidx.media3.extractor.text.a) obj);
        }
	}

	@Override
	public Object apply(Object obj) {
		i source = (i) this.target;
		p item = (p) obj;
		// getClass() only forces a NullPointerException on a null target; the item is returned
		// unchanged.
		source.getClass();
		return item;
	}

	@Override
	public long b(long j) {
		u info = (u) this.target;
		// Scales j by info.e per million and passes bounds 0 and info.j - 1 to the helper; e.g. j
		// = 500000 with e = 44100 gives 22050.
		return androidx.media3.common.util.u.k((j * info.e) / 1000000, 0L, info.j - 1);
	}

	@Override
	public int c(Object mediaCodecInfo) {
		androidx.media3.common.p format = (androidx.media3.common.p) this.target;
		m info = (m) mediaCodecInfo;
		String mimeType = info.b;
		// Returns 1 only when the codec's MIME type equals the format's own type or the one B.b
		// gives, and the codec's c check accepts the format; otherwise 0.
		return ((mimeType.equals(format.m) || mimeType.equals(B.b(format))) && info.c(format, false)) ?
            1 : 0;
	}

	/**
	 * Passes content committed by an input method to the view as a content payload, and reports it
	 * handled when V.g returns null.
	 */
	public boolean d(androidx.activity.result.contract.a payload, int i, Bundle opts) {
		androidx.appcompat.widget.w view = (androidx.appcompat.widget.w) this.target;
		int sdkInt = Build.VERSION.SDK_INT;
		// Flag bit 1 asks for read permission on the content before it is passed on.
		if (sdkInt >= 25 && (i & 1) != 0) {
			try {
				((h) payload.b).j();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				// A false result makes the wrapper in e fall back to the wrapped connection's own
				// commitContent.
				return false;
			}
            // The options are copied, not changed in place, and the raw content object from t() is
            // added under the extra key.
            Bundle bundle = (opts == null) ? new Bundle() : new Bundle(opts);
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                (Parcelable) ((h) payload.b).t());
			opts = bundle;
		}
		h source = (h) payload.b;
		// One clip item holds the content URI, labelled with the content's own description.
		ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.g()));
        androidx.core.view.c contentInfo;
        // From SDK 31 the E builder is used; below that a plain d builder is filled directly; both
        // get the value 2.
        if (sdkInt >= 31) {
            contentInfo = new E(clipData, 2);
        } else {
            androidx.core.view.d fallback = new androidx.core.view.d();
            contentInfo = fallback;
            fallback.b_2 = clipData;
            fallback.c = 2;
        }
		// The link URI and the options, including any extra added above, complete the payload.
		contentInfo.d(source.k());
		contentInfo.setExtras(opts);
		return V.g(view, contentInfo.build()) == null;
	}

	@Override
	public void invoke(Object obj) {
        // Kinds 1 to 5 pass the target, or for kind 4 its a.L field, to one method of the M
        // listener; kinds 7, 8 and the default update fields of a k listener.
        switch (this.kind) {
			case 1: {
				androidx.media3.common.E value = (androidx.media3.common.E) this.target;
				((M) obj).o(value);
				return;
            }
            case 2: {
				androidx.media3.common.e value = (androidx.media3.common.e) this.target;
				((M) obj).h(value);
				return;
            }
            case 3: {
				androidx.media3.common.text.c value = (androidx.media3.common.text.c) this.target;
				((M) obj).q(value);
				return;
            }
            case 4: {
				F holder = (F) this.target;
				((M) obj).o(holder.a.L);
				return;
            }
            case 5: {
				G value = (G) this.target;
				((M) obj).r(value);
				return;
            }
            case 7: {
				androidx.media3.exoplayer.f counters = (androidx.media3.exoplayer.f) this.target;
				k listener = (k) obj;
				// The counters are added, not assigned, so repeated calls accumulate: x_2 = 3 with
				// g = 2 leaves 5.
				listener.x_2 += counters.g;
				listener.y += counters.e_2;
				return;
            }
            case 8: {
				androidx.media3.common.J value = (androidx.media3.common.J) this.target;
				((k) obj).n = value;
				return;
            }
            default: {
				// Every kind not listed lands here, including the 9 set by the track constructor.
				androidx.media3.exoplayer.rtsp.reader.g reader = (androidx.media3.exoplayer.rtsp.reader.g) this.target;
				k listener = (k) obj;
				listener.getClass();
				listener.v = reader.a_3;
            }
        }
	}

	@Override
	public boolean isNetworkConnected() {
		// Delegates straight to the target without checking kind.
		return ((INetworkDetails) this.target).isNetworkConnected();
	}

	@Override
	public void o(Task task) {
		// The answer goes to the n object held in the request's target field, as either a boolean
		// or an error.
		com.google.firebase.platforminfo.c request = (com.google.firebase.platforminfo.c) this.target;
		// A failed check is answered once, with the error alone.
		if (!task.g()) {
			((n) request.target).b(com.baseflow.geolocator.errors.b.locationServicesDisabled.toString(), com.baseflow.geolocator.errors.b.locationServicesDisabled.toDescription(), null);
			return;
		}
		com.google.android.gms.location.d response = (com.google.android.gms.location.d) task.e();
		if (response != null) {
			com.google.android.gms.location.f states = response.a.b;
			// Services count as usable when either flag is set; a null states object counts as
			// neither.
			boolean gpsUsable = states != null && states.a;
			boolean networkUsable = states != null && states.b;
			((n) request.target).a(gpsUsable || networkUsable);
			return;
		}
		((n) request.target).b(com.baseflow.geolocator.errors.b.locationServicesDisabled.toString(), com.baseflow.geolocator.errors.b.locationServicesDisabled.toDescription(), null);
	}

	@Override
	public void onFailure(Exception exception) {
		switch (this.kind) {
			case 22: {
				com.baseflow.geolocator.f callback = (com.baseflow.geolocator.f) this.target;
				// Kind 22 logs and reports a fixed acquisition error, dropping the exception
				// itself; other kinds pass the exception to the handler's static b.
				Log.e("Geolocator", "Error trying to get last the last known GPS location");
				callback.b(com.baseflow.geolocator.errors.b.errorWhileAcquiringPosition);
				return;
            }
            default:
				GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler) this.target, exception);
        }
	}

	@Override
	public void onSuccess(Object obj) {
		switch (this.kind) {
			case 20: {
				com.baseflow.geolocator.location.d manager = (com.baseflow.geolocator.location.d) this.target;
				com.google.android.gms.location.d locationResult = (com.google.android.gms.location.d) obj;
				// Kind 20 ignores the result object and passes the manager's own f field to h.
				manager.h(manager.f);
				return;
            }
            case 21: {
				com.baseflow.geolocator.f callback = (com.baseflow.geolocator.f) this.target;
				callback.a((Location) obj);
				return;
            }
            default:
				// Any kind other than 20 or 21 passes the target and the result to the handler's
				// static a.
				GooglePlayIntegrityHandler.a((GooglePlayIntegrityHandler.IntegrityCallback) this.target, (com.google.android.play.core.integrity.b) obj);
        }
	}

    /**
     * Behaves like the two-argument constructor; the dispatcher argument is not kept.
     */
    public d(final androidx.media3.exoplayer.analytics.a eventDispatcher, final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public d(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
