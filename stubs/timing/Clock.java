// Stand-in for a library microsecond clock (made-up name timing.Clock); leftover only.
package timing;

public interface Clock {
    long nowMicros();

    long elapsedMicros();
}
