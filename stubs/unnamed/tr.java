// Stand-in for the UI toolkit's fill modifier.
package unnamed;

public final class tr extends n90 {
    tr(boolean width, boolean height) {
        fillWidth = width;
        fillHeight = height;
    }
}
