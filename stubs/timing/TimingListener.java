// Stand-in for a library timing/event listener (made-up name timing.TimingListener); leftover only.
package timing;

public interface TimingListener {
    void onTimingEvent(TimingEvent event);

    void onEvent(events.Event event);
}
