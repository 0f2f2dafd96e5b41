// Stand-in for the UI-toolkit pieces ComponentRegistry implements and uses: arrangements, alignments, typefaces, equality policy, flows.
package unnamed;

import android.graphics.Typeface;

interface g00 {
    float a();

    void b(b70 density, int totalSize, int[] sizes, t30 layoutDirection, int[] outPositions);
}

interface ui0 {
    void g(int totalSize, b70 density, int[] sizes, int[] outPositions);
}

interface ou0 {
    boolean c(Object a, Object b);
}

interface gt {
    Typeface d(hu fontWeight, int style);

    Typeface f(qw family, hu fontWeight, int style);
}

interface w7 {
    cm e(ra0 source);
}

interface b70 {}
interface qw {}
interface cm {}
interface ra0 {}

enum t30 { Ltr, Rtl }

final class la {
    final float a, b;

    la(float a, float b) {
        this.a = a;
        this.b = b;
    }
}

final class ka {
    final float a;

    ka(float a) {
        this.a = a;
    }
}

final class ja {
    final float a;

    ja(float a) {
        this.a = a;
    }
}

final class yf {
    final int a;

    yf(int a) {
        this.a = a;
    }
}

final class p0 {
    final int a;

    // The byte only tells this constructor apart.
    p0(int a, byte b) {
        this.a = a;
    }
}

final class hu {
    // Normal and bold.
    static final hu g = new hu(400);
    static final hu i = new hu(700);
    final int e;

    hu(int e) {
        this.e = e;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof hu && ((hu) o).e == e;
    }

    @Override
    public int hashCode() {
        return e;
    }
}

final class el implements cm {
    final ra0 a;

    el(ra0 a) {
        this.a = a;
    }
}
