/*
 * Wraps one callback as a modifier node element. Equality and hashing go by that callback alone,
 * so two elements match only when they hold the same callback object. createNode builds a
 * CallbackNode around the callback, and updateNode swaps the callback into an existing node so the
 * node can be reused.
 */
package unnamed;

public final class CallbackNodeElement extends NodeElement implements InspectableElement {
    public final SuspendFunction1 source;

    public CallbackNodeElement(SuspendFunction1 source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallbackNodeElement)) {
            return false;
        }
        SuspendFunction1 otherSource = ((CallbackNodeElement) o).source;
        // This is a reference comparison, not equals, so two distinct callback objects never match
        // even if they would compare equal.
        return this.source == otherSource;
    }

    @Override
    public final InspectorInfo createProperties() {
        InspectorInfo info = new InspectorInfo();
        info.enabled = false;
        info.inspectable = true;
        // Both flags are set before the callback runs, so the callback can still overwrite them
        // while filling in the properties.
        this.source.invoke(info);
        return info;
    }

    @Override
    public final NodeChain createNode() {
        return new CallbackNode(false, true, this.source);
    }

    @Override
    public final void updateNode(NodeChain node) {
        ((CallbackNode) node).callback = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
