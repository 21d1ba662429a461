// Stand-in for androidx.lifecycle ViewModel instance creation (made-up name factory.ResultFactory); leftover only.
package factory;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static androidx.lifecycle.W_2 create(Class cls) {
        return null;
    }
}
