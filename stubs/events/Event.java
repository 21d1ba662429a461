// Stand-in for a library event value (made-up name events.Event); leftover only.
package events;

public class Event {
}
