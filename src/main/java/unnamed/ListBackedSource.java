/*
 * SourceBase subclass that only passes its owner and item list to the parent constructor.
 */
package unnamed;

import java.util.List;

public final class ListBackedSource extends SourceBase {

    public ListBackedSource(SourceOwner owner, List items) {
        super(owner, items);
    }
}
