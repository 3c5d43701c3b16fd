/*
 * Resolves where a selection handle should land for a given offset. It finds the word around
 * index, clamps that word's start and end to the line taken from countLazy, and returns the
 * position of one of the two ends. The choice depends on targetIndex, on whether the handle is the
 * start handle and on whether the selection has crossed.
 */
package unnamed;

public final class IndexResolver implements Action {
   public final SelectionSource source;
   public final int index;
   public final int targetIndex;
   public final SelectionState direction;
   public final LazyRef countLazy;

   public IndexResolver(SelectionSource source, int index, int targetIndex, SelectionState direction, LazyRef countLazy) {
      this.source = source;
      this.index = index;
      this.targetIndex = targetIndex;
      this.direction = direction;
      this.countLazy = countLazy;
   }

   @Override
   public final Object computeResult() {
      SelectionSource source = this.source;
      LayoutSnapshot layout = (LayoutSnapshot)source.layout;
      int line = ((Number)this.countLazy.getValue()).intValue();
      SelectionState direction = this.direction;
      boolean isStartHandle = direction.isStartHandle;
      boolean crossed;
      if (direction.crossStatus() == CrossStatus.CROSSED) {
         crossed = true;
      } else {
         crossed = false;
      }

      int index = this.index;
      long boundary = layout.getWordBoundary(index);
      ParagraphSet paragraphs = layout.paragraphs;
      int emptyRange = TextRangeUtil.EMPTY;
      // The boundary packs the word start into the high 32 bits and the end into the low 32 bits;
      // for example, a word spanning 5 to 9 gives start 5 and end 9.
      int start = (int)(boundary >> 32);
      if (paragraphs.getLineForOffset(start) != line) {
         int lineCount = paragraphs.lineCount;
         if (line >= lineCount) {
            start = layout.getLineStart(lineCount - 1);
         } else {
            start = layout.getLineStart(line);
         }
      }

      int end = (int)(boundary & 4294967295L);
      if (paragraphs.getLineForOffset(end) != line) {
         int lineCount = paragraphs.lineCount;
         if (line >= lineCount) {
            end = paragraphs.getLineEnd(lineCount - 1, false);
         } else {
            end = paragraphs.getLineEnd(line, false);
         }
      }

      int target = this.targetIndex;
      // If one end already equals targetIndex, the other end is returned.
      if (start == target) {
         return source.positionAt(end);
      }

      if (end == target) {
         return source.positionAt(start);
      }

      // The comparison flips when the handle and the cross state disagree.
      if (crossed != isStartHandle) {
         if (index > end) {
            return source.positionAt(end);
         }

         return source.positionAt(start);
      }

      if (index >= start) {
         return source.positionAt(end);
      }

      return source.positionAt(start);
   }
}
