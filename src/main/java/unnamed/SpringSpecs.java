/*
 * Provides shared spring configurations and fade enter/exit effects, plus ListenerEffect, a
 * composable that calls a listener as a state transition reaches its target. B and C come from
 * identical spring calls. D and E add offset and size thresholds, created after ThresholdTable.
 * ListenerEffect keeps two remembered one-element arrays across passes, one for the last pending
 * flag and one for the last target seen. It calls the listener when the transition is at rest on
 * its target, and when the target changes while no pending target exists now or on the previous
 * pass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public abstract class SpringSpecs {

    public static final ModeRange DEFAULT_SPRING_A =
        new ModeRange(SpringMode.FROM, SpringMode.TO);

    public static final SpringConfig DEFAULT_SPRING_B = Dimens.spring(
        0.0f,
        400.0f,
        null,
        5
    );

    public static final SpringConfig DEFAULT_SPRING_C = Dimens.spring(
        0.0f,
        400.0f,
        null,
        5
    );

    // makes sure ThresholdTable is initialized before the threshold springs below
    static {
        Map defaults = ThresholdTable.VALUES;
    }

    public static final SpringConfig DEFAULT_SPRING_D = Dimens.spring(
        0.0f,
        400.0f,
        new OffsetThreshold(4294967297L),
        1
    );

    public static final SpringConfig DEFAULT_SPRING_E = Dimens.spring(
        0.0f,
        400.0f,
        new SizeThreshold(4294967297L),
        1
    );

    public static EnterEffect fadeIn(
        DurationConfig spec,
        int mask
    ) {
        // With bit 0 of mask set, spec is ignored and the default spring from 0 to 400 is used;
        // with mask 0, spec is used as given.
        BaseConfig config = (mask & 1) != 0
            ? Dimens.spring(0.0f, 400.0f, null, 5)
            : spec;
        return new EnterEffect(
            new EffectData(
                new FadeEffect(
                    0.0f,
                    config
                ),
                null,
                null,
                null,
                null,
                126
            )
        );
    }

    /**
     * Mirrors fadeIn but returns an ExitEffect.
     */
    public static ExitEffect fadeOut(
        DurationConfig spec,
        int mask
    ) {
        BaseConfig config = (mask & 1) != 0
            ? Dimens.spring(0.0f, 400.0f, null, 5)
            : spec;
        return new ExitEffect(
            new EffectData(
                new FadeEffect(
                    0.0f,
                    config
                ),
                null,
                null,
                null,
                null,
                126
            )
        );
    }

    public static void ListenerEffect(
        StateTransition springs,
        pg0 listener,
        zh0 composer,
        int changed
    ) {
        composer.Y(-1186853286);
        int dirty = changed;
        // Same flag scheme as other composables: f decides 4 or 2 for springs, h decides 32 or 16
        // for listener, and the body runs unless N returns false for bit 0 and the mask-19 test.
        if ((changed & 6) == 0) dirty |= composer.f(springs) ? 4 : 2;
        if ((changed & 48) == 0) dirty |= composer.h(listener) ? 32 : 16;
        if (composer.N((dirty & 1), (dirty & 19) != 18)) {

            boolean hasPendingTarget = springs.pendingTarget.getValue() != null;

            // At target means the current value equals the target value and no pending target is
            // set.
            boolean isAtTarget = Intrinsics.areEqual(
                springs.currentValue(),
                springs.targetValue.getValue()
            )
                &&
                !hasPendingTarget;

            if (isAtTarget) listener.a();

            // These are one-element arrays kept in slots so later passes can update them in place.
            // wasPending starts at this pass's hasPendingTarget, and valueState[0] starts at null.
            Object rememberedState = composer.K();
            if (rememberedState == ComposerMarkers.EMPTY) {
                rememberedState = new boolean[] {hasPendingTarget};
                composer.g0(rememberedState);
            }
            boolean[] wasPending =
                (boolean[]) rememberedState;

            Object value = composer.K();
            if (value == ComposerMarkers.EMPTY) {
                value = new Object[1];
                composer.g0(value);
            }
            Object[] valueState = (Object[]) value;

            // Trace: first pass with target T and nothing pending gives wasPending false and
            // valueState null, so the listener fires and T is stored. A later pass with target U
            // fires again only if neither this pass nor the last had a pending target.
            if (!Intrinsics.areEqual(
                valueState[0],
                springs.targetValue.getValue()
            )) {
                if (!(
                    hasPendingTarget ||
                    wasPending[0]
                )) {
                    listener.a();
                }
                valueState[0] = springs.targetValue.getValue();
            }

            // Stored after the comparison, so the next pass sees this pass's pending state as the
            // previous one.
            wasPending[0] = hasPendingTarget;

        } else {
            composer.Q();
        }

        ScopeUpdater state = composer.r();

        if (state != null) {
            // The restart object gets the original changed value, not dirty, along with the same
            // springs and listener.
            state.onUpdate = new ListenerEffectRestart(
                springs,
                listener,
                changed,
                (byte) 0
            );
        }
    }
}
