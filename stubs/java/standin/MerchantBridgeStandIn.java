// Stand-in for the other app's MerchantBridge service (a host, package com.valdano.app): transaction
// 1 reads the request name, the request JSON and the caller's package, and answers a JSON reply
// computed from them. oneClickPayment is possible up to limitPaise; getUserMappingId gives the
// caller's mapping id for the merchant. While busy is set, a request waits for it (a hung app).
package standin;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class MerchantBridgeStandIn extends Service {
    public static final String DESCRIPTOR = "com.valdano.app.external.sdksupport.MerchantBridge";
    public static volatile long limitPaise = 100_000L;
    public static volatile CountDownLatch busy;
    /** The name of each request received, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                String name = data.readString();
                String json = data.readString();
                String caller = data.readString();
                requests.add(name);
                try {
                    CountDownLatch hold = busy;
                    if (hold != null) {
                        hold.await();
                    }
                    String answer = answer(name, new JSONObject(json), caller);
                    reply.writeNoException();
                    reply.writeString(answer);
                } catch (JSONException | IllegalArgumentException | InterruptedException e) {
                    reply.writeException(new IllegalArgumentException(e.getMessage()));
                }
                return true;
            }
        };
    }

    static String answer(String name, JSONObject request, String caller) throws JSONException {
        switch (name) {
            case "oneClickPayment": {
                long amount = request.getLong("requiredAmountInPaise");
                JSONObject answer = new JSONObject().put("result", amount <= limitPaise);
                return amount <= limitPaise ? answer.toString() : answer.put("failureReason", "AMOUNT_ABOVE_LIMIT").toString();
            }
            case "getUserMappingId":
                return new JSONObject().put("mappingId",
                        "U" + Integer.toHexString((request.getString("merchantId") + ":" + caller).hashCode())).toString();
            default:
                throw new IllegalArgumentException("unknown request " + name);
        }
    }
}
