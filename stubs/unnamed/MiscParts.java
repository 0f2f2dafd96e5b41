// Stand-in for the small library types the remaining first-commit classes name: the root logger function, init listeners, producers, sequences, listeners, composition and list types, the mode enum and the marker base.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

interface TriFunction extends Function3<Object, Object, Object, Object> {
}

// Logs (level, logger name, message) through java.util.logging.
final class LoggerImpl implements TriFunction {
    static final LoggerImpl INSTANCE = new LoggerImpl();

    @Override
    public Object invoke(Object level, Object name, Object message) {
        Logger.getLogger(String.valueOf(name)).log((Level) level, String.valueOf(message));
        return Unit.INSTANCE;
    }
}

final class Arity {
    // Throws ClassCastException unless function is a Kotlin function of that arity.
    static void check(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}

interface InitListener {
    void onReady();

    void onError();
}

interface StateDispatcher {
    void dispatch(int events);
}

interface Producer {
}

class ProducerHolder {
    final Producer producer;

    ProducerHolder(Producer producer) {
        this.producer = producer;
    }
}

interface ElementSequence {
    Iterator iterator();
}

final class SharedIterator implements Iterator<Object> {
    static final SharedIterator INSTANCE = new SharedIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}

interface ActionListener {
}

interface ActionTarget {
}

interface CompositionHost {
}

interface NodeCapability {
}

interface ListItem {
}

// Only the third mode (ordinal 2) is switched on.
enum Mode {
    FIRST, SECOND, THIRD
}

abstract class MarkerBase {
}
