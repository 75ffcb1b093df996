// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a ModuleBody, named by its selector.
// Applying it asks the module's matchK to accept the arguments, then runs the module's applyK
// with what the CallContext holds.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
  /** matchK's refusal 0xFFF4000n: argument n has the wrong type. */
  private static final int WRONG_TYPE = 0xFFF40000;

  public final ModuleBody module;
  public final int selector;
  private final Object name;
  /** The most arguments shifted left by 12, or'd with the fewest. */
  private final int numArgs;
  private final HashMap<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    final CallContext ctx = CallContext.getInstance();
    final int answer;
    switch (args.length) {
      case 0: answer = module.match0(this, ctx); break;
      case 1: answer = module.match1(this, args[0], ctx); break;
      case 2: answer = module.match2(this, args[0], args[1], ctx); break;
      case 3: answer = module.match3(this, args[0], args[1], args[2], ctx); break;
      case 4: answer = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
      default: answer = ModuleBody.WRONG_COUNT;
    }
    if ((answer & 0xFFFF0000) == WRONG_TYPE) {
      final int argumentNumber = answer & 0xFFFF;
      throw new WrongType(null, String.valueOf(name), argumentNumber, args[argumentNumber - 1]);
    }
    if (answer != 0) {
      throw new IllegalArgumentException("'" + name + "' takes " + (numArgs & 0xFFF) + " to " + (numArgs >> 12)
          + " arguments, not " + args.length);
    }
    switch (ctx.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      case 3: return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
      default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }
}
