/*
 * Composes the about screen as layout nodes. Each function opens a restart group and decides from
 * its flags whether to run or skip. When it runs, it emits a node with its measure policy, local
 * scope, key hash and merged modifier. Each function then stores an AboutContent in the returned
 * restart scope so it can be rerun alone. Argument flags use three-bit slots starting at bit 1,
 * one slot per argument, with bit 0 apart.
 */
package unnamed;

import android.content.Context;

import de.telnevio.smopplayer.R;
import kotlin.jvm.functions.Function0;

/**
 * The about screen's composables: the screen (a scrolling column of the pieces ModifierMerger
 * holds), link items, the section title and the icon image.
 */
public final class AboutScreens {
    private AboutScreens() {
    }

    /**
     * The screen: header, section title, introduction, credits title, credits and version, one
     * under the other in a column that scrolls and fills the window.
     */
    public static final void aboutScreen(UiComposer sc, int changed) {
        sc.startRestartGroup(-1326717052);
        // The second argument is false only when changed is 0; a rerun through AboutContent always
        // arrives with bit 0 set.
        if (sc.shouldExecute(changed & 1, changed != 0)) {
            // The modifiers wrap from the inside out: fillMaxSize first, then the vertical scroll,
            // then 24 of padding.
            Modifier modifier = Modifiers.padding(Modifiers.verticalScroll(LayoutModifiers.fillMaxSize), 24.0F);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0);
            int keyHash = Long.hashCode(sc.compositeKeyHash);
            ScopeContext localScope = sc.currentCompositionLocalScope();
            Modifier combinedModifier = ModifierMerger.merge(sc, modifier);
            NodeFactory factory = NodeProperties.constructor;
            // A new node is created only while the composer is inserting; otherwise the existing
            // one is used, and the setters below apply the policy, scope, key hash and modifier to
            // it.
            sc.startNode();
            if (sc.inserting) {
                sc.createNode(factory);
            } else {
                sc.useNode();
            }
            NodeUpdater.set(sc, NodeProperties.measurePolicy, measurePolicy);
            NodeUpdater.set(sc, NodeProperties.localScope, localScope);
            NodeUpdater.setInt(sc, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(sc, NodeProperties.reset);
            NodeUpdater.set(sc, NodeProperties.modifier, combinedModifier);
            // Each piece is a column-scope lambda; 6 marks the scope as static.
            ModifierMerger.aboutHeader.invoke(AboutRoute.instance, sc, 6);
            ModifierMerger.aboutSection.invoke(AboutRoute.instance, sc, 6);
            ModifierMerger.aboutIntro.invoke(AboutRoute.instance, sc, 6);
            ModifierMerger.aboutCreditsTitle.invoke(AboutRoute.instance, sc, 6);
            ModifierMerger.aboutCredits.invoke(AboutRoute.instance, sc, 6);
            ModifierMerger.aboutVersion.invoke(AboutRoute.instance, sc, 6);
            // The node is closed before the restart group ends, keeping the start and end calls
            // paired.
            sc.endNode(true);
        } else {
            sc.skipToGroupEnd();
        }
        RestartScope scope = sc.endRestartGroup();
        if (scope != null) {
            // Kind 0 needs no captured arguments, only the original flags.
            scope.block = new AboutContent(0, null, null, null, changed);
        }
    }

