/*
 * Callbacks for a start, end, cancel, pause and resume cycle; only start, end and cancel receive
 * the event's source.
 */
package events;

/**
 * Receives the events of something that starts, ends, is cancelled, pauses and resumes.
 */
public interface EventTarget {
    void onStart(EventSource source);

    void onEnd(EventSource source);

    void onCancel(EventSource source);

    void onPause();

    void onResume();
}
