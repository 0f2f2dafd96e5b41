// Stand-in for the activity-result library's registration effect (kind 0): registers the key with
// the contract and a callback that calls the handler kept in the state, fills the holder, and
// returns the function that unregisters it.
package unnamed;

public final class f2 implements qv {
    private final b2 holder;
    private final sg registry;
    private final String key;
    private final xn0 contract;
    private final gb0 handler;

    public f2(b2 holder, sg registry, String key, xn0 contract, gb0 handler, int kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object scope) {
        registry.register(key, contract, result -> ((qv) handler.getValue()).invoke(result));
        holder.a = registry;
        holder.b = key;
        return (fv) () -> {
            registry.unregister(key);
            return d21.a;
        };
    }
}
