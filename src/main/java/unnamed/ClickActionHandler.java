package unnamed;

import java.util.Map;

/**
 * One-argument lambdas chosen by `kind`. Each case casts `param` to the type it expects.
 */
public final class ClickActionHandler implements SuspendFunction1 {
    public final byte kind;

    public ClickActionHandler(byte action) {
        this.kind = action;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object param) {
        try {
            byte b = this.kind;
            NodeGroup group = null;
            NoValue idx = NoValue.INSTANCE;
            UnitValue cell = UnitValue.INSTANCE;
            switch (b) {
                case 0:
                    {
                        Integer n = (Integer) param;
                        // Unboxing throws on null. Otherwise the same Integer is returned.
                        n.intValue();
                        return n;
                    }
                case 1:
                    {
                        NodeRef ref = (NodeRef) param;
                        // getClass() here and in later cases serves as a null check that throws
                        // NullPointerException.
                        ref.getClass();
                        return ref.node.label;
                    }
                case 2:
                    {
                        ModifierLink rowMap27 = (ModifierLink) param;
                        // Only an attached link with an unreleased chain is touched. With a
                        // current value the chain is only reset, and with no handler the pending
                        // state is cleared first. Otherwise the link is scheduled and the new
                        // handler installed.
                        if (rowMap27.isAttached()) {
                            NodeChainState columnMap = rowMap27.chain;
                            if (!columnMap.released) {
                                SuspendFunction1 f8 = rowMap27.source.getHandler();
                                if (rowMap27.source.getCurrent() != null) {
                                    columnMap.reset();
                                } else if (f8 == null) {
                                    columnMap.pendingStart = null;
                                    columnMap.pendingEnd = null;
                                    columnMap.handler = null;
                                    columnMap.reset();
                                } else {
                                    columnMap.pendingStart = null;
                                    columnMap.pendingEnd = null;
                                    columnMap.schedule(rowMap27, 9223372034707292159L, 0L);
                                    columnMap.handler = f8;
                                }
                            }
                        }
                        return cell;
                    }
                case 3:
                    {
                        ModifierLink scrollCapture12 = (ModifierLink) param;
                        if (scrollCapture12.isAttached()) {
                            FocusNode dstNode4 = scrollCapture12.focusNode;
                            if (dstNode4 != null) {
                                NodeChainState nodeChain3 = scrollCapture12.chain;
                                NodeMap nodeChainKit3 = nodeChain3.groups;
                                if (nodeChainKit3 != null) {
                                    // The group map may not exist yet. Tracker and detach steps
                                    // run only when a group was actually removed.
                                    group = (NodeGroup) nodeChainKit3.remove(dstNode4);
                                }
                                if (group != null) {
                                    NodeTracker nodeChainKit4 = nodeChain3.tracker;
                                    if (nodeChainKit4 != null) {
                                        nodeChainKit4.forget(dstNode4);
                                    }
                                    nodeChain3.detachGroup(group);
                                    group.detach();
                                }
                            }
                        }
                        return cell;
                    }
                case 4:
                    {
                        ((Long) param).getClass();
                        return cell;
                    }
                case 5:
                    {
                        Destination dst38 = (Destination) param;
                        dst38.getClass();
                        return dst38 instanceof TopLevelDestination;
                    }
                case 6:
                    {
                        String str2 = (String) param;
                        str2.getClass();
                        return "Code block, ".concat(str2);
                    }
                case 7:
                    {
                        String str3 = (String) param;
                        str3.getClass();
                        return "Language: ".concat(str3);
                    }
                case 8:
                    {
                        String s2 = (String) param;
                        s2.getClass();
                        return s2.concat(" alert");
                    }
                case 9:
                    {
                        ContentItem desc = (ContentItem) param;
                        desc.getClass();
                        return Descriptions.describe(desc);
                    }
                case 10:
                    {
                        ((SemanticsBuilder) param).getClass();
                        return cell;
                    }
                case 11:
                    {
                        SemanticsBuilder hVec2 = (SemanticsBuilder) param;
                        hVec2.getClass();
                        hVec2.set(SemanticsKeys.FLAG, cell);
                        return cell;
                    }
                case 12:
                    {
                        ((PropertyKey) param).getClass();
                        return idx;
                    }
                case 13:
                    {
                        ((PropertyKey) param).getClass();
                        return idx;
                    }
                case 14:
                    {
                        ((PropertyKey) param).getClass();
                        return idx;
                    }
                case 15:
                    {
                        ((PropertyKey) param).getClass();
                        return idx;
                    }
                case 16:
                    {
                        SemanticsBuilder context = (SemanticsBuilder) param;
                        context.getClass();
                        SemanticsProps.applyDefaults(context);
                        return cell;
                    }
                case 17:
                    // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                    return ((Integer) param).intValue() + 1;
                case 18:
                    {
                        ((SemanticsBuilder) param).getClass();
                        return cell;
                    }
                case 19:
                    {
                        SemanticsBuilder state27 = (SemanticsBuilder) param;
                        state27.getClass();
                        SemanticsProps.applyDefaults(state27);
                        return cell;
                    }
                case 20:
                    {
                        ScrollSnapshot thread2 = (ScrollSnapshot) param;
                        return Boolean.TRUE;
                    }
                case 21:
                    SemanticsProps.applyDefaults((SemanticsBuilder) param);
                    return cell;
                case 22:
                    {
                        SemanticsBuilder hVec2 = (SemanticsBuilder) param;
                        hVec2.set(SemanticsKeys.SECONDARY_FLAG, cell);
                        return cell;
                    }
                case 23:
                    {
                        ValueRange range2 = (ValueRange) param;
                        // Half-open form, so start 2 and end 5 read "[2, 5)".
                        return TextJoin.concat("[", range2.start, ", ", range2.end, ")");
                    }
                case 24:
                    return ((Labeled) param).label;
                case 25:
                    {
                        Map.Entry entry = (Map.Entry) param;
                        entry.getClass();
                        Object obj25 = entry.getValue();
                        String str4;
                        // Byte arrays are listed by element rather than by String.valueOf: {1, -2}
                        // gives "[1, -2]", and an empty array gives "[]".
                        if (obj25 instanceof byte[]) {
                            byte[] bytes = (byte[]) obj25;
                            StringBuilder builder = new StringBuilder();
                            ((Appendable) builder).append((CharSequence) "[");
                            int count = 0;
                            for (byte value : bytes) {
                                if (++count > 1) {
                                    ((Appendable) builder).append((CharSequence) ", ");
                                }
                                ((Appendable) builder).append((CharSequence) String.valueOf(value));
                            }
                            ((Appendable) builder).append((CharSequence) "]");
                            str4 = builder.toString();
                        } else {
                            str4 = String.valueOf(entry.getValue());
                        }
                        // One indented line per entry, for example "  name = value".
                        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + str4;
                    }
                case 26:
                    {
                        DataEntry mode = (DataEntry) param;
                        return Boolean.TRUE;
                    }
                case 27:
                    {
                        DeferredAction rectification17 = ((ActionHolder) param).action;
                        if (rectification17 != null) {
                            // A holder without an action is a no-op.
                            rectification17.run();
                        }
                        return cell;
                    }
                case 28:
                    {
                        LayoutNodeHandle statExpirable = (LayoutNodeHandle) param;
                        ErrorSink exceptionHandler3 = statExpirable.errorHandler;
                        try {
                            if (statExpirable.isAttached()) {
                                statExpirable.update(true);
                            }
                            return cell;
                        } catch (Throwable th) {
                            // The failure goes to the node's error sink first.
                            exceptionHandler3.report(th);
                            throw null;
                        }
                    }
                default:
                    {
                        DrawLayer targetContext3 = ((LayoutNodeHandle) param).layer;
                        // Only a node that already has a layer is invalidated.
                        if (targetContext3 != null) {
                            ((LayerImpl) targetContext3).invalidate();
                        }
                        return cell;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
