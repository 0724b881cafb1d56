package unnamed;

public abstract class DefaultSpacing {

    /**
     * Shared defaults: AnimatedPanel uses the elevation and PanelFrame uses the padding.
     */
    public static final float defaultElevation = Dimens.panelElevation;
    public static final PaddingInsets defaultPadding = new PaddingInsets(12.0F, 0.0F, 12.0F, 0.0F);
}
