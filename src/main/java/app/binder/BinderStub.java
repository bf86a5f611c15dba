/*
 * Abstract Binder subclass that implements BinderInterface and exposes a static code that is
 * always 0.
 */
package app.binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int code;

    static {
        code = 0;
    }
}
