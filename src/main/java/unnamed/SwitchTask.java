/*
 * Holds two untyped operands and, when invoked, casts them to whatever the opcode's branch
 * expects, so wrong operand types only fail, with a ClassCastException, at invoke time. Most
 * branches change one operand (a holder, state, host or registry) and return Unit, while others
 * compute and return a value such as bounds, a trace, an entry, an item provider, a progress
 * fraction or Boolean.TRUE. The task keeps no state of its own, so invoking it twice repeats the
 * side effects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Rect;
import android.view.KeyEvent;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

// Runs one of several small callbacks, chosen by the opcode given at construction.
public final class SwitchTask implements Job {
  /**
   * Values 0 to 28 have their own branches; any other value falls to the default branch.
   */
  public final byte opcode;

  public final Object first;

  public final Object second;

  /**
   * The parameters are stored as first and second whatever their names, and the opcode decides how
   * each is read.
   */
  public SwitchTask(Object key, Object condition, byte opcode) { this.opcode = opcode; this.first = key; this.second = condition; }

  @Override
  public final Object invoke() {
    byte opcode = this.opcode;
    Object first = this.first;
    Object second = this.second;
    Unit unit = Unit.INSTANCE;
    switch (opcode) {
      case 0:
        return KeyHandler.handle(((KeyHandler) first), ((KeyEvent) second));
      case 1: {
        DragState state = (DragState) first;
        ViewHost host = (ViewHost) second;
        AxisRange horizontal = state.horizontal;
        AxisRange vertical = state.vertical;
        Float lastHorizontal = state.lastHorizontal;
        Float lastVertical = state.lastVertical;
        // A delta exists only once a previous reading is stored; for example a horizontal value of
        // 120 against a last value of 100 gives deltaX 20, while a null last value gives 0.
        float deltaX = horizontal != null && lastHorizontal != null ? ((Number) horizontal.value.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0F;
        float deltaY = vertical != null && lastVertical != null ? ((Number) vertical.value.invoke()).floatValue() - lastVertical.floatValue() : 0.0F;
        // On the first call both deltas are 0, so nothing is refreshed and only the baseline
        // readings below are recorded.
        if (deltaX != 0.0F || deltaY != 0.0F) {
          int nodeId = host.toVirtualId(state.nodeId);
          // Refresh the bounds of the accessibility-focused and the input-focused node
          NodeWithBounds accessibilityFocused = (NodeWithBounds) host.currentNodes().get(host.accessibilityFocusedId);
          if (accessibilityFocused != null) {
            // A failure while computing bounds is swallowed so the input-focused refresh and the
            // invalidation still run.
            try {
              NodeInfo info = host.accessibilityFocusedInfo;
              if (info != null) {
                Rect rect = host.boundsInScreen(accessibilityFocused);
                info.info.setBoundsInScreen(rect);
              }
            } catch (IllegalStateException ignored) {}
          }
          NodeWithBounds inputFocused = (NodeWithBounds) host.currentNodes().get(host.inputFocusedId);
          if (inputFocused != null) {
            try {
              NodeInfo info = host.inputFocusedInfo;
              if (info != null) {
                Rect rect = host.boundsInScreen(inputFocused);
                info.info.setBoundsInScreen(rect);
              }
            } catch (IllegalStateException ignored) {}
          }
          host.view.invalidate();
          NodeWithBounds scrolled = (NodeWithBounds) host.currentNodes().get(nodeId);
          if (scrolled != null) {
            SemanticsEntry entry = scrolled.node;
            if (entry != null) {
              LayoutNode layoutNode = entry.layoutNode;
              if (layoutNode != null) {
                // Ranges are recorded only for axes that exist, and only when the scrolled node,
                // looked up by its virtual id, still has a semantics entry with a layout node.
                if (horizontal != null) {
                  host.horizontalRanges.put(nodeId, horizontal);
                }
                if (vertical != null) {
                  host.verticalRanges.put(nodeId, vertical);
                }
                host.notifySubtreeChanged(layoutNode);
              }
            }
          }
        }
        // The latest readings are stored whether or not anything changed, so the next call
        // measures its delta from here.
        if (horizontal != null) {
          state.lastHorizontal = (Float) horizontal.value.invoke();
        }
        if (vertical != null) {
          state.lastVertical = (Float) vertical.value.invoke();
        }
        return unit;
      }
      case 2:
        ((ResultHolder) first).value = ((Job) second).invoke();
        return unit;
      case 3:
        ((UpdateChannel) first).submit(second);
        return unit;
      case 4:
        ((CallbackHolder) first).onChange = (Job) second;
        return unit;
      case 5: {
        OutlineNode node = (OutlineNode) first;
        DrawScopeImpl scope = (DrawScopeImpl) second;
        node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.getLayoutDirection(), scope);
        return unit;
      }
      case 6: {
        TransformState state = (TransformState) first;
        StyleValue fallback = (StyleValue) second;
        if (state != null) {
          TransformList transforms = state.transforms;
          boolean empty = transforms.isEmpty();
          StyleValue current = state.current;
          // Transforms run in list order on a scope seeded with the current value, each seeing the
          // previous one's result; with an empty list the current value is kept as is.
          if (!empty) {
            TransformScope scope = new TransformScope(current);
            int size = transforms.size();
            for (int i = 0; i < size; i++) {
              ((SuspendFunction1) transforms.get(i)).invoke(scope);
            }
            current = scope.value;
          }
          // The result is written back so the next call starts from it; a null result makes the
          // branch return the fallback, as does a null state.
          state.current = current;
          if (current != null) {
            fallback = current;
          }
        }
        return fallback;
      }
      case 7: {
        Function2 onCreate = (Function2) first;
        NoteDialogState dialog = (NoteDialogState) second;
        Settings settings = dialog.settings;
        String name = (String) dialog.fileName.getValue();
        // A blank name or one with a forbidden character becomes empty
        if (StringChecks.isBlank(name)) {
          name = "";
        } else {
          // One forbidden character anywhere clears the whole name rather than removing that
          // character.
          for (int i = 0; i < name.length(); i++) {
            if (CharArrays.contains(NameRules.forbiddenChars, name.charAt(i))) {
              name = "";
              break;
            }
          }
        }
        String fileName = StringJoins.concat(name, ".", FileType.fromName((String) settings.defaultExtension.get()).extension);
        String folder = (String) CoreHelpers.holderOf(dialog.folderState).path.getValue();
        // An empty folder gives a path starting with a slash, such as "/name.ext"; otherwise the
        // folder and file name are joined with one slash.
        String path = (Intrinsics.areEqual(folder, "") ? "" : folder) + "/" + fileName;
        long createdAt = Instant.now().toEpochMilli();
        int id = RandomSource.DEFAULT.nextInt();
        // The new record gets a random id, the normalized path, empty content and the current
        // epoch milliseconds, and is reported as a creation.
        onCreate.accept(new CacheRecord(id, CommonUtils.normalize(path), "", createdAt), EditType.Create);
        return unit;
      }
      case 8: {
        Job boundsProvider = (Job) first;
        Coordinator coordinator = (Coordinator) second;
        // Bounds from the provider take precedence; the coordinator is used only when there is no
        // provider or it returns null.
        if (boundsProvider != null) {
          BoundsRect bounds = (BoundsRect) boundsProvider.invoke();
          if (bounds != null) {
            return bounds;
          }
        }
        // A coordinator whose tail node is detached yields null instead of a rectangle at offset 0
        // with the coordinator's size.
        if (!coordinator.tailNode().attached) {
          coordinator = null;
        }
        Object rect = null;
        if (coordinator != null) {
          rect = Rects.of(0L, Sizes.toSize(coordinator.size));
        }
        return rect;
      }
      case 9: {
        ListenerRegistry registry = (ListenerRegistry) first;
        RegistryEntry entry = (RegistryEntry) second;
        registry.items.add(entry);
        return unit;
      }
      case 10: {
        // Looks for the first group or slot that holds the value and collects its trace
        Composer composer = ((CompositionRef) first).composer;
        SlotTable table = composer.slotTable;
        SlotReader reader = table.openReader();
        SlotLocation location = null;
        try {
          search:
          for (int group = 0; group < table.groupsSize; group++) {
            if (reader.hasNode(group)) {
              Object node = reader.node(group);
              // A match is by identity, either the stored object itself or the value inside a
              // Wrapped; a group's node is checked before its slots, and a slot match leaves both
              // loops through the label.
              if (node == second || (node instanceof Wrapped ? ((Wrapped) node).value : null) == second) {
                location = new SlotLocation(group, null);
                break;
              }
            }
            int[] groups = reader.groups;
            int start = SlotTables.dataStart(group, groups);
            int next = group + 1;
            // Groups take five ints each and the fifth int of the next group is where its data
            // begins, so for data starting at 10 and the next group's at 13 the count is 3; the
            // last group runs to the slot count.
            int count = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotCount) - start;
            for (int slot = 0; slot < count; slot++) {
              Object value = reader.slotAt(group, slot);
              if (value == second || (value instanceof Wrapped ? ((Wrapped) value).value : null) == second) {
                location = new SlotLocation(group, slot);
                break search;
              }
            }
          }
        } finally {
          // The reader is closed even if the search throws, and a fresh reader is opened for the
          // trace.
          reader.close();
        }
        List list;
        if (location != null) {
          int group = location.group;
          Integer slot = location.slot;
          SlotReader traceReader = table.openReader();
          ArrayList trace;
          try {
            trace = RuntimeHelpers.collectTrace(traceReader, group, slot);
          } finally {
            traceReader.close();
          }
          // The trace to the matched group or slot comes first, followed by the composer's current
          // trace; no match gives an empty list.
          list = ListOps.concat(trace, composer.currentTrace());
        } else {
          list = EmptyList.INSTANCE;
        }
        return new TraceResult(list, composer.traceInfo);
      }
      case 11: {
        MutableState shown = (MutableState) first;
        DialogActions actions = (DialogActions) second;
        shown.setValue(Boolean.FALSE);
        actions.onDismiss.invoke();
        return unit;
      }
      case 12: {
        // The job supplies the position, which is mapped and rounded into one packed long for the
        // integer position.
        long packed = Rounding.round(((PositionMapper) first).map((Position) ((Job) second).invoke()));
        return new IntPosition(packed);
      }
      case 13: {
        EventSource source = (EventSource) first;
        EventHandler handler = (EventHandler) second;
        source.handlers.add(handler);
        return unit;
      }
      case 14: {
        SuspendFunction1 callback = (SuspendFunction1) first;
        String value = (String) second;
        // The text is passed on with "/" replaced by an empty string.
        callback.invoke(StringChecks.replace(value, "/", ""));
        return unit;
      }
      case 15:
        ((SuspendFunction1) first).invoke(((TextState) ((MutableState) second).getValue()).content.text);
        return unit;
      case 16:
        ((LinkOpener) first).open("https://github.com/new");
        return unit;
      case 17:
        ((SuspendFunction1) first).invoke(((Option) second).value);
        return unit;
      case 18:
        ((ResultHolder) first).value = ((FocusTargetNode) second).focusState();
        return unit;
      case 19:
        ((ResultHolder) first).value = LocalReader.currentValue((LocalConsumer) second, LocalKeys.DEFAULT);
        return unit;
      case 20:
        ((NodeVisitor) first).visit((NodeChain) second);
        return unit;
      case 21: {
        LayoutNode layoutNode = (LayoutNode) first;
        ResultHolder holder = (ResultHolder) second;
        ModifierChain chain = layoutNode.nodes;
        // Kind bit 8 marks semantics nodes
        if ((chain.tail.aggregateKindSet & 8) != 0) {
          // Only chain nodes whose own kind set has the semantics bit are expanded; the tail's
          // aggregate check above skips chains with none at all.
          for (NodeChain node = chain.head; node != null; node = node.child) {
            if ((node.kindSet & 8) != 0) {
              NodeChain current = node;
              NodeStack stack = null;
              while (current != null) {
                if (current instanceof SemanticsModifier) {
                  SemanticsModifier modifier = (SemanticsModifier) current;
                  // A clearing modifier replaces the holder's config with a fresh one, dropping
                  // what earlier modifiers applied.
                  if (modifier.clearsDescendants()) {
                    SemanticsConfig config = new SemanticsConfig();
                    holder.value = config;
                    config.clearing = true;
                  }
                  // Merging assumes the holder already holds a SemanticsConfig.
                  if (modifier.mergesDescendants()) {
                    ((SemanticsConfig) holder.value).merging = true;
                  }
                  modifier.applySemantics((SemanticsReceiver) holder.value);
                } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                  NodeChain delegate = ((DelegatingNode) current).delegate;
                  int count = 0;
                  for (; delegate != null; delegate = delegate.next) {
                    if ((delegate.kindSet & 8) != 0) {
                      // A single semantics delegate replaces current and the loop continues
                      // without the stack; with two or more, current and every matching delegate
                      // are pushed and handled later.
                      if (++count == 1) {
                        current = delegate;
                      } else {
                        // The stack is made only when a second delegate appears, starting with
                        // room for 16 nodes.
                        if (stack == null) {
                          stack = new NodeStack(new NodeChain[16]);
                        }
                        if (current != null) {
                          stack.add(current);
                          current = null;
                        }
                        stack.add(delegate);
                      }
                    }
                  }
                  if (count == 1) {
                    continue;
                  }
                }
                // After a modifier, or a node without exactly one delegate, the next node comes
                // from the stack, and a null result ends the inner walk.
                current = CoreHelpers.popOrNull(stack);
              }
            }
          }
        }
        return unit;
      }
      case 22: {
        EntryKey key = (EntryKey) first;
        EntryValue value = (EntryValue) second;
        return new Entry(key, EmptyEntries.INSTANCE, value);
      }
      case 23: {
        DerivedValue contentState = (DerivedValue) first;
        ListState listState = (ListState) second;
        IntervalContent content = (IntervalContent) contentState.getValue();
        // The key map covers only the list's nearest index range, read at this call, over the
        // current content.
        KeyIndexMap keyIndexMap = new KeyIndexMap((IndexRange) ((StateValue) listState.position.nearestRange).getValue(), content);
        return new ItemProvider(listState, content, keyIndexMap);
      }
      case 24: {
        State logs = (MutableState) first;
        ClipboardAccess clipboard = (ClipboardAccess) second;
        ClipData data = new ClipData(new ClipDescription("logs of gitnote", new String[]{"text/plain"}),
            new ClipData.Item((CharSequence) logs.getValue()));
        // The clipboard write is handed to a launched task rather than done here.
        Utils.launch(RuntimeHelpers.scopeOf(ContextSource.DEFAULT_CONTEXT), null, null, new CopyToClipboardTask(clipboard, data, null, (byte) 0), 3);
        return unit;
      }
      case 25: {
        ExpandableSheetController sheet = (ExpandableSheetController) first;
        Job2 scope = (Job2) second;
        // The sheet moves only if its confirm callback accepts the partially expanded position;
        // the branch returns TRUE either way.
        if ((Boolean) sheet.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)) {
          Utils.launch(scope, null, null, new SheetAction(sheet, null, (byte) 7), 3);
        }
        return Boolean.TRUE;
      }
      case 26: {
        ProgressSource source = (ProgressSource) first;
        float start = ((Anchor) second).position();
        // Gives the progress from the anchor toward 0, clamped to 0..1; for example a start of
        // -200 and an offset of -50 gives 150 / 200 = 0.75.
        return CommonUtils.clamp((source.offset.current() - start) / (0.0F - start), 0.0F, 1.0F);
      }
      case 27: {
        Tracker tracker = (Tracker) first;
        Action action = (Action) second;
        // The action runs only when no work is pending; otherwise this call does nothing.
        if (((Counter) tracker.pending).get() == 0) {
          action.perform();
        }
        return unit;
      }
      case 28: {
        // Walks the set's metadata words; a byte below 0x80 marks a filled slot
        ElementSet set = (ElementSet) first;
        Recorder recorder = (Recorder) second;
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        int last = metadata.length - 2;
        // Words are read up to index length minus 2; with fewer than two words nothing is
        // recorded.
        if (last >= 0) {
          int index = 0;
          while (true) {
            long word = metadata[index];
            // Words failing this mask test are skipped without checking their bytes.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
              // Count is 8 for each word before the last one read and 7 for it: with index 0 and
              // last 0, ~(0 - 0) is -1, whose top bit gives 1, so 8 - 1 = 7.
              int count = 8 - (~(index - last) >>> 31);
              for (int j = 0; j < count; j++) {
                if ((0xffL & word) < 128L) {
                  // Byte j of word index describes element index * 8 + j; bytes are read from the
                  // lowest upward by shifting 8 bits each step.
                  recorder.record(elements[(index << 3) + j]);
                }
                word >>= 8;
              }
              // A word with fewer than eight bytes read is the last one, so the walk stops there.
              if (count != 8) {
                return unit;
              }
            }
            if (index == last) {
              return unit;
            }
            index++;
          }
        }
        return unit;
      }
      default: {
        MutableState shown = (MutableState) first;
        Job action = (Job) second;
        // As in the dismiss branch, the shown flag is cleared before the action runs.
        shown.setValue(Boolean.FALSE);
        action.invoke();
        return unit;
      }
    }
  }
}
