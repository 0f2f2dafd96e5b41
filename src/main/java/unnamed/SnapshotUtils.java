package unnamed;

public abstract class SnapshotUtils {

    /**
     * A transparent snapshot is reused, with its read observer cleared, only on the thread that
     * owns it. Otherwise a new transparent snapshot is created and entered, and the caller must
     * undo it with restoreSnapshot.
     */
    public static StateSnapshot makeTransparent(StateSnapshot snapshot) {
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot c = (TransparentSnapshot) snapshot;
            if (c.threadId == ThreadIds.current()) {
                c.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentReadSnapshot) {
            TransparentReadSnapshot c = (TransparentReadSnapshot) snapshot;
            if (c.threadId == ThreadIds.current()) {
                c.readObserver = null;
                return snapshot;
            }
        }
        StateSnapshot c = Snapshots.createTransparent(snapshot, null, false);
        c.enter();
        return c;
    }

    /**
     * On the owning thread, the observer is merged into the current snapshot only while block
     * runs, and both observers are restored even if block throws. Otherwise block runs in a new or
     * nested snapshot, and the previous snapshot is restored before this one is disposed.
     */
    public static Object runInSnapshot(ObserverFunction observer, Block block) {
        StateSnapshot c = (StateSnapshot) Snapshots.current.get();

        if (c instanceof TransparentSnapshot) {
            TransparentSnapshot d = (TransparentSnapshot) c;
            if (d.threadId == ThreadIds.current()) {
                Callback r1 = d.readObserver;
                Callback s1 = d.writeObserver;
                try {
                    ((TransparentSnapshot) c).readObserver = Snapshots.mergeReadObserver(observer, r1, true);
                    ((TransparentSnapshot) c).writeObserver = s1;
                    return block.call();
                } finally {
                    d.readObserver = r1;
                    d.writeObserver = s1;
                }
            }
        }

        StateSnapshot f;
        if (c == null || c instanceof WritableSnapshot) {
            f = new TransparentSnapshot(c instanceof WritableSnapshot ? (WritableSnapshot) c : null, observer, null, true, false);
        } else {
            f = c.takeNested(observer);
        }
        Object result;
        try {
            StateSnapshot previous = f.enter();
            try {
                result = block.call();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            f.dispose();
        }

        return result;
    }

    /**
     * A stored snapshot that differs from the original was created by makeTransparent, so the
     * original is restored and the stored one disposed. When they are the same, only the read
     * observer is put back.
     */
    public static void restoreSnapshot(StateSnapshot snapshot, StateSnapshot stored, Callback r) {
        if (snapshot != stored) {
            StateSnapshot.restore(snapshot);
            stored.dispose();
        } else {
            if (snapshot instanceof TransparentSnapshot) {
                ((TransparentSnapshot) snapshot).readObserver = (r);
            } else if (snapshot instanceof TransparentReadSnapshot) {
                ((TransparentReadSnapshot) snapshot).readObserver = (r);
            } else {
                Failures.raiseWithValue(snapshot, "Non-transparent snapshot was reused: ");
            }
        }
    }
}
