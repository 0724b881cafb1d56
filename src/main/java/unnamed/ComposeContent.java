/*
 * Renders one of three composable bodies, chosen by kind, from value, content and config. Kind 0
 * builds a modifier from value and config and emits a column node that renders content. Kind 1
 * lays out a file entry: a select button, then a row with an icon, a spacer and a label taken from
 * the entry path. Any other kind emits a box node, with a modifier derived from a state
 * transition, and renders content in config's scope. Each branch opens its node, writes policy,
 * locals, key and modifier through setters, then renders or emits its children.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ComposeContent implements eh0 {
    /**
     * Chooses the branch of g: 0 and 1 have their own bodies, and any other value, including the 2
     * set by the three-argument constructor, takes the default branch.
     */
    public final byte kind;
    public final Object value;
    public final SuspendFunctionBase content;
    public final Object config;

    public ComposeContent(Object value, Object config, SuspendFunctionBase content, byte kind) {
        this.kind = kind;
        this.value = value;
        this.config = config;
        this.content = content;
    }

    public ComposeContent(StateTransition transition, ColumnSlot columnSlot, ContentScope contentScope) {
        this.kind = 2;
        this.value = transition;
        this.content = columnSlot;
        this.config = contentScope;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                zh0 composer = (zh0) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // N gets bit 0 of the flags and whether their low two bits differ from 2 (flags 2
                // give false, 0 or 3 give true); when N returns false the whole body is replaced
                // by Q.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    e91 croppedHeight = x1.T(Dimens.expand(vr0.A((e91) this.value, 0.0F, 8.0F, 1)), (s32) this.config, 14);
                    ColumnSlot layout = (ColumnSlot) this.content;
                    // Policy, composite key, locals and applied modifier are all computed before
                    // the node is opened, then written into it by the setters below.
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.COLUMN, LayoutKeys.COLUMN_ALIGNMENT, composer, 0);
                    int key = CompositeKeys.currentKey(composer);
                    LocalValues density = composer.l();
                    e91 applied = PanelLayout.apply(composer, croppedHeight);
                    UiNodes.INSTANCE.getClass();
                    composer.a0();
                    // S chooses between k() and j0() before any setter runs; every branch repeats
                    // this step before writing to the node.
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.j0();
                    }
                    NodeUpdates.set(LayoutKeys.SET_POLICY, composer, policy);
                    NodeUpdates.set(LayoutKeys.SET_LOCALS, composer, density);
                    NodeSetter keySetter = LayoutKeys.SET_KEY;
                    // The key setter runs only when S is set or K returns something other than the
                    // current key, so an unchanged key is not written again.
                    if (composer.S || !Intrinsics.areEqual(composer.K(), key)) {
                        KeyUpdates.setKey(key, composer, key, keySetter);
                    }
                    NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer, applied);
                    layout.render(ColumnScopes.INSTANCE, composer, 6);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                zh0 composer2 = (zh0) composerArg;
                int intValue = ((Number) changedArg).intValue();
                ah0 function1 = (ah0) this.content;
                FileEntry entry = (FileEntry) this.config;
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    CompositionKey dimensionsKey = ThemeLocals.DIMENSIONS;
                    ((ThemeDimensions) composer2.j(dimensionsKey)).getClass();
                    RootModifier root = RootModifier.INSTANCE;
                    e91 start = vr0.y(root, 10.0F);
                    // The button is selected only when value, as a String, equals this entry's
                    // path.
                    boolean selected = Intrinsics.areEqual((String) this.value, entry.path);
                    // The action is rebuilt and stored with g0 when f(function1) or h(entry)
                    // returns true, or K returns the EMPTY marker; otherwise the value from K is
                    // reused.
                    boolean needsUpdate = composer2.f(function1) | composer2.h(entry);
                    Object onSelect = composer2.K();
                    if (needsUpdate || onSelect == ComposerMarkers.EMPTY) {
                        onSelect = new EntrySelectAction(function1, entry, (byte) 8);
                        composer2.g0(onSelect);
                    }
                    SelectionControls.selectButton(selected, (ah0) onSelect, start, false, null, composer2, 0, 56);
                    ((ThemeDimensions) composer2.j(dimensionsKey)).getClass();
                    e91 startPadding = vr0.y(root, 10.0F);
                    RowPolicy rowPolicy = RowPolicies.create(
                        Arrangements.ROW,
                        LayoutKeys.ROW_ALIGNMENT,
                        composer2,
                        54
                    );
                    // Unlike the other branches, the key here is the hash of T, is set without
                    // comparison, and is followed by NodeUpdates.commit before the modifier.
                    int hashCode = Long.hashCode(composer2.T);
                    LocalValues density2 = composer2.l();
                    e91 applied2 = PanelLayout.apply(composer2, startPadding);
                    UiNodes.INSTANCE.getClass();
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k();
                    } else {
                        composer2.j0();
                    }
                    NodeUpdates.set(LayoutKeys.SET_POLICY, composer2, rowPolicy);
                    NodeUpdates.set(LayoutKeys.SET_LOCALS, composer2, density2);
                    NodeUpdates.set(LayoutKeys.SET_KEY, composer2, hashCode);
                    NodeUpdates.commit(composer2);
                    NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer2, applied2);
                    e91 iconSize = SizeModifiers.size(root, 50.0F);
                    co.w(
                        0,
                        12,
                        0L,
                        composer2,
                        IconSet.defaultIcon(),
                        iconSize,
                        null
                    );
                    ((ThemeDimensions) composer2.j(dimensionsKey)).getClass();
                    Spacers.space(10.0F, composer2, 0);
                    String path = entry.path;
                    // The label text is StringOps.afterLast applied to path with "/" as the
                    // separator and path itself as the third argument.
                    TextLabels.label(
                        StringOps.afterLast(path, "/", path),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer2,
                        0,
                        24960,
                        241662
                    );
                    composer2.p(true);
                } else {
                    composer2.Q();
                }
                return unit;
            }
            default: {
                zh0 composer3 = (zh0) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer3.N(intValue & 1, (intValue & 3) != 2)) {
                    // value becomes an ItemLambda wrapped in a LambdaModifier, and the box policy
                    // comes from the box alignment rather than a column policy.
                    StateTransition transition = (StateTransition) this.value;
                    ItemLambda itemLambda = new ItemLambda(transition, (byte) 3);
                    LambdaModifier modifier = new LambdaModifier(itemLambda);
                    ColumnSlot columnSlot = (ColumnSlot) this.content;
                    ContentScope direction = (ContentScope) this.config;
                    BoxPolicy align = BoxPolicies.create(LayoutKeys.BOX_ALIGNMENT, false);
                    int key = CompositeKeys.currentKey(composer3);
                    LocalValues density3 = composer3.l();
                    e91 applied3 = PanelLayout.apply(composer3, modifier);
                    UiNodes.INSTANCE.getClass();
                    composer3.a0();
                    if (composer3.S) {
                        composer3.k();
                    } else {
                        composer3.j0();
                    }
                    NodeUpdates.set(LayoutKeys.SET_POLICY, composer3, align);
                    NodeUpdates.set(LayoutKeys.SET_LOCALS, composer3, density3);
                    NodeSetter keySetter = LayoutKeys.SET_KEY;
                    if (composer3.S || !Intrinsics.areEqual(composer3.K(), key)) {
                        KeyUpdates.setKey(key, composer3, key, keySetter);
                    }
                    NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer3, applied3);
                    columnSlot.render(direction, composer3, 6);
                    composer3.p(true);
                } else {
                    composer3.Q();
                }
                return unit;
            }
        }
    }
}
