package unnamed;

/**
 * Base for a holder that can be resolved to another value.
 */
public abstract class FallbackHolder {

    /**
     * Default resolution, which returns the current instance.
     * Subclasses can override this method to implement their own resolution logic.
     *
     * @return the resolved value, by default this instance
     */
    public Object resolve(ResolveContext context, SuspendCallback continuation) {
        // The context and continuation are ignored, and the call returns at once without
        // suspending.
        return this;
    }
}
