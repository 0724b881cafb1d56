/*
 * An immutable selection change that carries a time value and a selected flag.
 */
package unnamed;

public final class TimedSelection extends SelectionChange {
    public final long time;
    public final boolean selected;

    public TimedSelection(long time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }
}
