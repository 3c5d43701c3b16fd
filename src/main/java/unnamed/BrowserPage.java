/*
 * Immutable value holding one page of a listing: the entries, the current and total page numbers,
 * a list of actions, an input string and two flags. Equality, hashing and toString cover all seven
 * fields, so pages built from equal parts compare equal. withItems makes a copy that swaps only
 * the entry list. The seven-argument constructor checks only the entry list and the input string
 * for null.
 */
package unnamed;

import java.util.List;

public final class BrowserPage {
   public final List actions;
   public final int currentPage;
   public final List<SourceEntry> items;
   public final boolean isEmpty;
   public final boolean isPrompt;
   public final String inputText;
   public final int totalPages;

   // Bits 16, 32 and 64 of defaults select the default inputText, isPrompt and isEmpty.
   public BrowserPage(List items, int currentPage, int totalPages, List actions, String inputText, boolean isEmpty, int defaults) {
      // Example: defaults 48 gives an empty input string and isPrompt false, while defaults 0
      // keeps the given text, sets isPrompt true and keeps isEmpty. This constructor never takes
      // isPrompt from a parameter.
      this(items, currentPage, totalPages, actions, (defaults & 16) != 0 ? "" : inputText, (defaults & 32) == 0, (defaults & 64) != 0 ? false : isEmpty);
   }

   /**
    * Copies every field of page except items, which comes from the argument. The getClass calls
    * throw NullPointerException for a null actions list or a null input string.
    */
   public static BrowserPage withItems(BrowserPage page, List items) {
      int currentPage = page.currentPage;
      int totalPages = page.totalPages;
      List actions = page.actions;
      String inputText = page.inputText;
      boolean isPrompt = page.isPrompt;
      boolean isEmpty = page.isEmpty;
      page.getClass();
      actions.getClass();
      inputText.getClass();
      return new BrowserPage(items, currentPage, totalPages, actions, inputText, isPrompt, isEmpty);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrowserPage)) {
         return false;
      } else {
         BrowserPage page = (BrowserPage)other;
         if (!ObjectUtils.areEqual(this.items, page.items)) {
            return false;
         } else if (this.currentPage != page.currentPage) {
            return false;
         } else if (this.totalPages != page.totalPages) {
            return false;
         } else if (!ObjectUtils.areEqual(this.actions, page.actions)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.inputText, page.inputText)) {
            return false;
         } else if (this.isPrompt != page.isPrompt) {
            return false;
         } else {
            return this.isEmpty == page.isEmpty;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds items, currentPage, totalPages, actions, inputText and isPrompt with multiplier 31
      // and adds isEmpty's hash last, so it uses the same fields that equals compares.
      return Boolean.hashCode(this.isEmpty) + Preconditions2.hashBoolean(HashHelper.hashString((this.actions.hashCode() + Preconditions2.hashInt(this.totalPages, Preconditions2.hashInt(this.currentPage, this.items.hashCode() * 31, 31), 31)) * 31, 31, this.inputText), 31, this.isPrompt);
   }

   @Override
   public final String toString() {
      return "BrowserPage(items=" + this.items + ", currentPage=" + this.currentPage + ", totalPages=" + this.totalPages + ", actions=" + this.actions + ", inputText=" + this.inputText + ", isPrompt=" + this.isPrompt + ", isEmpty=" + this.isEmpty + ")";
   }

   public BrowserPage(List items, int currentPage, int totalPages, List actions, String inputText, boolean isPrompt, boolean isEmpty) {
      items.getClass();
      inputText.getClass();
      this.items = items;
      this.currentPage = currentPage;
      this.totalPages = totalPages;
      this.actions = actions;
      this.inputText = inputText;
      this.isPrompt = isPrompt;
      this.isEmpty = isEmpty;
   }
}
