/*
 * Function-reference object for integer min: g unboxes both Number arguments and returns the
 * smaller as an Integer, so g(3, 7) gives 3.
 */
package unnamed;

public final class MinFunction extends ph0 implements eh0 {
    public static final MinFunction MIN = new MinFunction(2, x1.class, "min", "min(II)I", 1);

    @Override
    public final Object g(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
