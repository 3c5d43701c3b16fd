/*
 * After the base setup, the activity hands ModifierMerger.shapeLarge to ContentSetter as its whole
 * content.
 */
package de.telnevio.smopplayer;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ContentSetter;
import unnamed.ModifierMerger;

public final class InfoScreenActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentSetter.setContent(this, ModifierMerger.shapeLarge);
    }
}
