package unnamed;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

/* Stand-in: Compose foundation's PagerLayoutIntervalContent (page content, key and page count), as
   SwitchTask kind 9 makes it, renamed. */
public final class PagerLayoutIntervalContent {
    public final Function4 pageContent;
    public final Function1 key;
    public final int pageCount;

    public PagerLayoutIntervalContent(Function4 pageContent, Function1 key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
