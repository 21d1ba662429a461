// Stand-in for a library timing event (made-up name timing.TimingEvent); leftover only.
package timing;

public class TimingEvent {
}
