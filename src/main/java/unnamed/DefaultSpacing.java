package unnamed;

public abstract class DefaultSpacing {

    /**
     * Shared defaults: AnimatedPanel uses the spacing and PanelFrame uses the padding.
     */
    public static final float defaultSpacing = Dimens.panelSpacing;
    public static final PaddingInsets defaultPadding = new PaddingInsets(12.0F, 0.0F, 12.0F, 0.0F);
}
