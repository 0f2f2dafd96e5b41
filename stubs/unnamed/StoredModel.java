// Stand-in for the lifecycle library's view model: a model kept in a store, attached to a saved-state registry and lifecycle, cleared when replaced.
package unnamed;

public class StoredModel {
    Object registry;
    Object lifecycle;
    boolean cleared;

    /**
     * Only sets the flag; ViewModel's clear also calls onCleared.
     */
    void clear() {
        cleared = true;
    }
}
