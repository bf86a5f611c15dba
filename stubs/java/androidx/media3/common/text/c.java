// Stand-in for media3's cue group (a type only).
package androidx.media3.common.text;

public class c {
}
