/*
 * Variant of f that pairs a name with a StatusType; the constructor's type argument is stored as
 * status.
 */
package app.error;

import app.status.StatusType;

public final class TypedValue extends com.payu.crashlogger.f {
    public final String name;
    public final StatusType status;

    public TypedValue(String name, StatusType type) {
        this.name = name;
        this.status = type;
    }
}
