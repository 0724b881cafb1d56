/*
 * Holds one f70 built from new o11((byte) 6), created once when the class loads.
 */
package unnamed;

public abstract class LocalsHolder {
    public static final f70 defaultLocalProvider = new f70(new o11((byte) 6), (byte) 0);
}
