/*
 * Holds the full configuration of an annotated text node as an immutable value: text, style, font
 * resolver, line limits, overflow, placeholders, two callbacks, a selection controller and a
 * color. create builds a new AnnotatedTextNode from these fields. update pushes them into an
 * existing node's delegate, works out whether drawing, text or layout changed, hands the selection
 * controller over and then requests remeasurement. equals and hashCode both cover all twelve
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AnnotatedTextElement extends NodeElement {
    public final TextResult text;
    public final ItemStyle style;
    public final FontResolver fontResolver;
    public final UnaryCallback onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final List placeholders;
    public final UnaryCallback onPlaceholderLayout;
    public final SelectionController selectionController;
    public final ColorSource color;

    public AnnotatedTextElement(TextResult text, ItemStyle style, FontResolver fontResolver, UnaryCallback onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, UnaryCallback onPlaceholderLayout, SelectionController selectionController, ColorSource color) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.selectionController = selectionController;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedTextElement)) {
            return false;
        }
        AnnotatedTextElement element = (AnnotatedTextElement) other;
        if (!Intrinsics.areEqual(this.color, element.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, element.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(style, element.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(placeholders, element.placeholders)) {
            return false;
        }
        if (!Intrinsics.areEqual(fontResolver, element.fontResolver)) {
            return false;
        }
        // The two callbacks are compared by reference, not with areEqual, so a new callback
        // instance counts as a change even if it behaves the same.
        if (onTextLayout != element.onTextLayout) {
            return false;
        }
        // The remaining fields are only checked when overflow matches; a different overflow falls
        // through to the final false.
        if (overflow == element.overflow) {
            if (softWrap != element.softWrap) {
                return false;
            }
            if (maxLines != element.maxLines) {
                return false;
            }
            if (minLines != element.minLines) {
                return false;
            }
            if (onPlaceholderLayout != element.onPlaceholderLayout) {
                return false;
            }
            if (!Intrinsics.areEqual(selectionController, element.selectionController)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final NodeChain create() {
        // Arguments follow the constructor's order exactly, so a newly created node starts with
        // the same state that update would later push into it.
        return new AnnotatedTextNode(this.text, this.style, this.fontResolver, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.placeholders, this.onPlaceholderLayout, this.selectionController, this.color);
    }

    @Override
    public final void update(NodeChain node) {
        AnnotatedTextNode textNode = (AnnotatedTextNode) node;
        TextNodeDelegate delegate = textNode.delegate;
        // The old color must be read before it is overwritten below, because sameColor compares
        // against it.
        ColorSource previousColor = delegate.color;
        ColorSource color = this.color;
        boolean sameColor = Intrinsics.areEqual(color, previousColor);
        delegate.color = color;
        ItemStyle style = this.style;
        boolean drawChanged;
        // drawChanged is true when the color differs, or when the style is a different instance
        // whose span style differs in draw attributes; the same style instance counts as
        // unchanged.
        if (sameColor) {
            ItemStyle previousStyle = delegate.style;
            if (style != previousStyle) {
                if (!style.spanStyle.hasSameDrawAttributes(previousStyle.spanStyle)) {
                    drawChanged = true;
                } else {
                    drawChanged = false;
                }
            } else {
                style.getClass();
                drawChanged = false;
            }
        } else {
            drawChanged = true;
        }
        // Text and layout are updated first, and each returns a flag that is passed on to
        // applyChanges together with the callback flag.
        boolean textChanged = delegate.updateText(text);
        boolean layoutChanged = textNode.delegate.updateLayout(style, placeholders, minLines, maxLines, softWrap, this.fontResolver, overflow);
        SelectionController controller = this.selectionController;
        delegate.applyChanges(drawChanged, textChanged, layoutChanged, delegate.updateCallbacks(this.onTextLayout, this.onPlaceholderLayout, controller, null));
        // The controller is swapped only while the node is attached and the controller actually
        // changed; the old one is forgotten before the new one is remembered.
        if (textNode.attached && !Intrinsics.areEqual(controller, textNode.selectionController)) {
            SelectionController previousController = textNode.selectionController;
            if (previousController != null) {
                previousController.onForgotten();
            }
            if (controller != null) {
                controller.onRemembered();
            }
        }
        if (controller != null) {
            // On every update the controller's params are replaced by a copy that carries this
            // node's layout reference.
            LayoutCoordinatesRef layoutRef = textNode.layoutRef();
            controller.params = SelectionParams.copy(controller.params, null, null, layoutRef, 3);
        }
        // This is stored only after the check above, because that check compares against the
        // node's previous controller.
        textNode.selectionController = controller;
        // Measurement is invalidated unconditionally, even when no flag reported a change.
        NodeInvalidation.invalidateMeasurement(textNode);
    }

    @Override
    public final int hashCode() {
        // Uses a polynomial hash with multiplier 31, in which each nullable field adds 0 when
        // null; the 961 below is 31 squared, so two multiplier steps are applied at once before
        // color is added.
        int textHash = text.hashCode() * 31;
        int styleHash = MiscUtils.hashCombine(style, textHash, 31);
        int resolverHash = (fontResolver.hashCode() + styleHash) * 31;
        UnaryCallback onTextLayout = this.onTextLayout;
        int layoutHash = (resolverHash + (onTextLayout != null ? onTextLayout.hashCode() : 0)) * 31;
        int linesHash = ((HashUtils.combineBoolean(MiscUtils.intHashCombine(overflow, layoutHash, 31), 31, this.softWrap) + maxLines) * 31 + minLines) * 31;
        List placeholders = this.placeholders;
        int placeholderHash = (linesHash + (placeholders != null ? placeholders.hashCode() : 0)) * 31;
        UnaryCallback onPlaceholderLayout = this.onPlaceholderLayout;
        int callbackHash = (placeholderHash + (onPlaceholderLayout != null ? onPlaceholderLayout.hashCode() : 0)) * 31;
        SelectionController selectionController = this.selectionController;
        int controllerHash = (callbackHash + (selectionController != null ? selectionController.hashCode() : 0)) * 961;
        ColorSource color = this.color;
        return controllerHash + (color != null ? color.hashCode() : 0);
    }
}
