package unnamed;

public abstract class LocalStyleAccessor {
    public static final CompositionKey DEFAULT_STYLE = new CompositionKey(new KeyDefault((byte) 0));

    /**
     * Whatever is provided for DEFAULT_STYLE must be a StoreOwner or this cast fails.
     */
    public static StoreOwner getLocalStyle(ComposerHandle composer) {
        return (StoreOwner) composer.consume(DEFAULT_STYLE);
    }
}
