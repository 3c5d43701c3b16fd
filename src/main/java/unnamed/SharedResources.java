/*
 * Static holder of a shared TypedHolder built with 25; loading the class also runs a
 * StaticInitializer.
 */
package unnamed;

public abstract class SharedResources {
   public static final TypedHolder sharedPool = new TypedHolder(25);

   static {
      new StaticInitializer();
   }
}
