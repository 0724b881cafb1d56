/*
 * Pairs a new LoaderStore with a LoaderHandler built from the given source.
 */
package unnamed;

public final class LoaderHolder {
    public final LoaderStore store;
    public final LoaderHandler handler;

    public LoaderHolder(LoaderSource source) {
        this.store = new LoaderStore();
        this.handler = new LoaderHandler(source);
    }
}
