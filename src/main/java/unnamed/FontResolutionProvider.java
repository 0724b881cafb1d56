package unnamed;

import kotlin.Unit;

/**
 * Checks that a FontResolutionState has its font set.
 */
public final class FontResolutionProvider implements Callback0 {

    public final byte mode;
    public final FontResolutionState state;

    public FontResolutionProvider(FontResolutionState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Fails if the font resolution state is not set.
     *
     * @return the unit value
     */
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FontResolutionState state = this.state;
        // Both modes require state.font to be non-null. The check runs on every call, not at
        // construction, and throws when the font is unset.
        switch (mode) {
            case 0:
                if (state.font == null) {
                    throw ExceptionFactory.create("Font resolution state is not set.");
                }
                return unit;
            default:
                if (state.font == null) {
                    throw ExceptionFactory.create("Font resolution state is not set.");
                }
                return unit;
        }
    }
}
