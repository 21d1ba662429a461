// Stand-in for kotlin.text.Regex (recovered name D2.n_2); X is the compiled java.util.regex.Pattern.
package D2;

import java.util.regex.Pattern;

public final class n_2 {
    public final Pattern X;

    public n_2(String pattern) {
        this.X = Pattern.compile(pattern);
    }

    @Override
    public String toString() {
        return X.toString();
    }
}
