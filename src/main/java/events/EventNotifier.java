/*
 * Contract for delivering one event from source to target; the implementation decides which
 * EventTarget method is called.
 */
package events;

/**
 * Sends one event to a target.
 */
public interface EventNotifier {
    void dispatch(EventTarget target, EventSource source);
}
