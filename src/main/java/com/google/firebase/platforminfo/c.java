/*
 * Adapts one backing object, held in target, to many single-method callback interfaces from
 * AndroidX, media3, Firebase, Play services, Flutter and checkout libraries, so each callback
 * casts target and forwards its arguments to it. Constructors fix kind and target once, and
 * nothing in this class reassigns them afterwards. The kind 28 branch of onMethodCall is the
 * largest path: it turns Flutter platform-channel method names into window, orientation,
 * clipboard, share and navigation calls on an Activity, and answers each call through the channel
 * result. onHashGenerated times hash generation and reads and updates static maps and a static
 * listener held by another class.
 */
package com.google.firebase.platforminfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.F;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.z;
import androidx.core.app.W;
import androidx.core.view.V;
import androidx.core.view.accessibility.u;
import androidx.datastore.core.s;
import androidx.media3.common.B;
import androidx.media3.exoplayer.audio.Q;
import androidx.media3.exoplayer.audio.o;
import androidx.webkit.internal.i;

import com.dexterous.flutterlocalnotifications.h;
import com.google.android.datatransport.runtime.scheduling.persistence.j;
import com.google.android.gms.common.api.internal.l;
import com.google.android.gms.common.internal.f;
import com.google.android.gms.internal.location.x;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.database.core.E;
import com.google.firebase.database.core.utilities.e;
import com.google.firebase.database.core.view.k;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.ImageDetails;
import com.payu.checkoutpro.utils.g;
import com.payu.socketverification.socketclient.engineio.client.m;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.ImageViewUtils;

import io.flutter.plugin.common.p;
import io.flutter.plugin.common.q;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlinx.coroutines.flow.d;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many unrelated single-method callbacks. Most methods cast target to the one
 * type they expect, so an instance must be built with the target that matches the callback it is
 * handed to, or the cast throws ClassCastException. Only onImageGenerated and onMethodCall branch
 * on kind.
 * The other methods ignore it.
 */
