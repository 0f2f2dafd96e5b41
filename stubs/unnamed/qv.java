// Stand-in for the Kotlin function type of one argument, as the shrunk build named it.
package unnamed;

public interface qv {
    Object invoke(Object a);
}
