// Stand-in for androidx.activity.result.ActivityResultCallback (recovered name d.b_2).
package d;

public interface b_2 {
    void a(Object result);
}
