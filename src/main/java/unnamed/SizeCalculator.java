/*
 * Reports minimum and maximum width and height from a measurement context; the height queries also
 * take constraints.
 */
package unnamed;

public interface SizeCalculator {
   int minWidth(MeasureContext context);

   int maxWidth(MeasureContext context);

   int minHeight(MeasureContext context, Constraints2 constraints);

   int maxHeight(MeasureContext context, Constraints2 constraints);
}
