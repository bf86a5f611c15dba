// Stand-in for an obfuscated holder, used as the issuer data of the OTP initiate response: the
// bank's name (b), whether the bank takes the OTP natively (c) and its message (d).
package com.google.firebase.database.connection;

public final class d {
    public String b;
    public Boolean c;
    public String d;
}
