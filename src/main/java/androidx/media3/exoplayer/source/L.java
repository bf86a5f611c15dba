/*
 * Wraps a track selection a together with a group b, so that lookups by format go through b.
 * b(format) finds the format's index in b and passes it to a.u. g and n turn a's indices back into
 * formats from b.d, and c returns b. Every other method passes straight through to a.
 */
package androidx.media3.exoplayer.source;

import java.util.List;

public final class L implements androidx.media3.exoplayer.trackselection.r {
    public final androidx.media3.exoplayer.trackselection.r a;
    public final androidx.media3.common.V b;

    public L(androidx.media3.exoplayer.trackselection.r a, androidx.media3.common.V b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean a(int i, long l) {
        return this.a.a(i, l);
    }

    @Override
    public final int b(androidx.media3.common.p format) {
        // b.a maps the format to an index in the group, and that index is handed to a.u, whose
        // result is returned as is.
        int index = this.b.a(format);
        return this.a.u(index);
    }

    @Override
    public final androidx.media3.common.V c() {
        return this.b;
    }

    @Override
    public final int d() {
        return this.a.d();
    }

    @Override
    public final boolean e(long l, androidx.media3.exoplayer.source.chunk.e chunk, List list) {
        return this.a.e(l, chunk, list);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof L)) {
            return false;
        }
        L that = (L) other;
        return this.a.equals(that.a) && this.b.equals(that.b);
    }

    @Override
    public final void f(boolean flag) {
        this.a.f(flag);
    }

    @Override
    public final androidx.media3.common.p g(int i) {
        // a.i(i) gives an index into the group's format array d; an index outside d's bounds
        // throws.
        int index = this.a.i(i);
        return this.b.d[index];
    }

    @Override
    public final void h() {
        this.a.h();
    }

    @Override
    public final int hashCode() {
        // Gives (b.hashCode() + 527) * 31 + a.hashCode(); for b's hash 1 and a's hash 2 that is
        // 528 * 31 + 2 = 16370.
        int hash = (this.b.hashCode() + 527) * 31;
        return this.a.hashCode() + hash;
    }

    @Override
    public final int i(int i) {
        return this.a.i(i);
    }

    @Override
    public final int j(long l, List list) {
        return this.a.j(l, list);
    }

    @Override
    public final void k() {
        this.a.k();
    }

    @Override
    public final void l(long first, long second, long third, List list, androidx.media3.exoplayer.source.chunk.n[] chunks) {
        this.a.l(first, second, third, list, chunks);
    }

    @Override
    public final int length() {
        return this.a.length();
    }

    @Override
    public final int m() {
        return this.a.m();
    }

    @Override
    public final androidx.media3.common.p n() {
        // Same lookup as g, but using the index from a.m().
        int index = this.a.m();
        return this.b.d[index];
    }

    @Override
    public final int o() {
        return this.a.o();
    }

    @Override
    public final boolean p(int i, long l) {
        return this.a.p(i, l);
    }

    @Override
    public final void q(float f) {
        this.a.q(f);
    }

    @Override
    public final Object r() {
        return this.a.r();
    }

    @Override
    public final void s() {
        this.a.s();
    }

    @Override
    public final void t() {
        this.a.t();
    }

    @Override
    public final int u(int i) {
        return this.a.u(i);
    }
}
