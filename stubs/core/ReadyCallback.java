// Stand-in for a library ready/update callback (made-up name core.ReadyCallback); leftover only.
package core;

public interface ReadyCallback {
    void onReady();

    void onUpdate(updates.Update update);
}
