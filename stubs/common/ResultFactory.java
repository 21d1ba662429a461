// Stand-in for small UI helpers of the shrunk build (made-up name common.ResultFactory): toast and count formatting.
package common;

import android.content.Context;
import android.widget.Toast;

public final class ResultFactory {
    private ResultFactory() {}

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String formatCount(int count) {
        return String.format("%,d", count);
    }
}
