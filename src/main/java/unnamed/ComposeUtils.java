/*
 * Gathers static helpers around Compose UI and Markdown rendering. Checkbox resolves defaults and
 * a click lambda, TriStateCheckbox adds toggle, size and padding modifiers, and CheckboxImpl
 * animates colors and check drawing onto a canvas; FileViewerScreen picks a view model by file
 * type and wires a discard dialog, back handling, focus and a scaffold around
 * EditorTextField-style content. The composables pass per-parameter change flags packed three bits
 * to a parameter and open and close Composer groups in balanced pairs. appendNodes walks parsed
 * Markdown nodes into one AnnotatedStringBuilder, recursing through appendNode, appendAutolink and
 * appendReferenceLink, with pushes paired to pops. The remaining methods are standalone utilities
 * for slot tables, shared flows, continuation reuse, resource closing, file deletion, matrix math
 * and paragraph painting, next to constants assigned once in the static initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.TypedArray;

import io.github.prilarix.gitnote.R;
import io.github.prilarix.gitnote.manager.MimeTypeManagerKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import sun.misc.Unsafe;

public abstract class ComposeUtils {
    /**
     * Bias objects built with -1 and 1 for each axis; they are created once and shared by every
     * caller.
     */
    public static final VerticalBias VERTICAL_START = new VerticalBias(-1.0F);
    public static final VerticalBias VERTICAL_END = new VerticalBias(1.0F);
    public static final HorizontalBias HORIZONTAL_START = new HorizontalBias(-1.0F);
    public static final HorizontalBias HORIZONTAL_END = new HorizontalBias(1.0F);
    /**
     * Each of the six content lambdas is built in the static block from a body object, a fixed
     * integer key and false, so each instance exists once per class load and is shared.
     */
    public static final ComposableLambda FIRST_CONTENT;
    public static final ComposableLambda SECOND_CONTENT;
    public static final ComposableLambda THIRD_CONTENT;
    public static final ComposableLambda FOURTH_CONTENT;
    public static final ComposableLambda FIFTH_CONTENT;
    public static final ComposableLambda SIXTH_CONTENT;
    public static final EmptyMarker DEFAULT_MARKER;
    public static final ColorRole PRIMARY_COLOR;
    public static final ColorRole ON_SURFACE_COLOR;
    /**
     * SURFACE_ALPHA, DISABLED_ALPHA and FULL_ALPHA get 0.1, 0.38 and 1.0 in the static block;
     * being assigned there rather than at declaration, they are not compile-time constants.
     */
    public static final float SURFACE_ALPHA;
    public static final ColorRole ON_SURFACE_VARIANT_COLOR;
    public static final float DISABLED_ALPHA;
    public static final float FULL_ALPHA;
    public static final ColorRole ON_PRIMARY_COLOR;
    public static final DefaultLambdas DEFAULT_CALLBACK;
    public static final LambdaWrapper WRAPPED_LAMBDA;
    // Characters that are not allowed in file names
    public static final char[] RESERVED_FILE_NAME_CHARS;
    /**
     * A shared zero-length array, so code needing an empty trace can reuse it instead of
     * allocating one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final LambdaPair LAMBDA_PAIR;
    /**
     * A single sentinel instance named NO_VALUE, so it can be told apart from any real value by
     * reference comparison.
     */
    public static final NamedSymbol NO_VALUE;
    public static final HandwritingPadding HANDWRITING_PADDING;
    public static final IntConfig DEFAULT_INT_CONFIG;

    static {
        ContentLambdas firstBody = new ContentLambdas((byte) 4);
        FIRST_CONTENT = new ComposableLambda(-1131826196, false, firstBody);
        ContentLambdas secondBody = new ContentLambdas((byte) 14);
        SECOND_CONTENT = new ComposableLambda(-138013774, false, secondBody);
        ContentLambdas thirdBody = new ContentLambdas((byte) 15);
        THIRD_CONTENT = new ComposableLambda(359136535, false, thirdBody);
        ContentLambdas fourthBody = new ContentLambdas((byte) 16);
        FOURTH_CONTENT = new ComposableLambda(-571244781, false, fourthBody);
        ContentBlock fifthBody = new ContentBlock((byte) 0);
        FIFTH_CONTENT = new ComposableLambda(697710124, false, fifthBody);
        ContentCallback sixthBody = new ContentCallback((byte) 14);
        SIXTH_CONTENT = new ComposableLambda(-2118360563, false, sixthBody);
        DEFAULT_MARKER = new EmptyMarker((byte) 8);
        PRIMARY_COLOR = ColorRole.Primary;
        ON_SURFACE_COLOR = ColorRole.OnSurface;
        SURFACE_ALPHA = 0.1F;
        ON_SURFACE_VARIANT_COLOR = ColorRole.OnSurfaceVariant;
        DISABLED_ALPHA = 0.38F;
        FULL_ALPHA = 1.0F;
        ON_PRIMARY_COLOR = ColorRole.OnPrimary;
        DEFAULT_CALLBACK = new DefaultLambdas((byte) 2);
        EmptyMarker wrappedMarker = new EmptyMarker((byte) 20);
        WRAPPED_LAMBDA = new LambdaWrapper(wrappedMarker, (byte) 21);
        // Fifteen characters: both slash kinds, colon, double quote, pipe, angle brackets,
        // question mark, asterisk and backtick, plus newline, carriage return, tab, form feed and
        // the NUL character.
        RESERVED_FILE_NAME_CHARS = new char[]{'/', '\n', '\r', '\t', '\0', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        ValueLambda valueLambda = new ValueLambda((byte) 15);
        SelectorLambda selectorLambda = new SelectorLambda((byte) 29);
        LAMBDA_PAIR = new LambdaPair(valueLambda, selectorLambda, (byte) 4);
        NO_VALUE = new NamedSymbol("NO_VALUE", (byte) 1);
        HANDWRITING_PADDING = new HandwritingPadding();
        DEFAULT_INT_CONFIG = new IntConfig(1022);
    }

    /**
     * Maps the data index to a slot address, reads what the slot holds and clears it to the EMPTY
     * marker before comparing, so the slot is cleared whether or not it matched. The comparison is
     * by reference, so an equal but distinct node still counts as out of sync.
     */
    public static final void validateSlot(SlotTable slotTable, int slotIndex, Object node) {
        int group = slotTable.dataIndexToDataAddress(slotIndex);
        Object groupKey = slotTable.slots[group];
        slotTable.slots[group] = ComposerMarkers.EMPTY;
        if (node != groupKey) {
            SlotChecks.runtimeError("Slot table is out of sync (expected " + node + ", got " + groupKey + ")");
        }
    }

    /**
     * Finds where sourceIndex sits in a list kept sorted by location, then deletes entries from
     * that point while their location is below minIndex; earlier entries and the first one at or
     * past minIndex stay. If compare orders ints ascending: locations [2, 5, 7, 9], sourceIndex 4
     * and minIndex 8 give search result -2, start 1, removal of 5 and 7, and a stop at 9.
     */
    public static final void removeEntriesBefore(List values, int sourceIndex, int minIndex) {
        int startIndex = binarySearchIndex(sourceIndex, values);
        // A negative result encodes the insertion point as -(point + 1), so -2 turns back into 1;
        // an exact match is used as is.
        if (startIndex < 0) startIndex = -startIndex - 1;
        while (startIndex < values.size() && ((IndexedEntry) values.get(startIndex)).location < minIndex) {
            values.remove(startIndex);
        }
    }

    /**
     * Wraps the index into the table by masking with length - 1, which reaches every slot only
     * when the length is a power of two; for length 8, index 10 lands at 10 & 7 = 2. The long
     * index is cast to int before masking, so only its low 32 bits count, and a zero-length table
     * gives mask -1 and an out-of-bounds write.
     */
    public static final void setWrappedSlot(Object[] table, long index, Object value) {
        long mask = table.length - 1;
        int finalIndex = (int) index & (int) mask;
        table[finalIndex] = value;
    }

    /**
     * Returns the empty modifier unless enabled is true and HandwritingSupport.supported is set.
     * Otherwise the handwriting element is chained after a bounds element built from
     * HANDWRITING_PADDING when withPadding is true, or after the empty modifier when it is false,
     * so the callback is attached in both cases.
     */
    public static final Modifier stylusHandwriting(boolean enabled, boolean withPadding, Function0 onHandwritingSlopExceeded) {
        Modifier empty = EmptyModifier.INSTANCE;
        if (enabled && HandwritingSupport.supported) {
            return (withPadding ? new HandwritingBoundsElement(HANDWRITING_PADDING) : empty).then(new HandwritingElement(onHandwritingSlopExceeded));
        }
        return empty;
    }

    /**
     * Two-state checkbox: resolves defaults for modifier, enabled and colors, turns checked into
     * On or Off, measures the stroke width and hands everything to TriStateCheckbox. changed packs
     * three bits per parameter from bit 1 (checked 0xe, onCheckedChange 0x70, modifier 0x380,
     * enabled 0x1c00, colors 0xe000); within a slot this code writes 2 for unchanged and 4 for
     * changed, shifted into place. defaults & 4 set means modifier was not supplied.
     */
    public static final void Checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1406741137);
        int dirty;
        // Only slots the caller left at 0 are measured here; a slot the caller already filled
        // keeps its bits.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier marks its slot with both low bits, 0x180, so it is not compared
            // through the composer.
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Enabled and colors are not compared: enabled gets 0xc00, colors gets 0x2000 unless the
        // caller set its 0x6000 bits, and 0x30000 fills the next slot, which later becomes
        // TriStateCheckbox's last parameter slot.
        int dirtyWithDefaults = 0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2c00 : dirty | 0xc00);
        int checkedChangedBit = 1;
        CheckboxColors resolvedColors;
        // The second argument is false only when bit 0 is clear and all six slots have their low
        // bit set; with every slot reading 2 the else branch just skips to the group end.
        if (composer.shouldExecute(dirtyWithDefaults & 1, (0x12493 & dirtyWithDefaults) != 74898)) {
            composer.startDefaults();
            int finalDirty;
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the given colors kept; otherwise modifier falls back to the empty modifier if
            // defaulted, colors come from SharedDefaults and enabled is set to true.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xe000 is cleared in both branches, so TriStateCheckbox finds the colors slot
                // empty and compares colors itself.
                finalDirty = dirtyWithDefaults & ~0xe000;
                resolvedColors = colors;
            } else {
                resolvedModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : resolvedModifier;
                resolvedColors = SharedDefaults.checkboxColors(composer);
                finalDirty = dirtyWithDefaults & ~0xe000;
                enabled = true;
            }
            composer.endDefaults();
            // Stroke width is 2 dp converted with the current Density and floored to a whole
            // pixel; at density 2.625 that is 5.25 px floored to 5.0.
            float strokeWidth = (float) Math.floor(((Density) composer.consume(CompositionLocals.LOCAL_DENSITY)).toPx(2.0F));
            // Only On and Off come from here; this wrapper never produces the indeterminate state.
            ToggleableState state = checked ? ToggleableState.On : ToggleableState.Off;
            Function0 onClick;
            if (onCheckedChange != null) {
                composer.startReplaceGroup(2066152950);
                // The click lambda is stale when the onCheckedChange slot reads 32 or the checked
                // slot reads 4; a toggle from false to true with checked slot 4 yields a new
                // ToggleLambda capturing true.
                int invalid = ((finalDirty & 0x70) == 32 ? 1 : 0) | ((finalDirty & 0xe) != 4 ? 0 : checkedChangedBit);
                Object cached = composer.rememberedValue();
                // Reusing the remembered lambda keeps its identity stable, so TriStateCheckbox's
                // changedInstance check on onClick reads unchanged when neither input moved.
                if (invalid != 0 || cached == ComposerMarkers.EMPTY) {
                    cached = new ToggleLambda(onCheckedChange, checked, (byte) 0);
                    composer.updateRememberedValue(cached);
                }
                onClick = (Function0) cached;
                composer.endGroup(false);
            } else {
                // The null path still opens and closes a replace group under its own key, so the
                // two cases keep separate group structures when onCheckedChange switches between
                // null and non-null.
                composer.startReplaceGroup(2066218639);
                composer.endGroup(false);
                onClick = null;
            }
            // Shifting by 6 moves Checkbox slots 2-5 (modifier, enabled, colors and the 0x30000
            // fill) to TriStateCheckbox slots 4-7, and the mask drops the rest, so state, onClick
            // and both strokes arrive as 0 and are compared inside TriStateCheckbox.
            TriStateCheckbox(state, onClick, new Stroke(strokeWidth, 0.0F, 2, 0, 26), new Stroke(strokeWidth, 0.0F, 0, 0, 30), resolvedModifier, enabled, resolvedColors, composer,
                    finalDirty << 6 & 0x1ffe000);
        } else {
            composer.skipToGroupEnd();
            resolvedColors = colors;
        }
        // When the composer returns an updater, it gets a block that calls Checkbox again with the
        // resolved modifier, enabled and colors and the original changed and defaults values.
        ScopeUpdater hw = composer.endRestartGroup();
        if (hw != null) {
            hw.updateBlock = new CheckboxRecompose(checked, onCheckedChange, resolvedModifier, enabled, resolvedColors, changed, defaults);
        }
    }

    /**
     * Draws the checkbox box, border and check mark on a canvas, animating them over a transition
     * keyed on value. Flag slots are enabled, value, modifier, colors, checkmarkStroke and
     * outlineStroke in order; value is compared by ordinal, the strokes by instance. The ordinal
     * switches follow the color fields: ordinal 0 picks checked colors, 1 unchecked, 2
     * indeterminate, and any other ordinal reaches the no-branch error.
     */
    public static final void CheckboxImpl(boolean enabled, ToggleableState value, Modifier modifier, CheckboxColors colors, Stroke checkmarkStroke, Stroke outlineStroke, Composer composer, int changed) {
        composer.startRestartGroup(-891330208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(checkmarkStroke) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(outlineStroke) ? 131072 : 65536;
        }
        // Same rule as in Checkbox: the body is skipped only when bit 0 is clear and all six slots
        // have their low bit set.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // dirty >> 3 & 0xe moves the value slot into slot 0 for updateTransition's first
            // parameter.
            Transition transition = Transitions.updateTransition(value, null, composer, dirty >> 3 & 0xe, 2);
            SnapshotState targetState = transition.targetStateHolder;
            AnimationSpec spatialSpec = MotionSchemes.value(MotionSchemeKey.DefaultSpatial, composer);
            TwoWayConverter converter = Animators2.FLOAT_CONVERTER;
            ToggleableState currentState = (ToggleableState) transition.getCurrentState();
            composer.startReplaceGroup(-768316570);
            // Check-draw fraction is 1 for ordinals 0 and 2 and 0 for ordinal 1; it is worked out
            // for the transition's current state here and for its target state next, each inside a
            // replace group with the same key.
            int currentOrdinal = currentState.ordinal();
            float targetCenterShift = 0.0F;
            float initialCheckDraw;
            if (currentOrdinal != 0) {
                if (currentOrdinal == 1) {
                    initialCheckDraw = 0.0F;
                } else {
                    if (currentOrdinal != 2) {
                        CoroutineUtils.throwNoWhenBranchMatched();
                        return;
                    }
                    initialCheckDraw = 1.0F;
                }
            } else {
                initialCheckDraw = 1.0F;
            }
            composer.endGroup(false);
            Float initialCheckDrawValue = initialCheckDraw;
            ToggleableState target = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(-768316570);
            int targetOrdinal = target.ordinal();
            float targetCheckDraw;
            if (targetOrdinal != 0) {
                if (targetOrdinal == 1) {
                    targetCheckDraw = 0.0F;
                } else {
                    if (targetOrdinal != 2) {
                        CoroutineUtils.throwNoWhenBranchMatched();
                        return;
                    }
                    targetCheckDraw = 1.0F;
                }
            } else {
                targetCheckDraw = 1.0F;
            }
            composer.endGroup(false);
            Float targetCheckDrawValue = targetCheckDraw;
            TransitionSegment segment = transition.getSegment();
            composer.startReplaceGroup(1780794470);
            Object initial = segment.getInitialState();
            ToggleableState off = ToggleableState.Off;
            // A segment going from a non-Off state to Off snaps with SnapSpec(100); every other
            // segment, Off to On for one, uses the spatial motion spec.
            AnimationSpec checkDrawSpec = initial == off || segment.getTargetState() != off ? spatialSpec : new SnapSpec(100);
            composer.endGroup(false);
            TransitionAnimationState checkDrawFraction = Transitions.animateValue(transition, initialCheckDrawValue, targetCheckDrawValue, checkDrawSpec, converter, composer, 0);
            ToggleableState currentForShift = (ToggleableState) transition.getCurrentState();
            composer.startReplaceGroup(1840054703);
            // Center-shift fraction is 1 only for ordinal 2 and 0 for ordinals 0 and 1, again for
            // the current state and then the target state.
            int currentShiftOrdinal = currentForShift.ordinal();
            float initialCenterShift;
            if (currentShiftOrdinal != 0 && currentShiftOrdinal != 1) {
                if (currentShiftOrdinal != 2) {
                    CoroutineUtils.throwNoWhenBranchMatched();
                    return;
                }
                initialCenterShift = 1.0F;
            } else {
                initialCenterShift = 0.0F;
            }
            composer.endGroup(false);
            Float initialCenterShiftValue = initialCenterShift;
            ToggleableState targetForShift = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(1840054703);
            int targetShiftOrdinal = targetForShift.ordinal();
            if (targetShiftOrdinal != 0 && targetShiftOrdinal != 1) {
                if (targetShiftOrdinal != 2) {
                    CoroutineUtils.throwNoWhenBranchMatched();
                    return;
                }
                targetCenterShift = 1.0F;
            }
            composer.endGroup(false);
            Float targetCenterShiftValue = targetCenterShift;
            TransitionSegment shiftSegment = transition.getSegment();
            composer.startReplaceGroup(630790831);
            // spatialSpec is reassigned only after checkDrawSpec has taken it: segments starting
            // at Off use UiHelpers.defaultAnimationSpec, segments ending at Off snap, and the rest
            // keep the spatial spec.
            if (shiftSegment.getInitialState() == off) {
                spatialSpec = UiHelpers.defaultAnimationSpec();
            } else if (shiftSegment.getTargetState() == off) {
                spatialSpec = new SnapSpec(100);
            }
            composer.endGroup(false);
            TransitionAnimationState centerShiftFraction = Transitions.animateValue(transition, initialCenterShiftValue, targetCenterShiftValue, spatialSpec, converter, composer, 0);
            // The drawing cache is created on the first pass and then kept, since nothing here
            // replaces the remembered value.
            Object cache = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (cache == empty) {
                cache = new CheckDrawingCache();
                composer.updateRememberedValue(cache);
            }
            CheckDrawingCache drawingCache = (CheckDrawingCache) cache;
            // Checkmark color animates toward the unchecked color for Off and the checked color
            // for any other state.
            AnimatedState checkColor = ColorAnimations.animateColorAsState(value == off ? colors.uncheckedCheckmarkColor : colors.checkedCheckmarkColor, CheckboxColors.animationSpecFor(value, composer), composer);
            long boxColor;
            // Enabled colors: ordinal 1 uses the unchecked box color while ordinals 0 and 2 share
            // the checked one; disabled colors have a separate field for each of the three
            // ordinals.
            if (enabled) {
                int stateOrdinal = value.ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal == 1) {
                        boxColor = colors.uncheckedBoxColor;
                    } else {
                        if (stateOrdinal != 2) {
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        boxColor = colors.checkedBoxColor;
                    }
                } else {
                    boxColor = colors.checkedBoxColor;
                }
            } else {
                int stateOrdinal = value.ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal != 1) {
                        if (stateOrdinal != 2) {
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        boxColor = colors.disabledIndeterminateBoxColor;
                    } else {
                        boxColor = colors.disabledUncheckedBoxColor;
                    }
                } else {
                    boxColor = colors.disabledCheckedBoxColor;
                }
            }
            AnimatedState boxColorState;
            // Enabled boxes animate toward the new color; disabled ones wrap it in
            // rememberUpdatedState so it changes at once. Distinct replace-group keys keep the two
            // paths apart when enabled flips.
            if (enabled) {
                composer.startReplaceGroup(496051715);
                boxColorState = ColorAnimations.animateColorAsState(boxColor, CheckboxColors.animationSpecFor(value, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(496141925);
                boxColorState = StateHelpers.rememberUpdatedState(new ColorValue(boxColor), composer);
                composer.endGroup(false);
            }
            long borderColor;
            // Border color follows the same mapping as the box color, with disabledBorderColor for
            // disabled ordinal 0.
            if (enabled) {
                int stateOrdinal = value.ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal == 1) {
                        borderColor = colors.uncheckedBorderColor;
                    } else {
                        if (stateOrdinal != 2) {
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        borderColor = colors.checkedBorderColor;
                    }
                } else {
                    borderColor = colors.checkedBorderColor;
                }
            } else {
                int stateOrdinal = value.ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal != 1) {
                        if (stateOrdinal != 2) {
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        borderColor = colors.disabledIndeterminateBorderColor;
                    } else {
                        borderColor = colors.disabledUncheckedBorderColor;
                    }
                } else {
                    borderColor = colors.disabledBorderColor;
                }
            }
            AnimatedState borderColorState;
            if (enabled) {
                composer.startReplaceGroup(633231558);
                borderColorState = ColorAnimations.animateColorAsState(borderColor, CheckboxColors.animationSpecFor(value, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(633321768);
                borderColorState = StateHelpers.rememberUpdatedState(new ColorValue(borderColor), composer);
                composer.endGroup(false);
            }
            // The caller's modifier is wrapped to content size before a fixed 20 by 20 size
            // element is appended.
            Modifier sized = SizeModifiers.wrapContentSize(modifier).then(new SizeElement(20.0F, 20.0F, 20.0F, 20.0F, false));
            // The non-short-circuit | runs every changed check on each pass, so each keeps its own
            // remembered slot; any single change rebuilds the draw lambda with all seven current
            // inputs plus the drawing cache.
            boolean invalid = composer.changed(boxColorState) | composer.changed(borderColorState) | composer.changedInstance(outlineStroke) | composer.changed(checkColor) | composer.changed(checkDrawFraction) | composer.changed(centerShiftFraction) | composer.changedInstance(checkmarkStroke);
            Object onDraw = composer.rememberedValue();
            if (invalid || onDraw == empty) {
                CheckboxDrawLambda drawLambda = new CheckboxDrawLambda(boxColorState, borderColorState, outlineStroke, checkColor, checkDrawFraction, centerShiftFraction, checkmarkStroke, drawingCache);
                composer.updateRememberedValue(drawLambda);
                onDraw = drawLambda;
            }
            Effects.canvas(sized, (Function1) onDraw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block repeats the call with the same arguments and the original changed
        // flags.
        ScopeUpdater hw = composer.endRestartGroup();
        if (hw != null) {
            hw.updateBlock = new CheckboxImplRecompose(enabled, value, modifier, colors, checkmarkStroke, outlineStroke, changed);
        }
    }

    /**
     * Full-screen view for one file: reads metadata from either item type, maps the extension to a
     * mime case, obtains the matching view model, then sets up a discard-changes dialog, back
     * handling, two focus requesters, a one-time start-up effect and a scaffold with top bar,
     * floating button and editor content. Flag slot 0 holds fileItem and slot 1 onClose. Any
     * Throwable, including the checked Exception for an unsupported extension, leaves through
     * rethrow unchanged.
     */
    public static final void FileViewerScreen(FileItem fileItem, Function0 onClose, Composer composer, int flags) {
        try {
            composer.startRestartGroup(994574071);
            // Both slots are always measured and ORed onto the caller's flags, whatever the caller
            // had put there.
            int finalFlags = flags | (composer.changedInstance(fileItem) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16);
            // The body is skipped only when bit 0 is clear and both slots have their low bit set,
            // as with 2 for unchanged.
            if (composer.shouldExecute(finalFlags & 1, (finalFlags & 0x13) != 18)) {
                Objects.checkIndex(0, 3);
                // The item type check is kept in isFileItemA and reused below to pick the
                // initializer variant.
                boolean isFileItemA = fileItem instanceof FileItemA;
                FileMetadata fileMetadata;
                if (isFileItemA) {
                    fileMetadata = ((FileItemA) fileItem).entry.toMetadata();
                } else {
                    if (!(fileItem instanceof FileItemB)) {
                        CoroutineUtils.throwNoWhenBranchMatched();
                        return;
                    }
                    fileMetadata = ((FileItemB) fileItem).entry.toMetadata();
                }
                // The extension comes from the metadata file name, so a name without a dot passes
                // an empty extension to getMimeType; a null mime type leads to mimeCase -1.
                ExtensionType mimeType = MimeTypeManagerKt.getMimeType(kotlin.io.FilesKt.getExtension(new File(fileMetadata.fileName)));
                int mimeCase;
                if (mimeType == null) {
                    mimeCase = -1;
                } else {
                    // Only mimeCase 1 and 2 are handled: 1 obtains a ViewModelHolder and 2 a
                    // FileViewModel stored in the same ViewModelHolder variable, so the code below
                    // treats both alike; any other value reaches the no-branch error.
                    mimeCase = FileViewerMap.$SwitchMap$unnamed$MimeType[mimeType.ordinal()];
                }
                if (mimeCase == -1) {
                    composer.startReplaceGroup(-1992014672);
                    composer.endGroup(false);
                    // The replace group is closed before the throw, and the message carries the
                    // metadata.
                    throw new Exception("file extension not supported, but present in the database?? " + fileMetadata);
                }
                EmptyMarker empty = ComposerMarkers.EMPTY;
                ViewModelHolder viewModel;
                if (mimeCase != 1) {
                    if (mimeCase != 2) {
                        composer.startReplaceGroup(-1992020060);
                        composer.endGroup(false);
                        CoroutineUtils.throwNoWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(-1992016080);
                    // groupFlags keeps the fileItem slot and always sets 8, bit 3.
                    int groupFlags = finalFlags & 0xe | 8;
                    Objects.checkIndex(0, 3);
                    if (isFileItemA) {
                        composer.startReplaceGroup(1815866080);
                        // Because bit 3 is set, the xor is at least 8, so
                        // changedInstance(fileItem) always runs; the initializer is rebuilt when
                        // it reports a change or the slot reads 4. Slot 4 gives groupFlags 12, 12
                        // ^ 6 = 10 > 4, and even if changedInstance is false, 12 & 6 = 4 marks it
                        // stale.
                        int invalid = (groupFlags & 0xe ^ 6) > 4 && composer.changedInstance(fileItem) || (groupFlags & 6) == 4 ? 1 : 0;
                        Object initializer = composer.rememberedValue();
                        if (invalid != 0 || initializer == empty) {
                            // Each of the four type and item combinations passes its own byte: 0
                            // and 1 on the FileViewModel path for FileItemA and FileItemB, 2 and 3
                            // on the ViewModelHolder path.
                            initializer = new ViewModelInitializer(fileItem, (byte) 0);
                            composer.updateRememberedValue(initializer);
                        }
                        // The initializer becomes a factory and the owner comes from the
                        // composition local; a missing owner ends in an illegal-state error before
                        // any view model is requested.
                        ViewModelFactory factory = ViewModelFactories.fromInitializer((Function0) initializer);
                        ViewModelStoreOwner current = LocalStoreOwner.current(composer);
                        if (current == null) {
                            CoroutineUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return;
                        }
                        ViewModelKey key = ViewModelKeys.defaultCreationExtras(current);
                        viewModel = (FileViewModel) DatabaseFactoryHelper.getViewModel(Reflection.getOrCreateKotlinClass(FileViewModel.class), current, null, factory, key, composer);
                        composer.endGroup(false);
                    } else {
                        if (!(fileItem instanceof FileItemB)) {
                            composer.startReplaceGroup(1815864960);
                            composer.endGroup(false);
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        composer.startReplaceGroup(457464563);
                        int invalid = (groupFlags & 0xe ^ 6) > 4 && composer.changedInstance(fileItem) || (groupFlags & 6) == 4 ? 1 : 0;
                        Object initializer = composer.rememberedValue();
                        if (invalid != 0 || initializer == empty) {
                            initializer = new ViewModelInitializer(fileItem, (byte) 1);
                            composer.updateRememberedValue(initializer);
                        }
                        ViewModelFactory factory = ViewModelFactories.fromInitializer((Function0) initializer);
                        ViewModelStoreOwner current = LocalStoreOwner.current(composer);
                        if (current == null) {
                            CoroutineUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return;
                        }
                        ViewModelKey key = ViewModelKeys.defaultCreationExtras(current);
                        viewModel = (FileViewModel) DatabaseFactoryHelper.getViewModel(Reflection.getOrCreateKotlinClass(FileViewModel.class), current, null, factory, key, composer);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1992018093);
                    int groupFlags = finalFlags & 0xe | 8;
                    Objects.checkIndex(0, 3);
                    if (isFileItemA) {
                        composer.startReplaceGroup(1197120780);
                        int invalid = (groupFlags & 0xe ^ 6) > 4 && composer.changedInstance(fileItem) || (groupFlags & 6) == 4 ? 1 : 0;
                        Object initializer = composer.rememberedValue();
                        if (invalid != 0 || initializer == empty) {
                            initializer = new ViewModelInitializer(fileItem, (byte) 2);
                            composer.updateRememberedValue(initializer);
                        }
                        ViewModelFactory factory = ViewModelFactories.fromInitializer((Function0) initializer);
                        ViewModelStoreOwner current = LocalStoreOwner.current(composer);
                        if (current == null) {
                            CoroutineUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return;
                        }
                        ViewModelKey key = ViewModelKeys.defaultCreationExtras(current);
                        viewModel = (ViewModelHolder) DatabaseFactoryHelper.getViewModel(Reflection.getOrCreateKotlinClass(ViewModelHolder.class), current, null, factory, key, composer);
                        composer.endGroup(false);
                    } else {
                        if (!(fileItem instanceof FileItemB)) {
                            composer.startReplaceGroup(1197119652);
                            composer.endGroup(false);
                            CoroutineUtils.throwNoWhenBranchMatched();
                            return;
                        }
                        composer.startReplaceGroup(-1543778489);
                        int invalid = (groupFlags & 0xe ^ 6) > 4 && composer.changedInstance(fileItem) || (groupFlags & 6) == 4 ? 1 : 0;
                        Object initializer = composer.rememberedValue();
                        if (invalid != 0 || initializer == empty) {
                            initializer = new ViewModelInitializer(fileItem, (byte) 3);
                            composer.updateRememberedValue(initializer);
                        }
                        ViewModelFactory factory = ViewModelFactories.fromInitializer((Function0) initializer);
                        ViewModelStoreOwner current = LocalStoreOwner.current(composer);
                        if (current == null) {
                            CoroutineUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return;
                        }
                        ViewModelKey key = ViewModelKeys.defaultCreationExtras(current);
                        viewModel = (ViewModelHolder) DatabaseFactoryHelper.getViewModel(Reflection.getOrCreateKotlinClass(ViewModelHolder.class), current, null, factory, key, composer);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                Object[] keys = new Object[0];
                Object showDialogInit = composer.rememberedValue();
                if (showDialogInit == empty) {
                    showDialogInit = new StateInitLambda((byte) 8);
                    composer.updateRememberedValue(showDialogInit);
                }
                // showDialog is saveable state whose initializer is remembered once; with an empty
                // key array no key change resets it.
                MutableState showDialog = (MutableState) ViewModelKeys.rememberSaveable(keys, (Function0) showDialogInit, composer, 48);
                String stringResource = StringResources.stringResource(R.string.discard_changes, composer);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                int onCloseFlags = finalFlags & 0x70;
                // The confirm action is rebuilt when the view model instance changes or the
                // onClose slot reads 32.
                boolean confirmInvalid = viewModelChanged | onCloseFlags == 32;
                Object onConfirm = composer.rememberedValue();
                if (confirmInvalid || onConfirm == empty) {
                    onConfirm = new ConfirmLambda(viewModel, onClose, (byte) 1);
                    composer.updateRememberedValue(onConfirm);
                }
                Dialogs.confirmDialog(showDialog, stringResource, (Function0) onConfirm, composer, 0);
                // The back action also captures showDialog, so it is rebuilt when that state
                // object, the view model or onClose changes.
                boolean backInvalid = onCloseFlags == 32 | composer.changedInstance(viewModel) | composer.changed(showDialog);
                Object rememberedValue = composer.rememberedValue();
                if (backInvalid || rememberedValue == empty) {
                    rememberedValue = new BackLambda(viewModel, onClose, showDialog, (byte) 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                InteractionModifiers.backHandler(false, (Function0) rememberedValue, composer, 0, 1);
                // Two focus requesters are remembered once each: initialFocus goes to the start-up
                // effect and the top bar, editorFocus to the top bar and the editor content.
                Object initialFocusValue = composer.rememberedValue();
                if (initialFocusValue == empty) {
                    initialFocusValue = new FocusRequester();
                    composer.updateRememberedValue(initialFocusValue);
                }
                FocusRequester initialFocus = (FocusRequester) initialFocusValue;
                Object editorFocusValue = composer.rememberedValue();
                if (editorFocusValue == empty) {
                    editorFocusValue = new FocusRequester();
                    composer.updateRememberedValue(editorFocusValue);
                }
                FocusRequester editorFocus = (FocusRequester) editorFocusValue;
                Object[] keys2 = new Object[0];
                Object launchedInit = composer.rememberedValue();
                if (launchedInit == empty) {
                    launchedInit = new StateInitLambda((byte) 10);
                    composer.updateRememberedValue(launchedInit);
                }
                MutableState effectLaunched = (MutableState) ViewModelKeys.rememberSaveable(keys2, (Function0) launchedInit, composer, 48);
                // The start-up effect runs only once per saved state
                if (!(Boolean) effectLaunched.getValue()) {
                    composer.startReplaceGroup(-1622012973);
                    // The flag is set before the effect is launched, so the next pass takes the
                    // else branch; the two branches use different group keys.
                    effectLaunched.setValue(Boolean.TRUE);
                    boolean effectInvalid = composer.changedInstance(viewModel);
                    Object effectBlock = composer.rememberedValue();
                    if (effectInvalid || effectBlock == empty) {
                        effectBlock = new EffectBlock(viewModel, initialFocus, null, (byte) 3);
                        composer.updateRememberedValue(effectBlock);
                    }
                    Effects.launchedEffect((Function2) effectBlock, composer, null);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1621836149);
                    composer.endGroup(false);
                }
                boolean readOnly;
                // While editState is false the read-only preference is collected as state inside
                // its own group; in edit mode readOnly is false and the preference is not
                // collected.
                if (!(Boolean) viewModel.editState.getValue()) {
                    composer.startReplaceGroup(-1991975972);
                    readOnly = (Boolean) viewModel.preferences.readOnlyPreference.collectAsState(composer).getValue();
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1621711751);
                    composer.endGroup(false);
                    readOnly = false;
                }
                // The safe-drawing window insets are handed to the scaffold.
                WindowInsets insets = Scaffolds.windowInsetsHolder(composer).safeDrawing;
                // Each slot lambda is remembered under its own key with what it captures: the top
                // bar gets both focus requesters, the view model, readOnly, onClose and
                // showDialog; the floating button gets readOnly, the view model and onClose; the
                // editor gets the view model, readOnly, editorFocus and onClose.
                Scaffolds.scaffold(null, ComposableLambdas.rememberLambda(-1979025229, new TopBarContent(initialFocus, viewModel, readOnly, editorFocus, onClose, showDialog), composer), null, null,
                        ComposableLambdas.rememberLambda(1671454608, new FloatingButtonContent(readOnly, viewModel, onClose), composer), 0, 0L, 0L, insets,
                        ComposableLambdas.rememberLambda(1507905480, new EditorContent(viewModel, readOnly, editorFocus, onClose), composer), composer, 805330992, 237);
            } else {
                composer.skipToGroupEnd();
            }
            ScopeUpdater hw = composer.endRestartGroup();
            if (hw != null) {
                // The restart block passes the original flags, not finalFlags, so the next call
                // measures both slots afresh.
                hw.updateBlock = new RestartLambda((byte) 15, flags, fileItem, onClose);
            }
        } catch (Throwable thrown) {
            // rethrow throws the same Throwable; wrapping it in throw only tells the compiler this
            // path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Text field bound to a TextFieldState, filling its space, focused through focusRequester and
     * colored from the theme background. Flag slots are viewModel 0, focusRequester 1, onClose 2,
     * readOnly 3 and value 4; focusRequester is not compared here. The done action and
     * value-change callback are remembered and rebuilt only when the view model or onClose
     * changes.
     */
    public static final void EditorTextField(ViewModelHolder viewModel, FocusRequester focusRequester,
                                             Function0 onClose, boolean readOnly, TextFieldState value, Composer composer, int flags, int flags2) {
        composer.startRestartGroup(518958071);
        // viewModel and onClose are always compared and ORed onto the caller's flags, while
        // readOnly and value are handled below.
        int dirty = flags | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(onClose) ? 256 : 128);
        // Bit 3 of flags2 means readOnly was defaulted. Its slot is then marked static, and
        // the value is forced to false below.
        if ((flags2 & (1 << 3)) != 0) {
            dirty |= 3072;
        } else {
            dirty |= (composer.changed(readOnly)) ? 2048 : 1024;
        }
        dirty |= (composer.changed(value)) ? 16384 : 8192;

        // The body is skipped only when bit 0 is clear and bits 1, 4, 7, 10 and 13 are all set;
        // bit 4 can only come from the caller's flags, since focusRequester is not measured here.
        if (composer.shouldExecute(1 & dirty, (dirty & 0x2493) != 0x2492)) {
            if ((flags2 & 0x8) != 0) {
                readOnly = false;
            }

            // Fill-max-size comes first and the focus requester is attached after it.
            Modifier modifier = UiHelpers.focusRequester(SizeModifiers.FILL_MAX_SIZE, focusRequester);
            CompositionLocal colorSchemeLocal = ColorSchemes.LOCAL_COLOR_SCHEME;
            // Both container colors are the theme background and both text colors are
            // onBackground; the last two color arguments are transparent.
            long containerColor = ((ColorPalette) composer.consume(colorSchemeLocal)).background;
            long unfocusedContainerColor = ((ColorPalette) composer.consume(colorSchemeLocal)).background;
            long textColor = ((ColorPalette) composer.consume(colorSchemeLocal)).onBackground;
            long unfocusedTextColor = ((ColorPalette) composer.consume(colorSchemeLocal)).onBackground;
            long transparent = ColorValue.TRANSPARENT;
            TextFieldColors colors = TextFieldColorsFactory.colors(textColor, unfocusedTextColor, containerColor, unfocusedContainerColor, transparent, transparent, composer);
            int stateBits = dirty & 0xe;
            // onDone is rebuilt when the onClose slot reads 256 (changed) or the viewModel slot
            // reads 4 (changed). If that slot is not 4, the instance check decides instead.
            int onDoneInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | (stateBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1);
            Object cachedOnDone = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (onDoneInvalid != 0 || cachedOnDone == empty) {
                cachedOnDone = new DoneActionLambda(viewModel, onClose, (byte) 15);
                composer.updateRememberedValue(cachedOnDone);
            }
            Function1 onDone = (Function1) cachedOnDone;
            KeyboardActions keyboardActions = new KeyboardActions(onDone, 62);
            // The value-change callback depends only on the view model, so a new onClose does not
            // rebuild it.
            int stateChanged = stateBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object onValueChange = composer.rememberedValue();
            if (stateChanged != 0 || onValueChange == empty) {
                onValueChange = new TextFieldCallback(viewModel, (byte) 0);
                composer.updateRememberedValue(onValueChange);
            }

            // value moves from bits 13-15 into slot 0, and readOnly from bits 10-12 into
            // bits 13-15, matching textField's first and fifth parameters.
            TextFields.textField(value, (Function1) onValueChange, modifier, false, readOnly, null, null, null, null, keyboardActions, false, 0, 0, null, colors, composer,
                    dirty >> 12 & 0xe | dirty << 3 & 0xe000, 0, 4128744);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater hw = composer.endRestartGroup();
        if (hw != null) {
            // The restart block passes readOnly after any forcing to false, with the original
            // flags and flags2.
            hw.updateBlock = new EditorRecompose(viewModel, focusRequester, onClose, readOnly, value, flags, flags2);
        }
    }

    /**
     * Validates the sizes and returns a holder with replay and the total buffer size. A negative
     * replay or extraBufferCapacity is reported through throwIllegalArgument with the offending
     * value in the message.
     */
    public static final SharedFlowHolder newSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        if (replay < 0) {
            CoroutineUtils.throwIllegalArgument(TextUtilsHelper.messageWith(replay, "replay cannot be negative, but was "));
            return null;
        }
        if (extraBufferCapacity < 0) {
            CoroutineUtils.throwIllegalArgument(TextUtilsHelper.messageWith(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
            return null;
        }
        // With no buffer at all only SUSPEND is accepted; replay 0 and extra 0 with any other
        // strategy throws.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
        }
        int bufferSize0 = replay + extraBufferCapacity;
        // The sum can overflow int: replay 1 plus extra Integer.MAX_VALUE wraps negative and is
        // clamped to Integer.MAX_VALUE.
        if (bufferSize0 < 0) {
            bufferSize0 = Integer.MAX_VALUE;
        }
        return new SharedFlowHolder(replay, bufferSize0, onBufferOverflow);
    }

    /**
     * Fills defaults from mask bits: bit 0 forces replay to 0, bit 1 clear gives
     * extraBufferCapacity 16 and set gives 0, and bit 2 replaces onBufferOverflow with SUSPEND.
     * Mask 0 keeps replay and onBufferOverflow with 16 extra slots; mask 7 gives 0, 0 and SUSPEND,
     * which passes the zero-buffer check.
     */
    public static SharedFlowHolder newSharedFlowDefault(int replay, int mask, BufferOverflow onBufferOverflow) {
        int actualReplay;
        BufferOverflow actualOverflow;
        actualReplay = (mask & 1) != 0 ? 0 : replay;
        int extraBufferCapacity = (mask & 2) == 0 ? 16 : 0;
        actualOverflow = (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow;
        return newSharedFlow(actualReplay, extraBufferCapacity, actualOverflow);
    }

    /**
     * Builds the interaction modifiers and hands drawing to CheckboxImpl. Flag slots 0 to 7 are
     * state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors, and a last one
     * measured with changed(null); state is compared by ordinal, onClick and the strokes by
     * instance.
     */
    public static final void TriStateCheckbox(ToggleableState state, Function0 onClick, Stroke checkmarkStroke, Stroke outlineStroke, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed) {
        composer.startRestartGroup(-406243761);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(checkmarkStroke) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(outlineStroke) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(null) ? 8388608 : 4194304;
        }
        // 0x492493 takes bit 0 and the low bit of each of the eight slots; the body is skipped
        // only when all eight low bits are set and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            // No default values are computed: the defaults group is skipped when bit 0 of changed
            // is set and defaults are still valid, and is otherwise left empty.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier sizeModifier = EmptyModifier.INSTANCE;
            // Without onClick the box gets neither a toggle modifier nor the minimum interactive
            // size; with it, the ripple radius is half the state-layer size and SemanticsRole(1)
            // is passed to the toggle.
            Modifier toggleModifier = onClick != null ? InteractionModifiers.triStateToggleable(state, Ripples.ripple(false, CheckboxTokens.STATE_LAYER_SIZE / 2.0F, 4), enabled, new SemanticsRole(1), onClick) : sizeModifier;
            if (onClick != null) {
                sizeModifier = MinimumInteractiveModifier.INSTANCE;
            }
            // The order is caller modifier, minimum size, toggle, then 2 of padding; the padded
            // result, not the caller's modifier, reaches CheckboxImpl.
            Modifier padded = InteractionModifiers.padding(modifier.then(sizeModifier).then(toggleModifier), 2.0F);
            int shifted = dirty << 6;
            // Remaps slots for CheckboxImpl: enabled from slot 5 to 0, state from 0 to 1, colors
            // from 6 to 3, checkmark from 2 to 4 and outline from 3 to 5; CheckboxImpl slot 2
            // stays 0 because its modifier is new. Slot 5 occupies bits 16-18, and >> 15 & 0xe
            // lands it in bits 1-3.
            CheckboxImpl(enabled, state, padded, colors, checkmarkStroke, outlineStroke, composer,
                    dirty >> 15 & 0xe | dirty << 3 & 0x70 | dirty >> 9 & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater hw = composer.endRestartGroup();
        if (hw != null) {
            hw.updateBlock = new TriStateRecompose(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors, changed);
        }
    }

    /**
     * Clips the modifier to its bounds and then appends a size-animation element driven by a
     * spring spec built on each call.
     */
    public static Modifier animateContentSize(Modifier modifier) {
        SpringSpec spec = UiHelpers.spring(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
        return Animators2.clipToBounds(modifier).then(new SizeAnimationElement(spec));
    }

    /**
     * Picks the first direct child whose type name equals the AUTOLINK type name, comparing names
     * rather than type objects; if none matches, the whole node's text is used. The URL is
     * registered under itself when a reference-link collector exists, then appended as visible
     * text inside a link annotation. Popping in finally closes the link even if append throws,
     * keeping the builder's stack balanced.
     */
    public static final void appendAutolink(AnnotatedStringBuilder builder, String text, MarkdownNode node, AnnotatorConfig config) {
        Iterator iterator = node.getChildren().iterator();
        Object child;
        do {
            if (!iterator.hasNext()) {
                child = null;
                break;
            }
            child = iterator.next();
        } while (!Intrinsics.areEqual(((MarkdownNode) child).type.name, SharedSymbols.AUTOLINK.name));
        MarkdownNode urlNode = (MarkdownNode) child;
        String url = MarkdownText.getTextInNode(urlNode != null ? urlNode : node, text);
        LinkCollector links = (LinkCollector) config.referenceLinks;
        if (links != null) {
            links.register(url, url);
        }
        int linkIndex = builder.pushLink(new UrlLinkAnnotation(url, (TextLinkStyles) config.linkStyles, (LinkInteractionListener) config.linkListener));
        try {
            builder.append(url);
        } finally {
            builder.pop(linkIndex);
        }
    }

    /**
     * Handles both reference-link forms: a full reference takes its visible content from the
     * LINK_TEXT child, a short one from the label. With content and a label, the label text is
     * looked up in the collector and a non-empty result becomes the URL, and the content is
     * appended as TEXT nodes inside a link. Without a URL the link text, if any, and then the
     * label are appended unlinked; without content or label the raw node text is appended.
     */
    public static final void appendReferenceLink(AnnotatedStringBuilder builder, String text, MarkdownNode node, AnnotatorConfig config) {
        ElementType linkText = SharedSymbols.LINK_TEXT;
        boolean isFullReference = Intrinsics.areEqual(node.type, SharedSymbols.FULL_REFERENCE_LINK);
        MarkdownNode labelNode = findChildOfType(node, SharedSymbols.LINK_LABEL);
        String url = null;
        List inner;
        if (isFullReference) {
            MarkdownNode textNode = findChildOfType(node, linkText);
            if (textNode != null) {
                List children = textNode.getChildren();
                if (children != null) {
                    inner = MarkdownText.innerChildren(children);
                } else {
                    inner = null;
                }
            } else {
                inner = null;
            }
        } else if (labelNode != null) {
            List children = labelNode.getChildren();
            if (children != null) {
                inner = MarkdownText.innerChildren(children);
            } else {
                inner = null;
            }
        } else {
            inner = null;
        }
        // Both must be present; a full reference with link text but no label falls through to the
        // raw text below.
        if (inner != null && labelNode != null) {
            String label = MarkdownText.getTextInNode(labelNode, text);
            LinkCollector links = (LinkCollector) config.referenceLinks;
            if (links != null) {
                String found = links.lookup(label);
                // An empty lookup result counts as not found and leaves url null.
                if (found.length() > 0) {
                    url = found;
                }
            }
            if (url != null) {
                int linkIndex = builder.pushLink(new UrlLinkAnnotation(url, (TextLinkStyles) config.linkStyles, (LinkInteractionListener) config.linkListener));
                try {
                    appendNodes(builder, text, MarkdownText.withType(MarkdownTokens.TEXT, inner), config);
                } finally {
                    builder.pop(linkIndex);
                }
                return;
            }
            MarkdownNode textNode = findChildOfType(node, linkText);
            if (textNode != null) {
                appendNode(builder, text, textNode, config);
            }
            appendNode(builder, text, labelNode, config);
            return;
        }
        builder.append(MarkdownText.getTextInNode(node, text));
    }

    public static final void boxInt(int value) {
        new Integer(value);
    }

    public static final Modifier drawSettings(Modifier modifier, DrawSettings settings) {
        return modifier.then(new DrawSettingsElement(settings));
    }

    /**
     * Appends only the node's children, so the span around them is decided by the caller, which
     * pushes any style before and pops after.
     */
    public static final void appendNode(AnnotatedStringBuilder builder, String text, MarkdownNode node, AnnotatorConfig config) {
        appendNodes(builder, text, node.getChildren(), config);
    }

    /**
     * Renders sibling nodes into builder in order, dispatching on node type: containers recurse,
     * styled nodes push a style or link around their children, punctuation tokens append their
     * literal character, and unmatched types append nothing. Links found along the way are
     * registered with the collector in config. Each push is followed by a pop in the same branch,
     * so nesting stays balanced.
     */
    public static final void appendNodes(AnnotatedStringBuilder builder, String text, List nodes, AnnotatorConfig config) {
        ElementType whiteSpace = MarkdownTokens.WHITE_SPACE;
        ElementType textType = MarkdownTokens.TEXT;
        ElementType linkText = SharedSymbols.LINK_TEXT;
        StringBuilder output = builder.text;
        LinkInteractionListener linkListener = (LinkInteractionListener) config.linkListener;
        TextLinkStyles linkStyles = (TextLinkStyles) config.linkStyles;
        LinkCollector links = (LinkCollector) config.referenceLinks;
        Iterator iterator = nodes.iterator();
        // index is the position in nodes, used to look at the neighbours of LT and GT tokens.
        int index = 0;
        // Token type to drop if it directly follows the previous token
        ElementType skipType = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after int overflow, which throws rather than looking up
            // wrong neighbours.
            if (index < 0) {
                CollectionErrors.throwIndexOverflow();
                throw null;
            }
            MarkdownNode node = (MarkdownNode) next;
            // A node of the pending skip type is dropped and the skip cleared; nodes of other
            // types are rendered and leave the skip pending.
            if (skipType != null && skipType.equals(node.type)) {
                skipType = null;
            } else {
                MarkdownNode parent = node.parent;
                ElementType type = node.type;
                ElementType parentType;
                if (parent != null) {
                    parentType = parent.type;
                } else {
                    parentType = null;
                }
                if (Intrinsics.areEqual(type, SharedSymbols.PARAGRAPH)) {
                    appendNode(builder, text, node, config);
                } else if (Intrinsics.areEqual(type, SharedSymbols.IMAGE)) {
                    // The image is written as its URL text under a string annotation keyed
                    // MARKDOWN_IMAGE_URL_ plus the URL; the range starts at the current output
                    // length and is closed by the pop after the URL is appended. An empty URL
                    // fails the precondition check.
                    String url = MarkdownText.findImageUrl(node, text, links);
                    if (url != null) {
                        String id = "MARKDOWN_IMAGE_URL_".concat(url);
                        if (url.length() <= 0) {
                            Preconditions.throwIllegalArgument("alternateText can't be an empty string.");
                        }
                        MutableRange range = new MutableRange(new StringAnnotation(id), output.length(), 0, 4);
                        ArrayList styleStack = builder.styleStack;
                        styleStack.add(range);
                        builder.annotations.add(range);
                        styleStack.size();
                        builder.append(url);
                        builder.pop();
                    }
                } else {
                    ElementType emph = SharedSymbols.EMPH;
                    if (Intrinsics.areEqual(type, emph)) {
                        // Emphasis, strong and strikethrough each push a one-property span style
                        // (italic, bold or line-through), render the children and pop.
                        builder.pushStyle(new SpanStyle(0L, 0L, null, new FontStyle(1), null, null, null, 0L, null, null, null, 0L, null, null,
                                65527));
                        appendNode(builder, text, node, config);
                        builder.pop();
                    } else {
                        ElementType strong = SharedSymbols.STRONG;
                        if (Intrinsics.areEqual(type, strong)) {
                            builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65531));
                            appendNode(builder, text, node, config);
                            builder.pop();
                        } else {
                            ElementType strikethrough = SharedDefaults.STRIKETHROUGH;
                            if (Intrinsics.areEqual(type, strikethrough)) {
                                builder.pushStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.LINE_THROUGH,
                                        null, 61439));
                                appendNode(builder, text, node, config);
                                builder.pop();
                            } else if (Intrinsics.areEqual(type, SharedSymbols.CODE_SPAN)) {
                                // Code spans get the configured code style with a space before and
                                // after the inner children, both inside the styled range.
                                builder.pushStyle((SpanStyle) config.codeStyle);
                                builder.append(' ');
                                appendNodes(builder, text, MarkdownText.innerChildren(node.getChildren()), config);
                                builder.append(' ');
                                builder.pop();
                            } else if (Intrinsics.areEqual(type, SharedSymbols.AUTOLINK)) {
                                appendAutolink(builder, text, node, config);
                            } else if (Intrinsics.areEqual(type, SharedSymbols.INLINE_LINK)) {
                                // Inline link: content comes from the LINK_TEXT child and the URL
                                // from the destination, else the label; with no link text the raw
                                // source is appended, and with no URL the content is appended
                                // unlinked. The first content node's text is registered as the
                                // label for the URL.
                                MarkdownNode linkTextNode = findChildOfType(node, linkText);
                                List children;
                                List inner;
                                if (linkTextNode != null && (children = linkTextNode.getChildren()) != null) {
                                    inner = MarkdownText.innerChildren(children);
                                } else {
                                    inner = null;
                                }
                                if (inner == null) {
                                    builder.append(MarkdownText.getTextInNode(node, text));
                                } else {
                                    MarkdownNode first = (MarkdownNode) ListUtils.firstOrNull(inner);
                                    String label;
                                    if (first != null) {
                                        label = MarkdownText.getTextInNode(first, text);
                                    } else {
                                        label = null;
                                    }
                                    MarkdownNode destination = findChildOfType(node, SharedSymbols.LINK_DESTINATION);
                                    String url;
                                    if (destination != null) {
                                        url = MarkdownText.getTextInNode(destination, text);
                                    } else {
                                        url = null;
                                    }
                                    MarkdownNode labelNode = findChildOfType(node, SharedSymbols.LINK_LABEL);
                                    String labelUrl = labelNode != null ? MarkdownText.getTextInNode(labelNode, text) : null;
                                    if (url == null) {
                                        url = labelUrl;
                                    }
                                    if (url != null) {
                                        if (label != null && links != null) {
                                            links.register(label, url);
                                        }
                                        int linkIndex = builder.pushLink(new UrlLinkAnnotation(url, linkStyles, linkListener));
                                        try {
                                            appendNodes(builder, text, MarkdownText.withType(textType, inner), config);
                                        } finally {
                                            builder.pop(linkIndex);
                                        }
                                    } else {
                                        appendNodes(builder, text, inner, config);
                                    }
                                }
                            } else if (Intrinsics.areEqual(type, SharedSymbols.SHORT_REFERENCE_LINK)) {
                                appendReferenceLink(builder, text, node, config);
                            } else if (Intrinsics.areEqual(type, SharedSymbols.FULL_REFERENCE_LINK)) {
                                appendReferenceLink(builder, text, node, config);
                            } else if (!Intrinsics.areEqual(type, SharedDefaults.VERBATIM_SPAN) && !Intrinsics.areEqual(type, SharedDefaults.VERBATIM_BLOCK)) {
                                if (Intrinsics.areEqual(type, SharedDefaults.DELIMITED_SPAN)) {
                                    builder.pushStyle((SpanStyle) config.delimitedStyle);
                                    // Two children are dropped from each end before rendering;
                                    // with five children only the middle one remains.
                                    appendNodes(builder, text, ListUtils.dropLast(2, ListUtils.drop(2, node.getChildren())), config);
                                    builder.pop();
                                } else if (Intrinsics.areEqual(type, textType)) {
                                    builder.append(MarkdownText.getTextInNode(node, text));
                                } else {
                                    ElementType emailAutolink = MarkdownTokens.EMAIL_AUTOLINK;
                                    // An email autolink inside link text is copied as plain text;
                                    // elsewhere it becomes a mailto link showing the address,
                                    // registered under the address.
                                    if (Intrinsics.areEqual(type, emailAutolink)) {
                                        if (Intrinsics.areEqual(parentType, linkText)) {
                                            builder.append(MarkdownText.getTextInNode(node, text));
                                        } else {
                                            String email = MarkdownText.getTextInNode(node, text);
                                            String url = "mailto:" + email;
                                            if (links != null) {
                                                links.register(email, url);
                                            }
                                            int linkIndex = builder.pushLink(new UrlLinkAnnotation(url, linkStyles, linkListener));
                                            try {
                                                builder.append(email);
                                            } finally {
                                                builder.pop(linkIndex);
                                            }
                                        }
                                    } else if (Intrinsics.areEqual(type, GfmTokens.GFM_AUTOLINK)) {
                                        if (Intrinsics.areEqual(parentType, linkText)) {
                                            builder.append(MarkdownText.getTextInNode(node, text));
                                        } else {
                                            appendAutolink(builder, text, node, config);
                                        }
                                    } else if (Intrinsics.areEqual(type, GfmTokens.DOLLAR)) {
                                        builder.append('$');
                                    } else if (Intrinsics.areEqual(type, GfmTokens.EQUALS)) {
                                        builder.append('=');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.SINGLE_QUOTE)) {
                                        builder.append('\'');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.DOUBLE_QUOTE)) {
                                        builder.append('"');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.LPAREN)) {
                                        builder.append('(');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.RPAREN)) {
                                        builder.append(')');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.LBRACKET)) {
                                        builder.append('[');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.RBRACKET)) {
                                        builder.append(']');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.LT)) {
                                        MarkdownNode following = (MarkdownNode) ListUtils.getOrNull(nextIndex, nodes);
                                        if (!Intrinsics.areEqual(following != null ? following.type : null, emailAutolink)) {
                                            builder.append('<');
                                        }
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.GT)) {
                                        MarkdownNode previous = (MarkdownNode) ListUtils.getOrNull(index - 1, nodes);
                                        if (!Intrinsics.areEqual(previous != null ? previous.type : null, emailAutolink)) {
                                            builder.append('>');
                                        }
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.COLON)) {
                                        builder.append(':');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.EXCLAMATION_MARK)) {
                                        builder.append('!');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.BACKTICK)) {
                                        builder.append('`');
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.EOL)) {
                                        // After a line end, the next whitespace node met is marked
                                        // for dropping.
                                        builder.append('\n');
                                        skipType = whiteSpace;
                                    } else if (Intrinsics.areEqual(type, MarkdownTokens.EMPH)) {
                                        // An emphasis marker token is copied literally only when
                                        // its parent is not an emphasis or strong node, where the
                                        // style already stands for it.
                                        if (!Intrinsics.areEqual(parentType, emph) && !Intrinsics.areEqual(parentType, strong)) {
                                            builder.append(textOf(node, text));
                                        }
                                    } else if (Intrinsics.areEqual(type, whiteSpace)) {
                                        builder.append(' ');
                                    } else {
                                        TokenType leadingSpace = MarkdownTokens.LEADING_SPACE;
                                        if (Intrinsics.areEqual(type, leadingSpace)) {
                                            // Leading space becomes one space, and nothing at the
                                            // very start of the output.
                                            if (output.length() > 0) {
                                                builder.append(' ');
                                            }
                                        } else if (Intrinsics.areEqual(type, MarkdownTokens.QUOTE_MARKER)) {
                                            // A quote marker is dropped and marks the next
                                            // leading-space node for dropping.
                                            skipType = leadingSpace;
                                        } else if (Intrinsics.areEqual(type.name, "~") && !Intrinsics.areEqual(parentType, strikethrough)) {
                                            builder.append(textOf(node, text));
                                        }
                                    }
                                }
                            } else {
                                builder.append(textOf(node, text));
                            }
                        }
                    }
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Closes a resource after a block. With a cause, the resource is closed through
     * TextUtilsHelper.closeResource and any close error is attached to the cause as suppressed,
     * with neither rethrown here. Without a cause, an AutoCloseable is closed, an ExecutorService
     * other than the common pool is shut down and awaited, a TypedArray is recycled, and any other
     * type throws IllegalArgumentException; errors from closing leave through rethrow. A null
     * resource does nothing.
     */
    public static final void closeFinally(Resource resource, Throwable cause) {
        try {
            if (resource != null) {
                if (cause != null) {
                    try {
                        TextUtilsHelper.closeResource(resource);
                        return;
                    } catch (Throwable closeError) {
                        ThrowableHelpers.addSuppressed(cause, closeError);
                        return;
                    }
                }
                if (resource instanceof AutoCloseable) {
                    resource.close();
                } else if (resource instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) resource;
                    // The common pool is passed over, so it is not shut down here.
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            int interrupted = 0;
                            // Waits in one-day steps until termination; the first interrupt
                            // triggers shutdownNow and later ones are ignored, and the thread's
                            // interrupt flag is restored once the wait ends.
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (interrupted == 0) {
                                        service.shutdownNow();
                                        interrupted = 1;
                                    }
                                }
                            }
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    if (!(resource instanceof TypedArray)) {
                        throw new IllegalArgumentException();
                    }
                    ((TypedArray) resource).recycle();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gathers the nodes under a slot group depth-first: a node group adds its node and stops, so
     * nodes nested inside it are not collected. Group 0 of size 4 whose child 1 has size 2 visits
     * children 1 and 3 at this level, reaching 2 only through the recursion into 1.
     */
    public static final void collectNodes(SlotReader reader, ArrayList nodes, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            nodes.add(reader.node(group));
            return;
        }
        // Each group takes five ints; the fourth holds the group size
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, nodes, child);
        }
    }

    /**
     * Deletes a file or directory tree depth-first and returns true only if every deletion
     * succeeded. If listFiles returns null the directory is left untouched and false is returned.
     * A failing child does not stop the loop, so as much as possible is removed, and the
     * directory's own delete comes first in the final expression, so it is tried even after a
     * child failed.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return false;
            }

            boolean success = true;
            for (File child : children) {
                if (!deleteRecursively(child) || !success) {
                    success = false;
                }
            }
            return file.delete() && success;
        } else {
            return file.delete();
        }
    }

    // Dot product of a row of a 4x4 matrix with a column of another
    public static final float dotRowColumn(float[] left, int row, float[] right, int column) {
        // Row-major layout: left[row * 4 + k] times right[k * 4 + column], summed for k from 0 to
        // 3; row 1, column 2 uses left[4..7] with right[2], right[6], right[10] and right[14]. row
        // and column must be 0 to 3 and both arrays must hold at least 16 floats.
        int rowStart = row * 4;
        float sum = left[rowStart] * right[column];
        float sum1 = left[rowStart + 1] * right[4 + column] + sum;
        float sum2 = left[rowStart + 2] * right[8 + column] + sum1;
        return left[rowStart + 3] * right[12 + column] + sum2;
    }

    /**
     * Paints each paragraph with the same brush, alpha, shadow, decoration and style, moving the
     * canvas down by that paragraph's height after each so they stack. The canvas is left
     * translated by the total height, so a caller needing the original position must save and
     * restore around this call.
     */
    public static final void paintParagraphs(MultiParagraph multiParagraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle) {
        ArrayList paragraphInfos = multiParagraph.paragraphInfos;
        int size = paragraphInfos.size();
        for (int index = 0; index < size; index++) {
            ParagraphInfo info = (ParagraphInfo) paragraphInfos.get(index);
            info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.translate(0.0F, info.paragraph.height);
        }
    }

    /**
     * Returns the first direct child whose type equals the given one, or null; grandchildren are
     * not searched.
     */
    public static final MarkdownNode findChildOfType(MarkdownNode node, ElementType type) {
        Iterator iterator = node.getChildren().iterator();
        while (true) {
            Object child;
            if (iterator.hasNext()) {
                child = iterator.next();
                if (!Intrinsics.areEqual(((MarkdownNode) child).type, type)) {
                    continue;
                }
            } else {
                child = null;
            }
            return (MarkdownNode) child;
        }
    }

    /**
     * Binary search over entries ordered by location, returning the match index or -(insertion
     * point + 1); an empty list returns -1. With compare giving the sign of location minus index,
     * locations [2, 5, 7] and index 6 end with lo = 2 and return -3. The unsigned shift keeps the
     * midpoint correct if lo + hi overflows.
     */
    public static final int binarySearchIndex(int index, List entries) {
        int lo = 0;
        int hi = entries.size() - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int cmp = Animators2.compare(((IndexedEntry) entries.get(mid)).location, index);
            if (cmp < 0) {
                lo = mid + 1;
            } else if (cmp > 0) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return -(lo + 1);
    }

    /**
     * The shared flow is returned as is only for capacity 0 or -3 with SUSPEND, and the context is
     * not applied then; any other capacity or strategy wraps it in a ChannelFlowOperator carrying
     * context, capacity and strategy.
     */
    public static final Flow fuseSharedFlow(FusibleSharedFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            return new ChannelFlowOperator(capacity, onBufferOverflow, context, flow);
        }
        return flow;
    }

    /**
     * Reuses the continuation cached in a dispatching continuation's reusable slot when it can,
     * otherwise creates one. Any other delegate gets a fresh ReusableContinuation with 1 as first
     * argument. The slot is claimed by writing the REUSABLE_CLAIMED marker, and a cached
     * continuation that cannot be reused is replaced by a fresh one with 2.
     */
    public static final ReusableContinuation getOrCreateCancellableContinuation(Continuation delegate) {
        if (!(delegate instanceof DispatchingContinuation)) {
            return new ReusableContinuation(1, delegate);
        }
        DispatchingContinuation dispatched = (DispatchingContinuation) delegate;
        NamedSymbol claimed = SharedSymbols.REUSABLE_CLAIMED;
        long reusableOffset = DispatchingContinuation.REUSABLE_OFFSET;
        Unsafe unsafe;
        ReusableContinuation result;
        ReusableContinuation reused;
        claimLoop:
        while (true) {
            unsafe = UnsafeAccess.UNSAFE;
            Object state = unsafe.getObjectVolatile(dispatched, reusableOffset);
            result = null;
            // An empty slot is claimed by a plain volatile write, and nothing is reused.
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, reusableOffset, claimed);
                reused = null;
                break;
            }
            if (state instanceof ReusableContinuation) {
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Compare-and-swap claims the cached continuation only if the slot still holds
                    // it; while the slot keeps that value the swap is retried, and once it changes
                    // the outer loop reads it again.
                    if (unsafe.compareAndSwapObject(dispatched, DispatchingContinuation.REUSABLE_OFFSET, state, claimed)) {
                        reused = (ReusableContinuation) state;
                        break claimLoop;
                    }
                } while (unsafe.getObjectVolatile(dispatched, reusableOffset) == state);
                continue;
            }
            // A slot already holding the claimed marker or a Throwable makes the loop read it
            // again until it changes; any other content is an inconsistent-state error.
            if (state != claimed && !(state instanceof Throwable)) {
                CoroutineUtils.throwIllegalStateFor(state, "Inconsistent state ");
                return null;
            }
        }
        if (reused != null) {
            long stateOffset = ReusableContinuation.STATE_OFFSET;
            Object state = unsafe.getObjectVolatile(reused, stateOffset);
            // A cached continuation whose completed state has an idempotent resume is detached and
            // not reused; otherwise its decision and state fields are reset to fresh values and it
            // is returned.
            if (state instanceof CompletedContinuation && ((CompletedContinuation) state).idempotentResume != null) {
                reused.detachChild();
            } else {
                unsafe.putIntVolatile(reused, ReusableContinuation.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(reused, stateOffset, ActiveMarker.ACTIVE);
                result = reused;
            }
            if (result != null) {
                return result;
            }
        }
        return new ReusableContinuation(2, delegate);
    }

    /**
     * Slice of the source between the node's start and end offsets, end exclusive.
     */
    public static final CharSequence textOf(MarkdownNode node, CharSequence sequence) {
        return sequence.subSequence(node.startOffset, node.endOffset);
    }

    /**
     * True when the node's state is absent or anything other than INACTIVE, and its config holds a
     * primary or secondary action.
     */
    public static final boolean hasActiveAction(SemanticsNode node) {
        SemanticsKey stateKey = SemanticsProps.STATE_KEY;
        SemanticsConfig config = node.config;
        Object state = config.getOrNull(stateKey);
        return !Intrinsics.areEqual(state == null ? null : state, StateValues.INACTIVE) && (config.contains(SemanticsActionKeys.PRIMARY_ACTION) || config.contains(SemanticsActionKeys.SECONDARY_ACTION));
    }

    public static final Modifier withCallback(Modifier modifier, Function1 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * Throws the given Throwable unchanged: the cast to T is erased, so checked exceptions pass
     * without a throws clause, and the declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
