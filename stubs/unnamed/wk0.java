// Stand-in for the UI toolkit's restartable scope: d is the lambda that re-enters its composable.
package unnamed;

public final class wk0 {
    public uv d;
}
