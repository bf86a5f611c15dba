package app.binder;

import android.os.IInterface;

/**
 * The MerchantBridge service's binder interface.
 */
public interface BinderInterface extends IInterface {
}
