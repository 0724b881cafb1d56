package unnamed;

public abstract class LocalStyleAccessor {
    public static final CompositionKey STORE_OWNER = new CompositionKey(new KeyDefault((byte) 0));

    /**
     * Whatever is provided for STORE_OWNER must be a StoreOwner or this cast fails.
     */
    public static StoreOwner getStoreOwner(ComposerHandle composer) {
        return (StoreOwner) composer.consume(STORE_OWNER);
    }
}
