/*
 * Helpers for running code inside a transparent state snapshot without creating a new one when the
 * current thread already owns one. makeTransparent and restoreSnapshot form a pair: the first
 * either reuses a same-thread transparent snapshot with its read observer cleared, or creates and
 * enters a new one; the second either puts back the saved read observer or restores the previous
 * snapshot and disposes the created one. runInSnapshot does both steps itself around a block, with
 * the observer merged in for the duration.
 */
package unnamed;

public abstract class SnapshotUtils {

    public static StateSnapshot makeTransparent(StateSnapshot snapshot) {
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot transparent = (TransparentSnapshot) snapshot;
            // Reuse needs the snapshot to belong to the calling thread; a transparent snapshot
            // owned by another thread falls through to creating a new one.
            if (transparent.threadId == ThreadIds.current()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentReadSnapshot) {
            TransparentReadSnapshot transparent = (TransparentReadSnapshot) snapshot;
            if (transparent.threadId == ThreadIds.current()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        // The new transparent snapshot is entered here, so the caller must later pass it to
        // restoreSnapshot to leave it and dispose it.
        StateSnapshot created = Snapshots.createTransparent(snapshot, null, false);
        created.enter();
        return created;
    }

    /**
     * Runs block with observer added to read tracking and returns the block's result.
     */
    public static Object runInSnapshot(ObserverFunction observer, Block block) {
        StateSnapshot current = (StateSnapshot) Snapshots.current.get();

        if (current instanceof TransparentSnapshot) {
            TransparentSnapshot transparent = (TransparentSnapshot) current;
            // Fast path: the current thread's transparent snapshot is changed in place, and the
            // finally block puts both observers back even if block throws.
            if (transparent.threadId == ThreadIds.current()) {
                Callback readObserver = transparent.readObserver;
                Callback writeObserver = transparent.writeObserver;
                try {
                    transparent.readObserver = Snapshots.mergeReadObserver(observer, readObserver, true);
                    transparent.writeObserver = writeObserver;
                    return block.call();
                } finally {
                    transparent.readObserver = readObserver;
                    transparent.writeObserver = writeObserver;
                }
            }
        }

        StateSnapshot nested;
        // Without a current snapshot, or under a writable one, a new transparent snapshot is built
        // over it; any other snapshot type supplies its own nested snapshot.
        if (current == null || current instanceof WritableSnapshot) {
            nested = new TransparentSnapshot(current instanceof WritableSnapshot ? (WritableSnapshot) current : null, observer, null, true, false);
        } else {
            nested = current.takeNested(observer);
        }
        Object result;
        try {
            // The previous snapshot is restored before the nested one is disposed, so the thread
            // never keeps a disposed snapshot as current.
            StateSnapshot previous = nested.enter();
            try {
                result = block.call();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            nested.dispose();
        }

        return result;
    }

    public static void restoreSnapshot(StateSnapshot snapshot, StateSnapshot stored, Callback readObserver) {
        // A different object means makeTransparent created a new snapshot, which is left and
        // disposed here. The same object means it was reused, so only its read observer is put
        // back.
        if (snapshot != stored) {
            StateSnapshot.restore(snapshot);
            stored.dispose();
        } else {
            if (snapshot instanceof TransparentSnapshot) {
                ((TransparentSnapshot) snapshot).readObserver = readObserver;
            } else if (snapshot instanceof TransparentReadSnapshot) {
                ((TransparentReadSnapshot) snapshot).readObserver = readObserver;
            } else {
                Failures.raiseWithValue(snapshot, "Non-transparent snapshot was reused: ");
            }
        }
    }
}