public final class c implements z, d, androidx.media3.exoplayer.text.c, i, h,
        com.google.android.datatransport.runtime.dagger.internal.b, l, u, com.google.firebase.database.connection.c, e,
        PayUHashGenerationListener, OnFetchImageListener, p {
    public static volatile c c_2;
    public static c d_2;
    // Selects which callback this instance serves.
    public final int kind;
    /**
     * Holds the one object every callback works on. The constructors either take it from the
     * caller or build it from kind, and the first constructor leaves it null, so any callback that
     * dereferences it needs it assigned first.
     */
    public Object target;

    /**
     * Sets only kind; target stays null here.
     */
    public c(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The caller must pair target with the callback this instance is handed to: for
     * onImageGenerated, kind 22 expects a custom view with bankLogo, 23 a fragment handler, and
     * any other kind a view model.
     */
    public c(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a list of billing objects, one per JSON object in trackers, and fixes kind at 10. A
     * null array yields an empty list.
     */
    public c(JSONArray trackers) {
        this.kind = 10;
        ArrayList trackersLocal = new ArrayList<>();
        if (trackers != null) {

            // optJSONObject returns null for entries that are not objects, so those are skipped;
            // for example [{...}, 5, {...}] produces two list entries.
            for (int i = 0; i < trackers.length(); i = i + 1) {
                JSONObject jObj = trackers.optJSONObject(i);
                if (jObj != null) {
                    trackersLocal.add(new com.android.billingclient.api.h(jObj));
                }
            }
        }
        this.target = trackersLocal;
    }

    public c(int kind) {
        this.kind = kind;
        // The backing object depends on the kind of callback.
        switch (kind) {
            case 6:
                this.target = new Object();
                return;
            case 7:
                this.target = new com.baseflow.geolocator.location.g();
                return;
            case 26:
                this.target = new HashMap<>();
                return;
            // Every kind other than 6, 7 and 26, including 0, gets an empty HashSet.
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public static androidx.media3.exoplayer.drm.b f(com.google.android.gms.auth.api.phone.b source) {
        new androidx.appcompat.app.u(11, (byte) 0);
        source.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Performs the dismiss accessibility action for the view. It returns false without changing
     * the view when the behavior refuses it, so the action counts as not handled.
     */
    @Override
    public boolean a(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;

        boolean isTouchInteresting = behavior.canSwipeDismissView(child);
        if (!isTouchInteresting) {
            return false;
        }

        WeakHashMap weakHashMap = V.a;

        // A layout direction of 1 is right-to-left in View's constants.
        boolean isRTL = child.getLayoutDirection() == 1;

        int swipeDir;
        try {
            // swipeDirection is read by reflection because the behavior exposes no getter for it;
            // if the field cannot be read, the any-direction constant is used instead.
            java.lang.reflect.Field direction = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            direction.setAccessible(true);
            swipeDir = direction.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            swipeDir = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
        // Example: width 300, direction 0, left-to-right layout gives multiplier 1 and offset
        // +300; direction 1 in the same layout gives -300.
        boolean shouldOffset = (swipeDir == 0 && isRTL) || (swipeDir == 1 && !isRTL);
        int offsetMultiplier = shouldOffset ? -1 : 1;
        int translationOffset = offsetMultiplier * child.getWidth();

        // Moving the view by its full width and clearing its alpha leaves it off screen and
        // invisible before the listener is told.
        child.offsetLeftAndRight(translationOffset);

        child.setAlpha(0.0f);

        SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
        if (listener != null) {
            listener.onDismiss(child);
        }

        return true;
    }

    @Override
    public void accept(Object clientObject, Object completionSource) {

        com.google.android.gms.tasks.h latchTask = (com.google.android.gms.tasks.h) completionSource;
        f tApiClient = (com.google.android.gms.internal.location.h) clientObject;

        com.google.android.gms.location.c fusedLocationProviderParams = (com.google.android.gms.location.c) this.target;

        com.google.android.gms.internal.auth_api.a service = (x) tApiClient.p();
        com.google.android.gms.internal.location.d locationCallback = new com.google.android.gms.internal.location.d(0, latchTask);

        Parcel parcel = service.h();

        com.google.android.gms.internal.location.b.b(parcel, fusedLocationProviderParams);
        parcel.writeStrongBinder(locationCallback);
        parcel.writeString(null);

        service.i(parcel, 63);
    }

    @Override
    public Object b(kotlinx.coroutines.flow.e collector, kotlin.coroutines.f frame) {
        Object collectResult = ((com.payu.socketverification.socketclient.parser.c) this.target).b(new s(collector, 0), frame);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends. Any other
        // result means collection finished, and Unit is returned in its place.
        return collectResult == kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? collectResult : kotlin.Unit.INSTANCE;
    }

    @Override
    public void c(n menu, boolean allMenusAreClosing) {
        final F toolbar = (F) this.target;
        toolbar.s(menu);
    }

    /**
     * Handles one engine.io packet for the transport in target. The OPENING check runs before the
     * packet type is examined, so a close packet that arrives first still emits open and then
     * close. Returning false after close and true otherwise tells the caller whether the transport
     * is still open.
     */
    public boolean d(final com.payu.socketverification.socketclient.engineio.parser.a packet) {

        com.payu.socketverification.socketclient.engineio.client.transports.d transport = (com.payu.socketverification.socketclient.engineio.client.transports.d) this.target;

        if (transport.k == m.OPENING) {
            transport.k = m.OPEN;
            transport.b_2 = true;
            transport.d("open");
        }

        if ("close".equals(packet.a)) {
            transport.k = m.CLOSED;
            transport.d("close");
            return false;
        }

        transport.d("packet", packet);
        return true;
    }

    /**
     * Sends one command APDU over the IsoDep tag in target and returns the response bytes. A
     * disconnected tag yields null rather than an exception; an IOException is rethrown as the
     * media3 exception carrying only its message.
     */
    public byte[] e(byte[] apduCommand) throws androidx.media3.exoplayer.dash.a {
        try {
            IsoDep isoDep = (IsoDep) this.target;
            if (!isoDep.isConnected()) {
                return null;
            }
            IsoDep connectedIsoDep = (IsoDep) this.target;
            return connectedIsoDep.transceive(apduCommand);
        } catch (IOException exception) {
            throw new androidx.media3.exoplayer.dash.a(exception.getMessage());
        }
    }

    public androidx.media3.exoplayer.drm.i g(B mediaItem) {

        // getClass() on mediaItem.b throws NullPointerException when b is null; otherwise the
        // shared constant is returned for every item.
        mediaItem.b.getClass();
        mediaItem.b.getClass();

        return androidx.media3.exoplayer.drm.i.a;
    }

    @Override
    public Object get() {
        Context ctx = (Context) ((javax.inject.a) this.target).get();
        int defaultVersion = j.d;
        String databaseName = "com.google.android.datatransport.events";
        return new j(defaultVersion, ctx, databaseName);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) org.chromium.support_lib_boundary.util.a.j(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    /**
     * Logs the audio sink error and forwards it to the renderer's event dispatcher. When the
     * dispatcher has no handler, only the log line is written.
     */
    public void h(Exception audioSinkError) {

        String tag = "MediaCodecAudioRenderer";

        androidx.media3.common.util.a.n(tag, "Audio sink error", audioSinkError);

        o eventDispatcher = ((Q) this.target).F0;
        Handler handler = eventDispatcher.a;

        // Posting to the handler delivers the event on the handler's thread instead of the
        // caller's.
        if (handler != null) {
            handler.post(new androidx.media3.exoplayer.audio.m(eventDispatcher, audioSinkError, 4));
        }
    }

    @Override
    public boolean l(n menu) {
        final F toolbar = (F) this.target;

        Window.Callback cb = toolbar.l_2.getCallback();
        if (cb != null) {

            cb.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Object m(com.google.firebase.database.core.i path, Object syncPointObject, Object accumulator) {
        com.google.firebase.database.core.u syncPoint = (com.google.firebase.database.core.u) syncPointObject;
        com.google.firebase.database.core.F syncTree = (com.google.firebase.database.core.F) this.target;
        E listenProvider = syncTree.f_2;

        if (!path.isEmpty() && syncPoint.g()) {
            com.google.firebase.database.core.view.j query = syncPoint.d().a;
            com.google.firebase.database.core.view.j listenerQuery = com.google.firebase.database.core.F.k(query);
            syncTree.m(query);
            listenProvider.f(listenerQuery);
        } else {
            ArrayList views = syncPoint.e();
            int size = views.size();
            for (int index = 0; index < size; index++) {
                com.google.firebase.database.core.view.j query = ((k) views.get(index)).a;
                com.google.firebase.database.core.view.j listenerQuery = com.google.firebase.database.core.F.k(query);
                syncTree.m(query);
                listenProvider.f(listenerQuery);
            }
        }
        return null;
    }

    @Override
    public void o() {
        ((q) this.target).b("permissionRequestInProgress", "Another permission request is already in progress", (Object) null);
    }

    @Override
    public void onHashGenerated(HashMap apiHashMap) {
        try {
            long currentTime = System.currentTimeMillis();
            HashMap hashStartTimes = g.d;
            com.payu.checkoutpro.models.l hashGenerationParams = (com.payu.checkoutpro.models.l) this.target;
            Number hashStartTime = (Long) hashStartTimes.get(hashGenerationParams.m());
            long hashGenerationTime = currentTime - (hashStartTime == null ? 0L : hashStartTime.longValue());
            // An empty map logs one high-severity failure event, reports onError to the static
            // checkout listener when one is set, and returns before any listener lookup.
            if (apiHashMap.isEmpty()) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setErrorMessage(hashGenerationParams.m().concat(" Hash cannot be null or empty"));
                String failedHashName = hashGenerationParams.m();
                String errorMessage = hashGenerationParams.m().concat(" Hash cannot be null or empty");
                AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
                JSONObject analyticsJson = analyticsUtils.getAnalyticsJsonWithBasicProperties(null,
                        "CP_HASH_GENERATED:".concat(failedHashName), "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.3.1");
                analyticsJson.put("event_value", "failure {message: " + errorMessage + "}");
                analyticsJson.put("event_time", hashGenerationTime);
                analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Error);
                analyticsJson.put("status", com.payu.checkoutpro.utils.d.Failure);
                analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.High);
                analyticsUtils.addLogInLogListWithoutContext(analyticsJson);
                PayUCheckoutProListener checkoutProListener = g.c_2;
                if (checkoutProListener != null) {
                    checkoutProListener.onError(errorResponse);
                }
                return;
            }

            String hashName = "";
            // Each entry with a null or empty value logs a failure event and reports onError. The
            // loop does not return, so the success event and the listener call below still run
            // afterwards.
            for (Map.Entry entry : (Set<Map.Entry>) apiHashMap.entrySet()) {
                // After the loop, hashName holds the key of the last entry iterated, which is the
                // key used for the listener lookup below.
                hashName = (String) entry.getKey();
                CharSequence hashValue = (CharSequence) entry.getValue();

                if (hashValue == null || hashValue.length() == 0) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setErrorMessage(hashGenerationParams.m().concat(" Hash cannot be null or empty"));
                    String failedHashName = hashGenerationParams.m();
                    String errorMessage = hashGenerationParams.m().concat(" Hash cannot be null or empty");
                    AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
                    JSONObject analyticsJson = analyticsUtils.getAnalyticsJsonWithBasicProperties(null,
                            "CP_HASH_GENERATED:".concat(failedHashName), "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.3.1");
                    analyticsJson.put("event_value", "failure {message: " + errorMessage + "}");
                    analyticsJson.put("event_time", hashGenerationTime);
                    analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Error);
                    analyticsJson.put("status", com.payu.checkoutpro.utils.d.Failure);
                    analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.High);
                    analyticsUtils.addLogInLogListWithoutContext(analyticsJson);
                    PayUCheckoutProListener checkoutProListener = g.c_2;
                    if (checkoutProListener != null) {
                        checkoutProListener.onError(errorResponse);
                    }
                }
            }

            String keyName = hashGenerationParams.m();
            // The success event records the hash stored under target's own hash name, which may
            // differ from hashName when the map holds several keys.
            String generatedHash = (String) apiHashMap.get(hashGenerationParams.m());

            AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;

            JSONObject analyticsJson = analyticsUtils.getAnalyticsJsonWithBasicProperties(null,
                    "CP_HASH_GENERATED:".concat(keyName), "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.3.1");
            JSONObject eventValue = new JSONObject();
            eventValue.put("generatedHash", generatedHash);
            analyticsJson.put("event_value", eventValue.toString());
            analyticsJson.put("event_time", hashGenerationTime);
            analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Info);
            analyticsJson.put("status", com.payu.checkoutpro.utils.d.Success);
            analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.Low);
            analyticsUtils.addLogInLogListWithoutContext(analyticsJson);

            HashMap hashListeners = g.b_2;
            com.payu.checkoutpro.listeners.a hashListener = (com.payu.checkoutpro.listeners.a) hashListeners.get(hashName);
            if (hashListener != null) {
                hashListener.onHashGenerated(apiHashMap);
            }
            // The entry is removed whether or not a listener was found, so each registered
            // listener is called at most once.
            hashListeners.remove(hashName);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {

        switch (this.kind) {
            // Kind 22 shows the image in the custom view's bank logo.
            case 22: {
                ImageViewUtils utils = ImageViewUtils.INSTANCE;
                ImageView view = ((com.payu.ui.view.customViews.c) this.target).bankLogo;
                utils.setImage(view, imageDetails);
                return;
            }
            // Kind 23 shows the image in the handler's image view f.
            case 23:
                ImageViewUtils.INSTANCE.setImage(((com.payu.ui.view.fragments.handlers.c) this.target).f, imageDetails);
                return;
            default:
                ((com.payu.ui.viewmodel.p) this.target).E.setValue(imageDetails);
                return;
        }
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.o call, q result) {

        switch (this.kind) {

            case 27:
                ((com.google.firebase.heartbeatinfo.e) this.target).getClass();
                return;
            case 28: {
                com.payu.socketverification.socketclient.parser.c platformChannel = (com.payu.socketverification.socketclient.parser.c) this.target;

                io.flutter.plugin.platform.n platformHandler = (io.flutter.plugin.platform.n) platformChannel.c_2;

                // Without a platform handler the call returns without any reply.
                if (platformHandler == null) {
                    return;
                }

                String method = call.a;
                Object arguments = call.b;

                try {

                    switch (method) {
                        case "SystemSound.play":
                            try {
                                // fromValue throws NoSuchFieldException for an unknown name, which
                                // becomes an error reply. Only CLICK plays a sound; other known
                                // types still succeed silently.
                                io.flutter.embedding.engine.systemchannels.f soundType = io.flutter.embedding.engine.systemchannels.f.fromValue((String) arguments);

                                W activityHolder = (W) platformHandler.b_2;
                                if (soundType == io.flutter.embedding.engine.systemchannels.f.CLICK) {
                                    ((Activity) activityHolder.b_2)
                                            .getWindow()
                                            .getDecorView()
                                            .playSoundEffect(0);
                                }
                                result.a(null);
                            } catch (NoSuchFieldException exception) {
                                result.b("error", exception.getMessage(), null);
                            }

                            break;
                        case "HapticFeedback.vibrate":
                            try {
                                io.flutter.embedding.engine.systemchannels.e hapticFeedbackType = io.flutter.embedding.engine.systemchannels.e.fromValue((String) arguments);

                                // The handler's l method receives the parsed feedback type.
                                platformHandler.l(hapticFeedbackType);

                                result.a(null);
                            } catch (NoSuchFieldException exception) {
                                result.b("error", exception.getMessage(), null);
                            }

                            break;
                        case "SystemChrome.setPreferredOrientations":
                            try {
                                JSONArray deviceOrientationNames = (JSONArray) arguments;
                                // Bit mask of the requested orientations; the first requested one
                                // decides the orientation for mixed combinations.
                                int requestedOrientations = 0;
                                int firstRequestedOrientation = 0;

                                for (int i = 0; i < deviceOrientationNames.length(); i++) {

                                    String orientationName = deviceOrientationNames.getString(i);

                                    // Ordinals 0, 1, 2 and 3 map to bits 1, 4, 2 and 8; any higher
                                    // ordinal adds no bit.
                                    int ordinal = io.flutter.embedding.engine.systemchannels.d.fromValue(orientationName).ordinal();

                                    if (ordinal == 0) {
                                        requestedOrientations |= 1;
                                    } else if (ordinal == 1) {
                                        requestedOrientations |= 4;
                                    } else if (ordinal == 2) {
                                        requestedOrientations |= 2;
                                    } else if (ordinal == 3) {
                                        requestedOrientations |= 8;
                                    }

                                    // Set once, after the first entry that adds a bit, so it holds
                                    // that entry's single bit.
                                    if (firstRequestedOrientation == 0) {
                                        firstRequestedOrientation = requestedOrientations;
                                    }
                                }

                                int screenOrientation;
                                // An empty list, or one whose ordinals add no bits, requests -1.
                                if (requestedOrientations == 0) {
                                    screenOrientation = -1;
                                } else {
                                    // Example: ordinals 1 then 0 give mask 5 and orientation 12.
                                    // Ordinals 2 then 1 give mask 6, a mixed case, and since the
                                    // first bit is 2 the result is 0. Mask 1 falls to the default
                                    // and gives 1.
                                    switch (requestedOrientations) {
                                        case 2:
                                            screenOrientation = 0;
                                            break;
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 9:
                                        case 12:
                                        case 13:
                                        case 14:
                                            if (firstRequestedOrientation == 2) {
                                                screenOrientation = 0;
                                            } else if (firstRequestedOrientation == 4) {
                                                screenOrientation = 9;
                                            } else if (firstRequestedOrientation == 8) {
                                                screenOrientation = 8;
                                            } else {
                                                // Reached when the first requested bit is 1.
                                                screenOrientation = 1;
                                            }
                                            break;
                                        case 4:
                                            screenOrientation = 9;
                                            break;
                                        case 5:
                                            screenOrientation = 12;
                                            break;
                                        case 8:
                                            screenOrientation = 8;
                                            break;
                                        case 10:
                                            screenOrientation = 11;
                                            break;
                                        case 11:
                                            screenOrientation = 2;
                                            break;
                                        case 15:
                                            screenOrientation = 13;
                                            break;
                                        default:
                                            screenOrientation = 1;
                                            break;
                                    }
                                }

                                Activity activity = (Activity) ((W) platformHandler.b_2).b_2;
                                activity.setRequestedOrientation(screenOrientation);

                                result.a(null);
                            } catch (JSONException | NoSuchFieldException exception) {
                                result.b("error", exception.getMessage(), null);
                            }

                            break;
                        case "SystemChrome.setApplicationSwitcherDescription":
                            try {
                                JSONObject appDescription = (JSONObject) arguments;
                                // getInt and getString throw JSONException when a key is missing,
                                // which becomes an error reply.
                                int primaryColor = appDescription.getInt("primaryColor");

                                if (primaryColor != 0) {
                                    // A non-zero color gets a fully opaque alpha byte, so 0x2196F3
                                    // becomes 0xFF2196F3; zero stays zero.
                                    primaryColor = 0xFF000000 | primaryColor;
                                }

                                String crlabel = appDescription.getString("label");

                                Activity activityC = (Activity) ((W) platformHandler.b_2).b_2;
                                // Below API level 28 the constructor with a null icon is used;
                                // from 28 on the description comes from the audio_session helper.
                                if (Build.VERSION.SDK_INT < 28) {
                                    ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(crlabel, null, primaryColor);
                                    activityC.setTaskDescription(taskDescription);
                                } else {
                                    ActivityManager.TaskDescription taskDescription = com.ryanheise.audio_session.a.b(primaryColor, crlabel);
                                    activityC.setTaskDescription(taskDescription);
                                }

                                result.a(null);

                            } catch (JSONException ex) {
                                result.b("error", ex.getMessage(), null);
                            }

                            break;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            try {
                                // The JSON array is parsed into overlays by the channel's static s
                                // method, and the list goes to the handler's h method.
                                ArrayList overlays = com.payu.socketverification.socketclient.parser.c.s(platformChannel, (JSONArray) arguments);

                                platformHandler.h(overlays);

                                result.a(null);

                            } catch (JSONException | NoSuchFieldException exception4) {
                                String errorMessage = exception4.getMessage();
                                result.b("error", errorMessage, null);
                            }

                            break;
                        case "SystemChrome.setEnabledSystemUIMode":
                            try {
                                String systemUiModeName = (String) arguments;
                                io.flutter.embedding.engine.systemchannels.g systemUiMode = io.flutter.embedding.engine.systemchannels.g.fromValue(systemUiModeName);
                                // The parsed mode is replaced by ordinal: 0 becomes LEAN_BACK, 1
                                // IMMERSIVE and 2 IMMERSIVE_STICKY, and every ordinal from 3 up
                                // becomes EDGE_TO_EDGE.
                                switch (systemUiMode.ordinal()) {
                                    case 0:
                                        systemUiMode = io.flutter.embedding.engine.systemchannels.g.LEAN_BACK;
                                        break;
                                    case 1:
                                        systemUiMode = io.flutter.embedding.engine.systemchannels.g.IMMERSIVE;
                                        break;
                                    case 2:
                                        systemUiMode = io.flutter.embedding.engine.systemchannels.g.IMMERSIVE_STICKY;
                                        break;
                                    default:
                                        systemUiMode = io.flutter.embedding.engine.systemchannels.g.EDGE_TO_EDGE;
                                        break;
                                }

                                platformHandler.j(systemUiMode);
                                result.a(null);

                            } catch (NoSuchFieldException exception3) {
                                String errorMessage = exception3.getMessage();
                                result.b("error", errorMessage, null);
                            }

                            break;
                        case "SystemChrome.setSystemUIChangeListener": {

                            W activityHolderC = (W) platformHandler.b_2;

                            Activity activityC2 = (Activity) activityHolderC.b_2;
                            View decorView = activityC2.getWindow().getDecorView();

                            // The decor view keeps a single visibility listener, so each call
                            // replaces the one set by an earlier call.
                            decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.e(activityHolderC, decorView));
                            result.a(null);

                            break;
                        }
                        case "SystemChrome.restoreSystemUIOverlays":

                            W activityHolder2 = (W) platformHandler.b_2;
                            // Asks the activity holder to reapply its stored overlay state.
                            activityHolder2.e();
                            result.a(null);

                            break;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            try {
                                // The JSON style is parsed by the channel's static t method and
                                // applied through the activity holder.
                                com.payu.custombrowser.wrapper.b systemChromeStyle = com.payu.socketverification.socketclient.parser.c.t(platformChannel, (JSONObject) arguments);
                                ((W) platformHandler.b_2).b(systemChromeStyle);
                                result.a(null);

                            } catch (JSONException | NoSuchFieldException exception2) {
                                String errorMessage = exception2.getMessage();
                                result.b("error", errorMessage, null);
                            }

                            break;
                        case "SystemNavigator.setFrameworkHandlesBack": {

                            boolean handled = (Boolean) arguments;

                            W activityHolderB = (W) platformHandler.b_2;

                            // The back flag takes effect only when the holder has a delegate whose
                            // fragment arguments enable automatic back handling; the call succeeds
                            // either way.
                            io.flutter.embedding.android.e delegateBD = (io.flutter.embedding.android.e) activityHolderB.d_2;
                            if (delegateBD != null) {
                                io.flutter.embedding.android.o fragmentOB = (io.flutter.embedding.android.o) delegateBD;
                                if (fragmentOB.getArguments()
                                        .getBoolean("should_automatically_handle_on_back_pressed", false)) {
                                    fragmentOB.v.setEnabled(handled);
                                }
                            }

                            result.a(null);

                            break;

                        }
                        case "SystemNavigator.pop":

                            platformHandler.g();

                            result.a(null);

                            break;
                        case "Clipboard.getData": {
                            io.flutter.embedding.engine.systemchannels.c format = null;
                            String formatName = (String) arguments;
                            // A null format name passes a null format to the handler's d method.
                            // An unknown name replies with an error, and the break leaves the
                            // switch.
                            if (formatName != null) {

                                try {
                                    format = io.flutter.embedding.engine.systemchannels.c.fromValue(formatName);
                                } catch (NoSuchFieldException exception) {
                                    String errorMessage = "No such clipboard content format: ".concat(formatName);
                                    result.b("error", errorMessage, null);
                                    break;
                                }
                            }

                            CharSequence clipboardContent = platformHandler.d(format);
                            // Non-null content is returned as {"text": content}; otherwise the
                            // reply is null.
                            if (clipboardContent != null) {
                                JSONObject jsonOutput = new JSONObject();
                                jsonOutput.put("text", clipboardContent);

                                result.a(jsonOutput);
                                break;
                            }

                            result.a(null);

                            break;

                        }
                        case "Clipboard.setData": {

                            JSONObject clipboardData = (JSONObject) arguments;

                            // getString throws JSONException when "text" is missing; the outer
                            // catch turns that into a "JSON error: " reply.
                            String clipboardContent = clipboardData.getString("text");

                            Activity activityC = (Activity) ((W) platformHandler.b_2).b_2;
                            ClipboardManager clipboardManager = (ClipboardManager) activityC.getSystemService(Context.CLIPBOARD_SERVICE);

                            // The clip is stored as plain text under a fixed label.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text label?", clipboardContent));

                            result.a(null);

                            break;
                        }
                        case "Clipboard.hasStrings": {
                            ClipboardManager clipboard = (ClipboardManager) ((Activity) ((W) platformHandler.b_2).b_2)
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            boolean hasStrings = false;
                            // hasStrings is true only when a primary clip exists and its
                            // description has a text MIME type; the reply is {"value":
                            // hasStrings}.
                            if (clipboard.hasPrimaryClip()) {
                                ClipDescription description = clipboard.getPrimaryClipDescription();
                                if (description != null) {
                                    hasStrings = description.hasMimeType("text/*");
                                }
                            }
                            JSONObject jsonOutput = new JSONObject();
                            jsonOutput.put("value", hasStrings);

                            result.a(jsonOutput);

                            break;

                        }
                        case "Share.invoke": {
                            String sharedText = (String) arguments;
                            W activityHolderS = (W) platformHandler.b_2;

                            // The text is shared through a SEND intent shown in a chooser with no
                            // title.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", sharedText);

                            ((Activity) activityHolderS.b_2).startActivity(Intent.createChooser(intent, null));

                            result.a(null);

                            break;
                        }
                        default:
                            result.c();
                            break;
                    }

                } catch (JSONException e) {

                    String id = "error";
                    String errorMsg = "JSON error: " + e.getMessage();

                    result.b(id, errorMsg, null);

                }

                return;
            }

            default: {

                androidx.appcompat.app.E actionHandler = (androidx.appcompat.app.E) this.target;

                // Without a sensitive-content object on the handler the call returns without any
                // reply.
                if ((androidx.core.content.res.d) actionHandler.target == null) {
                    return;
                }

                String method = call.a;
                switch (method) {
                    case "SensitiveContent.getContentSensitivity":
                        try {

                            int contentSensitivity = ((androidx.core.content.res.d) actionHandler.target).i();
                            int sensitivityIndex;
                            // The values 0, 1 and 2 pass through unchanged; any other value is
                            // reported as 3.
                            switch (contentSensitivity) {
                                case 0:
                                    sensitivityIndex = 0;
                                    break;
                                case 1:
                                    sensitivityIndex = 1;
                                    break;
                                case 2:
                                    sensitivityIndex = 2;
                                    break;
                                default:
                                    sensitivityIndex = 3;
                                    break;
                            }
                            result.a(sensitivityIndex);

                        } catch (IllegalStateException | IllegalArgumentException exception) {
                            String errorMessage = exception.getMessage();
                            result.b("error", errorMessage, null);
                        }
                        break;
                    case "SensitiveContent.setContentSensitivity": {
                        int contentSensitivityIndex = (Integer) call.b;

                        try {
                            androidx.core.content.res.d sensitiveContent = (androidx.core.content.res.d) actionHandler.target;

                            // Only indexes 0 to 2 are forwarded. Any other index, such as 5,
                            // throws IllegalArgumentException, which the catch below turns into an
                            // error reply with that message.
                            switch (contentSensitivityIndex) {
                                case 0:
                                    sensitiveContent.p(0);
                                    break;
                                case 1:
                                    sensitiveContent.p(1);
                                    break;
                                case 2:
                                    sensitiveContent.p(2);
                                    break;
                                default:
                                    String errorMessage = "contentSensitivityIndex " +
                                            contentSensitivityIndex +
                                            " not known to the SensitiveContentChannel.";
                                    throw new IllegalArgumentException(errorMessage);
                            }
                            result.a(null);
                        } catch (IllegalStateException | IllegalArgumentException exception) {
                            String errorMessage = exception.getMessage();
                            result.b("error", errorMessage, null);
                        }

                        break;
                    }
                    case "SensitiveContent.isSupported": {
                        int version = Build.VERSION.SDK_INT;
                        // Sensitive content is reported as supported from API level 35.
                        boolean isSensitiveContentSupported = version >= 35;

                        result.a(isSensitiveContentSupported);

                        break;
                    }
                    default:
                        result.c();
                        break;

                }

                return;
            }
        }

    }

    @Override
    public void onSuccess() {

        com.google.android.gms.tasks.h latch = (com.google.android.gms.tasks.h) this.target;

        latch.b(null);
    }

    @Override
    public void y(boolean value) {
        final q result = (q) this.target;

        result.a(value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is never checked and the
        // original throwable leaves unchanged; the return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
