/*
 * Holds five unrelated two-argument bodies in one class, chosen by a selector byte; the meaning of
 * the two untyped fields depends on that selector. Selector 0 paints a drawable, 1 opens a
 * text-action dialog for the current selection, 2 lays out a column from a palette with default
 * shapes and typography, 3 draws an animated checkbox for a sync state, and any other value draws
 * an icon for the current sync state. The vector icons in that last body are built on first use
 * and kept in static fields, so later calls reuse them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import io.github.prilarix.gitnote.R;

import java.util.ArrayList;

import kotlin.Unit;

public final class SyncStatusContent implements Lambda2 {
    public final byte selector;
    public final Object state;
    public final Object data;

    public SyncStatusContent(byte selector, int index, Object state, Object data) {
        this.selector = selector;
        this.state = state;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each case casts first, second, state and data to the types its body expects, so a
        // selector paired with objects of the wrong kind fails with a ClassCastException.
        byte selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        Object state = this.state;
        // The selector picks which of the bodies sharing this class runs.
        switch (selector) {
            case 0:
                {
                    PainterHolder holder = (PainterHolder) state;
                    Drawable drawable = (Drawable) data;
                    Composer composer = (Composer) first;
                    ((Number) second).intValue();
                    // The painter draws the drawable together with a string fetched through
                    // FileSource.getString.
                    holder.paint(drawable, composer, FileSource.getString(49));
                    return unit;
                }
            case 1:
                {
                    SelectionState manager = (SelectionState) state;
                    Job2 job = (Job2) data;
                    ScopeHolder scope = (ScopeHolder) first;
                    Context context = (Context) second;
                    // Editability, the result text and the anchor range are gathered before the
                    // dialog opens. With no result the text is null, and with no anchor the offset
                    // is null.
                    boolean editable = manager.isEditable();
                    TextResult result = manager.getResult();
                    String s = result != null ? result.text : null;
                    PackedOffset anchor = manager.anchor;
                    PackedOffset offset;
                    if (anchor != null) {
                        // The anchor packs two ints into one long, one in the high 32 bits and one
                        // in the low 32 bits. For example, (3L << 32) | 7 splits into 3 and 7,
                        // each half goes through getLineOffset, and ResultUtils.pack joins the two
                        // results again.
                        long packed = anchor.packedValue;
                        LayoutInfo layoutInfo = manager.layoutInfo;
                        // Both halves of the packed value are mapped separately.
                        offset = new PackedOffset(ResultUtils.pack(layoutInfo.getLineOffset((int) (packed >> 32)), layoutInfo.getLineOffset((int) (packed & 0xFFFFFFFFL))));
                    } else {
                        offset = null;
                    }
                    // The callback built here captures the manager, the job and the context for
                    // the dialog to use.
                    DialogUtils.show(scope, context, editable, s, offset, manager.menuState,
                        new FocusSearchCallback(manager, job, context, (byte) 26));
                    return unit;
                }
            case 2:
                {
                    Palette palette = (Palette) state;
                    ColumnSlot slot = (ColumnSlot) data;
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    // The column layout runs only when the composer's change check asks for it;
                    // otherwise the group is skipped and the earlier output stays.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        ColumnLayout.layout(palette, Shapes.defaultShapes, Defaults.typography, slot, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    SyncState syncState = (SyncState) state;
                    Job job = (Job) data;
                    Composer composer = (Composer) first;
                    ((Number) second).intValue();
                    // Case 3 has no skip check and always draws the checkbox, passing a string
                    // from FileSource.getString.
                    UiFocusUtils.AnimatedCheckbox(syncState, job, composer, FileSource.getString(1));
                    return unit;
                }
            default:
                {
                    SyncState syncState = (SyncState) state;
                    ResultHolder holder = (ResultHolder) data;
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    // Each sync state opens its own replace group key, so switching state replaces
                    // the previous icon's group instead of reusing it.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // An sh2 state draws a drawable resource as its icon, so this branch
                        // builds no vector.
                        if (syncState instanceof sh2) {
                            composer.startReplaceGroup(-1093612382);
                            IconKt.paintedIcon(ContextUtils.getColor(R.drawable.sync_error, composer), "Sync Error", (Modifier) holder.modifier, 0L,
                                composer, 56, 8);
                            composer.endReplaceGroup(false);
                        } else if (syncState instanceof DoneState) {
                            composer.startReplaceGroup(-1093604687);
                            // The done vector is built only while the static field is null; after
                            // that every call in any instance reuses the cached icon.
                            Modifier2 icon = CloudIcons.cloudDone;
                            if (icon == null) {
                                // The builder gets the icon's name and its 24-unit sizes, and the
                                // path below is filled with a solid black brush.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CloudDone", 24.0f, 24.0f,
                                    24.0f, 24.0f, 0L, 0, false, 96);
                                SolidColor brush = new SolidColor(Colors.black);
                                PathBuilder path = new PathBuilder((byte) 28);
                                path.moveTo(19.35f, 10.04f);
                                path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                                path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                                path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                                path.relativeCurveTo(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                                path.relativeVerticalLineTo(13.0f);
                                path.relativeCurveTo(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                                path.relativeCurveTo(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                                path.close();
                                path.moveTo(10.0f, 17.0f);
                                path.relativeLineTo(-3.5f, -3.5f);
                                path.relativeLineTo(1.41f, -1.41f);
                                path.lineTo(10.0f, 14.17f);
                                path.lineTo(15.18f, 9.0f);
                                path.relativeLineTo(1.41f, 1.41f);
                                path.lineTo(10.0f, 17.0f);
                                path.close();
                                // addPaths hands the collected path nodes and the brush to the
                                // builder before build produces the vector.
                                ImageVectorBuilder.addPaths(builder, (ArrayList) path.nodes, brush, 14336);
                                icon = builder.build();
                                // The cache is written only after build returns, so if building
                                // throws, the field stays null and the next call tries again.
                                CloudIcons.cloudDone = icon;
                            }
                            // The icon is drawn with the holder's modifier and a content
                            // description that names the state.
                            IconKt.vectorIcon(48, 8, 0L, composer, icon, (Modifier) holder.modifier, "Sync Done");
                            composer.endReplaceGroup(false);
                        } else if (Intrinsics.areEqual(syncState, PullingState.INSTANCE)) {
                            composer.startReplaceGroup(-1093597549);
                            // Same build-once caching as the done icon, kept in
                            // TextUtils.cloudDownload.
                            Modifier2 icon = TextUtils.cloudDownload;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CloudDownload", 24.0f, 24.0f,
                                    24.0f, 24.0f, 0L, 0, false, 96);
                                SolidColor brush = new SolidColor(Colors.black);
                                PathBuilder path = new PathBuilder((byte) 28);
                                path.moveTo(19.35f, 10.04f);
                                path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                                path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                                path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                                path.relativeCurveTo(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                                path.relativeVerticalLineTo(13.0f);
                                path.relativeCurveTo(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                                path.relativeCurveTo(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                                path.close();
                                // Everything up to the first close repeats the done icon's outline
                                // exactly; only this second subpath differs.
                                path.moveTo(17.0f, 13.0f);
                                path.relativeLineTo(-5.0f, 5.0f);
                                path.relativeLineTo(-5.0f, -5.0f);
                                path.relativeVerticalLineTo(3.0f);
                                path.horizontalLineTo(9.0f);
                                path.relativeVerticalLineTo(4.0f);
                                path.relativeHorizontalLineTo(4.0f);
                                path.relativeVerticalLineTo(3.0f);
                                path.close();
                                ImageVectorBuilder.addPaths(builder, (ArrayList) path.nodes, brush, 14336);
                                icon = builder.build();
                                TextUtils.cloudDownload = icon;
                            }
                            IconKt.vectorIcon(48, 8, 0L, composer, icon, (Modifier) holder.modifier, "Pulling");
                            composer.endReplaceGroup(false);
                        } else if (Intrinsics.areEqual(syncState, PushingState.INSTANCE)) {
                            composer.startReplaceGroup(-1093590351);
                            // Cached in PanelLayout.cloudUpload under the same build-once rule.
                            Modifier2 icon = PanelLayout.cloudUpload;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CloudUpload", 24.0f, 24.0f,
                                    24.0f, 24.0f, 0L, 0, false, 96);
                                SolidColor brush = new SolidColor(Colors.black);
                                PathBuilder path = new PathBuilder((byte) 28);
                                path.moveTo(19.35f, 10.04f);
                                path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                                path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                                path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                                path.relativeCurveTo(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                                path.relativeVerticalLineTo(13.0f);
                                path.relativeCurveTo(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                                path.relativeCurveTo(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                                path.close();
                                // As with the download icon, only this second subpath differs from
                                // the shared outline.
                                path.moveTo(14.0f, 13.0f);
                                path.relativeHorizontalLineTo(4.0f);
                                path.relativeVerticalLineTo(-4.0f);
                                path.relativeHorizontalLineTo(-4.0f);
                                path.verticalLineTo(7.0f);
                                path.relativeLineTo(5.0f, -5.0f);
                                path.relativeLineTo(5.0f, 5.0f);
                                path.relativeVerticalLineTo(-3.0f);
                                path.close();
                                ImageVectorBuilder.addPaths(builder, (ArrayList) path.nodes, brush, 14336);
                                icon = builder.build();
                                PanelLayout.cloudUpload = icon;
                            }
                            IconKt.vectorIcon(48, 8, 0L, composer, icon, (Modifier) holder.modifier, "Pushing");
                            composer.endReplaceGroup(false);
                        } else {
                            // Any other state opens and closes an empty group and calls
                            // logUnknown. It also sets unit to null, so invoke returns null
                            // instead of Unit.INSTANCE.
                            composer.startReplaceGroup(-1093613459);
                            composer.endReplaceGroup(false);
                            CoroutineUtils.logUnknown();
                            unit = null;
                        }
                    } else {
                        // When the change check says skip, no state group is opened here and unit
                        // stays Unit.INSTANCE.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Alternate constructor with the selector last; it fills the same three fields as the first
     * one.
     */
    public SyncStatusContent(Object state, Object data, byte selector) {
        this.selector = selector;
        this.state = state;
        this.data = data;
    }
}
