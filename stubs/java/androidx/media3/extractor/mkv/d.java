// Stand-in for media3's obfuscated Matroska extractor: the state the element parser keeps, its
// tracks c, the scratch buffers, and its helpers (k fills the scratch, m scales a timecode by the
// file's TimecodeScale t, n reads a sample, e commits one to samples, d and a check the element's
// parent).
package androidx.media3.extractor.mkv;

import android.util.SparseArray;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public class d {
    public final VarintReader b_2 = new VarintReader();
    public final SparseArray<c> c = new SparseArray<>();
    public final Bytes k = new Bytes(4);
    public final Bytes i = new Bytes(4);
    public final Bytes p = new Bytes(0);
    public final Longs E = new Longs();
    public final Longs F = new Longs();
    public final List<long[]> samples = new ArrayList<>();
    public c w;
    public boolean inTrackEntry;
    public boolean inCues;
    public int I_2;
    public int O;
    public int P;
    public long K;
    public int M;
    public int[] N_2;
    public int L;
    public long J;
    public int Q;
    public long D;
    public int R;
    public boolean S;
    public long T;
    public long t = 1000000L;
    public long s;
    public long z;
    public int y;
    public boolean G;

    /** Reads the scratch buffer i up to length bytes. */
    public void k(androidx.media3.extractor.q input, int length) throws EOFException {
        if (i.b >= length) {
            return;
        }
        if (i.a_3.length < length) {
            i.a_3 = java.util.Arrays.copyOf(i.a_3, Math.max(i.a_3.length * 2, length));
        }
        input.readFully(i.a_3, i.b, length - i.b);
        i.b = length;
    }

    public long m(long timecode) {
        return timecode * t / 1000L;
    }

    /** Reads a sample of size bytes and returns its size. */
    public int n(androidx.media3.extractor.q input, c track, int size, boolean isBlockGroup) throws EOFException {
        input.readFully(new byte[size], 0, size);
        return size;
    }

    public void e(c track, long timeUs, int flags, int size, int offset) {
        samples.add(new long[] {track.c, timeUs, flags, size, offset});
    }

    public void d(int id) throws androidx.media3.common.I {
        if (w == null) {
            throw androidx.media3.common.I.a(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void a(int id) throws androidx.media3.common.I {
        if (!inCues) {
            throw androidx.media3.common.I.a(null, "Element " + id + " must be in a Cues");
        }
    }

    /** The varint reader: c is the length of the last varint. */
    public static class VarintReader {
        public int c;

        public long b(androidx.media3.extractor.q input, boolean allowEndOfInput, boolean removeLengthMask,
                int maximumAllowedLength) throws EOFException {
            byte[] first = new byte[1];
            input.readFully(first, 0, 1);
            int lead = first[0] & 0xff;
            int length = 1;
            while (length <= 8 && (lead & (0x80 >> (length - 1))) == 0) {
                length++;
            }
            c = length;
            long value = removeLengthMask ? lead & ~(0x80 >> (length - 1)) & 0xff : lead;
            byte[] rest = new byte[length - 1];
            input.readFully(rest, 0, rest.length);
            for (byte b : rest) {
                value = (value << 8) | (b & 0xff);
            }
            return value;
        }
    }

    /** A byte buffer with a read position: D(limit) resets, G(position) seeks, w() reads 4 bytes. */
    public static class Bytes {
        public byte[] a_3;
        public int b;
        private int position;

        public Bytes(int size) {
            this.a_3 = new byte[size];
        }

        public void D(int limit) {
            if (a_3.length < limit) {
                a_3 = new byte[limit];
            }
            b = 0;
            position = 0;
        }

        public void G(int position) {
            this.position = position;
        }

        public long w() {
            long value = 0;
            for (int index = 0; index < 4; index++) {
                value = (value << 8) | (a_3[position++] & 0xff);
            }
            return value;
        }
    }

    /** A growing list of longs. */
    public static class Longs {
        public final List<Long> values = new ArrayList<>();

        public void e(long value) {
            values.add(value);
        }
    }
}
