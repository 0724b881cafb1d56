package unnamed;

import java.util.List;

public abstract class AbstractSource {
    public final SourceOwner owner;
    public final int startIndex;
    public final int limit;
    public SourceBase delegate;

    public AbstractSource(SourceOwner owner, int startIndex, int limit) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.limit = limit;
    }

    /**
     * Returns the shared empty list unless a subclass overrides it.
     */
    public List getItems() {
        return EmptyListHolder.EMPTY;
    }

}
