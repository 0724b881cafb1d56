/*
 * Declares two conversions of an untyped value, one with an extra lv argument.
 */
package unnamed;

public interface Converter {
    Object convert(Object value);
    Object transform(lv continuation, Object value);
}
