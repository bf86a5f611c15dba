// Stand-in for a media3 value that the player tells its listeners (a type only).
package androidx.media3.common;

public class e {
}
