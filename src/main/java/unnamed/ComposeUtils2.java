/*
 * Gathers static helpers of several kinds: list builders and index checks, text-editing transforms
 * on EditValue, binary searches over line and offset tables, composable functions that follow the
 * Compose compiler's group and dirty-bit protocol, coroutine helpers that pass COROUTINE_SUSPENDED
 * through, and IO failure wrapping. The helpers share no state apart from the icon fields, of
 * which only openInNewIconCache is filled here, lazily. Each composable ends the group it begins
 * and registers a restart block so the runtime can call it again with the same arguments. The text
 * helpers read a packed selection whose high and low 32 bits are its two ends, and they return a
 * copy rather than changing their input.
 */
package unnamed;

import kotlin.Unit;
import android.view.DragEvent;
import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ComposeUtils2 {
    public static Modifier2 sharedIconCache;
    public static Modifier2 extraIconCache;

    /**
     * Returns size minus one, so an empty list gives -1; the getClass() call throws
     * NullPointerException on a null list before size is read.
     */
    public static int lastIndex(List $this$lastIndex) {
        $this$lastIndex.getClass();
        return $this$lastIndex.size() - 1;
    }

    /**
     * Yields the wrapped value only when the holder's current value is a ValueRef, and null for
     * any other value, so a null result does not tell a missing ref from a ref holding null.
     */
    public static final Object unwrapRef(ValueHolder $this$unwrapRef) {
        Object value = $this$unwrapRef.getValue();
        return !(value instanceof ValueRef) ? null : ((ValueRef) value).value;
    }

    /**
     * Folds the four modifier keys into bits: Alt 1, Ctrl 2, Meta 4, Shift 8. For example Ctrl
     * plus Shift gives 2 | 8 = 10, and no modifiers gives 0.
     */
    public static final int getMetaState(KeyEvent $this$metaState) {
        return ($this$metaState.isAltPressed() ? 1 : 0) | ($this$metaState.isCtrlPressed() ? 2 : 0) | ($this$metaState.isMetaPressed() ? 4 : 0) | ($this$metaState.isShiftPressed() ? 8 : 0);
    }

    /**
     * Null until getOpenInNewIcon first runs; after that every call returns this same built
     * instance.
     */
    public static Modifier2 openInNewIconCache;

    public static final Modifier2 getOpenInNewIcon() {
        Modifier2 it = openInNewIconCache;
        if (it != null) {
            return it;
        }
        // Built once from two closed subpaths recorded in absolute and relative commands, added
        // with a solid black fill; the result is stored in openInNewIconCache so later calls skip
        // the path work.
        ThemeSettings icon = new ThemeSettings("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        SolidFill fill = new SolidFill(Palette.black);
        PathRecorder path = new PathRecorder((byte) 28);
        path.moveTo(19.0f, 19.0f);
        path.lineToVertical(5.0f);
        path.lineToHorizontal(5.0f);
        path.relLineVertical(7.0f);
        path.lineToHorizontal(3.0f);
        path.lineToVertical(5.0f);
        path.relCurveTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.relLineHorizontal(14.0f);
        path.relCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.relLineVertical(14.0f);
        path.relCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.relLineHorizontal(-7.0f);
        path.relLineVertical(-2.0f);
        path.relLineHorizontal(7.0f);
        path.close();
        path.moveTo(14.0f, 3.0f);
        path.relLineHorizontal(2.0f);
        path.relLineVertical(3.59f);
        path.relSmoothCurve(-9.83f, 9.83f);
        path.relSmoothCurve(1.41f, 1.41f);
        path.smoothCurveTo(19.0f, 6.41f);
        path.lineToHorizontal(10.0f);
        path.relLineVertical(2.0f);
        path.lineToHorizontal(3.0f);
        path.relLineVertical(-7.0f);
        path.close();
        ThemeSettings.addPath(icon, (ArrayList) path.value, fill, 14336);
        openInNewIconCache = icon.build();
        return openInNewIconCache;
    }

    public static final String getLeadingWhitespace(String $this$leadingWhitespace) {
        // Anchored at the start, so only a whitespace run beginning at index 0 counts; the run is
        // returned, or null when the string does not start with whitespace.
        Matcher it = Pattern.compile("^\\s+").matcher($this$leadingWhitespace);
        MatchWrapper match = FileSource.find(it, 0, $this$leadingWhitespace);
        return match != null ? match.match.group() : null;
    }

    // Packs the drag position as two float bit patterns: x in the high half, y in the low half.
    public static final long packDragOffset(PathRecorder $this$packDragOffset) {
        // Raw bits keep NaN and negative values exact, and the mask on y stops its sign extension
        // from overwriting the x half; for example x = 1.0f puts 0x3F800000 in the top 32 bits.
        DragEvent event = (DragEvent) $this$packDragOffset.value;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * The returned list is immutable and holds exactly one element, which simplifyList relies on
     * for its size-one case.
     */
    public static List singletonListOf(Object element) {
        List it = Collections.singletonList(element);
        it.getClass();
        return it;
    }

    /**
     * With no arguments the shared EmptyList is returned; otherwise a fixed-size list backed by
     * the varargs array, so set writes through to it while add and remove throw.
     */
    public static List listOfOrEmpty(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Rewrites every line the selection touches through adjust, which receives each line and its
     * 1-based position in the block, then shifts the selection so it stays on the same text. The
     * first line's length change moves the start and the total change moves the far end, both
     * clamped to blockStart. Example: text "ab\ncd", selection 1..4, and an adjust that prepends
     * two spaces give "  ab\n  cd" with selection 3..8.
     */
    public static final EditValue adjustLineIndent(EditValue $this$adjustLineIndent, Function1 validate, Function2 adjust) {
        AnnotatedText text = $this$adjustLineIndent.annotated;
        String string = text.text;
        long selection = $this$adjustLineIndent.selection;
        int start = TextRangeUtils.start(selection);
        Character valueOf;
        if (start >= 0 && start < string.length()) {
            valueOf = string.charAt(start);
        } else {
            valueOf = null;
        }
        // A selection starting on a line break belongs to the line before it.
        int start2 = valueOf == null || valueOf.charValue() != '\n' ? TextRangeUtils.start(selection) : TextRangeUtils.start(selection) - 1;
        String annotatedText = text.text;
        // lastIndexOfChar returns -1 when no newline precedes the selection, so the block begins
        // at 0; otherwise it begins one past that newline.
        int blockStart = StringSearch.lastIndexOfChar(annotatedText, '\n', start2, 4);
        int offsetDelta = 0;
        if (blockStart == -1) {
            blockStart = 0;
        } else {
            blockStart++;
        }
        // The search starts at the selection end, so the last touched line is included up to its
        // newline, or to the end of the text when there is none.
        int blockEnd = StringSearch.indexOfChar(annotatedText, '\n', TextRangeUtils.end(selection), 4);
        if (blockEnd == -1) {
            blockEnd = annotatedText.length();
        }
        List lines = StringSearch.splitLines(annotatedText.substring(blockStart, blockEnd));
        Iterator it = lines.iterator();
        while (it.hasNext() && !(Boolean) validate.invoke((String) it.next())) {
        }
        String result = annotatedText.substring(0, blockStart);
        Iterator iterator = lines.iterator();
        iterator.getClass();
        int index = 0;
        int totalOffset = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            // index only goes negative after int overflow, which is reported as
            // ArithmeticException.
            if (index < 0) {
                ComposeUtils2.throwIndexOverflow();
                throw null;
            }
            IndexedValue indexedValue = new IndexedValue(index, iterator.next());
            int lineIndex = indexedValue.index;
            Object original = indexedValue.value;
            String lineText = (String) adjust.invoke(original, lineIndex + 1);
            // Measured before the newline is appended, so the delta counts only what adjust added
            // or removed; removing a four-space indent gives -4.
            int lineOffsetDelta = lineText.length() - ((String) original).length();
            if (lineIndex == 0) {
                offsetDelta = lineOffsetDelta;
            }
            totalOffset += lineOffsetDelta;
            // Newlines are restored between lines but not after the last one, because blockEnd
            // stops before the trailing newline and the text from there on is appended unchanged.
            if (lineIndex != lines.size() - 1) {
                lineText = lineText.concat("\n");
            }
            result = result.concat(lineText);
            index = nextIndex;
        }
        // In a reversed selection the high half is the later end, so it takes totalOffset and the
        // low half takes offsetDelta; otherwise it is the other way round. Clamping to blockStart
        // keeps a cursor from moving into the previous line when indentation is removed.
        return EditValue.copy$default($this$adjustLineIndent, result.concat(annotatedText.substring(blockEnd, annotatedText.length())),
                TextRangeUtils.reversed(selection)
                ? ResultUtils.range(Math.max((int) (selection >> 32) + totalOffset, blockStart), Math.max((int) (selection & 0xffffffffL) + offsetDelta, blockStart))
                : ResultUtils.range(Math.max((int) (selection >> 32) + offsetDelta, blockStart), Math.max((int) (selection & 0xffffffffL) + totalOffset, blockStart)), 4);
    }

    public static ArrayList newArrayListOf(Object... elements) {
        // Zero arguments give a fresh empty ArrayList; otherwise the elements are copied through
        // the ArrayView, so later writes to the array do not reach the list.
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayView(elements));
    }

    /**
     * Returns the shared EmptyList for size 0, an immutable singleton copy for size 1, and
     * otherwise the very same list instance, so callers must not assume they received a copy.
     */
    public static final List simplifyList(List $this$simplify) {
        int size = $this$simplify.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size == 1) {
            return ComposeUtils2.singletonListOf($this$simplify.get(0));
        }
        return $this$simplify;
    }

    /**
     * The first argument is the size, and fromIndex is implicitly 0, hence the fixed message. A
     * negative toIndex is an argument failure and a toIndex above the size goes through
     * Failures.fail, so a toIndex equal to the size passes.
     */
    public static final void checkToIndex(int $this$checkToIndex, int toIndex) {
        if (toIndex < 0) {
            Failures.failArgument(Messages.formatIndex(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
        } else if (toIndex > $this$checkToIndex) {
            Failures.fail(Messages.formatBound("toIndex (", toIndex, ") is greater than size (", $this$checkToIndex, ")."));
        }
    }

    /**
     * A key absent from the map falls back to its defaultValue; either way the provider then
     * resolves the value against this whole map, so it may read other entries.
     */
    public static final Object getContextElement(ContextMap $this$getContextElement, ContextKey key) {
        key.getClass();
        Object provider = $this$getContextElement.get(key);
        return ((LocalValueHolder) (provider == null ? key.defaultValue() : provider)).provide($this$getContextElement);
    }

    /**
     * Integer.MAX_VALUE is returned unchanged whatever is subtracted; other results are clamped at
     * zero, so 5 minus 8 gives 0 and 8 minus 5 gives 3.
     */
    public static final int minusSaturated(int $this$minusSaturated, int other) {
        if ($this$minusSaturated == Integer.MAX_VALUE) {
            return $this$minusSaturated;
        }
        int result = $this$minusSaturated - other;
        if (result < 0) {
            return 0;
        }
        return result;
    }

    /**
     * Called by the indexed loop in adjustLineIndent when its counter wraps past
     * Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Starts from an empty map rather than from into or from, so keys of into that no element
     * names are not carried over. An element is kept only when it is marked override or its key is
     * absent from into, and the stored value is the key's combine of the element with the provider
     * that from holds for that key, which may be null.
     */
    public static final ContextMap mergeContext(ContextElement[] $this$mergeContext, ContextMap into, ContextMap from) {
        ContextMapBuilder builder = new ContextMapBuilder(ContextMap.EMPTY);
        builder.base = ContextMap.EMPTY;
        for (ContextElement element : $this$mergeContext) {
            ContextKey key = element.key;
            if (element.override || !into.containsKey(key)) {
                ValueProvider baseProvider = (ValueProvider) from.get(key);
                builder.put(key, key.combine(element, baseProvider));
            }
        }
        return builder.build();
    }

    public static final ContextHolder updateNearestParentValue(Continuation $this$updateNearestParentValue, Resource context, Object value) {
        ContextHolder result = null;
        // Acts only for a ContinuationImpl whose context carries the marker element; otherwise
        // null is returned and nothing is updated.
        if (!($this$updateNearestParentValue instanceof ContinuationImpl) || context.get(ResourceKeys.marker) == null) {
            return result;
        }
        ContinuationImpl cur = (ContinuationImpl) $this$updateNearestParentValue;
        // The walk begins with the caller, so the starting continuation itself is never chosen; it
        // stops at a RootContinuation, at a null caller, or at the first ContextHolder, which is
        // the only one updated.
        while (!(cur instanceof RootContinuation)) {
            cur = cur.getCaller();
            if (cur == null) {
                break;
            }
            if (cur instanceof ContextHolder) {
                result = (ContextHolder) cur;
                break;
            }
        }
        if (result != null) {
            result.updateContext(context, value);
        }
        return result;
    }

    /**
     * Both counts must be positive, and minLines may equal maxLines: 2 and 2 passes, while 3 and 2
     * fails the ordering requirement.
     */
    public static final void checkLineRange(int minLines, int maxLines) {
        boolean ordered = false;
        if (!(minLines > 0 && maxLines > 0)) {
            Requirements.require("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            ordered = true;
        }
        if (!ordered) {
            Requirements.require("minLines " + minLines + " must be less than or equal to " + ("maxLines " + maxLines));
        }
    }

    public static DefaultStyle createDefault() {
        DefaultStyle style = new DefaultStyle(true);
        style.setFallback((DefaultStyle) null);
        return style;
    }

    /**
     * Composable body for the list section. Each argument takes two dirty bits, 4 or 32 when the
     * composer sees a change and 2 or 16 when it does not. Skipping is allowed only when dirty &
     * 0x13 equals 18, meaning both arguments are unchanged and bit 1 of $changed is clear;
     * otherwise a state remembered from the model's store is read and the section is built with
     * two content lambdas that share that state.
     */
    public static final void IgnoreListSection(ScreenHandle $this$IgnoreListSection, IgnoreListModel ignoreListModel, Composer $composer, int $changed) {
        $this$IgnoreListSection.getClass();
        ignoreListModel.getClass();
        $composer.beginGroup(-705434204);
        int dirty = ($composer.changed($this$IgnoreListSection) ? 4 : 2) | $changed | ($composer.changed(ignoreListModel) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ObservedState state = ignoreListModel.data.store.remember($composer);
            SectionLayout.section("Ignore list", null, $this$IgnoreListSection, false, null, null, true, null,
                    ComposableLambdas.composable(1456885785, new IgnoreListContent(ignoreListModel, state), $composer), null,
                    ComposableLambdas.composable(1698205026, new IgnoreListContent(state, ignoreListModel), $composer),
                    $composer, dirty << 6 & 0x380 | 0x6180006, 698);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart block captures the receiver, model and $changed, so the runtime can rerun
        // just this function when state it read changes.
        ScopeUpdater endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new IgnoreListRestart($changed, $this$IgnoreListSection, ignoreListModel);
        }
    }

    /**
     * Keeps one PinnableState per call site and recreates it when value or source changes by
     * instance. Links it to the nearest PinnableState provided above and provides it as the parent
     * to positioning.
     */
    public static final void LazyLayoutPinnableItem(Object value, int mark, SyncSource source, ColumnSlot positioning, Composer $composer, int $changed) {
        $composer.beginGroup(872548579);
        int dirty;
        // A parameter's bits are computed only when the caller passed none for it in $changed;
        // value uses 0x6, mark 0x30, source 0x180 and positioning 0xc00.
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(value) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(mark) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changed(source) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changed(positioning) ? 2048 : 1024;
        }
        // 0x493 selects bit 1 and the unchanged bit of each parameter; equality with 1170 means
        // all four are unchanged and bit 1 is clear, so skipping is allowed.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean invalid = $composer.changedInstance(value) | $composer.changedInstance(source);
            Object it = $composer.rememberedValue();
            ComposerMarker empty = ComposerMarkers.empty;
            if (invalid || it == empty) {
                it = new PinnableState(value, source);
                $composer.updateRememberedValue(it);
            }
            PinnableState syncState = (PinnableState) it;
            // mark is written on every run rather than keying the remembered state, so a new mark
            // keeps the same PinnableState.
            syncState.mark = mark;
            StateCell storage = syncState.cell;
            SyncParentKey parentKey = Keys.parentKey;
            PinnableState parentSync = (PinnableState) $composer.consume(parentKey);
            SnapshotScope previousSnapshot = SnapshotUtils.currentSnapshot();
            Function1 observer;
            if (previousSnapshot != null) {
                observer = previousSnapshot.observer();
            } else {
                observer = null;
            }
            // The reparenting below writes snapshot state, so it runs in a snapshot taken from the
            // current one, and the previous snapshot and its observer are restored in finally even
            // if detach or attach throws.
            SnapshotScope disposalSnapshot = SnapshotUtils.takeSnapshot(previousSnapshot);
            try {
                // Re-parent the state when the provided parent changed, moving the attachment if it is in use.
                if (parentSync != (PinnableState) storage.getValue()) {
                    storage.setValue(parentSync);
                    if (syncState.depth > 0) {
                        PinnableState oldParent = syncState.parent;
                        if (oldParent != null) {
                            oldParent.detach();
                        }
                        if (parentSync != null) {
                            parentSync.attach();
                        } else {
                            parentSync = null;
                        }
                        syncState.parent = parentSync;
                    }
                }
            } finally {
                SnapshotUtils.restoreSnapshot(previousSnapshot, disposalSnapshot, observer);
            }
            // The action is recreated whenever syncState is a new instance, so the bound callback
            // never refers to a replaced state.
            boolean invalid2 = $composer.changedInstance(syncState);
            Object action = $composer.rememberedValue();
            if (invalid2 || action == empty) {
                action = new SyncAction(syncState, (byte) 29);
                $composer.updateRememberedValue(action);
            }
            RememberHelper.bind(syncState, (Function1) action, $composer);
            // Descendants consuming parentKey see this syncState as their parent; dirty >> 6 &
            // 0x70 moves positioning's bits from 0xc00 into the slot that this call reads.
            Coroutines.provide(parentKey.toProvider(syncState), positioning, $composer, dirty >> 6 & 0x70 | 8);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new SyncRestart(value, mark, source, positioning, $changed);
        }
    }

    /**
     * Forwards its three arguments to component2 with Animations.SpringSmooth as the fourth. The
     * arguments are compared by instance, their dirty bits are passed on in the same positions
     * (0xe, 0x70, 0x380) with 0xc00 set for the fixed fourth argument, and skipping is allowed
     * only when dirty & 0x93 equals 146.
     */
    public static final void TextFieldWrapper(String $this$TextFieldWrapper, AbstractSource onChange, ItemStyle shape, Composer $composer, int $changed) {
        $this$TextFieldWrapper.getClass();
        onChange.getClass();
        shape.getClass();
        $composer.beginGroup(-1466165339);
        int dirty = ($composer.changedInstance($this$TextFieldWrapper) ? 4 : 2) | $changed
                | ($composer.changedInstance(onChange) ? 32 : 16) | ($composer.changedInstance(shape) ? 256 : 128);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppbarContextProviderKt.component2($this$TextFieldWrapper, onChange, shape, Animations.SpringSmooth, $composer,
                    dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new RestartLambda($this$TextFieldWrapper, onChange, shape, $changed, (byte) 11);
        }
    }

    public static final void DefaultLayoutContent(String $this$DefaultLayoutContent, AbstractSource onChange, ItemStyle shape, Modifier modifier, Composer $composer, int $changed, int $default) {
        $this$DefaultLayoutContent.getClass();
        onChange.getClass();
        shape.getClass();
        $composer.beginGroup(346510580);
        // Bit 8 of $default means modifier was omitted; it is then not compared and is marked
        // unchanged with 1024.
        int dirty = ($composer.changedInstance($this$DefaultLayoutContent) ? 4 : 2) | $changed
                | ($composer.changedInstance(onChange) ? 32 : 16) | ($composer.changedInstance(shape) ? 256 : 128)
                | (($default & 8) == 0 && $composer.changedInstance(modifier) ? 2048 : 1024);
        Modifier actualModifier;
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            $composer.startDefaults();
            // When bit 1 of $changed is set and the defaults are still valid, the defaults were
            // applied on an earlier run, so the passed modifier is used as is.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                actualModifier = modifier;
            } else if (($default & 8) != 0) {
                // An omitted modifier becomes ModifierDefaults.EMPTY, and its dirty bits in 0x1c00
                // are cleared.
                actualModifier = ModifierDefaults.EMPTY;
                dirty &= ~0x1c00;
            } else {
                actualModifier = modifier;
            }
            $composer.endDefaults();
            // Remembered without keys, so the same semantics block instance serves every
            // recomposition at this call site.
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposerMarkers.empty) {
                remembered = new ClickActionHandler((byte) 11);
                $composer.updateRememberedValue(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            // dirty & 0x3fe keeps the first three arguments' bits, and dirty << 3 & 0xe000 moves
            // modifier's bits from 0x1c00 to the 0xe000 slot of the fifth argument.
            AppbarContextProviderKt.component3($this$DefaultLayoutContent, onChange, shape,
                    SemanticsBuilder.build(BaseModifier.instance, false, semanticsBlock), actualModifier, null, $composer,
                    dirty & 0x3fe | dirty << 3 & 0xe000);
        } else {
            $composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdater endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // actualModifier is captured so a restart reuses the resolved modifier together with
            // the original $default.
            endRestartGroup.restartBlock = new ContentRestart($this$DefaultLayoutContent, onChange, shape, actualModifier, $changed, $default);
        }
    }

    // Removes prefix/suffix around the selection if present, otherwise wraps the selection with them.
    public static final EditValue wrapSelectionWith(EditValue $this$wrapSelectionWith, String prefix, String suffix) {
        // Example with "*" on both sides: in "a*b*c" with selection 2..3 the markers are removed,
        // giving "abc" with selection 1..2, and applying the call to that result wraps it back to
        // "a*b*c" with selection 2..3. Both halves of the packed selection shift by the prefix
        // length alone, so the selection keeps covering the same characters and keeps its
        // direction.
        $this$wrapSelectionWith.getClass();
        long selection = $this$wrapSelectionWith.selection;
        int selectionStart = TextRangeUtils.start(selection);
        int selectionEnd = TextRangeUtils.end(selection);
        AnnotatedText annotated = $this$wrapSelectionWith.annotated;
        String text = annotated.text;
        // Both sides must match for removal; a prefix alone before the selection leads to
        // wrapping, so "*b" with selection 1..2 becomes "**b*".
        if (StringExtensions.endsWith(text.substring(0, selectionStart), prefix, false) && StringExtensions.startsWithAt(selectionEnd, text, suffix)) {
            return EditValue.copy$default($this$wrapSelectionWith,
                    Messages.concat3(text.substring(0, selectionStart - prefix.length()), text.substring(selectionStart, selectionEnd),
                    text.substring(suffix.length() + selectionEnd, text.length())),
                    ResultUtils.range((int) (selection >> 32) - prefix.length(), (int) (selection & 0xffffffffL) - prefix.length()), 4);
        }
        return EditValue.copy$default($this$wrapSelectionWith,
                Messages.concat5(text.substring(0, selectionStart), prefix, text.substring(selectionStart, selectionEnd), suffix,
                text.substring(selectionEnd, text.length())),
                ResultUtils.range(prefix.length() + (int) (selection >> 32), prefix.length() + (int) (selection & 0xffffffffL)), 4);
    }

    public static ArrayList newArrayListOfAll(Object... elements) {
        // Same construction as newArrayListOf: a fresh empty list or a copy of the arguments.
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayView(elements));
    }

    public static IOException wrapIoFailure(File $this$wrapIoFailure, IOException e) {
        // The message gets the canonical path and free space; getCanonicalPath is evaluated before
        // anything in that statement is appended, so when it fails the message carries only the
        // fallback note. The original exception is kept as the cause.
        StringBuilder builder = new StringBuilder("Inoperable file:");
        try {
            builder.append(" canonical[" + $this$wrapIoFailure.getCanonicalPath() + ']').append(" freeSpace[" + $this$wrapIoFailure.getFreeSpace() + ']');
        } catch (IOException failure) {
            builder.append(" failed to attach additional metadata");
        }
        return new IOException(builder.toString(), e);
    }

    public static IOException diagnoseIoFailure(File $this$diagnoseIoFailure, IOException cause) {
        // Checks whether the parent exists, whether it is a file and its read and write
        // permissions; every branch, including a null parent, returns the cause wrapped by
        // wrapIoFailure with the same message.
        File file = $this$diagnoseIoFailure.getParentFile();
        if (file == null) {
            return wrapIoFailure($this$diagnoseIoFailure, cause);
        }
        if (file.exists()) {
            if (file.isFile()) {
                if (file.canRead()) {
                    if (file.canWrite()) {
                        return wrapIoFailure($this$diagnoseIoFailure, cause);
                    }
                    return wrapIoFailure($this$diagnoseIoFailure, cause);
                }
                if (file.canWrite()) {
                    return wrapIoFailure($this$diagnoseIoFailure, cause);
                }
                return wrapIoFailure($this$diagnoseIoFailure, cause);
            }
            if (file.canRead()) {
                if (file.canWrite()) {
                    return wrapIoFailure($this$diagnoseIoFailure, cause);
                }
                return wrapIoFailure($this$diagnoseIoFailure, cause);
            }
            if (file.canWrite()) {
                return wrapIoFailure($this$diagnoseIoFailure, cause);
            }
            return wrapIoFailure($this$diagnoseIoFailure, cause);
        }
        return wrapIoFailure($this$diagnoseIoFailure, cause);
    }

    /**
     * Expects entries ordered by offset. An exact match returns its index; after a step right, if
     * the next entry's offset is already above the target the current index is returned, otherwise
     * low once the range closes. With offsets 0, 10, 20 and target 15: mid 1 holds 10, low moves
     * to 2, entry 2 holds 20, which is above 15, so 1 is returned. An empty stack returns 0.
     */
    public static final int binarySearchIndex(int offset, DirtyStack $this$binarySearch) {
        int low = 0;
        int high = $this$binarySearch.size - 1;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] items = $this$binarySearch.items;
            int entryOffset = ((OffsetEntry) items[mid]).offset;
            if (entryOffset == offset) {
                return mid;
            }
            if (entryOffset >= offset) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // items[low] is in range here because mid was below high, so mid + 1 is at most high.
            if (offset < ((OffsetEntry) items[low]).offset) {
                return mid;
            }
        }
        return low;
    }

    /**
     * The builder is trimmed and frozen, then the shared ArrayBuilder.EMPTY is returned when
     * nothing was added, so the caller's builder ends up frozen but is not always the object
     * returned.
     */
    public static ArrayBuilder finalizeBuilder(ArrayBuilder $this$finalize) {
        $this$finalize.trim();
        $this$finalize.frozen = true;
        return $this$finalize.count <= 0 ? ArrayBuilder.EMPTY : $this$finalize;
    }

    /**
     * Element access: valid indices run from 0 to size - 1.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            Failures.fail(Messages.formatRange(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Insertion position: size itself is allowed, so index 3 with size 3 passes here but fails
     * checkIndex.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Failures.fail(Messages.formatRange(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds outside 0..size throw IndexOutOfBoundsException directly, while in-bounds but
     * inverted ranges go to an argument failure; an empty range such as 2..2 passes.
     */
    public static final void checkRangeIndices(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + startIndex + ", toIndex: " + endIndex + ", size: " + size);
        } else if (startIndex > endIndex) {
            Failures.failArgument(Messages.formatRange(startIndex, endIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static final Object collectUnit(FlowProducer $this$collectUnit, Function2 action, SuspendLambda $completion) {
        // Wraps this producer with the action, builds an emitter and runs it on the default
        // dispatcher. Any result other than COROUTINE_SUSPENDED is replaced by Unit, so the caller
        // sees either the suspension marker, with completion arriving later through $completion,
        // or Unit on immediate completion.
        Object collect = AppbarContextProviderKt.createEmitter(FlowWrapper.wrap($this$collectUnit, new CollectActionLambda(action, null, (byte) 0)), 0)
                .emit(DispatcherHolder.defaultDispatcher, $completion);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (collect != suspended) {
            collect = unit;
        }
        if (collect == suspended) {
            return collect;
        }
        return unit;
    }

    /**
     * An index equal to count gives -1. Otherwise the result is start plus spacing for each step
     * past the second plus lastSpacing times min(index - 1, 1), rounded by MathUtils.round. With
     * start 10, spacing 4 and lastSpacing 6: index 3 gives 10 + 4 + 6 = 20, index 1 gives 10, and
     * index 0 gives 10 - 6 = 4.
     */
    public static final int itemOffset(float start, float spacing, float lastSpacing, int index, int count) {
        if (index == count) {
            return -1;
        }
        int fullSteps = index - 2;
        int lastSteps = index - 1;
        return MathUtils.round(lastSpacing * (lastSteps <= 1 ? lastSteps : 1) + (spacing * (fullSteps < 0 ? 0 : fullSteps) + start));
    }

    /**
     * All four edges count as inside, so a point lying on the right or bottom edge is contained.
     */
    public static final boolean contains(Bounds bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    public static ArrayBuilder newArrayBuilder() {
        return new ArrayBuilder(10);
    }

    public static final Object runScoped(ScopeOwner owner, ScopeTask task, Continuation $completion) {
        // Runs the task in a ScopedBlock and passes COROUTINE_SUSPENDED through; any completed
        // result is replaced by Unit.
        Object result = Scopes.run(new ScopedBlock(owner, task, null), $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object resumeWithResult(FlowCollector $this$resumeWithResult, FlowProducer body, SuspendLambda $completion) {
        try {
            // A FlowFailure collector has its stored cause thrown instead of running body.
            // Anything thrown, that cause included, leaves through rethrow unchanged, so checked
            // exceptions escape without wrapping.
            if ($this$resumeWithResult instanceof FlowFailure) {
                throw ((FlowFailure) $this$resumeWithResult).cause;
            }
            Object result = body.run($this$resumeWithResult, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lines are searched by half-open [startOffset, endOffset); the last line's end, where a cursor
     * after the last character lies, gives the last line. Bad input is only warned about. A miss
     * returns -(insertion point + 1), which callers must handle.
     */
    public static final int findParagraphIndex(int index, List $this$findParagraphIndex) {
        int lastEnd = ((TextLine) Collections2.last($this$findParagraphIndex)).endOffset;
        if (index > ((TextLine) Collections2.last($this$findParagraphIndex)).endOffset) {
            Diagnostics.warn("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }
        if (index == lastEnd) {
            return $this$findParagraphIndex.size() - 1;
        }
        int low = 0;
        int high = $this$findParagraphIndex.size() - 1;
        while (true) {
            if (low > high) {
                low = -(low + 1);
                break;
            }
            int mid = (low + high) >>> 1;
            TextLine line = (TextLine) $this$findParagraphIndex.get(mid);
            int comparison = line.startOffset > index ? 1 : line.endOffset <= index ? -1 : 0;
            if (comparison >= 0) {
                if (comparison <= 0) {
                    low = mid;
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                low = mid + 1;
            }
        }
        // A miss leaves a negative low here; it is reported with every line listed but still
        // returned.
        if (low < 0 || low >= $this$findParagraphIndex.size()) {
            Diagnostics.warn("Found paragraph index " + low + " should be in range [0, " + $this$findParagraphIndex.size() + ").\nDebug info: index=" + index + ", paragraphs=[" + Joiner.joinToString($this$findParagraphIndex, null, new ClickActionHandler((byte) 23), 31) + ']');
        }
        return low;
    }

    /**
     * Same search as findParagraphIndex, over the half-open range paragraphStart to paragraphEnd,
     * with no shortcut for the end and no warnings. A miss returns -(insertion point + 1), so an
     * offset past every paragraph of a three-item list gives -4.
     */
    public static final int binarySearchParagraph(int offset, List $this$binarySearchParagraph) {
        int low = 0;
        int high = $this$binarySearchParagraph.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            TextLine line = (TextLine) $this$binarySearchParagraph.get(mid);
            int comparison = line.paragraphStart > offset ? 1 : line.paragraphEnd <= offset ? -1 : 0;
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int findLineIndexForOffset(ArrayList $this$findLineIndexForOffset, float verticalOffset) {
        // Offsets at or below zero clamp to the first line, and offsets at or past the last bottom
        // clamp to the last line. Between them a line covers [top, bottom), so only a gap between
        // consecutive lines makes the search miss and return -(insertion point + 1).
        if (verticalOffset <= 0.0f) {
            return 0;
        }
        if (verticalOffset >= ((TextLine) Collections2.last($this$findLineIndexForOffset)).bottom) {
            return $this$findLineIndexForOffset.size() - 1;
        }
        int low = 0;
        int high = $this$findLineIndexForOffset.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            TextLine line = (TextLine) $this$findLineIndexForOffset.get(mid);
            int comparison = line.top > verticalOffset ? 1 : line.bottom <= verticalOffset ? -1 : 0;
            if (comparison >= 0) {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public static final void forEachSelectedParagraph(ArrayList $this$forEachSelectedParagraph, long selection, Function1 handle) {
        // Starts at the paragraph holding the selection start and calls handle on each paragraph
        // in order until one starts at or after the selection end; empty paragraphs, whose start
        // equals their end, are skipped. A collapsed selection inside a paragraph still visits it,
        // but one sitting exactly at a paragraph's start visits nothing.
        int i = findParagraphIndex(TextRangeUtils.start(selection), $this$forEachSelectedParagraph);
        int size = $this$forEachSelectedParagraph.size();
        while (i < size) {
            TextLine paragraphInfo = (TextLine) $this$forEachSelectedParagraph.get(i);
            if (paragraphInfo.startOffset >= TextRangeUtils.end(selection)) {
                break;
            }
            if (paragraphInfo.startOffset == paragraphInfo.endOffset) {
                i++;
            } else {
                handle.invoke(paragraphInfo);
                i++;
            }
        }
    }

    public static final Resource combineModifiers(Resource $this$combineModifiers, Resource other, boolean flag) {
        Object otherValue = other;
        Boolean initial = Boolean.FALSE;
        // Each side is folded from FALSE with the same CombineStep to get a flag, and when both
        // flags are false the two are joined with plus. Otherwise this side is rebuilt by folding
        // from EmptyResource with a second step, and other is rebuilt with a third step only when
        // its own flag is true, before the two are joined.
        boolean hasPlaceable = (Boolean) $this$combineModifiers.fold(new CombineStep((byte) 15), initial);
        boolean otherHasPlaceable = (Boolean) other.fold(new CombineStep((byte) 15), initial);
        if (!hasPlaceable && !otherHasPlaceable) {
            return $this$combineModifiers.plus(other);
        }
        CombineStep copyStep = new CombineStep((byte) 13);
        EmptyResource empty = EmptyResource.INSTANCE;
        return ((Resource) $this$combineModifiers.fold(copyStep, empty))
                .plus((Resource) (otherHasPlaceable ? other.fold(new CombineStep((byte) 14), empty) : otherValue));
    }

    public static Set loadEmojiConsistencySet() {
        try {
            // The platform method is reached by reflection, so any failure, such as the class
            // being absent, yields the empty set instead of an exception.
            Object it = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (it == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) it;
            Iterator iterator = set.iterator();
            // Only a set made entirely of int[] entries is accepted.
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable th) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * The generic cast is erased, so the throwable leaves unchanged even when it is checked. The
     * declared return type lets callers write throw rethrow(t), and the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
