/*
 * Builds the names and relative folder paths for saved photos, and turns free text into a string
 * usable as a file name. sanitizeFileName runs a fixed pipeline: collapse whitespace, replace
 * characters that file systems reject, strip leading and trailing spaces and dots, cap long names
 * at 40 characters, then add an underscore to names reserved as devices on Windows. The regex
 * fields and the reserved-name set are built once when the class loads and are shared by every
 * call.
 */
package app.media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import p2.y_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileNames {
    /**
     * Matches backslash, slash, colon, star, question mark, double quote, angle brackets, pipe and
     * any control character; each match becomes an underscore.
     */
    public static final D2.n_2 invalidChars = new D2.n_2("[\\\\/:*?\"<>|\\p{Cntrl}]");
    public static final D2.n_2 whitespace = new D2.n_2("\\s+");
    public static final LinkedHashSet reservedNames;
    /**
     * Zero is accepted; a negative number throws IllegalArgumentException before any text is
     * built.
     */
    public static String formatNumber(int number) {
        if (number >= 0) {
            return L2.c_2.h0(String.valueOf(number), 4);
        }
        throw new IllegalArgumentException("number must be >= 0");
    }
    public static String buildFileName(String base, int number) {
        // Joins base, an underscore, the formatted number and a fixed suffix ending in .jpg; base
        // is appended as given, without sanitising.
        StringBuilder result = new StringBuilder();
        result.append(base);
        result.append('_');
        result.append(formatNumber(number));
        result.append("_원본.jpg");
        return result.toString();
    }
    public static String buildPath(String folder, String subfolder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        StringBuilder result = new StringBuilder();
        // The path always starts with a fixed Pictures root and ends with a slash, giving
        // root/folder/subfolder/.
        result.append("Pictures/NUMERO/");
        result.append(folder);
        result.append("/");
        result.append(subfolder);
        result.append("/");
        return result.toString();
    }
    public static String sanitizeFileName(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String collapsed = ((Pattern) whitespace.X).matcher(raw).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        String trimmed = L2.c_2.o0(collapsed).toString();
        String replaced = ((Pattern) invalidChars.X).matcher(trimmed).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        char[] edgeChars = {' ', '.'};
        int end = replaced.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Strip leading and trailing spaces and dots
        while (start <= end) {
            // While startFound is false, start moves right over spaces and dots; once another
            // character is seen, the loop reads from end and moves it left until a non-edge
            // character stops it.
            char current = replaced.charAt(!startFound ? start : end);
            boolean isEdgeChar = false;
            for (int index = 0; index < edgeChars.length; index++) {
                if (current == edgeChars[index]) {
                    isEdgeChar = true;
                    break;
                }
            }
            if (!startFound) {
                if (!isEdgeChar) {
                    startFound = true;
                    continue;
                }
                start += 1;
                continue;
            }
            if (!isEdgeChar) {
                break;
            }
            end -= 1;
        }
        // If every character was a space or dot, start ends at end + 1 and the result is empty;
        // for '. report_1 .' the bounds shrink to 'report_1'.
        String result = replaced.subSequence(start, end + 1).toString();
        if (result.length() > 40) {
            String truncated = L2.c_2.n0(result, 40);
            char[] trailingChars = {' ', '.'};
            int last = truncated.length() - 1;
            CharSequence kept = "";
            // Strip trailing spaces and dots left by the truncation
            while (last >= 0) {
                char current = truncated.charAt(last);
                boolean isEdgeChar = false;
                for (int index = 0; index < trailingChars.length; index++) {
                    if (current == trailingChars[index]) {
                        isEdgeChar = true;
                        break;
                    }
                }
                if (!isEdgeChar) {
                    // Keeps the text up to the last character that is neither space nor dot; if
                    // there is none, kept stays empty.
                    kept = truncated.subSequence(0, last + 1);
                    break;
                }
                last -= 1;
            }
            result = kept.toString();
        }
        String upper = result.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        // The check ignores case, so 'con' and 'CON' both match, and 'con' comes back as 'con_'.
        if (reservedNames.contains(upper)) {
            return result.concat("_");
        }
        return result;
    }
    static {
        Set reservedBase = p2.h_2.m0(new String[]{"CON", "PRN", "AUX", "NUL"});
        I2.a_2 range = new I2.c_2(1, 9, 1);
        ArrayList deviceNames = new ArrayList<>();
        Iterator iterator = range.iterator();
        // Adds COM1..COM9 and LPT1..LPT9
        while (true) {
            I2.b_2 progression = (I2.b_2) iterator;
            boolean hasNext = progression.Y;
            if (!hasNext) {
                break;
            }
            int value = progression.Z;
            if (value == progression.X) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                progression.Y = false;
            } else {
                progression.Z = progression.W + value;
            }
            p2.p_2.h0(p2.h_2.a0(new String[]{"COM" + value, "LPT" + value}), deviceNames);
        }
        reservedNames = y_2.X(reservedBase, deviceNames);
    }
}
