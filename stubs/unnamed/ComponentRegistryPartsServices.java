// Stand-in for the component, executor, encoder-config and signature-check pieces ComponentRegistry implements and uses.
package unnamed;

import android.content.Context;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

interface xj {
    Object apply(Object o);
}

interface xg {
    Object h(xm0 container);
}

interface g01 {
    void i(wq config);
}

final class wq {
    final Map<Class<?>, Object> b = new HashMap<>();

    void a(Class<?> c, Object encoder) {
        b.put(c, encoder);
    }
}

final class xm0 {
    final Map<Class<?>, Object> b;

    xm0(Map<Class<?>, Object> b) {
        this.b = b;
    }

    Object a(Class<?> c) {
        return b.get(c);
    }
}

enum el1 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable r) {
        r.run();
    }
}

final class m3 implements Runnable {
    final int a;
    final Object b;

    m3(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    // Variant 9 (the only one built) targets a p02, which has no work of its own in this stand-in.
    @Override
    public void run() {
    }
}

final class d90 {}
final class x92 {}
final class dj1 {}
final class p22 {}

final class g90 {
    final d90 a;

    g90(d90 a) {
        this.a = a;
    }
}

final class p02 {
    final Context a;
    final g90 b;

    p02(Context a, g90 b) {
        this.a = a;
        this.b = b;
    }
}

final class y92 {
    final x92 a;
    final dj1 b;

    y92(x92 a, dj1 b) {
        this.a = a;
        this.b = b;
    }
}

class ip1 {
    final byte[] a;

    ip1(byte[] a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ip1 && Arrays.equals(a, ((ip1) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }
}

final class lr1 extends ip1 {
    lr1(byte[] a) {
        super(a);
    }
}

final class kv1 {
    // The known keys are library data this stand-in does not carry: empty, it matches nothing.
    static ip1[] a = {};
}
