/*
 * Composes a chart from a text result and a modifier, given through a four-argument callback. It
 * first works out change flags for both arguments and may skip the body. Otherwise it gives the
 * modifier a remembered click handler when the text has spans, and passes the modifier through
 * mapper.transform. It remembers a LayoutState built from scope and delay, then hands text, state,
 * styles and that layout state to ChartDrawer.draw.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;

public final class ComposeLambda implements gh0 {
    public final ItemStyle state;
    public final Map styles;
    public final long delay;
    public final StyleMapper mapper;
    public final xb1 scope;

    public ComposeLambda(ItemStyle state, Map styles, long delay, StyleMapper mapper, xb1 scope) {
        this.state = state;
        this.styles = styles;
        this.delay = delay;
        this.mapper = mapper;
        this.scope = scope;
    }

    @Override
    public final Object r(Object textArg, Object modifierArg, Object composerArg, Object changedArg) {
        TextResult textResult = (TextResult) textArg;
        e91 modifier = (e91) modifierArg;
        zh0 composer = (zh0) composerArg;
        int intValue = (Integer) changedArg;
        textResult.getClass();
        modifier.getClass();
        // For each argument whose two flag bits are unset, f picks the bit to add: 4 or 2 for
        // textResult, 32 or 16 for modifier. With changedArg 0 and f returning false twice,
        // intValue becomes 18.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(textResult) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.f(modifier) ? 32 : 16;
        }
        // Skip check on bit 0 and on whether the bits under mask 147 equal 146. For example, 18 &
        // 147 is 18, which differs from 146, so the body runs.
        if (composer.N(intValue & 1, (intValue & 147) != 146)) {
            composer.W(1944089038);
            composer.p(false);
            // Only a text whose spansUpTo over its full length is non-empty gets the click
            // handler; the handler is created once and stored with g0 on the EMPTY marker.
            boolean isEmpty = textResult.spansUpTo(textResult.text.length()).isEmpty();
            EmptyMarker emptyMarker = ComposerMarkers.EMPTY;
            if (!isEmpty) {
                composer.W(137512009);
                Object clickHandler = composer.K();
                if (clickHandler == emptyMarker) {
                    clickHandler = new ClickActionHandler((byte) 18);
                    composer.g0(clickHandler);
                }
                modifier = BoxBuilder.attach(modifier, true, (ah0) clickHandler);
                composer.p(false);
            } else {
                composer.W(137598096);
                composer.p(false);
            }
            modifier = (e91) this.mapper.transform.h(modifier);
            boolean changed = composer.f(null);
            long delay = this.delay;
            boolean delayChanged = changed | composer.e(delay);
            // The LayoutState is rebuilt and stored with g0 when e(delay) or either f(null)
            // returns true, or K gives the EMPTY marker; otherwise the remembered one is passed
            // on.
            boolean invalid = composer.f(null) | delayChanged;
            Object obj5 = composer.K();
            if (invalid || obj5 == emptyMarker) {
                obj5 = new LayoutState(this.scope, delay);
                composer.g0(obj5);
            }
            ah0 function1 = (ah0) obj5;
            ItemStyle itemStyle = this.state;
            Map map = this.styles;
            ChartDrawer.draw(textResult, itemStyle, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, map, function1, composer, 0, 0, 65528);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