    /**
     * One credit: its title in the primary colour over its description. With an address the item
     * opens it when tapped; an empty address makes a plain item.
     */
    public static final void linkItem(String title, String description, String url, UiComposer sc, int changed) {
        sc.startRestartGroup(1580260412);
        // Where the caller left an argument's slot empty, this call asks the composer instead. It
        // records 4, 32 or 256 when that argument changed, and 2, 16 or 128 when it is the same.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= sc.changed(title) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= sc.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= sc.changed(url) ? 256 : 128;
        }
        // 0x93 picks bit 0 and the three "same" bits. Only when all three arguments are the same
        // and bit 0 is clear does this give 0x92 and the test fail. A changed title sets 4 instead
        // of 2, giving 0x90, so the body runs.
        if (sc.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
            Modifier modifier = LayoutModifiers.base;
            // The group opens and closes on both paths, so the calls after it run at the same
            // depth whether or not an address is given.
            sc.startReplaceGroup(-1877102541);
            if (url.length() != 0) {
                Context context = (Context) sc.consume(AndroidLocals.localContext);
                // The non-short-circuit | makes both changed checks run on every pass.
                boolean inputsChanged = sc.changed(url) | sc.changed(context);
                // The click action is built once per address and context.
                Object onClick = sc.rememberedValue();
                // A new SwitchTask2 of kind 19 is built when either input changed or the slot
                // holds Markers.empty; otherwise the stored one is cast and reused.
                if (inputsChanged || onClick == Markers.empty) {
                    onClick = new SwitchTask2(19, url, context);
                    sc.updateRememberedValue(onClick);
                }
                modifier = Modifiers.clickable(modifier, (Function0) onClick);
            }
            sc.endReplaceGroup();
            modifier = Modifiers.paddingOf(modifier, 0.0F, 4.0F, 0.0F, 4.0F, 5);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, sc, 0);
            int keyHash = Long.hashCode(sc.compositeKeyHash);
            ScopeContext localScope = sc.currentCompositionLocalScope();
            Modifier combinedModifier = ModifierMerger.merge(sc, modifier);
            NodeFactory factory = NodeProperties.constructor;
            sc.startNode();
            if (sc.inserting) {
                sc.createNode(factory);
            } else {
                sc.useNode();
            }
            NodeUpdater.set(sc, NodeProperties.measurePolicy, measurePolicy);
            NodeUpdater.set(sc, NodeProperties.localScope, localScope);
            NodeUpdater.setInt(sc, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(sc, NodeProperties.reset);
            NodeUpdater.set(sc, NodeProperties.modifier, combinedModifier);
            TextStyles styles = (TextStyles) sc.consume(LocalTextStyles.instance);
            // Only an item with an address shows its title in the link colour.
            long linkColor = url.length() != 0 ? ((ColorPalette) sc.consume(LocalColorPalette.instance)).primaryColor : 0L;
            // dirty & 14 hands the title's three flag bits to text in the lowest argument slot.
            Texts.text(title, null, linkColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styles.titleStyle, sc,
                    dirty & 14, 0, 131066);
            // Shifting by 3 moves the description's bits into that slot: a changed description
            // (32) becomes 4.
            Texts.text(description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styles.bodyStyle, sc,
                    (dirty >> 3) & 14, 0, 131070);
            sc.endNode(true);
        } else {
            sc.skipToGroupEnd();
        }
        RestartScope scope = sc.endRestartGroup();
        if (scope != null) {
            scope.block = new AboutContent(1, title, description, url, changed);
        }
    }

    /** A section title: the icon in the primary colour before the section's name, then a gap. */
    public static final void sectionTitle(IconVector icon, UiComposer sc, int changed) {
        sc.startRestartGroup(-412963620);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= sc.changed(icon) ? 4 : 2;
        }
        // With one argument, the test fails only for 2 (same, bit 0 clear); a changed icon sets 4
        // instead and runs.
        if (sc.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RowMeasurePolicy measurePolicy = RememberHelper.rememberMeasurePolicy(Arrangements.rowArrangement, Alignments.center, sc, 48);
            int keyHash = Long.hashCode(sc.compositeKeyHash);
            ScopeContext localScope = sc.currentCompositionLocalScope();
            Modifier combinedModifier = ModifierMerger.merge(sc, LayoutModifiers.base);
            NodeFactory factory = NodeProperties.constructor;
            sc.startNode();
            if (sc.inserting) {
                sc.createNode(factory);
            } else {
                sc.useNode();
            }
            NodeUpdater.set(sc, NodeProperties.measurePolicy, measurePolicy);
            NodeUpdater.set(sc, NodeProperties.localScope, localScope);
            NodeUpdater.setInt(sc, keyHash, NodeProperties.compositeKeyHash);
            NodeUpdater.reset(sc, NodeProperties.reset);
            NodeUpdater.set(sc, NodeProperties.modifier, combinedModifier);
            long tint = ((ColorPalette) sc.consume(LocalColorPalette.instance)).primaryColor;
            // dirty & 14 forwards only the icon's own flag bits; the rest of the value is fixed.
            Images.icon(icon, null, LayoutModifiers.size(ModifierFactory.modifier, 20.0F), tint, sc, (dirty & 14) | 432);
            Spacers.spacer(sc, LayoutModifiers.width(ModifierFactory.modifier, 8.0F));
            // The title text comes from the string resource, not from the icon.
            Texts.text(StringResources.stringResource(R.string.about_section, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, ((TextStyles) sc.consume(LocalTextStyles.instance)).titleStyle, sc, 0, 0, 131070);
            sc.endNode(true);
            // This spacer comes after endNode, so it sits below the row rather than inside it.
            Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 8.0F));
        } else {
            sc.skipToGroupEnd();
        }
        RestartScope scope = sc.endRestartGroup();
        if (scope != null) {
            scope.block = new AboutContent(2, icon, null, null, changed);
        }
    }

    /** The app's icon as an image; alignment, scaling and alpha keep the image's defaults. */
    public static final void iconImage(Painter painter, String description, Modifier modifier, Object alignment,
            Object contentScale, float alpha, UiComposer sc, int changed) {
        sc.startRestartGroup(1142754848);
        // This is the same 0x93 test as linkItem, applied to the painter, description and modifier
        // slots.
        if (sc.shouldExecute(changed & 1, (changed & 0x93) != 0x92)) {
            // 0x3fe keeps bits 1 to 9, so the three argument slots pass through and bit 0 is
            // dropped.
            Images.image(painter, description, modifier, sc, changed & 0x3fe);
        } else {
            sc.skipToGroupEnd();
        }
        RestartScope scope = sc.endRestartGroup();
        if (scope != null) {
            // alpha is boxed into third and the other four go in an array, in the order
            // AboutContent's default branch unpacks them.
            scope.block = new AboutContent(3, painter, new Object[]{description, modifier, alignment, contentScale}, alpha, changed);
        }
    }
}
