// Stand-in for Kawa's gnu.kawa.functions.IsEqual: Scheme's equal?, for the values this app
// compares; strings of any kind are equal when their characters are.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  public static boolean apply(Object value1, Object value2) {
    if (value1 instanceof CharSequence && value2 instanceof CharSequence) {
      return value1.toString().equals(value2.toString());
    }
    return Objects.equals(value1, value2);
  }
}
