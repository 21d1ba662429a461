// Stand-in for a library update value (made-up name updates.Update); leftover only.
package updates;

public class Update {
}
