/*
 * Modifier element that holds a service adapter, a legacy text field state and a selection
 * manager. g() builds a new zy0 node from the three values. h(node) moves an existing zy0 to the
 * current values and re-registers it with the adapter when the node's q flag is set. Two elements
 * count as equal only when they match on all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class LegacyAdaptingTextInputModifier extends k91 {
    public final i7 serviceAdapter;
    public final ez0 legacyTextFieldState;
    public final ql2 textFieldSelectionManager;

    public LegacyAdaptingTextInputModifier(i7 service, ez0 state, ql2 manager) {
        this.serviceAdapter = service;
        this.legacyTextFieldState = state;
        this.textFieldSelectionManager = manager;
    }

    @Override
    public final d91 g() {
        return new zy0(serviceAdapter, legacyTextFieldState, textFieldSelectionManager);
    }

    @Override
    public final void h(d91 node) {
        // Any node that is not a zy0 throws ClassCastException here.
        zy0 modifierNode = (zy0) node;
        // While attached, unregister from the old adapter before registering with the current one
        if (modifierNode.q) {
            modifierNode.r.f();
            modifierNode.r.k(modifierNode);
        }
        i7 service = serviceAdapter;
        modifierNode.r = service;
        if (modifierNode.q) {
            // When another node is already set on the adapter, np0.c is called with this message
            // before service.a is overwritten.
            if (service.a != null) {
                np0.c("Expected textInputModifierNode to be null");
            }
            service.a = modifierNode;
        }
        // The state and the manager are updated whether or not q is set.
        modifierNode.s = legacyTextFieldState;
        modifierNode.t = textFieldSelectionManager;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegacyAdaptingTextInputModifier)) return false;
        LegacyAdaptingTextInputModifier that = (LegacyAdaptingTextInputModifier) other;
        // The adapter is compared with equals, while the state and the manager must be the same
        // instances.
        if (Intrinsics.areEqual(serviceAdapter, that.serviceAdapter)) {
            if (legacyTextFieldState != that.legacyTextFieldState) return false;
            return textFieldSelectionManager == that.textFieldSelectionManager;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three hash codes with multiplier 31, calling hashCode on every field, so
        // all three must be non-null.
        int result = serviceAdapter.hashCode() * 31;
        result = (result + legacyTextFieldState.hashCode()) * 31;
        return result + textFieldSelectionManager.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as the text null.
        String adapterStr = String.valueOf(serviceAdapter);
        String stateStr = String.valueOf(legacyTextFieldState);
        String managerStr = String.valueOf(textFieldSelectionManager);
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + adapterStr + ", legacyTextFieldState=" + stateStr +
               ", textFieldSelectionManager=" + managerStr + ")";
    }
}
