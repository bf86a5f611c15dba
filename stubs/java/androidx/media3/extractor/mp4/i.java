// Stand-in for a media3 MP4 type (a type only).
package androidx.media3.extractor.mp4;

public class i {
}
