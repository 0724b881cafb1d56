/*
 * Final IntBase subclass whose constructor only passes its int to the superclass.
 */
package unnamed;

public final class IndexedHolder extends IntBase {

    public IndexedHolder(int i) {
        super(i);
    }
}
