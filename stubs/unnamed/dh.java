// Stand-in for the UI toolkit's composable lambda: runs its block with the composer.
package unnamed;

public final class dh implements uv {
    private final uv block;

    public dh(int key, boolean tracked, uv block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
