package events;

/**
 * Where an event comes from.
 */
public interface EventSource {
}
