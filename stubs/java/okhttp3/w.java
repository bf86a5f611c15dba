// Stand-in for OkHttp's client (a type only).
package okhttp3;

public class w {
}
