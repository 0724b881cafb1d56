/*
 * Packs thirteen two-argument callbacks into one class: caseId picks the branch in g, and target
 * is the object that branch works on, cast to the type it expects. The branches cover a layout
 * comparator, change-set handling, label, icon and button output through the composer argument,
 * and alignment offsets. Arguments are cast without checks, so a caseId that does not match target
 * fails with ClassCastException. Instances are built either with an explicit caseId or, from an
 * sm2, fixed to case 7.
 */
package unnamed;

import kotlin.Unit;
import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import io.github.prilarix.gitnote.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class DispatchFunction implements eh0 {
    /**
     * Selects the branch of g; values 0 to 11 have their own case, and every other value falls to
     * the default alignment branch.
     */
    public final byte caseId;
    /**
     * Argument the chosen branch casts and acts on; its type must match caseId.
     */
    public final Object target;

    /**
     * flags is ignored; this constructor always selects case 7.
     */
    public DispatchFunction(sm2 target, int flags) {
        this.caseId = 7;
        this.target = target;
    }

    /**
     * Returns Unit.INSTANCE for side-effect branches, an Integer for case 2, a String for cases 5
     * and 6, an rq0 for case 11 and the default, and null where case 4 or 9 meets an unexpected
     * value.
     */
    @Override
    public final Object g(Object o1, Object o2) {
        byte caseId = this.caseId;
        Object target = this.target;
        xm2 secondItem = null;
        p72 pending = null;
        Object result = null;
        switch (caseId) {
            case 0:
                // Calls a() on the entry before copying the delta's a field into holder.d.
                zw1 holder = (zw1) target;
                qr1 entry = (qr1) o1;
                og1 delta = (og1) o2;
                entry.a();
                holder.d = delta.a;
                return Unit.INSTANCE;
            case 1:
                g62 viewer = (g62) target;
                fj2 loadPdf = (fj2) o1;
                Context context = (Context) o2;
                // When viewer.g() returns null, both items passed to ar1.a are null; otherwise
                // they are the pair's first and second.
                Pair pair = viewer.g();
                cc firstItem = pair != null ? (cc) pair.getFirst() : null;
                if (pair != null) {
                    secondItem = (xm2) pair.getSecond();
                    result = secondItem;
                }
                ar1.a(loadPdf, context, false, firstItem, secondItem, viewer.x, new vg1(viewer, context, (byte) 10));
                return Unit.INSTANCE;
            case 2:
                // Items sharing a row are ordered by their left edge, all others by their top edge.
                fu0 coordinates = (fu0) target;
                // Positions are packed longs with x in the high 32 bits and y in the low 32 bits,
                // stored as float bits, while the size from M() is read as two ints.
                qa1 a = (qa1) o1;
                qa1 b = (qa1) o2;
                fu0 c = a.c();
                fu0 c2 = b.c();
                long startB = 0L;
                long startA;
                long endA;
                // Each box is converted through coordinates.t and its end corner is start plus
                // size; a null box keeps zero start and end, so it acts as an empty box at the
                // origin.
                if (c != null) {
                    startA = coordinates.t(c, 0L);
                    // right and bottom add the integer width and height, taken from the high and
                    // low halves of c.M(), to the converted start.
                    float right = Float.intBitsToFloat((int) (startA >> 32)) + (int) (c.M() >> 32);
                    float bottom = Float.intBitsToFloat((int) (startA & 0xffffffffL)) + (int) (c.M() & 0xffffffffL);
                    long rightBits = Float.floatToRawIntBits(right);
                    endA = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                } else {
                    startA = 0L;
                    endA = 0L;
                }
                long endB;
                if (c2 != null) {
                    startB = coordinates.t(c2, 0L);
                    float right = Float.intBitsToFloat((int) (startB >> 32)) + (int) (c2.M() >> 32);
                    float bottom = Float.intBitsToFloat((int) (startB & 0xffffffffL)) + (int) (c2.M() & 0xffffffffL);
                    long rightBits = Float.floatToRawIntBits(right);
                    endB = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                } else {
                    endB = 0L;
                }
                // Each coordinate is read back from the packed longs as float bits; height is
                // bottom minus top and width is right minus left.
                int bottomA = (int) (endA & 0xffffffffL);
                float bottomAValue = Float.intBitsToFloat(bottomA);
                int topA = (int) (startA & 0xffffffffL);
                float heightA = bottomAValue - Float.intBitsToFloat(topA);
                int rightA = (int) (endA >> 32);
                float rightAValue = Float.intBitsToFloat(rightA);
                int leftA = (int) (startA >> 32);
                float widthA = rightAValue - Float.intBitsToFloat(leftA);
                int bottomB = (int) (endB & 0xffffffffL);
                float bottomBValue = Float.intBitsToFloat(bottomB);
                int topB = (int) (startB & 0xffffffffL);
                float heightB = bottomBValue - Float.intBitsToFloat(topB);
                int rightB = (int) (endB >> 32);
                float rightBValue = Float.intBitsToFloat(rightB);
                int leftB = (int) (startB >> 32);
                float widthB = rightBValue - Float.intBitsToFloat(leftB);
                // Overlaps are clamped at zero. Example: A at left 0, top 0, size 100x20 and B at
                // left 120, top 5, size 80x20 overlap 15 vertically (at least half of 20) and 0
                // horizontally, so they share a row and compare by left edge, giving -1.
                float maxTop = Math.max(Float.intBitsToFloat(topA), Float.intBitsToFloat(topB));
                float verticalOverlap = Math.max(0.0f, Math.min(Float.intBitsToFloat(bottomA), Float.intBitsToFloat(bottomB)) - maxTop);
                float maxLeft = Math.max(Float.intBitsToFloat(leftA), Float.intBitsToFloat(leftB));
                float horizontalOverlap = Math.max(0.0f, Math.min(Float.intBitsToFloat(rightA), Float.intBitsToFloat(rightB)) - maxLeft);
                // A shared row needs vertical overlap of at least half of either height and
                // horizontal overlap below half of both widths; otherwise top edges decide.
                return (verticalOverlap >= heightA * 0.5f || verticalOverlap >= heightB * 0.5f)
                        && horizontalOverlap < widthA * 0.5f && horizontalOverlap < widthB * 0.5f
                        ? Float.valueOf(Float.intBitsToFloat(leftA)).compareTo(Float.valueOf(Float.intBitsToFloat(leftB)))
                        : Float.valueOf(Float.intBitsToFloat(topA)).compareTo(Float.valueOf(Float.intBitsToFloat(topB)));
            case 3:
                ua2 observer = (ua2) target;
                Set changedKeys = (Set) o1;
                zb2 snapshotId = (zb2) o2;
                // The observed set and the matching check are read under observer.b, while
                // pending.s runs only after the lock is released.
                synchronized (observer.b) {
                    sb1 observedSet = observer.e;
                    if (observedSet == null) {
                        // Without an observed set, ro.X over changedKeys and observer.c decides
                        // whether observer.g is picked.
                        if (ro.X(changedKeys, observer.c)) {
                            pending = observer.g;
                            result = pending;
                        }
                    } else {
                        // Scans the occupied slots of the set for any changed key.
                        Object[] elements = observedSet.b;
                        long[] metadata = observedSet.a;
                        // Each long in metadata holds eight one-byte slot controls; lastGroup is
                        // the last group scanned, and a metadata array shorter than two longs
                        // skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            scan:
                            while (true) {
                                long control = metadata[groupIndex];
                                // A group is skipped only when every control byte has its high bit
                                // set and its lowest bit clear, which the shifted mask tests for
                                // all eight bytes at once.
                                if ((((~control) << 7) & control & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int bitsPerSlot = 8;
                                    // slotCount is 8 before lastGroup and 7 at lastGroup: with
                                    // groupIndex 0 and lastGroup 2, ~(-2) is 1 and 1 >>> 31 is 0,
                                    // while at lastGroup ~0 is -1 and -1 >>> 31 is 1.
                                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 marks a slot whose element at
                                        // groupIndex * 8 + slot is tested; the first hit ends the
                                        // whole scan.
                                        if ((control & 255) < 128) {
                                            if (changedKeys.contains(elements[(groupIndex << 3) + slot])) {
                                                pending = observer.g;
                                                result = pending;
                                                break scan;
                                            }
                                        }
                                        control >>= bitsPerSlot;
                                    }
                                    // A group with fewer than eight slots is the last one, so the
                                    // scan stops there.
                                    if (slotCount != bitsPerSlot) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                    }
                }
                // result is non-null only when observer.g was picked and is itself non-null, so s
                // runs at most once per call.
                if (result != null) {
                    pending.s(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 4:
                uc2 notifier = (uc2) target;
                Set changed = (Set) o1;
                zb2 snapshotId2 = (zb2) o2;
                // Merges the incoming set into notifier.b without locking; the merged value is
                // rebuilt from a fresh read whenever another thread has changed the reference.
                AtomicReference atomicReference = notifier.b;
                retry:
                while (true) {
                    Object current = atomicReference.get();
                    Collection collection;
                    // A null value stores the set as is, a stored Set is combined with it by so.H,
                    // and a stored List is extended by ro.k0 with so.G of the set.
                    if (current == null) {
                        collection = (Collection) changed;
                    } else if (current instanceof Set) {
                        collection = so.H(new Set[]{(Set) current, changed});
                    } else {
                        // Any other stored type is reported through at.b and vd.n, and the branch
                        // returns null instead of Unit.INSTANCE.
                        if (!(current instanceof List)) {
                            at.b("Unexpected notification");
                            vd.n();
                            return result;
                        }
                        collection = ro.k0((Collection) current, so.G(changed));
                    }
                    // The compareAndSet is retried with the same merged value while the reference
                    // still holds current, and the outer loop recomputes once it differs.
                    while (!atomicReference.compareAndSet(current, collection)) {
                        if (atomicReference.get() != current) {
                            continue retry;
                        }
                    }
                    // After the store, notifier.a.h receives an f91 for this notifier only when
                    // notifier.b() is true.
                    if (notifier.b()) {
                        notifier.a.h(new f91(notifier, (byte) 25));
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 5:
                // Cases 5 and 6 read the label or title between the composer's W and p(false)
                // calls and use the Integer argument only by unboxing it, which throws on null.
                TextClassification textClassification = (TextClassification) target;
                zh0 composer = (zh0) o1;
                ((Integer) o2).intValue();
                composer.W(950061013);
                Object string = String.valueOf(textClassification.getLabel());
                composer.p(false);
                return string;
            case 6:
                RemoteAction remoteAction = (RemoteAction) target;
                zh0 composer2 = (zh0) o1;
                ((Integer) o2).intValue();
                composer2.W(-1376593684);
                // The title is converted with toString(), while case 5 uses String.valueOf on the
                // label.
                Object string2 = remoteAction.getTitle().toString();
                composer2.p(false);
                return string2;
            case 7:
                // The Integer argument is only null-checked through getClass before content.a
                // receives ns1.G(1) and the composer.
                sm2 content = (sm2) target;
                zh0 composer3 = (zh0) o1;
                ((Integer) o2).getClass();
                content.a(ns1.G(1), composer3);
                return Unit.INSTANCE;
            case 8:
                RefreshTrigger refreshTrigger = (RefreshTrigger) target;
                zh0 composer4 = (zh0) o1;
                int changedFlags = ((Integer) o2).intValue();
                // N decides from the changed flags whether to emit content; when it returns false,
                // Q is called instead, the same pattern cases 9 and 10 follow.
                if (composer4.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    RefreshTrigger grid = RefreshTrigger.Grid;
                    hn0 icon;
                    // Grid shows the list icon with the view_as_list text; any other trigger shows
                    // the module icon with view_as_grid.
                    if (refreshTrigger == grid) {
                        // Each icon is built on the first call that finds its static field null
                        // and reused after that; both builders get the same four 24.0f arguments.
                        icon = yr1.a;
                        if (icon == null) {
                            // Only this builder passes true for its boolean argument; the
                            // Rounded.ViewModule builder passes false.
                            gn0 builder = new gn0("AutoMirrored.Rounded.ViewList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            xc2 fill = new xc2(zo.b);
                            g2 path = new g2((byte) 28);
                            path.B(4.0f, 14.0f);
                            path.w(2.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.K(-2.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(4.0f);
                            path.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.K(2.0f);
                            path.l(3.0f, 13.55f, 3.45f, 14.0f, 4.0f, 14.0f);
                            path.h();
                            path.B(4.0f, 19.0f);
                            path.w(2.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.K(-2.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(4.0f);
                            path.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.K(2.0f);
                            path.l(3.0f, 18.55f, 3.45f, 19.0f, 4.0f, 19.0f);
                            path.h();
                            path.B(4.0f, 9.0f);
                            path.w(2.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.J(6.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(4.0f);
                            path.l(3.45f, 5.0f, 3.0f, 5.45f, 3.0f, 6.0f);
                            path.K(2.0f);
                            path.l(3.0f, 8.55f, 3.45f, 9.0f, 4.0f, 9.0f);
                            path.h();
                            path.B(9.0f, 14.0f);
                            path.w(11.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.K(-2.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(9.0f);
                            path.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.K(2.0f);
                            path.l(8.0f, 13.55f, 8.45f, 14.0f, 9.0f, 14.0f);
                            path.h();
                            path.B(9.0f, 19.0f);
                            path.w(11.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.K(-2.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(9.0f);
                            path.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.K(2.0f);
                            path.l(8.0f, 18.55f, 8.45f, 19.0f, 9.0f, 19.0f);
                            path.h();
                            path.B(8.0f, 6.0f);
                            path.K(2.0f);
                            path.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.w(11.0f);
                            path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.J(6.0f);
                            path.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.v(9.0f);
                            path.l(8.45f, 5.0f, 8.0f, 5.45f, 8.0f, 6.0f);
                            path.h();
                            // The commands collected in path.e are added with the fill before
                            // builder.b() produces the icon that is cached.
                            gn0.a(builder, (ArrayList) path.e, fill, 14336);
                            icon = builder.b();
                            yr1.a = icon;
                        }
                    } else {
                        icon = vs1.d;
                        if (icon == null) {
                            gn0 builder2 = new gn0("Rounded.ViewModule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            xc2 fill2 = new xc2(zo.b);
                            g2 path2 = new g2((byte) 28);
                            path2.B(14.67f, 6.0f);
                            path2.K(4.5f);
                            path2.m(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                            path2.w(-3.33f);
                            path2.m(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            path2.J(6.0f);
                            path2.m(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                            path2.w(3.33f);
                            path2.l(14.22f, 5.0f, 14.67f, 5.45f, 14.67f, 6.0f);
                            path2.h();
                            path2.B(16.67f, 11.5f);
                            path2.v(20.0f);
                            path2.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path2.J(6.0f);
                            path2.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path2.w(-3.33f);
                            path2.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path2.K(4.5f);
                            path2.l(15.67f, 11.05f, 16.11f, 11.5f, 16.67f, 11.5f);
                            path2.h();
                            path2.B(14.67f, 18.0f);
                            path2.K(-4.5f);
                            path2.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path2.w(-3.33f);
                            path2.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path2.J(18.0f);
                            path2.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path2.w(3.33f);
                            path2.l(14.22f, 19.0f, 14.67f, 18.55f, 14.67f, 18.0f);
                            path2.h();
                            path2.B(15.67f, 13.5f);
                            path2.J(18.0f);
                            path2.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path2.v(20.0f);
                            path2.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path2.K(-4.5f);
                            path2.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path2.w(-3.33f);
                            path2.l(16.11f, 12.5f, 15.67f, 12.95f, 15.67f, 13.5f);
                            path2.h();
                            path2.B(7.33f, 12.5f);
                            path2.v(4.0f);
                            path2.m(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path2.J(18.0f);
                            path2.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path2.w(3.33f);
                            path2.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path2.K(-4.5f);
                            path2.l(8.33f, 12.95f, 7.89f, 12.5f, 7.33f, 12.5f);
                            path2.h();
                            path2.B(8.33f, 10.5f);
                            path2.J(6.0f);
                            path2.m(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path2.v(4.0f);
                            path2.l(3.45f, 5.0f, 3.0f, 5.45f, 3.0f, 6.0f);
                            path2.K(4.5f);
                            path2.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path2.w(3.33f);
                            path2.l(7.89f, 11.5f, 8.33f, 11.05f, 8.33f, 10.5f);
                            path2.h();
                            gn0.a(builder2, (ArrayList) path2.e, fill2, 14336);
                            icon = builder2.b();
                            vs1.d = icon;
                        }
                    }
                    // The text passed here follows the same Grid test as the icon choice, so icon
                    // and text always change together.
                    co.w(0, 1, ((hp) composer4.j(jp.a)).q, composer4, icon, null, yr1.G(refreshTrigger == grid ? R.string.view_as_list : R.string.view_as_grid, composer4));
                } else {
                    composer4.Q();
                }
                return Unit.INSTANCE;
            case 9:
                wh2 syncState = (wh2) target;
                zh0 composer5 = (zh0) o1;
                int changedFlags2 = ((Integer) o2).intValue();
                if (composer5.N(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    syncState.getClass();
                    String label;
                    // sh2 shows its own message, with a fixed fallback when that is null; th2,
                    // uh2.a and vh2.a map to fixed labels, and any other state calls vd.q() and
                    // returns null.
                    if (syncState instanceof sh2) {
                        label = ((sh2) syncState).a;
                        if (label == null) {
                            label = "Unknow Error";
                        }
                    } else if (syncState instanceof th2) {
                        label = "Sync done";
                    } else if (syncState.equals(uh2.a)) {
                        label = "Pulling";
                    } else {
                        if (!syncState.equals(vh2.a)) {
                            vd.q();
                            return result;
                        }
                        label = "Pushing";
                    }
                    lm2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.Q();
                }
                return Unit.INSTANCE;
            case 10:
                ActionRunner actionRunner = (ActionRunner) target;
                zh0 composer6 = (zh0) o1;
                int changedFlags3 = ((Integer) o2).intValue();
                if (composer6.N(changedFlags3 & 1, (changedFlags3 & 3) != 2)) {
                    // K returns the stored slot value and ys.a marks an empty slot, so the scope
                    // from kz.n is created once and stored with g0.
                    Object remembered = composer6.K();
                    ql empty = ys.a;
                    if (remembered == empty) {
                        remembered = kz.n(composer6);
                        composer6.g0(remembered);
                    }
                    tw scope = (tw) remembered;
                    // The non-short-circuit | makes both h and f run on every call; the click
                    // handler is rebuilt when either reports a change or none is stored yet.
                    boolean changedInputs = composer6.h(scope) | composer6.f(actionRunner);
                    Object onClick = composer6.K();
                    if (changedInputs || onClick == empty) {
                        onClick = new qd1(scope, actionRunner);
                        composer6.g0(onClick);
                    }
                    x1.b((pg0) onClick, null, false, null, null, x1.l, composer6, 1572864, 62);
                } else {
                    composer6.Q();
                }
                return Unit.INSTANCE;
            case 11:
                rh horizontal = (rh) target;
                yq0 size = (yq0) o1;
                gu0 direction = (gu0) o2;
                // Only the low 32 bits of size.a reach horizontal.a as an int, and only the low 32
                // bits of its result are kept, so the returned rq0 has a zero high half.
                long offset = horizontal.a(0, (int) (size.a & 0xffffffffL)) & 0xffffffffL;
                return new rq0(offset);
            default:
                // Any caseId outside 0 to 11 lands here; alignment.a gets a zero first argument,
                // the full packed size and the direction.
                sh alignment = (sh) target;
                yq0 size2 = (yq0) o1;
                gu0 direction2 = (gu0) o2;
                long aligned = alignment.a(0L, size2.a, direction2);
                return new rq0(aligned);
        }
    }

    /**
     * Nothing ties caseId to the type of target; g casts target according to caseId at call time.
     */
    public DispatchFunction(Object target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
