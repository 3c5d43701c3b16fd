/*
 * Supplies the application's components on demand, with one factory object per index. Each invoke
 * builds a new instance, and index 2 gets its two parts through the application's holders.
 */
package unnamed;

import android.content.Context;

import de.telnevio.smopplayer.MyApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds the application's components by index: 0 the playback controller, 1 the settings
 * repository, 2 the player settings over those two (read through the application, so each exists
 * once).
 */
public final class AppComponentFactory implements Function0<Object> {
    public final MyApplication application;
    public final int index;

    public AppComponentFactory(MyApplication application, int index) {
        this.application = application;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        MyApplication app = this.application;
        switch (this.index) {
            case 0:
                return new PlaybackController(app);
            case 1:
                // The preferences file is opened in private mode under the repository's own name.
                return new SettingsRepository(app.getSharedPreferences(SettingsRepository.PREFERENCES_NAME, Context.MODE_PRIVATE));
            // Every index other than 0 and 1 builds PlayerSettings.
            default:
                return new PlayerSettings((PlaybackController) app.playbackController.getValue(), (SettingsRepository) app.settingsRepository.getValue());
        }
    }
}
