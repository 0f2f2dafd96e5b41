/*
 * Keeps a property, its owner and two node sets, and queues one callback bound to invalidateNodes
 * on the owner's pending task list.
 */
package unnamed;

public final class NodeInvalidator {
    public final PropertySource property;

    public final NodeOwner owner;

    public final NodeSet firstSet;

    public final NodeSet secondSet;

    public boolean scheduled;

    public NodeInvalidator(PropertySource property, NodeOwner owner) {
        this.property = property;
        this.owner = owner;
        this.firstSet = new NodeSet();
        this.secondSet = new NodeSet();
    }

    public final void scheduleInvalidation() {
        // Queues the invalidation callback on the owner if not already scheduled
        if (!this.scheduled) {
            final BoundCallback element = new BoundCallback(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 1);
            final TaskList tasks = this.owner.pendingTasks;
            if (!tasks.contains(element)) {
                tasks.add(element);
            }
            // The flag is set even when an equal callback was already queued, so further calls do
            // nothing while it stays true.
            this.scheduled = true;
        }
    }
}
