// Stand-in for an obfuscated okhttp type that the OTP API listener takes (response details); only a type.
package okhttp3;

public final class l {
}
