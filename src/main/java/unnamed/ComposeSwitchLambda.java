/*
 * Implements five composable or callback bodies behind one two-argument lambda, chosen by the mode
 * byte, with target holding a different object in each mode. Mode 0 plays a focus sound effect on
 * a host view. Modes 1 and 3 emit a row or box node around slot content. Mode 2 shows an entry's
 * index followed by a row with an icon and the file name. Any other mode shows target as text. The
 * composable modes all share the same skip check and the same node create-or-reuse sequence.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.os.Build;
import android.view.SoundEffectConstants;

public final class ComposeSwitchLambda implements BiCallback {
    public final byte mode;
    public final Object target;

    public ComposeSwitchLambda(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    // Dispatches on the mode the lambda was created with.
    @Override
    public final Object invoke(Object first, Object second) {
        byte mode = this.mode;
        // The empty modifier is the base that modes 1 to 3 build on before materializing.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    // In mode 0 first is a focus direction and second a Boolean that is passed to
                    // the newer sound API.
                    int direction = ((FocusDirectionValue) first).value;
                    boolean booleanValue = (Boolean) second;
                    Integer integer = FocusDirectionMapper.toAndroidDirection(direction);
                    // A direction with no Android mapping plays no sound.
                    if (integer != null) {
                        int intValue = integer;
                        // From API 31 the compat helper picks the effect and also receives the
                        // Boolean; older versions use the platform constant for the direction
                        // only.
                        int effect = Build.VERSION.SDK_INT >= 31 ? SoundEffectCompat31.INSTANCE.effectFor(intValue, booleanValue)
                                : SoundEffectConstants.getContantForFocusDirection(intValue);
                        ((ComposeHostView) target).playSoundEffect(effect);
                    }
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) first;
                    int changed = ((Number) second).intValue();
                    // Runs the body unless the composer allows skipping; for example changed = 2
                    // passes 0 and false, while changed = 3 passes 1 and true. When it does not
                    // run, skipToGroupEnd keeps the group structure consistent.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        LayoutArrangement arrangement = Arrangements.center;
                        VerticalAlignment alignment = UiNodeConstants.centerVertically;
                        TriCallback content = ((RowSlot) target).content;
                        RowPolicy policy = RowPolicies.create(arrangement, alignment, composer, 54);
                        int keyHash = CompositeKeys.currentHash(composer);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
                        NodeCompanion.INSTANCE.getClass();
                        // startReusableNode must be paired with endNode(true) below; a new node is
                        // created only while inserting, otherwise the existing one is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeConstants.setLocals, composer, locals);
                        KeyHashSetter keyHashSetter = UiNodeConstants.setKeyHash;
                        // The key hash is written only on insertion or when the remembered value
                        // differs from the current hash, which avoids redundant updates.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            MiscUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(UiNodeConstants.setModifier, composer, materialized);
                        // Content is invoked inside the node with the row scope, so the children
                        // it emits belong to this row.
                        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) first;
                    int changed = ((Number) second).intValue();
                    // In mode 2 target is a file entry whose index and path are displayed.
                    IndexedFileEntry entry = (IndexedFileEntry) target;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String label = String.valueOf(entry.index);
                        LocalKey themeKey = ThemeLocals.localTheme;
                        ((ThemeValues) composer.consume(themeKey)).getClass();
                        // The index label is emitted before the row node starts, so it sits beside
                        // the row rather than inside it.
                        TextViews.text(label, PaddingModifiers.padding(modifier, 10.0F), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                        ((ThemeValues) composer.consume(themeKey)).getClass();
                        UiModifier rowModifier = PaddingModifiers.padding(modifier, 10.0F);
                        RowPolicy policy = RowPolicies.create(Arrangements.start, UiNodeConstants.centerVertically, composer, 54);
                        // Unlike modes 1 and 3, the key hash is taken from the composer's compound
                        // key and set on every run, followed by applyHash.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, rowModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeConstants.setLocals, composer, locals);
                        NodeUpdater.set(UiNodeConstants.setKeyHash, composer, hashCode);
                        NodeUpdater.applyHash(composer);
                        NodeUpdater.set(UiNodeConstants.setModifier, composer, materialized);
                        UiModifier iconModifier = SizeModifiers.size(modifier, 50.0F);
                        IconViews.icon(0, 12, 0L, composer, AppResources.entryIcon(), iconModifier, null);
                        ((ThemeValues) composer.consume(themeKey)).getClass();
                        Identity.spacer(10.0F, composer, 0);
                        // Only the part after the last "/" is shown, and the whole path when there
                        // is no slash; for example "docs/notes.md" displays "notes.md".
                        String path = entry.file.path;
                        TextViews.text(StringHelpers.substringAfterLast(path, "/", path), null, 0L, 0L, null, 0L, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                                241662);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) first;
                    int changed = ((Number) second).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The click handler is created only on first composition, when the slot
                        // holds the empty marker, and is stored so that later runs reuse the same
                        // instance.
                        Object remembered = composer.rememberedValue();
                        if (remembered == ComposerMarkers.EMPTY) {
                            remembered = new ClickActionHandler((byte) 22);
                            composer.updateRememberedValue(remembered);
                        }
                        UiModifier semanticsModifier = BoxBuilder.build(modifier, false, (UnaryCallback) remembered);
                        // In mode 3 target is a state whose current value is the content lambda,
                        // read again on every run.
                        ValueSource contentState = (StateValue) target;
                        BoxPolicy policy = BoxPolicies.boxPolicy(UiNodeConstants.topStart, false);
                        int keyHash = CompositeKeys.currentHash(composer);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, semanticsModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeConstants.setLocals, composer, locals);
                        KeyHashSetter keyHashSetter = UiNodeConstants.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            MiscUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(UiNodeConstants.setModifier, composer, materialized);
                        ((BiCallback) contentState.getValue()).invoke(composer, 0);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) first;
                    int changed = ((Number) second).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // In the default mode target is the string to display.
                        TextViews.text((String) target, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
