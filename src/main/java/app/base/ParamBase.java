package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A JSON object of request or response parameters: values are put under keys, read back by key,
 * and built into the JSON text that goes on the wire.
 */
public class ParamBase implements Parcelable {
    public static final Creator<ParamBase> CREATOR = new app.dispatch.ParcelCreator(1);

    public final JSONObject params = new JSONObject();

    public ParamBase() {
    }

    /** The parameters that writeToParcel wrote. */
    public ParamBase(Parcel in) {
        try {
            JSONObject written = new JSONObject(in.readString());
            for (Iterator<String> keys = written.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, written.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void put(Object value, String key) {
        try {
            params.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The value under key, or null when it is absent or JSON null. */
    public final Object getParam(String key) {
        return params.isNull(key) ? null : params.opt(key);
    }

    public final String build() {
        return params.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(build());
    }
}
