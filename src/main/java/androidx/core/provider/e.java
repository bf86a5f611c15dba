/*
 * Adapts one callback interface to several unrelated receivers: the kind fixed at construction
 * decides, in accept, how the value is cast and which call on target it reaches. Kind 0 forwards a
 * font result, kind 1 hands a result to every callback waiting under a string key in g's shared
 * map, kind 2 forwards a billing result with an empty list holder, kind 3 calls c on a purchase
 * callback, and any other kind calls b on it.
 */
package androidx.core.provider;

import androidx.appcompat.app.u;
import androidx.collection.l;

import java.util.ArrayList;

public final class e implements androidx.core.util.a {
    public final int kind;

    public final Object target;

    /**
     * Fixes kind to 3; params is not kept.
     */
    public e(com.android.billingclient.api.f params, io.flutter.plugins.inapppurchase.k callback) {
        this.kind = 3;
        this.target = callback;
    }

    public e(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                f result = (f) value;
                if (result == null) {
                    result = new f(-3);
                }
                ((u) this.target).I(result);
                return;
            }
            case 1: {
                f result = (f) value;
                ArrayList callbacks;
                Object lock = g.c;
                // Lookup and removal happen together under g.c, so a second reply for the same key
                // finds no list and returns; the callbacks then run outside the lock.
                synchronized (lock) {
                    l pendingReplies = g.d;
                    callbacks = (ArrayList) pendingReplies.getOrDefault((String) this.target, null);
                    if (callbacks == null) {
                        return;
                    }
                    pendingReplies.remove((String) this.target);
                }
                int index = 0;
                while (index < callbacks.size()) {
                    ((androidx.core.util.a) callbacks.get(index)).accept(result);
                    ++index;
                }
                return;
            }
            case 2: {
                com.android.billingclient.api.e billingResult = (com.android.billingclient.api.e) value;
                ArrayList firstList = new ArrayList<>();
                ArrayList secondList = new ArrayList<>();
                // Pairs the billing result with a holder built from 0 and two new empty lists.
                com.android.billingclient.api.l emptyResult = new com.android.billingclient.api.l(0, firstList, secondList);
                ((androidx.media3.exoplayer.analytics.b) this.target).i(billingResult, emptyResult);
                return;
            }
            case 3: {
                ((io.flutter.plugins.inapppurchase.k) this.target).c((com.android.billingclient.api.e) value);
                return;
            }
        }
        ((io.flutter.plugins.inapppurchase.k) this.target).b((com.android.billingclient.api.e) value);
    }
}
