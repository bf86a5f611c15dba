/*
 * Tests E's media jobs directly on their targets: a Matroska extractor with one registered track,
 * a DASH source read against static clock fields, and a decoder from Robolectric's codec shadow.
 * Block tests pass E.r an element id, a size and bytes, then read the sample rows the extractor
 * recorded. Value tests pass E.z an id and a number, then read the fields that changed.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.media3.common.I;
import androidx.media3.extractor.mkv.c;
import androidx.media3.extractor.mkv.d;
import androidx.media3.extractor.q;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

/** E's media jobs: Matroska elements, DASH clock sync and codec input. */
@RunWith(RobolectricTestRunner.class)
public class EMediaJobsTest {

    /**
     * Track 1 goes both into the extractor's map c and into its current track w, so blocks for
     * track 1 are found and element values land on this track; Y is given a non-null object.
     */
    private static d extractorWithTrack() {
        d extractor = new d();
        c track = new c();
        track.c = 1;
        track.Y = new Object();
        extractor.c.put(1, track);
        extractor.w = track;
        return extractor;
    }

    private static q input(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int index = 0; index < bytes.length; index++) {
            data[index] = (byte) bytes[index];
        }
        return new q(data);
    }

    @Test
    public void blocksAreSplitIntoTheirLacedSamples() throws Exception {
        d extractor = extractorWithTrack();
        E parser = new E(extractor, 0);
        // Track 1, timecode 5, keyframe without lacing, 4 bytes of data.
        parser.r(163, 8, input(0x81, 0, 5, 0x80, 1, 2, 3, 4));
        // Each row is checked as track, time, flags, size and offset; timecode 5 comes out as
        // 5000.
        assertArrayEquals(new long[] {1, 5000, 1, 4, 0}, extractor.samples.get(0));
        assertEquals(0, extractor.I_2);
        // EBML lacing: three samples, sizes 2, 2 (delta 0) and the rest, 3.
        parser.r(163, 14, input(0x81, 0, 0, 0x06, 2, 0x82, 0xBF, 1, 1, 2, 2, 3, 3, 3));
        // One row was already recorded, so three more make four. The 14 bytes are 4 of header, 3
        // of lace header and 7 of data, split 2 + 2 + 3.
        assertEquals(3, extractor.samples.size() - 1);
        assertEquals(2, extractor.samples.get(2)[3]);
        assertEquals(3, extractor.samples.get(3)[3]);
        // A lace size whose first byte has no length bit is rejected.
        assertThrows(I.class, () -> parser.r(163, 8, input(0x81, 0, 0, 0x06, 1, 0, 0, 0)));
        // A block of an unknown track is skipped.
        d other = extractorWithTrack();
        q skipped = input(0x82, 0, 0, 0x80, 9);
        new E(other, 0).r(161, 5, skipped);
        // A b of 5 shows that all five bytes were consumed even though no sample was recorded.
        assertEquals(5, skipped.b);
        assertTrue(other.samples.isEmpty());
        // An element id with no block handling is rejected.
        assertThrows(I.class, () -> parser.r(1, 0, input()));
    }

    @Test
    public void elementValuesSetTheTrackAndUnsupportedOnesAreRejected() throws Exception {
        d extractor = extractorWithTrack();
        E parser = new E(extractor, 0);
        parser.z(231, 7);
        assertEquals(7000, extractor.D);
        parser.z(2807729, 500000);
        parser.z(231, 10);
        // A value of 7 first gave 7000, a factor of 1000; once 500000 is set, 10 gives 5000, a
        // factor of 500, which is the set value divided by 1000.
        assertEquals(5000, extractor.D);
        parser.z(21432, 3);
        assertEquals(1, extractor.w.x);
        parser.z(21946, 16);
        parser.z(21946, 99);
        // Only the final A is checked, after both 16 and 99 were given.
        assertEquals(6, extractor.w.A);
        parser.z(2352003, 20000);
        assertEquals(20000, extractor.w.e);
        // Both of these ids are rejected for the values given.
        assertThrows(I.class, () -> parser.z(17143, 2));
        assertThrows(I.class, () -> parser.z(20530, 0));
        parser.r(21419, 2, input(0x1F, 0x43));
        // The two bytes are read big-endian, so 0x1F then 0x43 give 0x1F43.
        assertEquals(0x1F43, extractor.y);
    }

    @Test
    public void clockOffsetIsHandedToTheDashSource() {
        androidx.media3.exoplayer.dash.g source = new androidx.media3.exoplayer.dash.g();
        // The flag c and the offset d are static, so setting them here also affects every later
        // reader in the same process.
        androidx.media3.exoplayer.util.a.c = true;
        androidx.media3.exoplayer.util.a.d = 1234L;
        new E(source, 0).A();
        assertEquals(1234L, source.L);
        androidx.media3.exoplayer.util.a.c = false;
        new E(source, 0).A();
        // With the flag off, the source gets -9223372036854775807, one above Long.MIN_VALUE,
        // instead of the offset.
        assertEquals(-9223372036854775807L, source.L);
        // steps[1] is checked only after the second run.
        assertEquals("process true", source.steps.get(1));
    }

    @Test
    public void inputBuffersAreQueuedOnTheCodec() throws Exception {
        // The shadow decoder copies each input buffer to its output unchanged, using 64-byte input
        // and output buffers.
        ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        codec.start();
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        // E.e gets the index, a size of 3, a time of 10 µs and flags 0; the output's size and time
        // show that the input was queued with these values.
        new E(codec, 0).e(index, 3, 10L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int output;
        // Format-change results are skipped until a real output buffer index arrives.
        do {
            output = codec.dequeueOutputBuffer(info, 0);
        } while (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        assertEquals(3, info.size);
        assertEquals(10L, info.presentationTimeUs);
        ByteBuffer decoded = codec.getOutputBuffer(output);
        assertEquals(1, decoded.get(0));
    }
}
