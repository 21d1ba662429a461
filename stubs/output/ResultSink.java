// Stand-in for a result collector (made-up name output.ResultSink); leftover only.
package output;

public interface ResultSink {
    void deliver(Object item);
}
