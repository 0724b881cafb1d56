/*
 * Immutable pair of a zm1 and a g2, both set once at construction.
 */
package unnamed;

public final class ConnectionPair {
    public final zm1 first;
    public final g2  second;
    public ConnectionPair(zm1 first, g2 second) {
        this.first  = first;
        this.second = second;
    }
}
