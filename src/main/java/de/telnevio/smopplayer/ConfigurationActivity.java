package de.telnevio.smopplayer;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ContentBuilder;
import unnamed.ContentSetter;
import unnamed.ExtrasProducer;
import unnamed.Layout2;
import unnamed.ModelClass;
import unnamed.ProducerFactory;
import unnamed.Reflection;
import unnamed.SettingsScreenModel;
import unnamed.ViewModelLazy;

/**
 * Activity whose settings view model is held in a lazy holder built in the constructor rather than
 * fetched during onCreate.
 */
public final class ConfigurationActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final ViewModelLazy m_SettingsViewModel;

    /**
     * Only records the view model class and its store, factory and extras producers, each bound to
     * this activity; no view model is obtained here.
     */
    public ConfigurationActivity() {
        ExtrasProducer factoryProducer = new ExtrasProducer(5, this);
        ModelClass modelClass = Reflection.classOf(SettingsScreenModel.class);
        ProducerFactory storeProducer = new ProducerFactory(0, this);
        ProducerFactory extrasProducer = new ProducerFactory(1, this);
        ViewModelLazy lazy = new ViewModelLazy();
        lazy.viewModelClass = modelClass;
        lazy.storeProducer = storeProducer;
        lazy.factoryProducer = factoryProducer;
        lazy.extrasProducer = extrasProducer;
        m_SettingsViewModel = lazy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set only after super.onCreate has run.
        ContentBuilder content = new ContentBuilder(this, 0);
        ContentSetter.setContent(this, new Layout2(content, true, -667124324));
    }
}
