// Stand-in for the task API's listener adapters (kinds 3, 4 and 5 alike): a success listener that
// calls a one-argument function with the result.
package unnamed;

import java.util.function.Consumer;

public final class ListenerAdapter implements Consumer<Object> {
    private final qv function;

    public ListenerAdapter(int kind, qv function) {
        this.function = function;
    }

    @Override
    public void accept(Object result) {
        function.invoke(result);
    }
}
