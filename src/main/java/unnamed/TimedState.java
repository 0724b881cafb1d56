/*
 * Event type whose only addition to BaseEvent is a mutable timestamp.
 */
package unnamed;

public final class TimedState extends BaseEvent {
    public long timestamp;

    public TimedState() {

    }
}
