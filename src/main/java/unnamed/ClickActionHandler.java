/*
 * Bundles stateless one-argument callbacks into one SuspendFunction1 chosen by a kind byte; invoke
 * casts its argument to what that branch expects and returns a result or Unit. Branches build
 * accessibility strings, set semantics flags, update node chains and format map entries for
 * display. A kind outside 0 to 28 falls to the default branch, which invalidates a layout node's
 * layer, and failures of any kind leave invoke unchecked.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;

public final class ClickActionHandler implements SuspendFunction1 {
    /**
     * Selects the branch; callers must pass an argument of the type that branch casts to.
     */
    public final byte kind;

    public ClickActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object param) {
        try {
            NodeGroup group = null;
            NoValue noValue = NoValue.INSTANCE;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                // Returns the integer itself; intValue makes a null argument throw
                // NullPointerException.
                case 0:
                    {
                        Integer n = (Integer) param;
                        n.intValue();
                        return n;
                    }
                // Returns the referenced node's label; getClass here only makes a null ref throw.
                case 1:
                    {
                        NodeRef ref = (NodeRef) param;
                        ref.getClass();
                        return ref.node.label;
                    }
                // Re-syncs the chain's handler with the link's source when the link is attached
                // and the chain not released: a non-null current only resets the chain; otherwise
                // pending start and end are cleared, and then the handler is cleared and the chain
                // reset, or the link is scheduled and the new handler stored.
                case 2:
                    {
                        ModifierLink link = (ModifierLink) param;
                        if (link.isAttached()) {
                            NodeChainState chain = link.chain;
                            if (!chain.released) {
                                SuspendFunction1 handler = link.source.getHandler();
                                if (link.source.getCurrent() != null) {
                                    chain.reset();
                                } else if (handler == null) {
                                    chain.pendingStart = null;
                                    chain.pendingEnd = null;
                                    chain.handler = null;
                                    chain.reset();
                                } else {
                                    chain.pendingStart = null;
                                    chain.pendingEnd = null;
                                    chain.schedule(link, 9223372034707292159L, 0L);
                                    chain.handler = handler;
                                }
                            }
                        }
                        return unit;
                    }
                // Removes the group keyed by the focus node, if any; the tracker then forgets the
                // node, the chain detaches the group and the group detaches itself, and nothing
                // happens when no group was stored.
                case 3:
                    {
                        ModifierLink link = (ModifierLink) param;
                        if (link.isAttached()) {
                            FocusNode focusNode = link.focusNode;
                            if (focusNode != null) {
                                NodeChainState chain = link.chain;
                                NodeMap groups = chain.groups;
                                if (groups != null) {
                                    group = (NodeGroup) groups.remove(focusNode);
                                }
                                if (group != null) {
                                    NodeTracker tracker = chain.tracker;
                                    if (tracker != null) {
                                        tracker.forget(focusNode);
                                    }
                                    chain.detachGroup(group);
                                    group.detach();
                                }
                            }
                        }
                        return unit;
                    }
                // Only null-checks the Long; 10 and 18 do the same for a SemanticsBuilder.
                case 4:
                    {
                        ((Long) param).getClass();
                        return unit;
                    }
                // True only for a TopLevelDestination.
                case 5:
                    {
                        Destination destination = (Destination) param;
                        destination.getClass();
                        return destination instanceof TopLevelDestination;
                    }
                // Builds spoken labels: 6 gives "Code block, kotlin" for "kotlin", 7 gives
                // "Language: kotlin", and 8 gives "warning alert" for "warning".
                case 6:
                    {
                        String language = (String) param;
                        language.getClass();
                        return "Code block, ".concat(language);
                    }
                case 7:
                    {
                        String language = (String) param;
                        language.getClass();
                        return "Language: ".concat(language);
                    }
                case 8:
                    {
                        String alertType = (String) param;
                        alertType.getClass();
                        return alertType.concat(" alert");
                    }
                case 9:
                    {
                        ContentItem item = (ContentItem) param;
                        item.getClass();
                        return Descriptions.describe(item);
                    }
                case 10:
                    {
                        ((SemanticsBuilder) param).getClass();
                        return unit;
                    }
                // Marks the builder with SemanticsKeys.FLAG; 22 does the same with SECONDARY_FLAG.
                case 11:
                    {
                        SemanticsBuilder builder = (SemanticsBuilder) param;
                        builder.getClass();
                        builder.set(SemanticsKeys.FLAG, unit);
                        return unit;
                    }
                // Kinds 12 to 15 do nothing with the key beyond a null check and return NoValue.
                case 12:
                    {
                        ((PropertyKey) param).getClass();
                        return noValue;
                    }
                case 13:
                    {
                        ((PropertyKey) param).getClass();
                        return noValue;
                    }
                case 14:
                    {
                        ((PropertyKey) param).getClass();
                        return noValue;
                    }
                case 15:
                    {
                        ((PropertyKey) param).getClass();
                        return noValue;
                    }
                // Applies the default semantics; 19 and 21 do the same, 21 without the null check
                // first.
                case 16:
                    {
                        SemanticsBuilder context = (SemanticsBuilder) param;
                        context.getClass();
                        SemanticsProps.applyDefaults(context);
                        return unit;
                    }
                // Adds one, so 4 maps to 5.
                case 17:
                    return ((Integer) param).intValue() + 1;
                case 18:
                    {
                        ((SemanticsBuilder) param).getClass();
                        return unit;
                    }
                case 19:
                    {
                        SemanticsBuilder builder = (SemanticsBuilder) param;
                        builder.getClass();
                        SemanticsProps.applyDefaults(builder);
                        return unit;
                    }
                // Accepts every snapshot; 26 likewise returns true for any entry.
                case 20:
                    {
                        ScrollSnapshot snapshot = (ScrollSnapshot) param;
                        return Boolean.TRUE;
                    }
                case 21:
                    SemanticsProps.applyDefaults((SemanticsBuilder) param);
                    return unit;
                case 22:
                    {
                        SemanticsBuilder builder = (SemanticsBuilder) param;
                        builder.set(SemanticsKeys.SECONDARY_FLAG, unit);
                        return unit;
                    }
                // Formats a half-open range, so start 2 and end 5 become "[2, 5)".
                case 23:
                    {
                        ValueRange range = (ValueRange) param;
                        return TextJoin.concat("[", range.start, ", ", range.end, ")");
                    }
                case 24:
                    return ((Labeled) param).label;
                // Formats one preferences entry as an indented "name = value" line. Byte arrays
                // print element by element, so {1, 2, 3} shows as "[1, 2, 3]" rather than the
                // array's identity string; any other value uses String.valueOf, which prints
                // "null" for null.
                case 25:
                    {
                        Map.Entry entry = (Map.Entry) param;
                        entry.getClass();
                        Object entryValue = entry.getValue();
                        String valueText;
                        if (entryValue instanceof byte[]) {
                            byte[] bytes = (byte[]) entryValue;
                            StringBuilder builder = new StringBuilder();
                            builder.append("[");
                            int count = 0;
                            for (byte value : bytes) {
                                // count is raised before the test, so the separator goes before
                                // every element except the first.
                                if (++count > 1) {
                                    builder.append(", ");
                                }
                                builder.append(String.valueOf(value));
                            }
                            builder.append("]");
                            valueText = builder.toString();
                        } else {
                            valueText = String.valueOf(entry.getValue());
                        }
                        // The key must be a PreferenceKey or the cast throws.
                        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + valueText;
                    }
                case 26:
                    {
                        DataEntry mode = (DataEntry) param;
                        return Boolean.TRUE;
                    }
                // Runs the holder's action only when one is set.
                case 27:
                    {
                        DeferredAction action = ((ActionHolder) param).action;
                        if (action != null) {
                            action.run();
                        }
                        return unit;
                    }
                // Updates the node only while it is attached; any throwable from that is handed to
                // the node's error handler.
                case 28:
                    {
                        LayoutNodeHandle node = (LayoutNodeHandle) param;
                        ErrorSink errorSink = node.errorHandler;
                        try {
                            if (node.isAttached()) {
                                node.update(true);
                            }
                            return unit;
                        } catch (Throwable th) {
                            errorSink.report(th);
                            throw null;
                        }
                    }
                // Invalidates the node's layer when it has one, otherwise does nothing.
                default:
                    {
                        DrawLayer layer = ((LayoutNodeHandle) param).layer;
                        if (layer != null) {
                            ((LayerImpl) layer).invalidate();
                        }
                        return unit;
                    }
            }
        } catch (Throwable error) {
            // Rethrows any failure unchanged, checked exceptions included.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
