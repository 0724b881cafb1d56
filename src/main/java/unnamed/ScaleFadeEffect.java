/*
 * Sets a layer's scale and transform origin from a progress value read from source on every call.
 * Kind 0 shrinks the layer to 1 / (progress / damping + 1) with origin y 0, and other kinds grow
 * it to progress / damping + 1 with origin y 0.5. invert moves origin x from 1 to 0.
 */
package unnamed;

import kotlin.Unit;

public final class ScaleFadeEffect implements SuspendFunction1 {
    public final FloatSource source;
    public final float damping;
    public final boolean invert;
    public final byte kind;

    public ScaleFadeEffect(FloatSource source, float damping, boolean invert, byte kind) {
        this.kind = kind;
        this.source = source;
        this.damping = damping;
        this.invert = invert;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float scale = 1.0f;
        switch (this.kind) {
            case 0:
                LayerProperties layer = (LayerProperties) obj;
                float progress = this.source.get();
                // With progress 10 and damping 20, this gives 1 / 1.5, about 0.67; zero or
                // negative progress keeps the scale at 1.
                layer.setScale(progress > 0.0f ? 1.0f / ((progress / this.damping) + 1.0f) : 1.0f);
                layer.setOrigin(OriginFactory.create(this.invert ? 0.0f : 1.0f, 0.0f));
                break;
            default:
                LayerProperties layer2 = (LayerProperties) obj;
                float progress2 = this.source.get();
                if (progress2 > 0.0f) {
                    // With progress 10 and damping 20, the layer grows to 1.5.
                    scale = (progress2 / this.damping) + 1.0f;
                }
                layer2.setScale(scale);
                layer2.setOrigin(OriginFactory.create(this.invert ? 0.0f : 1.0f, 0.5f));
                break;
        }
        return unit;
    }
}
