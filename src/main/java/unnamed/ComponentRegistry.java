/*
 * Gathers several unrelated behaviours in one final class whose instances are told apart by the
 * int kind. Only equals, hashCode, toString and the factory method h switch on kind; the other
 * instance methods behave the same for every kind. The static initialiser builds one shared
 * instance for each kind from 2 to 8, next to float-pair and single-float bias constants. Static
 * helpers resolve a Typeface from a family name, weight and style, and test a package's signing
 * certificate against candidate keys. isGooglePackage narrows the candidate list before it calls
 * findMatchingSignature.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.util.Log;

public final class ComponentRegistry implements g00, xj, ou0, gt, w7, ui0, xg, g01 {
    public static ComponentRegistry sharedInstance;
    public static ComponentRegistry cachedInstance;
    /**
     * Nine two-axis bias constants, each coordinate being -1, 0 or 1, cover every pairing of those
     * values. The first argument changes fastest down the list, so MidMinBias is (0, -1) and
     * MinMidBias is (-1, 0).
     */
    public static final la MinMinBias = new la(-1.0F, -1.0F);
    public static final la MidMinBias = new la(0.0F, -1.0F);
    public static final la MaxMinBias = new la(1.0F, -1.0F);
    public static final la MinMidBias = new la(-1.0F, 0.0F);
    public static final la MidMidBias = new la(0.0F, 0.0F);
    public static final la MaxMidBias = new la(1.0F, 0.0F);
    public static final la MinMaxBias = new la(-1.0F, 1.0F);
    public static final la MidMaxBias = new la(0.0F, 1.0F);
    public static final la MaxMaxBias = new la(1.0F, 1.0F);
    public static final ka MinAxisBias = new ka(-1.0F);
    public static final ka MidAxisBias = new ka(0.0F);
    public static final ja MinCrossAxisBias = new ja(-1.0F);
    public static final ComponentRegistry ProviderTwo;
    public static final yf FixedFive;
    public static final yf FixedSix;
    public static final yf FixedSeven;
    public static final yf FixedEight;
    public static final p0 FallbackPolicy;
    public static final ComponentRegistry ProviderThree;
    public static final ComponentRegistry ProviderFour;
    public static final ComponentRegistry ProviderFive;
    public static final ComponentRegistry ProviderSix;
    public static final ComponentRegistry ProviderSeven;
    public static final ComponentRegistry ProviderEight;
    /**
     * Chooses which branch equals, hashCode, toString and h take, and is fixed at construction.
     * The no-argument constructor uses 13, which none of those switches lists, so such an instance
     * takes every default branch.
     */
    public final int kind;

    public ComponentRegistry() {
        this.kind = 13;
    }

    public ComponentRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * The platform's shared DEFAULT or DEFAULT_BOLD is returned only for upright style (0),
     * weight equal to hu.g or hu.i, and a null or empty name. Every other combination builds a new
     * Typeface, and the final path dereferences fontWeight, so a null weight fails there.
     */
    public static Typeface getTypeface(String familyName, hu fontWeight, int style) {
        // Example: style 0, weight hu.g and name "" returns DEFAULT here. The same call with name
        // "serif", or with style 1, skips both shortcuts and builds a new Typeface.
        if (style == 0 && c20.a(fontWeight, hu.g) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && c20.a(fontWeight, hu.i) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        // A null name starts from Typeface.DEFAULT, while an empty but non-null name goes through
        // Typeface.create("", 0). Only style 1 requests italic; any other value gives upright.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), fontWeight.e, style == 1);
    }

    @Override
    public final float a() {
        return 0.0f;
    }

    @Override
    public final Object apply(Object obj) {
        // This is only a cast: a null argument comes back as null, and any object that is not a
        // byte[] throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public final void b(b70 density, int totalSize, int[] sizes, t30 layoutDirection, int[] outPositions) {
        // Only t30.Ltr passes false to c20.d. Every other direction value passes true with the
        // same totalSize, sizes and outPositions arrays.
        if (layoutDirection == t30.Ltr) {
            c20.d(totalSize, sizes, outPositions, false);
        } else {
            c20.d(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final boolean c(Object obj, Object obj2) {
        return c20.a(obj, obj2);
    }

    @Override
    public final Typeface d(hu fontWeight, int style) {
        // Passing a null family leaves only weight and style to decide the result. Style 0 with
        // weight hu.g or hu.i therefore yields the shared DEFAULT or DEFAULT_BOLD object.
        return getTypeface(null, fontWeight, style);
    }

    @Override
    public final cm e(ra0 source) {
        // A new el wrapping source is built on each call, and nothing is cached between calls.
        return new el(source);
    }

    @Override
    public final boolean equals(Object obj) {
        // Both branches end in reference identity, because the class extends Object directly.
        // hashCode returns -1 for kind 3, so equal kind-3 objects still share a hash code.
        switch (this.kind) {
            case 3:
                return obj == this;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Typeface f(qw family, hu fontWeight, int style) {
        // Dereferences family only so that a null argument throws NullPointerException. Otherwise
        // its value is ignored, and the family name passed on is always "sans-serif".
        family.getClass();
        return getTypeface("sans-serif", fontWeight, style);
    }

    @Override
    public final void g(int totalSize, b70 density, int[] sizes, int[] outPositions) {
        // Unlike b, this takes no layout direction and always passes false to c20.d.
        c20.d(totalSize, sizes, outPositions, false);
    }

    @Override
    public final Object h(xm0 container) {
        // Kinds 19 to 21 build specific objects from container lookups. Every other kind,
        // including 2 to 8 and the 13 set by the no-argument constructor, builds a y92 from an x92
        // and a dj1 looked up in the container.
        switch (this.kind) {
            case 19:
                return new g90((d90) container.a(d90.class));
            case 20:
                p02 instance = new p02((Context) container.a(Context.class), (g90) container.a(g90.class));
                // The new p02 is wrapped in an m3 whose first argument is 9 and passed to
                // el1.INSTANCE.execute. The same object is then returned to the caller.
                el1.INSTANCE.execute(new m3(9, instance));
                return instance;
            case 21:
                return new p22();
            default:
                return new y92((x92) container.a(x92.class), (dj1) container.a(dj1.class));
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 3:
                return -1;
            default:
                return super.hashCode();
        }
    }

    public final void i(wq config) {
        // Each line pairs a class literal with the static a field of another class through
        // config.a. There is no branching, so every pairing is registered on each call, in source
        // order. Supporting one more type means adding one more line.
        config.a(e02.class, bo1.a);
        config.a(o72.class, pv1.a);
        config.a(k02.class, do1.a);
        config.a(a12.class, ho1.a);
        config.a(u02.class, fo1.a);
        config.a(x02.class, jo1.a);
        config.a(ox1.class, ol1.a);
        config.a(mx1.class, ml1.a);
        config.a(bz1.class, en1.a);
        config.a(s62.class, ju1.a);
        config.a(kx1.class, kl1.a);
        config.a(EmojiConsistencyHelper.class, il1.a);
        config.a(o32.class, br1.a);
        config.a(k82.class, qm1.a);
        config.a(qy1.class, wm1.a);
        config.a(my1.class, om1.a);
        config.a(q32.class, dr1.a);
        config.a(j62.class, du1.a);
        config.a(n62.class, fu1.a);
        config.a(i62.class, bu1.a);
        config.a(i12.class, vo1.a);
        config.a(j82.class, ak1.a);
        config.a(k12.class, xo1.a);
        config.a(f42.class, wr1.a);
        config.a(l42.class, cs1.a);
        config.a(j42.class, as1.a);
        config.a(h42.class, yr1.a);
        config.a(f52.class, us1.a);
        config.a(h52.class, vs1.a);
        config.a(l52.class, zs1.a);
        config.a(j52.class, xs1.a);
        config.a(g12.class, to1.a);
        config.a(n52.class, bt1.a);
        config.a(p52.class, dt1.a);
        config.a(r52.class, ft1.a);
        config.a(t52.class, ht1.a);
        config.a(a62.class, nt1.a);
        config.a(z52.class, pt1.a);
        config.a(d52.class, ms1.a);
        config.a(lz1.class, pn1.a);
        config.a(z42.class, qs1.a);
        config.a(x42.class, os1.a);
        config.a(b52.class, ss1.a);
        config.a(q62.class, hu1.a);
        config.a(w72.class, aw1.a);
        config.a(pw1.class, kk1.a);
        config.a(pd.class, gk1.a);
        config.a(kw1.class, ek1.a);
        config.a(nw1.class, ik1.a);
        config.a(tw1.class, ok1.a);
        config.a(rw1.class, mk1.a);
        config.a(vw1.class, qk1.a);
        config.a(xw1.class, sk1.a);
        config.a(yw1.class, uk1.a);
        config.a(zw1.class, wk1.a);
        config.a(bx1.class, yk1.a);
        config.a(u61.class, sj1.a);
        config.a(ig1.class, wj1.a);
        config.a(gg1.class, uj1.a);
        config.a(hz1.class, ln1.a);
        config.a(rx1.class, ql1.a);
        config.a(hd1.class, mg1.a);
        config.a(fd1.class, og1.a);
        config.a(iy1.class, km1.a);
        config.a(ld1.class, qg1.a);
        config.a(jd1.class, sg1.a);
        config.a(je1.class, sh1.a);
        config.a(he1.class, uh1.a);
        config.a(pd1.class, ug1.a);
        config.a(nd1.class, ah1.a);
        config.a(xe1.class, ei1.a);
        config.a(te1.class, gi1.a);
        config.a(ff1.class, mi1.a);
        config.a(df1.class, oi1.a);
        config.a(dg1.class, oj1.a);
        config.a(bg1.class, qj1.a);
        config.a(jf1.class, qi1.a);
        config.a(hf1.class, si1.a);
        config.a(nf1.class, ui1.a);
        config.a(lf1.class, wi1.a);
        config.a(e82.class, nu1.a);
        config.a(x72.class, sl1.a);
        config.a(b82.class, ro1.a);
        config.a(a82.class, po1.a);
        config.a(y72.class, sm1.a);
        config.a(d82.class, lu1.a);
        config.a(c82.class, ku1.a);
        config.a(f82.class, pu1.a);
        config.a(z72.class, hn1.a);
        config.a(i82.class, dw1.a);
        config.a(h82.class, fw1.a);
        config.a(g82.class, bw1.a);
        config.a(x62.class, su1.a);
        config.a(dz1.class, jn1.a);
        config.a(nz1.class, rn1.a);
        config.a(jw1.class, ck1.a);
        config.a(sy1.class, ym1.a);
        config.a(jz1.class, nn1.a);
        config.a(ky1.class, mm1.a);
        config.a(ux1.class, wl1.a);
        config.a(wx1.class, yl1.a);
        config.a(tx1.class, ul1.a);
        config.a(yx1.class, am1.a);
        config.a(e12.class, no1.a);
        config.a(c12.class, lo1.a);
        config.a(dd1.class, kg1.a);
        config.a(r72.class, vv1.a);
        config.a(v72.class, zv1.a);
        config.a(u72.class, xv1.a);
        config.a(iw1.class, yj1.a);
        config.a(hx1.class, gl1.a);
        config.a(gx1.class, cl1.a);
        config.a(ex1.class, al1.a);
        config.a(i32.class, vq1.a);
        config.a(m32.class, zq1.a);
        config.a(k32.class, xq1.a);
        config.a(fe1.class, oh1.a);
        config.a(de1.class, qh1.a);
        config.a(s32.class, fr1.a);
        config.a(y32.class, or1.a);
        config.a(u32.class, hr1.a);
        config.a(w32.class, mr1.a);
        config.a(ne1.class, wh1.a);
        config.a(le1.class, yh1.a);
        config.a(d72.class, cv1.a);
        config.a(c72.class, av1.a);
        config.a(p72.class, rv1.a);
        config.a(q72.class, tv1.a);
        config.a(n42.class, es1.a);
        config.a(v42.class, ks1.a);
        config.a(r42.class, gs1.a);
        config.a(t42.class, is1.a);
        config.a(wy1.class, cn1.a);
        config.a(bf1.class, ii1.a);
        config.a(ze1.class, ki1.a);
        config.a(uy1.class, an1.a);
        config.a(oy1.class, um1.a);
        config.a(a42.class, qr1.a);
        config.a(e42.class, ur1.a);
        config.a(c42.class, sr1.a);
        config.a(re1.class, ai1.a);
        config.a(pe1.class, ci1.a);
        config.a(l22.class, bq1.a);
        config.a(r22.class, dq1.a);
        config.a(t22.class, fq1.a);
        config.a(xd1.class, gh1.a);
        config.a(vd1.class, ih1.a);
        config.a(ws0.class, vp1.a);
        config.a(h22.class, xp1.a);
        config.a(j22.class, zp1.a);
        config.a(td1.class, ch1.a);
        config.a(rd1.class, eh1.a);
        config.a(v22.class, hq1.a);
        config.a(x22.class, jq1.a);
        config.a(y22.class, lq1.a);
        config.a(a32.class, nq1.a);
        config.a(be1.class, kh1.a);
        config.a(zd1.class, mh1.a);
        config.a(z62.class, uu1.a);
        config.a(y62.class, wu1.a);
        config.a(g80.class, tn1.a);
        config.a(sz1.class, xn1.a);
        config.a(qz1.class, vn1.a);
        config.a(uz1.class, zn1.a);
        config.a(b62.class, rt1.a);
        config.a(c62.class, tt1.a);
        config.a(vf1.class, gj1.a);
        config.a(tf1.class, ij1.a);
        config.a(f72.class, ev1.a);
        config.a(v52.class, jt1.a);
        config.a(x52.class, lt1.a);
        config.a(rf1.class, yi1.a);
        config.a(pf1.class, ej1.a);
        config.a(b72.class, yu1.a);
        config.a(e22.class, bp1.a);
        config.a(c22.class, tp1.a);
        config.a(w12.class, np1.a);
        config.a(u12.class, lp1.a);
        config.a(y12.class, pp1.a);
        config.a(a22.class, rp1.a);
        config.a(s12.class, jp1.a);
        config.a(m12.class, zo1.a);
        config.a(q12.class, fp1.a);
        config.a(o12.class, dp1.a);
        config.a(e32.class, rq1.a);
        config.a(ey1.class, gm1.a);
        config.a(c32.class, pq1.a);
        config.a(g32.class, tq1.a);
        config.a(cy1.class, em1.a);
        config.a(gy1.class, im1.a);
        config.a(u62.class, qu1.a);
        config.a(e62.class, vt1.a);
        config.a(k72.class, nv1.a);
        config.a(g62.class, zt1.a);
        config.a(f62.class, xt1.a);
        config.a(g72.class, gv1.a);
        config.a(zf1.class, kj1.a);
        config.a(xf1.class, mj1.a);
        config.a(i72.class, lv1.a);
        config.a(ay1.class, cm1.a);
    }

    @Override
    public final String toString() {
        // Only kinds 7, 10 and 17 have fixed names, so ProviderSeven prints
        // StructuralEqualityPolicy. The static initialiser builds no instance of kind 10 or 17, so
        // those names appear only for instances created elsewhere with those kinds.
        switch (this.kind) {
            case 7:
                return "StructuralEqualityPolicy";
            case 10:
                return "Arrangement#Center";
            case 17:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    static {
        // Runs once when the class loads, after the field initialisers above it in source order,
        // so the bias constants already exist when these instances are built.
        ProviderTwo = new ComponentRegistry(2);
        FixedFive = new yf(5);
        FixedSix = new yf(6);
        FixedSeven = new yf(7);
        FixedEight = new yf(8);
        // p0 receives 13 and a zero byte.
        FallbackPolicy = new p0(13, (byte) 0);
        ProviderThree = new ComponentRegistry(3);
        ProviderFour = new ComponentRegistry(4);
        ProviderFive = new ComponentRegistry(5);
        ProviderSix = new ComponentRegistry(6);
        ProviderSeven = new ComponentRegistry(7);
        ProviderEight = new ComponentRegistry(8);
    }

    public static final ip1 findMatchingSignature(PackageInfo packageInfo, ip1... candidates) {
        // A null signatures array returns null without logging anything. Any length other than
        // exactly one, zero included, logs the warning and returns null.
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null) {
            if (signatures.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            // The single certificate's encoded bytes are wrapped in an lr1, and each candidate is
            // tested with its own equals. The first equal candidate in array order is returned, so
            // with duplicates the earliest wins, and no candidates means null.
            lr1 packageSignature = new lr1(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].equals(packageSignature)) {
                    return candidates[i];
                }
            }
        }
        return null;
    }

    public static final boolean isGooglePackage(PackageInfo packageInfo) {
        ip1 match;
        // Play Store and Play services accept every known key only when installed as a (updated) system app
        boolean checkAllSignatures = true;
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Either flag keeps the full check. A missing applicationInfo counts as not system.
            if (applicationInfo == null || (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                checkAllSignatures = false;
            }
        }
        // The package-name test above already guards against a null packageInfo. A null
        // packageInfo reaches this line with checkAllSignatures still true and returns false.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }
        if (checkAllSignatures) {
            // Example: a non-system install of either named package passes only kv1.a[0], so a
            // certificate that equals only a later entry of kv1.a is rejected. Any other package,
            // or a system copy, is matched against the whole array.
            match = findMatchingSignature(packageInfo, kv1.a);
        } else {
            match = findMatchingSignature(packageInfo, kv1.a[0]);
        }
        return match != null;
    }
}
