/*
 * Checks the registry of browser sources held in a static map keyed by id. Registration keeps
 * insertion order and refuses blank and repeated ids. Looking up an unknown id throws. Because the
 * map is static and shared by all tests in the process, it is emptied before each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowserSourceRegistryTest {
    /**
     * A minimal source that only has an id, since the registry works only with ids in this test;
     * its other methods return fixed values.
     */
    static final class NamedSource implements MediaSource {
        final String id;

        NamedSource(String id) {
            this.id = id;
        }

        @Override public String getId() { return id; }
        @Override public Object lookup(Key key, String query) { return this; }
        @Override public Object fetchPage(MediaLocation location, int page, Continuation continuation) { return null; }
        @Override public SourceResult createSession(SourceEntry entry) { return null; }
        @Override public Object execute(SourceEntry entry, SourceAction action, MediaLocation location) { return this; }
    }

    @Before
    public void clear() {
        // Cleared directly rather than through the registry's methods, so sources registered by
        // earlier tests cannot shift the order checked below.
        BrowserSourceRegistry.sources.clear();
    }

    @Test
    public void keepsOrderRefusesBlankAndDuplicateIdsAndFailsOnUnknown() {
        NamedSource home = new NamedSource("home");
        NamedSource demo = new NamedSource("demo");
        BrowserSourceRegistry.register(home);
        BrowserSourceRegistry.register(demo);
        BrowserSourceRegistry.register(new NamedSource("local"));

        // The key set follows registration order: home, demo, local.
        assertEquals(List.of("home", "demo", "local"), new ArrayList<>(BrowserSourceRegistry.sources.keySet()));
        assertSame(demo, BrowserSourceRegistry.getSource("demo"));

        // A space-only id counts as blank and fails with IllegalArgumentException. A repeated id
        // fails with IllegalStateException. Neither replaces the stored source, and the count
        // stays 3.
        assertThrows(IllegalArgumentException.class, () -> BrowserSourceRegistry.register(new NamedSource(" ")));
        assertThrows(IllegalStateException.class, () -> BrowserSourceRegistry.register(new NamedSource("demo")));
        assertSame(demo, BrowserSourceRegistry.getSource("demo"));
        assertEquals(3, BrowserSourceRegistry.sources.size());

        // An unknown id is an error, not a null result.
        assertThrows(IllegalStateException.class, () -> BrowserSourceRegistry.getSource("nowhere"));
    }
}
