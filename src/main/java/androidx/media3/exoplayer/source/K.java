/*
 * Listener for load events. Each method takes an int index, a period of type F and a data object.
 * D, e, k and m also take a load of type x, and e adds an IOException and a boolean flag.
 */
package androidx.media3.exoplayer.source;

import java.io.IOException;

public interface K {
    void D(int index, F period, x load, androidx.media3.exoplayer.rtsp.reader.g data);

    void e(int index, F period, x load, androidx.media3.exoplayer.rtsp.reader.g data, IOException error, boolean flag);

    void k(int index, F period, x load, androidx.media3.exoplayer.rtsp.reader.g data);

    void m(int index, F period, x load, androidx.media3.exoplayer.rtsp.reader.g data);

    void s(int index, F period, androidx.media3.exoplayer.rtsp.reader.g data);

    void t(int index, F period, androidx.media3.exoplayer.rtsp.reader.g data);
}
