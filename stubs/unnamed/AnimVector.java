// Stand-in for the UI toolkit's animation vector: a fixed number of float components.
package unnamed;

public interface AnimVector {
    AnimVector newVector();

    int size();

    void set(float value, int index);

    float component(int index);
}
