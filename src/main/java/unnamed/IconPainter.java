/*
 * Draws an icon for a composer-driven UI. vectorIcon records which arguments changed and fills in
 * the defaulted modifier and tint. It then turns the vector source into a painter with
 * ComposeUtils.rememberPainter and hands everything to painterIcon. painterIcon keeps a tint
 * filter and the description semantics in remembered slots, and adds a default size modifier when
 * the painter's intrinsic size is unusable. It then renders a LayoutBox with the paint and
 * semantics modifiers. Both methods wrap their work in a restart group and register an
 * IconRestarter, so the call can be re-run with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class IconPainter {

    /**
     * Size modifier used when the painter reports the special intrinsic size or is infinite in
     * both dimensions. It is built once from the empty modifier and
     * ModifierMerger.defaultDecoration.
     */
    public static final UiModifier defaultModifier = ModifierFactory.decorate(EmptyModifier.INSTANCE, ModifierMerger.defaultDecoration);

    public static final void vectorIcon(VectorSource source, String description, UiModifier modifier, long tint, UiComposer composer, int changed, int defaults) {
        composer.beginRestartGroup(-126890956);
        // bit flags recording which arguments changed since the last composition
        int dirty = (composer.objectChanged(source) ? 4 : 2) | changed;
        // Each argument owns a bit group: 2 or 4 for the source, 16 or 32 for description, 128 or
        // 256 for modifier, and 1024 or 2048 for tint. The higher value means changed. If the
        // caller already set a group's bits in changed, the comparison is skipped.
        if ((changed & 0x30) == 0) {
            dirty |= composer.objectChanged(description) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both 128 and 256 set, so the passed value is never
            // compared.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.objectChanged(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // When defaults bit 8 is set, the tint will come from the composition local, so it is
            // recorded as unchanged (1024) without comparing the passed value.
            dirty |= (defaults & 8) == 0 && composer.longChanged(tint) ? 2048 : 1024;
        }
        UiModifier resolved;
        // 0x493 picks bit 1 plus the low bit of each group (2, 16, 128, 1024). The result equals
        // 1170 only when every group reads unchanged and bit 1 is clear, and only then is the
        // second argument false.
        if (composer.shouldRender(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.beginDefaults();
            // With bit 1 set and defaults still valid, the defaults group is skipped. Clearing the
            // tint bits whenever tint was defaulted makes painterIcon compare the tint itself.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipGroup();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    // no tint given: use the current content color
                    tint = ((ColorValue) composer.readLocal(ContentColorLocal.CURRENT)).packed;
                    dirty &= ~0x1c00;
                }
            }
            resolved = modifier;
            composer.finishDefaults();
            // Description, modifier and tint bits pass through unchanged. The 8 for the painter
            // sets nothing in mask 6, so painterIcon still compares the painter, and defaults 0
            // means nothing is defaulted there.
            painterIcon(ComposeUtils.rememberPainter(source, composer), description, resolved, tint, composer, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00, 0);
        } else {
            composer.skipGroup();
            resolved = modifier;
        }
        RestartScope scope = composer.finishRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed and defaults values. This call passes 1 as
            // the last argument, while painterIcon passes 0.
            scope.block = new IconRestarter(source, description, resolved, tint, changed, defaults, 1);
        }
    }

    public static final void painterIcon(PainterSource painter, String description, UiModifier modifier, long tint, UiComposer composer, int changed, int defaults) {
        composer.beginRestartGroup(-2142239481);
        // bit flags recording which arguments changed since the last composition
        int dirty;
        // The painter is compared with instanceChanged rather than objectChanged. Bits the caller
        // already set in mask 6 are taken as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.instanceChanged(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.objectChanged(description) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier resolved;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolved = modifier;
        } else if ((changed & 0x180) == 0) {
            resolved = modifier;
            dirty |= composer.objectChanged(modifier) ? 256 : 128;
        } else {
            resolved = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.longChanged(tint) ? 2048 : 1024;
        }
        if (composer.shouldRender(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.beginDefaults();
            UiModifier base = EmptyModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipGroup();
            } else if (modifierDefault != 0) {
                // The passed modifier is replaced by EmptyModifier.INSTANCE only when defaults bit
                // 4 is set and the defaults group is not skipped.
                resolved = base;
            }
            composer.finishDefaults();
            // With no tint bits set, 0 xor 0xc00 is 3072, which exceeds 2048, so longChanged
            // decides. With 1024 the xor is exactly 2048, giving false. With 2048 the second test
            // is true.
            boolean tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.longChanged(tint) || (dirty & 0xc00) == 2048;
            Object cachedFilter = composer.rememberedSlot();
            SlotMarker emptySlot = SlotMarkers.EMPTY;
            // The filter is rebuilt on the first pass, when the slot is still empty, or when the
            // tint changed. An unspecified tint stores null, and that null is passed on as the
            // filter.
            if (tintChanged || cachedFilter == emptySlot) {
                if (ColorValue.matches(tint, ColorValue.UNSPECIFIED)) {
                    cachedFilter = null;
                } else {
                    cachedFilter = new TintFilter(tint, 5);
                }
                composer.storeRemembered(cachedFilter);
            }
            TintFilter filter = (TintFilter) cachedFilter;
            UiModifier semantics;
            if (description != null) {
                // Separate replace-group keys for the two branches keep the description's
                // remembered slot apart from the no-description case.
                composer.beginReplaceGroup(-536990979);
                // Semantics are rebuilt only when the description's group reads 32 or the slot is
                // empty.
                boolean descriptionChanged = (dirty & 0x70) == 32;
                Object cachedSemantics = composer.rememberedSlot();
                if (descriptionChanged || cachedSemantics == emptySlot) {
                    cachedSemantics = new DescriptionSemantics(2, description);
                    composer.storeRemembered(cachedSemantics);
                }
                semantics = SemanticsModifiers.withSemantics(base, false, (Function1) cachedSemantics);
                composer.finishGroup(false);
            } else {
                composer.beginReplaceGroup(-536832197);
                composer.finishGroup(false);
                semantics = base;
            }
            // painters without a usable intrinsic size get the default icon size
            if (!SizeMath.isSame(painter.intrinsicSize(), 9205357640488583168L)) {
                long size = painter.intrinsicSize();
                // The packed size holds width in the high 32 bits and height in the low 32 bits as
                // float bits. The default size modifier is used only when both are infinite.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    base = defaultModifier;
                }
            } else {
                base = defaultModifier;
            }
            // The chain is the resolved caller modifier, then the size modifier, then paint with
            // the cached filter, then the semantics.
            LayoutBox.render(PaintModifiers.paint(resolved.chain(base), painter, 0.0F, filter, 22).chain(semantics), composer, 0);
        } else {
            composer.skipGroup();
        }
        RestartScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.block = new IconRestarter(painter, description, resolved, tint, changed, defaults, 0);
        }
    }
}
