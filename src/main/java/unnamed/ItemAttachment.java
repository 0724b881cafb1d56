/*
 * A node-chain entry that holds an owner and keeps itself in that owner's registry. It always
 * reports itself as not skippable.
 */
package unnamed;

public final class ItemAttachment extends NodeChain {

    public ItemOwner owner;

    @Override
    public final boolean isSkippable() {
        return false;
    }

    // Re-registers this node with its current owner.
    @Override
    public final void attach() {
        ItemOwner old = this.owner;
        if (old != null) {
            old.registry.unregister(this);
        }
        if (old != null) {
            old.registry.register(this);
        }
        this.owner = old;
    }

    @Override
    public final void detach() {
        // Detaching leaves the owner field set, so a later attach registers with the same owner
        // again.
        ItemOwner current = this.owner;
        if (current != null) {
            current.registry.unregister(this);
        }
    }
}
