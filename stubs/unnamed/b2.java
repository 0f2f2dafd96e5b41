// Stand-in for the activity-result library's launcher holder: the registry and key of the
// registration that launches go to.
package unnamed;

public final class b2 {
    sg a;
    String b;
}
