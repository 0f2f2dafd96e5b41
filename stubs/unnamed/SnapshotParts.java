// Stand-in for the UI toolkit's state snapshots that SnapshotUtils enters, nests and restores: one current snapshot per thread, with read/write observers.
package unnamed;

interface Callback {
    Object invoke(Object value);
}

interface ObserverFunction extends Callback {
}

interface Block {
    Object call();
}

final class ThreadIds {
    static long current() {
        return Thread.currentThread().getId();
    }
}

abstract class StateSnapshot {
    final long threadId = ThreadIds.current();
    final StateSnapshot parent;
    final boolean ownsParent;
    Callback readObserver;

    StateSnapshot(StateSnapshot parent, Callback readObserver, boolean mergeParentObservers, boolean ownsParent) {
        this.parent = parent;
        this.ownsParent = ownsParent;
        // With no parent, this stub merges in no other observer, whereas the toolkit's transparent
        // snapshots fall back to the global snapshot's observers.
        this.readObserver = Snapshots.mergeReadObserver(readObserver, parent == null ? null : parent.readObserver, mergeParentObservers);
    }

    // Makes this the thread's current snapshot and returns the one it replaces.
    StateSnapshot enter() {
        StateSnapshot previous = Snapshots.current.get();
        Snapshots.current.set(this);
        return previous;
    }

    static void restore(StateSnapshot previous) {
        Snapshots.current.set(previous);
    }

    void dispose() {
        if (ownsParent) {
            parent.dispose();
        }
    }

    StateSnapshot takeNested(ObserverFunction readObserver) {
        // Here every nested snapshot is a transparent read snapshot with merged read observers,
        // whereas the toolkit takes a separate nested read-only snapshot.
        return new TransparentReadSnapshot(this, readObserver, true, false);
    }
}

class WritableSnapshot extends StateSnapshot {
    Callback writeObserver;

    WritableSnapshot(WritableSnapshot parent, Callback readObserver, Callback writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, readObserver, mergeParentObservers, ownsParent);
        this.writeObserver = Snapshots.mergeReadObserver(writeObserver, parent == null ? null : parent.writeObserver, mergeParentObservers);
    }
}

final class TransparentSnapshot extends WritableSnapshot {
    TransparentSnapshot(WritableSnapshot parent, ObserverFunction readObserver, Callback writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, readObserver, writeObserver, mergeParentObservers, ownsParent);
    }
}

final class TransparentReadSnapshot extends StateSnapshot {
    TransparentReadSnapshot(StateSnapshot parent, ObserverFunction readObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, readObserver, mergeParentObservers, ownsParent);
    }
}

final class Snapshots {
    static final ThreadLocal<StateSnapshot> current = new ThreadLocal<>();

    // A transparent snapshot over previous that does not take on its parent's read observer.
    static StateSnapshot createTransparent(StateSnapshot previous, ObserverFunction readObserver, boolean ownsPrevious) {
        if (previous == null || previous instanceof WritableSnapshot) {
            return new TransparentSnapshot((WritableSnapshot) previous, readObserver, null, false, ownsPrevious);
        }
        return new TransparentReadSnapshot(previous, readObserver, false, ownsPrevious);
    }

    // With merge, an observer that calls both; otherwise the given observer alone.
    static Callback mergeReadObserver(Callback observer, Callback parent, boolean merge) {
        if (!merge || parent == null || parent == observer) {
            return observer;
        }
        if (observer == null) {
            return parent;
        }
        return value -> {
            observer.invoke(value);
            return parent.invoke(value);
        };
    }
}
