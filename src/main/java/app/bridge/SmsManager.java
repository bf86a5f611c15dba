package app.bridge;

/** The page's "SMSManager" and "PermissionManager" JavaScript object. */
public final class SmsManager {
}
