/*
 * Composable body that draws one note entry inside a column: a box that holds the card menu, then
 * a row with the entry's title and either an action button or a plain description line. The item's
 * record supplies the title and description, and the view model's current path is used to shorten
 * the title. The selection, menu state, card size and open callback are passed on to the menu and
 * the action. All state comes in through the constructor, and invoke only reads it while it emits
 * nodes.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class FileRowContent implements SuspendFunction3 {
    public final GridViewModel viewModel;
    public final PullRefreshStatus item;
    public final List selection;
    public final MutableState menuOpen;
    public final MutableState cardSize;
    public final boolean showLabels;
    public final Function2 openNote;

    public FileRowContent(GridViewModel viewModel, PullRefreshStatus item, List selection, MutableState menuOpen,
                          MutableState cardSize, boolean showLabels, Function2 openNote) {
        this.viewModel = viewModel;
        this.item = item;
        this.selection = selection;
        this.menuOpen = menuOpen;
        this.cardSize = cardSize;
        this.showLabels = showLabels;
        this.openNote = openNote;
    }

    /**
     * Receives the column scope, the composer and packed change flags. The whole entry is emitted
     * only when the composer asks for it; otherwise the body skips to its group end and keeps the
     * earlier output.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ColumnScope scope = (ColumnScope) first;
        Composer composer = (Composer) second;
        int intValue = ((Number) third).intValue();
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // The measure policy, key hash, composition locals and modifier are all gathered
            // before the box node starts, so they can be written into it right after.
            MeasurePolicy measurePolicy = LayoutKt.measurePolicyFor(ComposeUiNode.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Alignment base = Alignment.INSTANCE;
            Modifier modifier = PanelLayout.modifierFor(composer, base);
            Validation.shared.getClass();
            // When the composer is inserting, a new node is created; on recomposition the existing
            // node is reused, and the setters below only rewrite its properties.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocalMap = ComposeUiNode.setCompositionLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ComposeUiNode.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, hashCode);
            Updater.init(composer);
            NodeSetter setModifier = ComposeUiNode.setModifier;
            Updater.set(setModifier, composer, modifier);
            GridViewModel viewModel = this.viewModel;
            PullRefreshStatus item = this.item;
            List selection = this.selection;
            // The card menu is emitted as the first child of the box, and the row built next
            // follows it inside the same box.
            PullRefreshKt.NoteCardMenu(viewModel, item, selection, this.menuOpen, this.cardSize, (UiComposer) composer, 27656);
            CacheRecord record = item.record;
            Modifier rowModifier = ModifierKt.sizeOf(base, 10.0f);
            // The row node repeats the box's sequence, nested inside it: gather, start, create or
            // reuse, then set its properties.
            RowMeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(Arrangements.rowArrangement, ComposeUiNode.rowAlignment, composer, 54);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedRowModifier = PanelLayout.modifierFor(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            MiscUtils.updateKeyHash(rowHashCode, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materializedRowModifier);
            String s;
            // Without labels, an expandable entry shows its record name. Otherwise the title is
            // shown relative to the current path.
            if (!showLabels && item.isExpandable) {
                composer.startReplaceGroup(-2132611434);
                composer.endReplaceGroup(false);
                s = record.getName();
            } else {
                composer.startReplaceGroup(-2133007986);
                // Show the title relative to the current path, dropping the separator after it.
                String value = (String) Updater.observeState(CloudIcons.flowOf(viewModel.currentPath), composer).getValue();
                int length = value.length();
                String title = record.title;
                s = length == 0 || !title.startsWith(value + "/") ? title : title.substring(value.length() + 1);
                composer.endReplaceGroup(false);
            }
            Modifier titleModifier = ModifierKt.paddingOf(base, 0.0f, 0.0f, 0.0f, 6.0f, 7);
            ItemStyle style = ItemStyle.merge(((Typography) composer.consume(LocalStyles.typography)).titleStyle, 0L, 0L,
                StyleConstants.titleWeight, null, 0L, 0L, 0L, null, 16777211);
            ComposeScope paletteKey = Curves.localPalette;
            TextKt.Text(s, titleModifier, ((Palette) composer.consume(paletteKey)).titleColor, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
            // A record whose value is an ErrorResult shows its description as an action button;
            // any other record shows the description as two-line-limited plain text.
            if (record.getValue() instanceof ErrorResult) {
                composer.startReplaceGroup(-2132100368);
                String description = record.description;
                boolean selectionChanged = composer.changed(selection);
                Function2 openNote = this.openNote;
                // The single | evaluates every check even after one reports a change. The click
                // handler is rebuilt only when the selection, the open callback, the item or the
                // view model changed, or when nothing has been remembered yet; otherwise the
                // cached ActionClick is reused across recompositions.
                boolean changed = selectionChanged | composer.changedInstance(openNote) | composer.changed(item) | composer.changed(viewModel);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == ComposerMarkers.EMPTY) {
                    ActionClick click = new ActionClick(selection, openNote, item, viewModel, (byte) 0);
                    composer.updateRememberedValue(click);
                    remembered = click;
                }
                SeriesFactory.actionButton(description, (Job) remembered, composer, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2131463194);
                TextKt.Text(record.description, base, ((Palette) composer.consume(paletteKey)).subtitleColor, 0L, null, 0L, 0L, 2, false, 0, 0,
                    null, composer, 48, 384, 258040);
                composer.endReplaceGroup(false);
            }
            // These two closes end the row node first and then the box node, in reverse order of
            // how they were started.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
