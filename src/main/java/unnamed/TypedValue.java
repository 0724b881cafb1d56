/*
 * Pairs a value with its ValueType; both are fixed at construction.
 */
package unnamed;

public final class TypedValue {
    public final ValueType type;
    public final Object value;

    public TypedValue(ValueType valueType, Object value) {
        this.type = valueType;
        this.value = value;
    }
}
