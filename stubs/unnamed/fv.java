// Stand-in for the Kotlin function type of no argument, as the shrunk build named it.
package unnamed;

public interface fv {
    Object invoke();
}
