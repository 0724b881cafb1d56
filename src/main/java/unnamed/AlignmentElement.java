/*
 * Describes a layout modifier that builds and later refreshes an alignment node, handing it the
 * stored alignment and callback and always setting its orientation to vertical. Equality and
 * hashing decide whether an existing node can be kept: two elements match when their alignments
 * are equal and their callbacks are the same instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class AlignmentElement<T> extends ModifierNodeElement {
  public final Alignment alignment;

  public final Function2 callback;

  public AlignmentElement(Alignment alignment, Function2 callback) {
    this.alignment = alignment;
    this.callback = callback;
  }

  @Override
  public final NodeChain create() {
    AlignmentNode node = new AlignmentNode();
    node.alignment = alignment;
    node.callback = callback;
    node.orientation = Orientation.Vertical;
    return node;
  }

  @Override
  public final void update(NodeChain node) {
    AlignmentNode alignmentNode = (AlignmentNode) node;
    alignmentNode.alignment = alignment;
    alignmentNode.callback = callback;
    alignmentNode.orientation = Orientation.Vertical;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AlignmentElement)) return false;
    AlignmentElement<?> alignElement = (AlignmentElement<?>) obj;
    Alignment othAlignment = alignElement.alignment;
    // The callback is compared by reference, so a different callback instance counts as a change
    // even if it behaves the same.
    return Intrinsics.areEqual(alignment, othAlignment) && callback == alignElement.callback;
  }

  @Override
  public final int hashCode() {
    int result = alignment.hashCode() * 31;
    result = (callback.hashCode() + result) * 31;
    // Orientation is fixed, so its hash only shifts the result and never tells two elements apart.
    result = Orientation.Vertical.hashCode() + result;
    return result;
  }
}
