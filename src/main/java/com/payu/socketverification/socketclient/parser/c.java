package com.payu.socketverification.socketclient.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Flutter system channel's state: c_2 is the handler that the engine hands in; s and t decode the
 * platform channel's arguments. As a flow, a_2 holds its values and b hands each to a collector.
 */
public class c {
    public Object c_2;
    public final ArrayList<Object> a_2 = new ArrayList<>();

    public Object b(androidx.datastore.core.s collector, kotlin.coroutines.f frame) {
        for (Object value : a_2) {
            Object result = collector.a(value);
            if (result == kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED) return result;
        }
        return null;
    }

    // The overlays named in the array: "SystemUiOverlay.top" or "SystemUiOverlay.bottom".
    public static ArrayList s(c channel, JSONArray overlays) throws JSONException, NoSuchFieldException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < overlays.length(); i++) {
            String name = overlays.getString(i);
            if (!name.equals("SystemUiOverlay.top") && !name.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
            list.add(name);
        }
        return list;
    }

    public static com.payu.custombrowser.wrapper.b t(c channel, JSONObject style) throws JSONException, NoSuchFieldException {
        return new com.payu.custombrowser.wrapper.b(
                style.has("statusBarColor") ? style.getInt("statusBarColor") : null,
                style.has("systemNavigationBarColor") ? style.getInt("systemNavigationBarColor") : null);
    }
}
