// Stand-in for support-compat's obfuscated ResultReceiver: a holds the receiver read from a Parcel.
package android.support.v4.os;

public class d {
    public b a;
}
