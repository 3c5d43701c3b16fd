package unnamed;

/* Stand-in: Compose foundation's PagerLayoutIntervalContent (page content, key and page count), as
   SwitchTask kind 9 makes it, renamed. */
public final class PagerLayoutIntervalContent {
    public final gv0 pageContent;
    public final qu0 key;
    public final int pageCount;

    public PagerLayoutIntervalContent(gv0 pageContent, qu0 key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
