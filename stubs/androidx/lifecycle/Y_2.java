// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (recovered name androidx.lifecycle.Y_2); leftover only.
package androidx.lifecycle;

public interface Y_2 {
    W_2 a(Class cls);

    W_2 e(lang.KotlinClass modelClass, extras.ModelExtras extras);

    W_2 f(Class cls, extras.ModelExtras extras);
}
