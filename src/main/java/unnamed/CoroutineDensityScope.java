/*
 * Wraps a kx0 owner so that density and unit conversions forward to it. On resume it removes
 * itself from the owner's collection under the owner's lock, then resumes the completion it was
 * built with. runInScope stores a fresh bd and the requested priority on the instance before
 * returning that bd's s() result.
 */
package unnamed;

public final class CoroutineDensityScope implements hm, qj {
    public bd pendingContinuation;
    public final kx0 outerDensity;
    public final kx0 densityDelegate;
    public final bd completion;
    public wi0 mutatePriority;

    public final Object runInScope(wi0 priority, aa continuation) {
        // Each call overwrites pendingContinuation and mutatePriority, so a second call before the
        // first is resumed leaves only the newer bd referenced here.
        bd pending = new bd(1, qy1.b(continuation));
        pending.t();
        this.mutatePriority = priority;
        this.pendingContinuation = pending;
        return pending.s();
    }

    @Override
    public final float getDensity() {
        return this.densityDelegate.getDensity();
    }

    @Override
    public final yj getCoroutineContext() {
        return mq.e;
    }

    @Override
    public final float getFontScale() {
        return this.densityDelegate.getFontScale();
    }

    @Override
    public final long toDpSize(long j) {
        return this.densityDelegate.toDpSize(j);
    }

    @Override
    public final long toTextUnit(float f) {
        return this.densityDelegate.toTextUnit(f);
    }

    @Override
    public final float toPxFromDp(float f) {
        // Computed here from getDensity instead of being delegated: 10 dp at density 2.5 gives 25
        // px. toDpFromPx divides, so 25 px converts back to 10.
        return this.densityDelegate.getDensity() * f;
    }

    @Override
    public final int roundToPx(float f) {
        return this.densityDelegate.roundToPx(f);
    }

    @Override
    public final long toSpSize(float f) {
        return this.densityDelegate.toSpSize(f);
    }

    @Override
    public final long toPxSizeFromSize(long j) {
        return this.densityDelegate.toPxSizeFromSize(j);
    }

    @Override
    public final float toDpFromPx(float f) {
        return f / this.densityDelegate.getDensity();
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.densityDelegate.toDpFromSize(j);
    }

    @Override
    public final float toSpFromSize(long j) {
        return this.densityDelegate.toSpFromSize(j);
    }

    public CoroutineDensityScope(kx0 owner, bd completion) {
        this.outerDensity = owner;
        this.densityDelegate = owner;
        this.completion = completion;
        // mutatePriority stays at wi0.Main until runInScope sets another value.
        this.mutatePriority = wi0.Main;
    }

    @Override
    public final void resume(Object obj) {
        kx0 owner = this.outerDensity;
        // unregister this handler from the owner before completing
        synchronized (owner.y) {
            owner.x.i(this);
        }
        this.completion.resume(obj);
    }
}
