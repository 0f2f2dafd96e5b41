// Stand-in for the UI toolkit's rememberComposableLambda.
package unnamed;

public final class zu1 {
    /**
     * Ignores composer: a new dh every call, where Compose remembers one.
     */
    public static dh b(int key, uv block, hw composer) {
        return new dh(key, true, block);
    }
}
