/*
 * Shows the settings screen: the constructor prepares a lazy holder for SettingsScreenModel whose
 * store, factory and extras producers are each bound to this activity. onCreate then sets
 * composable content built by ContentBuilder.
 */
package de.telnevio.smopplayer;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ContentBuilder;
import unnamed.ContentSetter;
import unnamed.ExtrasProducer;
import unnamed.ComposableLambdaImpl;
import unnamed.ProducerFactory;
import unnamed.Reflection;
import unnamed.SettingsScreenModel;
import unnamed.ViewModelLazy;

public final class ConfigurationActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final ViewModelLazy settingsViewModel;

    public ConfigurationActivity() {
        // The constructor only configures the model class and the three producers; the model
        // itself is not built here.
        ViewModelLazy lazy = new ViewModelLazy();
        lazy.viewModelClass = Reflection.classOf(SettingsScreenModel.class);
        lazy.storeProducer = new ProducerFactory(0, this);
        lazy.factoryProducer = new ExtrasProducer(5, this);
        lazy.extrasProducer = new ProducerFactory(1, this);
        settingsViewModel = lazy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentBuilder content = new ContentBuilder(this, 0);
        ContentSetter.setContent(this, new ComposableLambdaImpl(content, true, -667124324));
    }
}
