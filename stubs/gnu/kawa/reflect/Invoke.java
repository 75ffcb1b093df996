// Stand-in for Kawa's gnu.kawa.reflect.Invoke: calls into Java classes by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Invoke {
  /** (make class-name arg): a new instance of the named class, by its one-argument constructor. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(args[1])) {
          try {
            return constructor.newInstance(args[1]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(args[0] + " has no constructor for " + args[1]);
    }
  };

  /**
   * Calls target's public method of that name and number of arguments; numbers are converted to
   * the int or float that the method takes, and what the method throws is thrown as it is. A
   * boolean comes back as Boolean.TRUE or Boolean.FALSE, which Scheme code tests by identity.
   */
  public static Object invokeMethod(Object target, String name, Object... args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      final Class<?>[] types = method.getParameterTypes();
      if (!method.getName().equals(name) || types.length != args.length) {
        continue;
      }
      for (int i = 0; i < args.length; i++) {
        if (types[i] == int.class && args[i] instanceof Number) {
          args[i] = ((Number) args[i]).intValue();
        } else if (types[i] == float.class && args[i] instanceof Number) {
          args[i] = ((Number) args[i]).floatValue();
        }
      }
      try {
        final Object result = method.invoke(target, args);
        return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name);
  }
}
