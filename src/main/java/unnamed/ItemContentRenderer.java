/*
 * Renders one row of a lazy list for a given item index. The tag chooses between a plain entry row
 * and a selectable card. Both paths first complete the changed flags for the scope and the index,
 * then either run the body inside a replace group or skip to the group's end. The card path reads
 * a shared selection state to pick its colors, border and elevation, and remembers a click action
 * keyed on the selection and the index.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class ItemContentRenderer implements QuaternaryFunction {

    /**
     * 0 selects the entry row, and any other value selects the selectable card.
     */
    public final byte tag;
    /**
     * For tag 0 this is cast to the row's click callback, and for other tags to the shared
     * selection state.
     */
    public final Object actionId;
    public final List items;

    @Override
    public final Object invoke(final Object scope, final Object index, final Object composer, final Object changed) {
        final Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0: {
                final ItemScope itemScope = (ItemScope) scope;
                final int intValue = ((Number) index).intValue();
                final ComposerHandle composerHandle = (ComposerHandle) composer;
                final int intValue2 = ((Number) changed).intValue();
                int n3 = intValue2;
                // When the caller left bits 0x6 unset, they are filled from composer.changed on
                // the scope: 4 when it changed, 2 otherwise. Bits 0x30 are filled the same way for
                // the index, with 32 or 16.
                if ((intValue2 & 0x6) == 0x0) {
                    n3 = intValue2 | (composerHandle.changed(itemScope) ? 4 : 2);
                }
                if ((intValue2 & 0x30) == 0x0) {
                    n3 |= composerHandle.changedInt(intValue) ? 32 : 16;
                }
                // The body is skipped only when shouldExecute declines. It receives bit 0x1 and
                // whether the 0x93 bits differ from 0x92.
                if (composerHandle.shouldExecute(n3 & 0x1, (n3 & 0x93) != 0x92)) {
                    final PathEntry entry = (PathEntry) this.items.get(intValue);
                    // Every startReplaceGroup here is matched by an endReplaceGroup on the same
                    // path, which keeps the composer's groups balanced.
                    composerHandle.startReplaceGroup(-306227369);
                    EntryRows.entryRow(new EntryLabel(entry.primary, entry.secondary), (UnaryFunction) this.actionId, 0L, composerHandle, 0, 4);
                    composerHandle.endReplaceGroup(false);
                }
                else {
                    composerHandle.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final ItemScope itemScope = (ItemScope) scope;
                final int intValue = ((Number) index).intValue();
                final ComposerHandle composerHandle = (ComposerHandle) composer;
                final int intValue2 = ((Number) changed).intValue();
                final ObservableState selection = (ObservableState) this.actionId;
                int n3 = intValue2;
                if ((intValue2 & 0x6) == 0x0) {
                    n3 = intValue2 | (composerHandle.changed(itemScope) ? 4 : 2);
                }
                if ((intValue2 & 0x30) == 0x0) {
                    n3 |= composerHandle.changedInt(intValue) ? 32 : 16;
                }
                if (composerHandle.shouldExecute(n3 & 0x1, (n3 & 0x93) != 0x92)) {
                    final NoteImporter noteImporter = (NoteImporter) this.items.get(intValue);
                    composerHandle.startReplaceGroup(-144404203);
                    final SelectionStatus value = (SelectionStatus) selection.getValue();
                    final boolean selected;
                    // An item counts as selected only when the state holds a SelectedStatus whose
                    // index equals this row's index. Any other status leaves every row unselected.
                    if (value instanceof SelectedStatus && ((SelectedStatus) value).index == intValue) {
                        selected = true;
                    }
                    else {
                        selected = false;
                    }
                    final UiModifier modifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
                    final CornerShape shape = CardStyle.shape;
                    final LocalKey colorsKey;
                    final long containerColor;
                    // Selected cards use primary and onPrimary, while other cards use surface and
                    // onSurface. The palette key is set in both branches because later lookups
                    // reuse it.
                    if (selected) {
                        composerHandle.startReplaceGroup(-1944299571);
                        colorsKey = ColorLocals.colorPalette;
                        containerColor = ((ColorPalette) composerHandle.consume(colorsKey)).primary;
                    }
                    else {
                        composerHandle.startReplaceGroup(-1944298323);
                        colorsKey = ColorLocals.colorPalette;
                        containerColor = ((ColorPalette) composerHandle.consume(colorsKey)).surface;
                    }
                    composerHandle.endReplaceGroup(false);
                    final long contentColor;
                    if (selected) {
                        composerHandle.startReplaceGroup(-1944295313);
                        contentColor = ((ColorPalette) composerHandle.consume(colorsKey)).onPrimary;
                    }
                    else {
                        composerHandle.startReplaceGroup(-1944294001);
                        contentColor = ((ColorPalette) composerHandle.consume(colorsKey)).onSurface;
                    }
                    composerHandle.endReplaceGroup(false);
                    final CardColorSet colors = CardStyle.colors(containerColor, contentColor, composerHandle);
                    final BorderStrokeSpec border;
                    // Only unselected cards get a border, 2 wide in the primary color. The
                    // selected branch still opens and closes an empty group, so both paths emit a
                    // group.
                    if (!selected) {
                        composerHandle.startReplaceGroup(-1944291091);
                        border = UiBuilders.borderStroke(2.0f, ((ColorPalette) composerHandle.consume(colorsKey)).primary);
                        composerHandle.endReplaceGroup(false);
                    }
                    else {
                        composerHandle.startReplaceGroup(-143345865);
                        composerHandle.endReplaceGroup(false);
                        border = null;
                    }
                    // Elevation is 6 for a selected card and 2 for an unselected one.
                    final CardElevationSpec elevation = CardStyle.elevation(selected ? 6.0f : 2.0f, 30);
                    // The remembered action is rebuilt when the selection changed, or when the
                    // index counts as changed. The index counts as changed when bits 0x30 equal
                    // 32, or when the flags leave it open and changedInt reports a change.
                    final boolean invalid = composerHandle.changedBoolean(selected)
                            | (((n3 & 0x70 ^ 0x30) <= 32 || !composerHandle.changedInt(intValue)) && (n3 & 0x30) != 32 ? false : true);
                    Object remembered = composerHandle.rememberedValue();
                    // An empty slot also forces creation, so the first composition always stores
                    // an action.
                    if (invalid || remembered == ComposerSlots.EMPTY) {
                        remembered = new SelectItemAction(selected, selection, intValue);
                        composerHandle.updateRememberedValue(remembered);
                    }
                    Components.clickableCard((Producer) remembered, modifier, false, null, colors, elevation, border, null, Components.composableLambda(1629794134, new ItemCardContent(noteImporter, selected), composerHandle), composerHandle, 805306416, 396);
                    composerHandle.endReplaceGroup(false);
                }
                else {
                    composerHandle.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ItemContentRenderer(final List items, final Object actionId, final byte tag) {
        this.tag = tag;
        this.items = items;
        this.actionId = actionId;
    }
}
