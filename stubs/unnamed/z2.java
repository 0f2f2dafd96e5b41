// Stand-in for the UI toolkit's saver of a saveable value.
package unnamed;

/**
 * Has no save or restore, unlike Compose's Saver.
 */
public final class z2 {
}
