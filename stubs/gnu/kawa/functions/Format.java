// Stand-in for Kawa's gnu.kawa.functions.Format: Scheme's format, with the ~A directive alone.
package gnu.kawa.functions;

public class Format {
  /** Puts each argument, displayed, where the format has ~A. */
  public static String formatToString(int column, String format, Object... args) {
    final String[] parts = format.split("~A", -1);
    final StringBuilder out = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      out.append(args[i - 1]).append(parts[i]);
    }
    return out.toString();
  }
}
