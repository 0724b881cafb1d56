/*
 * Base node that records an owner type, a start and end offset, and a parent link.
 */
package unnamed;

import java.util.List;

public abstract class AbstractSource {
    public final SourceOwner type;
    public final int startOffset;
    public final int endOffset;
    /**
     * The constructor does not set parent; it stays null until assigned.
     */
    public SourceBase parent;

    public AbstractSource(SourceOwner type, int startOffset, int endOffset) {
        this.type = type;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * Returns a shared empty list unless a subclass overrides it.
     */
    public List getItems() {
        return EmptyListHolder.EMPTY;
    }

}
