/*
 * Renders a table from a node tree with composable functions. Table counts the header's cell
 * children and the node's row children once per node change, and sizes its container at 160 units
 * per column. It attaches semantics built from both counts and passes width, node, slots, text and
 * style to an ItemSlot lambda. TableHeaderRow and TableRow each emit a row node sized to a width,
 * then one padded, equally weighted column node per cell child, each filled by TableCell.
 * TableCell builds styled text from its node, measures it with cached inputs and draws it through
 * ChartDrawer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SummaryComponents {

    /**
     * Composition local whose current value TableRow takes as its row index when its defaults are
     * resolved.
     */
    public static final ComposeScope LocalRowIndex =
            new ComposeScope(new ScopeConfig((byte) 14), (byte) 0);

    public static final void Table(String text, AbstractSource node, TextStyleSpec style, RenderOptions renderOptions,
            ContentSlot leadingSlot, ContentSlot trailingSlot, UiComposer composer, int changedFlags) {
        // text, node and style must be non-null: getClass throws NullPointerException before any
        // composer call.
        text.getClass();
        node.getClass();
        style.getClass();
        composer.startRestartGroup(-1501365898);
        // Only text (4/2), node (32/16) and style (256/128) are compared; 0x36400 fills the slots
        // of the other three parameters with fixed bits.
        int dirty = changedFlags | (composer.changed(text) ? 4 : 2) | (composer.changed(node) ? 32 : 16)
                | (composer.changed(style) ? 256 : 128) | 0x36400;
        ContentSlot trailing;
        ContentSlot leading;
        RenderOptions options;
        // 74898 is 0x12492, the mask without bit 0; the second argument is false only when the
        // masked bits equal it.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            int flags;
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                // Clearing 0x1c00 drops the renderOptions slot, which follows text (0xe), node
                // (0x70) and style (0x380); both branches do this.
                flags = dirty & ~0x1c00;
                options = renderOptions;
                leading = leadingSlot;
                trailing = trailingSlot;
            } else {
                // On a fresh run, the remembered default options replace renderOptions and feed
                // two ItemLambda slots: variant 0 for leading and variant 1 for trailing.
                options = RememberHelper.rememberDefault(composer);
                flags = dirty & ~0x1c00;
                leading = ComposableLambdas.composableLambda(
                        -11112877, new ItemLambda(options, (byte) 0), composer);
                trailing = ComposableLambdas.composableLambda(
                        -1442034812, new ItemLambda(options, (byte) 1), composer);
            }

            composer.endDefaults();
            // Each of the three reads of the dimens local only checks for null through getClass.
            ComposeScope dimensKey = Locals.dimens;
            ((MarkdownDimens) composer.consume(dimensKey)).getClass();
            ((MarkdownDimens) composer.consume(dimensKey)).getClass();
            ((MarkdownDimens) composer.consume(dimensKey)).getClass();
            // The node slot reads 32 only when changed(node) reported a change, so both counts are
            // recomputed for a new node or on the first run, and otherwise come from the
            // remembered Integer.
            int nodeFlags = flags & 0x70;
            boolean nodeChanged = nodeFlags == 32;
            // rememberedValue hands out slots in call order, so these remember blocks must run in
            // the same order on every run.
            Object size = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            if (nodeChanged || size == empty) {
                // Column count: number of cells in the header row
                AbstractSource header = ComposeUtils.findChildOfType((MarkdownNode) node, MarkdownTable.headerType);
                List list;
                int columns;
                // A missing header, a null item list or an empty list all give 0 columns.
                if (header != null && (list = header.getItems()) != null && !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    columns = 0;
                    while (iterator.hasNext()) {
                        // Only children of type TagKeys.cell are counted; ++columns < 0 can happen
                        // only after passing Integer.MAX_VALUE, so the count throws instead of
                        // wrapping. A header with three cells and one other child gives 3.
                        if (Intrinsics.areEqual(((AbstractSource) iterator.next()).type, TagKeys.cell)
                                && ++columns < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                } else {
                    columns = 0;
                }
                size = columns;
                composer.updateRememberedValue(size);
            }

            int count = ((Number) size).intValue();
            boolean rowsChanged = nodeFlags == 32;
            Object rows = composer.rememberedValue();
            if (rowsChanged || rows == empty) {
                // Row count: body rows plus the header row
                List list = node.getItems();
                int rowCount;
                // A null or empty item list gives rowCount 0 without iterating.
                if (list == null || list.isEmpty()) {
                    rowCount = 0;
                } else {
                    Iterator iterator = list.iterator();
                    rowCount = 0;
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((AbstractSource) iterator.next()).type, MarkdownTable.rowType)
                                && ++rowCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // A node with no row children still yields 1; two row children give 3.
                rows = rowCount + 1;
                composer.updateRememberedValue(rows);
            }

            int rowTotal = ((Number) rows).intValue();
            // Each column gets 160 units: 3 columns give 480, and 0 columns give 0.
            float width = count * 160.0F;
            // The background colour comes from the colors local and is drawn with 8-unit corners.
            long background = ((PaletteColors) composer.consume(Locals.colors)).background;
            UiModifier modifier = SizeModifiers.withSize(
                    Dimens.withBackground(EmptyModifier.INSTANCE, background, CornerShapes.createCorners(8.0F)),
                    0.0F, Float.NaN, 1);
            // The | operator does not short-circuit, so both changedInt calls run on every run;
            // the CountKey (variant 0) is rebuilt when either count differs.
            boolean changed = composer.changedInt(rowTotal) | composer.changedInt(count);
            Object cat = composer.rememberedValue();
            if (changed || cat == empty) {
                cat = new CountKey(rowTotal, count, (byte) 0);
                composer.updateRememberedValue(cat);
            }

            // The semantics callback is the remembered CountKey, and the content lambda captures
            // width, node, both slots, text and style.
            MarkdownTable.container(
                    BoxBuilder.semantics(modifier, false, (Callback1) cat),
                    null,
                    ComposableLambdas.composableLambda(
                            -1748881184,
                            new ItemSlot(width, node, leading, text, style, trailing),
                            composer),
                    composer, 3072);
        } else {
            // When skipped, the caller's options and slots are kept, so these are the arguments
            // recorded below.
            composer.skipToGroupEnd();
            options = renderOptions;
            leading = leadingSlot;
            trailing = trailingSlot;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new TableArgs(text, node, style, options, leading, trailing, changedFlags);
        }
    }

    /**
     * Renders one cell's content as styled text. The style's span style wraps everything appended
     * from the source, and the measured layout is cached.
     */
    public static final void TableCell(
            String text, AbstractSource node, TextStyleSpec style, int maxLines,
            int overflow, RenderOptions options, UiComposer composer, int changedFlags) {
        node.getClass();
        composer.startRestartGroup(2102856305);
        int dirty;
        // A slot is compared only when the caller left it zero; if the caller already sent the
        // node slot as 32 or 16, those bits are kept and changed(node) is not called.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(node) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInt(maxLines) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInt(overflow) ? 16384 : 8192;
        }
        // options takes the sixth slot: 131072 (0x20000) when changed, 65536 (0x10000) when not.
        int flags = (0x30000 & changedFlags) == 0 ? dirty | (composer.changed(options) ? 131072 : 65536) : dirty;

        // Skipping needs bit 0 clear and every slot holding its unchanged value: text 2, node 16,
        // style 128, maxLines 1024, overflow 8192 and options 65536 sum to 74898. One changed
        // argument, such as text at 4, breaks the match.
        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
            composer.startDefaults();
            // No parameter has a default, so the defaults block only skips its group when bit 0 of
            // changedFlags is set.
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            // The push and pop must stay paired, so that only the appended content receives the
            // style's span style.
            TextBuilder builder = new TextBuilder();
            builder.pushStyle(style.spanStyle);
            ComposeUtils.appendNode(builder, text, (MarkdownNode) node, options);
            builder.pop();
            TextResult textResult = builder.build();
            // palette, theme and density feed the measurement; the shapes local is read only for
            // its null check.
            ColorPalette palette = (ColorPalette) composer.consume(Locals.palette);
            ((ShapeValues) composer.consume(Locals.shapes)).getClass();
            Theme theme = (Theme) composer.consume(Locals.theme);
            DensityInfo density = (DensityInfo) composer.consume(LocalNamespace.density);

            Object state = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            // The size state starts from a fixed packed value and is shared with the LayoutState
            // callback created further down.
            if (state == empty) {
                state = ResultUtils.stateOf(new ColorValue(9205357640488583168L));
                composer.updateRememberedValue(state);
            }
            ObservableState sizeState = (ObservableState) state;

            Object mapValue = composer.rememberedValue();
            if (mapValue == empty) {
                // mapState is remembered once and is also handed to the ValueFormatter given to
                // measure.
                mapValue = new MapState();
                composer.updateRememberedValue(mapValue);
            }
            MapState mapState = (MapState) mapValue;
            mapState.getClass();

            PersistentMapImpl emptyMap = PersistentMapImpl.EMPTY;
            ReadMap syntaxHighlighter = emptyMap;
            syntaxHighlighter.getClass();
            // An empty mapState leaves the shared EMPTY map in place; otherwise its entries are
            // copied into a map built from EMPTY, and that snapshot is what the change check and
            // measure see.
            if (!mapState.isEmpty()) {
                MapBuilder mapBuilder = new MapBuilder(emptyMap);
                mapBuilder.putAll(mapState);
                syntaxHighlighter = mapBuilder.build();
            }

            // measuredSize is used only for the change check; measure reads the state again.
            long measuredSize = ((ColorValue) sizeState.getValue()).packed;
            boolean textChanged = composer.changed(textResult);
            ColorSchemeKey key = ColorSchemeKey.key;
            // Because | does not short-circuit, every changed call runs on every run; the cached
            // map is rebuilt when the text, key, palette, theme ordinal, measured size or
            // highlighter snapshot changes.
            boolean inputsChanged = textChanged | composer.changed(key) | composer.changed(palette)
                    | composer.changedInt(theme.ordinal());
            boolean changed = composer.changedLong(measuredSize) | inputsChanged | composer.changed(syntaxHighlighter);
            Object measured = composer.rememberedValue();
            if (changed || measured == empty) {
                // The measure result becomes the single value of a map under ColorSchemeKey.key,
                // and that map is passed to draw.
                measured = PairMaps.mapOf(key,
                        SeriesFactory.measure(textResult, node, palette, density,
                                ((ColorValue) sizeState.getValue()).packed, theme, syntaxHighlighter,
                                0.0F, false, null, null,
                                new ValueFormatter(mapState, (byte) 0), 3456));
                composer.updateRememberedValue(measured);
            }
            Map map = (Map) measured;

            Object callback = composer.rememberedValue();
            // The onLayout callback is created once around sizeState, so the same instance is
            // reused across runs.
            if (callback == empty) {
                callback = new LayoutState(sizeState, (byte) 16);
                composer.updateRememberedValue(callback);
            }
            Callback1 onLayout = (Callback1) callback;

            // flags >> 3 & 0x70 moves style's slot from 0x380 to 0x70, the second-argument slot
            // that matches style's place in draw: a changed style's 256 becomes 32.
            ChartDrawer.draw(
                    textResult, style, MarkdownTable.onLayout(EmptyModifier.INSTANCE, onLayout),
                    0L, 0L, 0L, 0L, overflow, false, maxLines,
                    0, map, null, composer,
                    flags >> 3 & 0x70 | 0x180, flags >> 6 & 0x380 | 0xe000 & flags << 3, 176120);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new TableCellArgs(text, node, style, maxLines, overflow, options, changedFlags);
        }
    }

    public static final void TableHeaderRow(String text, AbstractSource node, float width, TextStyleSpec style,
            VerticalAlign verticalAlignment, int maxLines, int overflow, RenderOptions options, UiComposer composer,
            int changedFlags) {
        // The four setters are fetched once and applied to the row node and then to each cell
        // node.
        NodeSetter setModifier = ComposeUiNode.setModifier;
        NodeSetter setKeyHash = ComposeUiNode.setCompositeKeyHash;
        NodeSetter setLocals = ComposeUiNode.setCompositionLocalMap;
        NodeSetter setPolicy = ComposeUiNode.setMeasurePolicy;
        composer.startRestartGroup(-592188021);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(node) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedFloat(width) ? 256 : 128;
        }
        // Slots: text 0xe, node 0x70, width 0x380, style 0x1c00. 0x1b6000 fixes the alignment,
        // maxLines and overflow slots, and options sits at 0x1c00000.
        int withStyle = ((changedFlags & 0xc00) == 0 ? dirty | (composer.changed(style) ? 2048 : 1024) : dirty)
                | 0x1b6000;
        int flags = (0xc00000 & changedFlags) == 0
                ? withStyle | (composer.changed(options) ? 8388608 : 4194304) : withStyle;
        VerticalAlign alignment;
        // 4793490 is 0x492492, the mask without bit 0, checked the same way as in TableCell.
        if (composer.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                alignment = verticalAlignment;
            } else {
                // A fresh run replaces the passed alignment, overflow and maxLines with top, 2 and
                // 1; only a skipped defaults block keeps the caller's values.
                alignment = Alignments.top;
                overflow = 2;
                maxLines = 1;
            }
            composer.endDefaults();

            ((MarkdownDimens) composer.consume(Locals.dimens)).getClass();
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The header row gets the given width plus wrapHeight; the body row sets the width
            // only.
            UiModifier rowModifier = Dimens.wrapHeight(SizeModifiers.withSize(base, width, 0.0F, 2));
            int shifted = flags >> 6;
            // Alignment's bits at 0xe000 are shifted right 6 and then 3, landing at 0x70, the slot
            // of rowMeasurePolicy's second argument.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composer,
                    (shifted & 0x380) >> 3 & 0x70);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = PanelLayout.materializeModifier(composer, rowModifier);
            NodeFactory.INSTANCE.getClass();
            composer.startNode();
            // While the composer is inserting, createNode builds a new node; otherwise useNode
            // reuses the current one, and the setters then apply policy, locals, key hash and
            // modifier.
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, locals);
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeUpdates.reconcileKeyHash(composer);
            NodeUpdates.set(setModifier, composer, materialized);

            composer.startReplaceGroup(1548954149);
            Iterable iterable = node.getItems();
            ArrayList list = new ArrayList<>();
            // Only children of type TagKeys.cell become cells, in their original order; other
            // children emit nothing.
            for (Object item : iterable) {
                if (Intrinsics.areEqual(((AbstractSource) item).type, TagKeys.cell)) {
                    list.add(item);
                }
            }

            int size = list.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = list.get(position);
                position++;
                int next = index + 1;
                // index counts cells from 0; it can go negative only after overflowing, which
                // throws.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }

                AbstractSource cell = (AbstractSource) item;
                // Every cell gets 16 units of padding and the same weight of 1.0, so the cells
                // share the row width equally.
                UiModifier padded = PaddingModifiers.padding(base, 16.0F).then(new WeightModifier(1.0F, true));
                boolean indexChanged = composer.changedInt(index);
                Object semantics = composer.rememberedValue();
                // The IndexKey (variant 6) is rebuilt only when this cell's index changed; the
                // first header cell gets 0 and the second gets 1.
                if (indexChanged || semantics == ComposerMarkers.empty) {
                    semantics = new IndexKey(index, (byte) 6);
                    composer.updateRememberedValue(semantics);
                }
                UiModifier cellModifier = BoxBuilder.semantics(padded, false, (Callback1) semantics);
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                        Alignments.START, composer, 0);
                int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap cellLocals = composer.currentLocals();
                UiModifier cellMaterialized = PanelLayout.materializeModifier(composer, cellModifier);
                NodeFactory.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy);
                NodeUpdates.set(setLocals, composer, cellLocals);
                NodeUpdates.set(setKeyHash, composer, cellKeyHash);
                NodeUpdates.reconcileKeyHash(composer);
                NodeUpdates.set(setModifier, composer, cellMaterialized);
                // maxLines, overflow and options move from 0x70000, 0x380000 and 0x1c00000 right
                // by 6 into TableCell's 0x1c00, 0xe000 and 0x70000. The node and style slots stay
                // 0 because the cell and the copied style are new values that TableCell compares
                // itself.
                TableCell(text, cell,
                        TextStyleSpec.copy(style, 0L, 0L, FontWeights.headerWeight, null, 0L, 0L, 0L, null, 16777211),
                        maxLines, overflow, options, composer,
                        flags & 0xe | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted);
                // endGroup(true) closes the cell node; after the loop, the replace group and then
                // the row node are closed.
                composer.endGroup(true);
                index = next;
            }

            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            alignment = verticalAlignment;
        }

        // The recorded alignment, maxLines and overflow are the resolved values, defaults
        // included.
        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new TableHeaderRowArgs(text, node, width, style, alignment, maxLines, overflow,
                    options, changedFlags);
        }
    }

    /**
     * Lays out a body row the same way as the header row, but in the plain style. The row
     * index is read from a composition local.
     */
    public static final void TableRow(String text, AbstractSource node, float width, TextStyleSpec style,
            int rowIndex, VerticalAlign alignment, int maxLines, int overflow, RenderOptions options,
            UiComposer composer, int changedFlags) {
        NodeSetter setModifier = ComposeUiNode.setModifier;
        NodeSetter setKeyHash = ComposeUiNode.setCompositeKeyHash;
        NodeSetter setLocals = ComposeUiNode.setCompositionLocalMap;
        NodeSetter setPolicy = ComposeUiNode.setMeasurePolicy;
        composer.startRestartGroup(-865671815);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(node) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedFloat(width) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(style) ? 2048 : 1024;
        }
        // Fixed bits fill the slots for the index, alignment, maxLines and overflow parameters.
        int flags = ((changedFlags & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0xdb0000;
        // options is the ninth parameter, so its slot is 0xe000000: 67108864 when changed,
        // 33554432 when not.
        if ((0x6000000 & changedFlags) == 0) {
            flags |= composer.changed(options) ? 67108864 : 33554432;
        }
        VerticalAlign rowAlignment;
        // 38347922 is 0x2492492, the mask without bit 0, checked the same way as in TableCell.
        if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.startDefaults();
            int defaultsFlags;
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                rowAlignment = alignment;
                // Both branches clear 0xe000, the rowIndex slot, before the flags are shifted
                // below.
                defaultsFlags = flags & ~0xe000;
            } else {
                // On a fresh run, the passed index, alignment, maxLines and overflow are replaced
                // by the local's value, top, 1 and 2.
                rowIndex = ((Number) composer.consume(LocalRowIndex)).intValue();
                rowAlignment = Alignments.top;
                defaultsFlags = flags & ~0xe000;
                maxLines = 1;
                overflow = 2;
            }
            composer.endDefaults();

            ((MarkdownDimens) composer.consume(Locals.dimens)).getClass();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.withSize(base, width, 0.0F, 2);
            // Shifting right by 9 brings alignment from 0x70000 to 0x380, and maxLines, overflow
            // and options from 0x380000, 0x1c00000 and 0xe000000 to 0x1c00, 0xe000 and 0x70000,
            // which are TableCell's fourth to sixth slots.
            int shifted = defaultsFlags >> 9;
            // The extra >> 3 & 0x70 places alignment in the slot of rowMeasurePolicy's second
            // argument.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, rowAlignment, composer,
                    (shifted & 0x380) >> 3 & 0x70);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = PanelLayout.materializeModifier(composer, rowModifier);
            NodeFactory.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, locals);
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeUpdates.reconcileKeyHash(composer);
            NodeUpdates.set(setModifier, composer, materialized);

            composer.startReplaceGroup(233584653);
            Iterable iterable = node.getItems();
            ArrayList list = new ArrayList<>();
            for (Object item : iterable) {
                if (Intrinsics.areEqual(((AbstractSource) item).type, TagKeys.cell)) {
                    list.add(item);
                }
            }

            int size = list.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = list.get(position);
                position++;
                int next = index + 1;
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }

                AbstractSource cell = (AbstractSource) item;
                UiModifier padded = PaddingModifiers.padding(base, 16.0F).then(new WeightModifier(1.0F, true));
                // The CountKey (variant 1) pairs rowIndex with the cell index, and a change in
                // either rebuilds it; for example, row 2's third cell gives CountKey(2, 2).
                boolean keyChanged = composer.changedInt(rowIndex) | composer.changedInt(index);
                Object semantics = composer.rememberedValue();
                if (keyChanged || semantics == ComposerMarkers.empty) {
                    semantics = new CountKey(rowIndex, index, (byte) 1);
                    composer.updateRememberedValue(semantics);
                }
                UiModifier cellModifier = BoxBuilder.semantics(padded, false, (Callback1) semantics);
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                        Alignments.START, composer, 0);
                int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap cellLocals = composer.currentLocals();
                UiModifier cellMaterialized = PanelLayout.materializeModifier(composer, cellModifier);
                NodeFactory.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy);
                NodeUpdates.set(setLocals, composer, cellLocals);
                NodeUpdates.set(setKeyHash, composer, cellKeyHash);
                NodeUpdates.reconcileKeyHash(composer);
                NodeUpdates.set(setModifier, composer, cellMaterialized);
                // style is passed unchanged, so its slot 0x1c00 shifted right 3 fills TableCell's
                // 0x380; text keeps 0xe, and the node slot is left 0 because the cell differs from
                // node.
                TableCell(text, cell, style, maxLines, overflow, options, composer,
                        defaultsFlags & 0xe | defaultsFlags >> 3 & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                                | 0x70000 & shifted);
                composer.endGroup(true);
                index = next;
            }

            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            rowAlignment = alignment;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new TableRowArgs(text, node, width, style, rowIndex, rowAlignment, maxLines,
                    overflow, options, changedFlags);
        }
    }
}
