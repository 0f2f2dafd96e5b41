// Stand-in for the activity-result library's registry owner.
package unnamed;

public interface i2 {
}
