package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Parcel;
import android.os.Parcelable;

import app.model.JsonModel;
import app.prefs.PreferenceStorage;
import app.prefs.SdkPreferenceStorage;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's object factory: the instances of the classes it is asked for, the merchant's settings,
 * a cache of shared objects and the bind to the other app's bridge service. All of it is
 * process-wide, so the copy read back from a Parcel is the same factory.
 */
public final class ObjectFactory implements Parcelable {
    public static final Creator<ObjectFactory> CREATOR = new ParcelCreator(0);

    public static Context context;
    /** What a lookup gives when it is skipped, as in a test environment: no value. */
    public static final Object fallbackResult = null;

    private static final Map<Class<?>, Object> instances = new HashMap<>();
    private static final Map<String, Object> config = new HashMap<>();
    private static final Map<String, Object> cache = new HashMap<>();
    private static String session;

    public ObjectFactory() {
    }

    /** The factory of a new SDK session, with the merchant's settings read by key. */
    public ObjectFactory(Context context, Map<String, ?> settings) {
        ObjectFactory.context = context.getApplicationContext();
        synchronized (config) {
            config.clear();
            config.putAll(settings);
        }
        session = UUID.randomUUID().toString();
    }

    /**
     * The instance of type. One is kept per class, except that a strategy whose a() is false is
     * made anew each time; a new strategy's init hook gets this factory and args (or null).
     */
    public <T> T get(Class<T> type, BridgeArgs... args) {
        synchronized (instances) {
            Object kept = instances.get(type);
            if (kept != null) {
                return type.cast(kept);
            }
            Object created;
            try {
                Class<?> concrete = type == PreferenceStorage.class ? SdkPreferenceStorage.class : type;
                created = concrete.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            boolean keep = true;
            if (created instanceof ObjectFactoryInitializationStrategy) {
                ObjectFactoryInitializationStrategy strategy = (ObjectFactoryInitializationStrategy) created;
                keep = strategy.a();
                if (keep) {
                    instances.put(type, created);
                }
                strategy.a(this, args.length > 0 ? args[0] : null);
            } else {
                instances.put(type, created);
            }
            return type.cast(created);
        }
    }

    /** Makes instance the one that get gives for type. */
    public <T> void put(Class<T> type, T instance) {
        synchronized (instances) {
            instances.put(type, instance);
        }
    }

    /** A payment response of the SDK's own with the status code statusCode. */
    public JsonModel createResponse(String statusCode) {
        return (JsonModel) JsonModel.fromJson("{\"statusCode\":\"" + statusCode + "\"}", this, JsonModel.class);
    }

    /** The merchant's setting under key, or null. */
    public static Object getConfig(String key) {
        synchronized (config) {
            return config.get(key);
        }
    }

    /** The shared object cached under key, or null. */
    public static Object getCached(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public static void setCached(Object value, String key) {
        synchronized (cache) {
            cache.put(key, value);
        }
    }

    /** Keeps the other app's answer to the bridge request, cached under the request's name. */
    public static void handleResult(String result, String requestName) {
        setCached(result, requestName);
    }

    /** Binds the other app's MerchantBridge service; the connection hears when it is bound. */
    public static void bindBridge(ServiceConnection connection) {
        Intent intent = new Intent("com.valdano.app.external.sdksupport.MerchantBridge").setPackage("com.valdano.app");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public String getSessionId() {
        return session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
