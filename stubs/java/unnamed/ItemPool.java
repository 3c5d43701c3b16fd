package unnamed;

/* Stand-in: Kotlin's list builder (behind buildList), the same as PartsBuilder, under the name
   DemoMediaSource uses. */
public final class ItemPool extends PartsBuilder {
}
