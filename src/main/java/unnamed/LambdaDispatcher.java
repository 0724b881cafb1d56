/*
 * One two-argument function class serving many unrelated call sites. Each instance holds a
 * caseIndex and two captured objects, and g switches on caseIndex to cast them and run one body.
 * Most cases take a composer and an Integer changed value and either emit content or skip through
 * Q. Cases 1, 6, 18, 23 and 27 take other argument pairs. Any throwable from a case, checked or
 * not, leaves g unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import io.github.prilarix.gitnote.MainActivity;

import java.util.List;

public final class LambdaDispatcher implements eh0 {

    /**
     * Chooses the switch branch in g; any value outside 0–28 runs the default branch.
     */
    public final byte caseIndex;
    /**
     * g reads captured1 as param1 and captured2 as param0. The constructors fill them in different
     * orders, so check which constructor a caller uses.
     */
    public final Object captured1;
    public final Object captured2;

    /**
     * Fixes caseIndex at 5, storing slot in captured2 and state in captured1, which is where case
     * 5 reads them back.
     */
    public LambdaDispatcher(ColumnSlot slot, xb1 state) {
        this.caseIndex = 5;
        this.captured2 = slot;
        this.captured1 = state;
    }

    @Override
    public final Object g(Object arg1, Object arg2) {
        try {
            b91 baseModifier = b91.a;
            EmptyMarker emptyMarker = ComposerMarkers.a;
            Unit unit = Unit.INSTANCE;
            Object param0 = captured2;
            Object param1 = captured1;
            // The locals above are set up for every call, whether or not the chosen case uses
            // them.
            switch (caseIndex) {
                case 0: {
                    ae2 textState = (xb1) param1;
                    ae2 sizeState = (xb1) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    // Runs the body unless N says to skip, given bit 0 of changed and whether bits
                    // 0–1 differ from 2. Every composable case here uses the same test.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        e91 modifier = vr0.y(x1.N(x1.T(baseModifier, x1.F(0, 1, composer), 14), x1.F(0, 1, composer), true, false).d(cb2.c), 5.0F);
                        String text = (String) textState.getValue();
                        int textSize = ((Number) sizeState.getValue()).intValue();
                        fn2 style;
                        // Maps textSize to a style. Sizes -1 and 0 derive smaller styles from
                        // field l via fn2.a, with ns1.t values 8/10 and 10/12. Sizes 1, 2 and 3
                        // use fields l, k and j unchanged, and any other size throws. Each branch
                        // opens its own keyed group with W and closes it with p(false) before
                        // going on, so groups stay balanced even on the throwing path.
                        if (textSize == -1) {
                            composer.W(-427448849);
                            style = fn2.a(((bs2) composer.j(ds2.a)).l, 0L, ns1.t(8), null, null, 0L, 0L, ns1.t(10), null, 16646141);
                            composer.p(false);
                        } else if (textSize == 0) {
                            composer.W(-427444848);
                            style = fn2.a(((bs2) composer.j(ds2.a)).l, 0L, ns1.t(10), null, null, 0L, 0L, ns1.t(12), null, 16646141);
                            composer.p(false);
                        } else if (textSize == 1) {
                            composer.W(-427441203);
                            style = ((bs2) composer.j(ds2.a)).l;
                            composer.p(false);
                        } else if (textSize == 2) {
                            composer.W(-427439666);
                            style = ((bs2) composer.j(ds2.a)).k;
                            composer.p(false);
                        } else if (textSize == 3) {
                            composer.W(-427438099);
                            style = ((bs2) composer.j(ds2.a)).j;
                            composer.p(false);
                        } else {
                            composer.W(-427437236);
                            composer.p(false);
                            // A checked Exception; the outer catch passes it on unchanged through
                            // sneakyThrow.
                            throw new Exception(tt1.i(textSize, "invalid text size "));
                        }
                        lm2.b(text, modifier, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
                case 1: {
                    a72 filter = (a72) param1;
                    v5 target = (v5) param0;
                    int position = (Integer) arg1;
                    z62 item = (z62) arg2;
                    // Forwards item to target.k at position only when filter.b.b(item.f) is false,
                    // then signals target.j with Unit. Items for which it is true are ignored.
                    if (!filter.b.b(item.f)) {
                        target.k(position, item);
                        target.j.s(unit);
                    }
                    return unit;
                }
                case 2: {
                    ((Integer) arg2).getClass();
                    e91 modifier = (e91) param1;
                    eh0 content = (eh0) param0;
                    zh0 composer = (zh0) arg1;
                    Dimens.d(modifier, content, composer, ns1.G(1));
                    return unit;
                }
                case 3: {
                    ((Integer) arg2).getClass();
                    xc source = (xc) param1;
                    pg0 action = (pg0) param0;
                    zh0 composer = (zh0) arg1;
                    vr0.a(source, action, composer, ns1.G(1));
                    return unit;
                }
                case 4: {
                    String text = (String) param1;
                    fn2 style = (fn2) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    lm2.b(text, null, 0L, 0L, null, 0L, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110590);
                    return unit;
                }
                case 5: {
                    ColumnSlot slot = (ColumnSlot) param0;
                    xb1 state = (xb1) param1;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                    } else {
                        // Builds one layout node by hand. The modifier is padded with 20 and 25.
                        // The measure policy comes from sp.a with xc1.g and alignment, and the
                        // current local values and the materialized modifier come from the
                        // composer.
                        e91 padded = vr0.z(baseModifier, 20.0F, 25.0F);
                        qh alignment = l2.r;
                        up up = sp.a(xc1.g, alignment, composer, 48);
                        // This hash of composer.T is stored below through l2.B, next to the policy
                        // (l2.A), the locals (l2.z) and the modifier (l2.y).
                        int hash = Long.hashCode(composer.T);
                        ro1 ro = composer.l();
                        e91 materialized = jo1.M(composer, padded);
                        ss.b.getClass();
                        // a0 opens the node and p(true) closes it; between them come k when
                        // composer.S is true or j0 otherwise, then the e82 updates, then the slot
                        // content. Reordering these steps changes what the node is built with.
                        composer.a0();
                        if (composer.S) {
                            composer.k();
                        } else {
                            composer.j0();
                        }

                        e82.x(l2.A, composer, up);
                        e82.x(l2.z, composer, ro);
                        e82.x(l2.B, composer, Integer.valueOf(hash));
                        e82.u(composer);
                        e82.x(l2.y, composer, materialized);
                        slot.r(vp.a, state, composer, 6);
                        composer.p(true);
                    }

                    return unit;
                }
                case 6: {
                    g71 measurePolicy = (g71) param1;
                    ColumnSlot slot = (ColumnSlot) param0;
                    dg2 scope = (dg2) arg1;
                    nu constraints = (nu) arg2;
                    // Measure-time case. It wraps scope and constraints.a in an fj and builds a
                    // case-7 dispatcher so the slot content receives that fj. That content goes to
                    // scope.I with Unit, and the result goes to measurePolicy.g with the same
                    // constraints.
                    fj boxScope = new fj(scope, constraints.a);
                    // This constructor puts slot in captured1 and boxScope in captured2, matching
                    // the casts in case 7.
                    LambdaDispatcher inner = new LambdaDispatcher(slot, boxScope, (byte) 7);
                    return measurePolicy.g(scope, scope.I(new ColumnSlot(-431986394, true, inner), unit), constraints.a);
                }
                case 7: {
                    ColumnSlot slot = (ColumnSlot) param1;
                    fj boxScope = (fj) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    slot.f(boxScope, composer, 0);
                    return unit;
                }
                case 8: {
                    ((Integer) arg2).getClass();
                    e91 modifier = (e91) param1;
                    ah0 callback = (ah0) param0;
                    zh0 composer = (zh0) arg1;
                    kz.a(modifier, callback, composer, ns1.G(1));
                    return unit;
                }
                case 9: {
                    ((Integer) arg2).getClass();
                    gv owner = (gv) param1;
                    fv value = (fv) param0;
                    zh0 composer = (zh0) arg1;
                    owner.a(value, composer, ns1.G(1));
                    return unit;
                }
                case 10: {
                    ((Integer) arg2).getClass();
                    b10 owner = (b10) param1;
                    oa2 value = (oa2) param0;
                    zh0 composer = (zh0) arg1;
                    owner.a(value, composer, ns1.G(1));
                    return unit;
                }
                case 11: {
                    ij2 menuSource = (ij2) param1;
                    vj2 menuState = (vj2) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    // The cached state is rebuilt only when composer.f(menuSource) is true or the
                    // slot is empty. It wraps a reference to ij2.data through nc2.b, and its
                    // current value is read on every pass and passed to h10.a.
                    boolean sourceChanged = composer.f(menuSource);
                    Object cached = composer.K();
                    if (sourceChanged || cached == emptyMarker) {
                        cached = nc2.b(new y4(0, menuSource, ij2.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 1));
                        composer.g0(cached);
                    }

                    h10.a(menuState, (hj2) ((ae2) cached).getValue(), composer, 0);
                    return unit;
                }
                case 12: {
                    ((Integer) arg2).getClass();
                    vj2 menuState = (vj2) param1;
                    hj2 menuData = (hj2) param0;
                    zh0 composer = (zh0) arg1;
                    h10.a(menuState, menuData, composer, ns1.G(1));
                    return unit;
                }
                case 13: {
                    String text = (String) param1;
                    ah0 callback = (ah0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    // Non-empty text gets jo1.e with a 20-unit shape, colour f from jp.a and a
                    // cached q4 action keyed on callback and text. Empty text emits only an empty
                    // group with its own key, so each branch keeps a distinct group.
                    if (text.length() > 0) {
                        composer.W(135048626);
                        long color = ((hp) composer.j(jp.a)).f;
                        z02 shape = a12.a(20.0F);
                        boolean inputsChanged = composer.f(callback) | composer.f(text);
                        Object cached = composer.K();
                        if (inputsChanged || cached == emptyMarker) {
                            cached = new q4(callback, text, (byte) 14);
                            composer.g0(cached);
                        }
                        pg0 action = (pg0) cached;
                        ColumnSlot content = oy2.c;
                        jo1.e(action, baseModifier, shape, color, 0L, null, content, composer, 12582960, 112);
                        composer.p(false);
                    } else {
                        composer.W(135607401);
                        composer.p(false);
                    }
                    return unit;
                }
                case 14: {
                    List items = (List) param1;
                    ah0 callback = (ah0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    // items is checked with h and callback with f; a change in either rebuilds the
                    // d object given to ep.d as its last lambda.
                    boolean inputsChanged = composer.h(items) | composer.f(callback);
                    Object cached = composer.K();
                    if (inputsChanged || cached == emptyMarker) {
                        cached = new d(items, callback, (byte) 14);
                        composer.g0(cached);
                    }

                    ep.d(null, null, null, null, null, false, null, (ah0) cached, composer, 6);
                    return unit;
                }
                case 15: {
                    ((Integer) arg2).getClass();
                    q70 state = (q70) param1;
                    pg0 action = (pg0) param0;
                    zh0 composer = (zh0) arg1;
                    q5.c(state, action, composer, ns1.G(9));
                    return unit;
                }
                case 16: {
                    ((Integer) arg2).getClass();
                    pg0 action = (pg0) param1;
                    ah0 callback = (ah0) param0;
                    zh0 composer = (zh0) arg1;
                    wr0.d(action, callback, composer, ns1.G(1));
                    return unit;
                }
                case 17: {
                    ((Integer) arg2).getClass();
                    pg0 action = (pg0) param1;
                    u82 state = (u82) param0;
                    zh0 composer = (zh0) arg1;
                    so.b(action, state, composer, ns1.G(65));
                    return unit;
                }
                case 18: {
                    // Chooses by the runtime type of arg2. An hs goes to owner.f.b, and a pz1 is
                    // ignored. A di0 or ScopeUpdater is first given to q5.A with table and
                    // slotIndex, then passed to owner.e or told c(). Any other type is ignored.
                    jx1 owner = (jx1) param1;
                    kb2 table = (kb2) param0;
                    int slotIndex = (Integer) arg1;
                    if (arg2 instanceof hs) {
                        owner.f.b((hs) arg2);
                    } else if (!(arg2 instanceof pz1)) {
                        if (arg2 instanceof di0) {
                            q5.A(table, slotIndex, arg2);
                            owner.e((di0) arg2);
                        } else if (arg2 instanceof ScopeUpdater) {
                            q5.A(table, slotIndex, arg2);
                            ((ScopeUpdater) arg2).c();
                        }
                    }
                    return unit;
                }
                case 19: {
                    x60 state = (x60) param1;
                    al0 handler = (al0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }

                    wd1.b(null, null, 0L, 0L, null, ComposableLambdas.I(1198602820, new fx(state, handler, (byte) 5), composer), composer, 1572864);
                    return unit;
                }
                case 20: {
                    ((Integer) arg2).getClass();
                    pg0 action = (pg0) param1;
                    eh0 content = (eh0) param0;
                    zh0 composer = (zh0) arg1;
                    qk0.b(action, content, composer, ns1.G(1));
                    return unit;
                }
                case 21: {
                    cv0 owner = (cv0) param1;
                    eh0 content = (eh0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Reads owner.g on every pass and records it with Z and g. When true, the
                        // content runs. When false and composer.S is clear, the composer calls P
                        // if the value did not change. If it did change, it records a change
                        // through M, passes the reader's g..h range to q5.B and advances the
                        // reader with t.
                        Boolean active = (Boolean) owner.g.getValue();
                        boolean isActive = active;
                        composer.Z(active);
                        boolean activeChanged = composer.g(isActive);
                        if (isActive) {
                            content.g(composer, 0);
                        } else {
                            // Deactivating needs composer.l to be 0; otherwise at.a is called with
                            // the message below.
                            if (composer.l != 0) {
                                at.a("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            if (!composer.S) {
                                if (!activeChanged) {
                                    composer.P();
                                } else {
                                    gb2 reader = composer.G;
                                    int groupStart = reader.g;
                                    int groupEnd = reader.h;
                                    zs changes = composer.M;
                                    changes.getClass();
                                    changes.d(false);
                                    changes.b.d.X(xh1.c);
                                    q5.B(composer.s, groupStart, groupEnd);
                                    composer.G.t();
                                }
                            }
                        }
                        // Clears the y/z pair once the reader's index i reaches z, before the
                        // group is closed.
                        if (composer.y && composer.G.i == composer.z) {
                            composer.z = -1;
                            composer.y = false;
                        }
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
                case 22: {
                    zv0 zv = (zv0) param1;
                    yv0 yv1 = (yv0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        aw0 aw0 = (aw0) zv.b.a();
                        int i = yv1.c;
                        Object key = yv1.a;
                        // The cached index yv1.c is used only if it is in range and aw0.b at that
                        // index still equals the key. Otherwise aw0.e searches by key, and a found
                        // index is written back to yv1.c. For example, c = 5 with 3 entries falls
                        // back to e(key); a result of -1 leaves c unchanged and emits only an
                        // empty group.
                        if (i >= aw0.a() || !aw0.b(i).equals(key)) {
                            i = aw0.e(key);
                            if (i != -1) {
                                yv1.c = i;
                            }
                        }

                        if (i != -1) {
                            composer.W(-1664741271);
                            jo1.o(aw0, zv.a, i, yv1.a, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(-1664505826);
                            composer.p(false);
                        }

                        boolean itemChanged = composer.h(yv1);
                        Object cached = composer.K();
                        if (itemChanged || cached == emptyMarker) {
                            cached = new n(yv1, (byte) 28);
                            composer.g0(cached);
                        }
                        // kz.b gets the key and a cached n wrapping yv1, rebuilt when
                        // composer.h(yv1) is true.
                        kz.b(key, (ah0) cached, composer);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
                case 23: {
                    zv0 zv = (zv0) param1;
                    cw0 cw = (cw0) param0;
                    dg2 scope = (dg2) arg1;
                    nu constraints = (nu) arg2;
                    // Measure-time case: wraps zv and scope in a dw0 and lets cw.a measure with
                    // constraints.a.
                    return cw.a(new dw0(zv, scope), constraints.a);
                }
                case 24: {
                    ColumnSlot slot = (ColumnSlot) param1;
                    xx0 item = (xx0) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        slot.f(item, composer, 0);
                    } else {
                        composer.Q();
                    }

                    return unit;
                }
                case 25: {
                    final StoragePermissionChecker checker = (StoragePermissionChecker) param1;
                    MainActivity activity = (MainActivity) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        Object cached = composer.K();
                        // This has no inputs, so the h20/i20 choice is made once for this position
                        // from x1.J and is not recomputed when checker changes.
                        if (cached == emptyMarker) {
                            cached = ((Boolean) x1.J(x80.d, new w31(checker, null, (byte) 0))).booleanValue() ? new h20(vc.d) : new i20(w82.d);
                            composer.g0(cached);
                        }

                        // The chosen j20 goes to jo1.Q. The controller it returns is passed to
                        // co.t, and then to xc1.a along with content built from activity and that
                        // controller.
                        wc1 controller = jo1.Q((j20) cached, composer, 0);
                        co.t(controller, false, composer, 0);
                        xc1.a(controller, null, null, null, null, null, ComposableLambdas.I(-260846829, new bd(activity, controller), composer), composer, 1572864, 62);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
                case 26: {
                    ((Integer) arg2).getClass();
                    cp.j(((String) param1), ((pg0) param0), ((zh0) arg1), ns1.G(1));
                    return unit;
                }
                case 27: {
                    final df1 di1 = (df1) param1;
                    af1 af1 = (af1) param0;
                    sl sl = (sl) arg1;
                    bk0 bk0 = (bk0) arg2;
                    wu0 wu0 = di1.x;
                    // When wu0.J() is true, sl and bk0 are stored in di1.S and di1.R. Then di1,
                    // df1.Y and af1 are passed to the snapshot observer from the d5 owner, and V
                    // is cleared. Otherwise only V is set to true.
                    if (wu0.J()) {
                        di1.S = sl;
                        di1.R = bk0;
                        bk1 snapshotObserver = ((d5) zu0.a(wu0)).getSnapshotObserver();
                        d11 observeCallback = df1.Y;
                        snapshotObserver.a.c(di1, observeCallback, af1);
                        di1.V = false;
                    } else {
                        di1.V = true;
                    }
                    return unit;
                }
                case 28: {
                    ((Integer) arg2).getClass();
                    xb1 mutableState = (xb1) param1;
                    ah0 fun = (ah0) param0;
                    zh0 composer = (zh0) arg1;
                    t80.h(mutableState, fun, composer, ns1.G(1));
                    return unit;
                }
                default: {
                    xb1 mutableState = (xb1) param1;
                    u82 state = (u82) param0;
                    zh0 composer = (zh0) arg1;
                    int changed = (Integer) arg2;
                    // Handles every caseIndex not listed above. It caches an re built from the s9
                    // read through qt.s, state and mutableState, rebuilding it when any of the
                    // three changes. That re is passed to ComposableLambdas.g together with vr0.J.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        s9 s9 = (s9) composer.j(qt.s);
                        boolean inputsChanged = composer.h(s9) | composer.f(mutableState) | composer.h(state);
                        Object cached = composer.K();
                        if (inputsChanged || cached == emptyMarker) {
                            cached = new re(s9, state, mutableState, (byte) 20);
                            composer.g0(cached);
                        }

                        ComposableLambdas.g((pg0) cached, null, false, null, null, null, null, null, vr0.J, composer, 805306368, 510);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Catches everything, including the Exception from case 0, and throws it again
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The int argument is not stored; first goes to captured1 and second to captured2.
     */
    public LambdaDispatcher(byte caseIndex, int ignored, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.captured1 = first;
        this.captured2 = second;
    }

    public LambdaDispatcher(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = first;
        this.captured2 = second;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is. The
        // RuntimeException return type is never reached and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
