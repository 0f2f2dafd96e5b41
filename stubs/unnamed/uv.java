// Stand-in for the Kotlin function type of two arguments, as the shrunk build named it.
package unnamed;

public interface uv {
    Object invoke(Object a, Object b);
}
