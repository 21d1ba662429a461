// Stand-in for kotlin.Result.Failure (recovered name o2.f_2); X is the exception.
package o2;

public final class f_2 implements java.io.Serializable {
    public final Throwable X;

    public f_2(Throwable exception) {
        this.X = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + X + ")";
    }
}
