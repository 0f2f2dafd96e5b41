// Stand-in for the activity-result library's local registry owner: a, provided by no one here.
package unnamed;

public final class f60 {
    public static final hp a = new hp(null);
}
