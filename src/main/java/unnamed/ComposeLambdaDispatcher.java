/*
 * Implements a three-argument function whose branch is fixed by the index given at construction,
 * so one class serves many separate callbacks. Most branches take a scope, a UiComposer and an
 * Integer change bitmask. They emit UI content through the composer when shouldExecute allows it,
 * otherwise call skipToGroupEnd, and return UnitValue.INSTANCE. Branches 4, 5 and 7 measure a
 * child against LayoutConstraints and return the scope's layout result, and branch 6 returns a
 * modifier. The last two branches return a Boolean that decides whether a failed request or an
 * HTTP result is retried.
 */
package unnamed;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

public final class ComposeLambdaDispatcher implements ThreeArgFunction {
	/**
	 * Set once at construction and read on every invoke; values 0 to 28 each pick their own
	 * branch, and any other value, negative ones included, falls through to the default
	 * status-code check.
	 */
	public final int caseIndex;

	public ComposeLambdaDispatcher(int caseIndex) {
		this.caseIndex = caseIndex;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (caseIndex) {
			case 0: {
				ItemScope itemScope = (ItemScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				// When neither bit 1 nor bit 2 of changed is set, the composer is asked whether
				// itemScope differs from its last value, and bit 2 (4) or bit 1 (2) is set
				// accordingly; changed 0 becomes 4 if it differs and 2 if not.
				if ((changed & 6) == 0) {
					changed |= sc.changed(itemScope) ? 4 : 2;
				}
				// The second argument is false only when the masked value is exactly 0b10010.
				// Changed 18 (0b10010) and 22 (0b10110) both mask to it and give false, while 20
				// (0b10100) masks to 0b10000 and gives true.
				if (sc.shouldExecute(changed & 1, (changed & 0b10011) != 0b10010)) {
					// The modifier is built inside out: padding on the shared modifier, then the
					// base layout modifier, then the fixed item height, and finally the scope's
					// alignment together with the default alignment.
					ItemBox.render(
							ContentModifiers.padded(
									LayoutModifiers.height(
											Modifiers
													.padding(
															ModifierFactory.modifier,
															0.0F,
															Dimens.itemPadding,
															1
													)
													.then(LayoutModifiers.base),
											Dimens.itemHeight
									),
									itemScope.alignment,
									Modifiers.defaultAlignment
							),
							sc,
							0
					);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 1: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				// With mask 0b10001 the second argument is false only for bit 4 set and bit 0
				// clear, so 16 gives false and 17 gives true.
				if (sc.shouldExecute(changed & 1, (changed & 0b10001) != 0b10000)) {
					// The measure policy, key hash, local scope and merged modifier are all
					// computed before startNode, because the setters after node creation apply
					// them to the node.
					RowMeasurePolicy measurePolicy = RememberHelper.rememberMeasurePolicy(
							Arrangements.rowArrangement,
							Alignments.center,
							sc,
							48
					);
					// Long.hashCode folds the 64-bit composite key into an int by XOR of its upper
					// and lower halves, which is the form setInt takes.
					int compoundHashKey = Long.hashCode(sc.compositeKeyHash);
					ScopeContext localScope = sc.currentCompositionLocalScope();
					Modifier resolvedModifier = ModifierMerger.merge(
							sc,
							LayoutModifiers.base
					);
					NodeFactory layoutNodeFactory = NodeProperties.constructor;
					// Emit the layout node and apply its properties
					sc.startNode();
					// A new node is built from the factory only while the composer is inserting;
					// otherwise useNode is called and the setters below update the node already in
					// place.
					if (sc.inserting) {
						sc.createNode(layoutNodeFactory);
					} else {
						sc.useNode();
					}
					NodeUpdater.set(
							sc,
							NodeProperties.measurePolicy,
							measurePolicy
					);
					NodeUpdater.set(
							sc,
							NodeProperties.localScope,
							localScope
					);
					NodeUpdater.setInt(
							sc,
							compoundHashKey,
							NodeProperties.compositeKeyHash
					);
					NodeUpdater.reset(sc, NodeProperties.reset);
					NodeUpdater.set(
							sc,
							NodeProperties.modifier,
							resolvedModifier
					);
					// The icon, a 16.0F wide spacer and the headline-styled text are emitted
					// before endNode(true), which places them inside this node. The icon is sized
					// with 48.0F.
					AboutScreens.iconImage(
							PainterResources.painterResource(2131165304, sc),
							"Amiga Mod Guru Icon",
							LayoutModifiers.size(ModifierFactory.modifier, 48.0F),
							null,
							null,
							0.0F,
							sc,
							440
					);
					Spacers.spacer(sc, LayoutModifiers.width(ModifierFactory.modifier, 16.0F));
					Texts.text(
							"Amiga Mod Guru",
							null,
							0L,
							0L,
							null,
							null,
							0L,
							null,
							0L,
							0,
							false,
							0,
							0,
							((TextStyles) sc.consume(LocalTextStyles.instance)).headlineStyle,
							sc,
							6,
							0,
							131070
					);
					sc.endNode(true);
					// This 16.0F high spacer is emitted after endNode(true), so it follows the
					// node rather than belonging to it.
					Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 16.0F));
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 2: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0b10001) != 0b10000)) {
					Modifier modifier = LayoutModifiers.base;
					// The frame is a 1.0F border whose brush carries the palette's primary colour
					// and whose shape is the scheme's medium shape, with 16.0F padding applied to
					// the bordered modifier.
					long themeColor = ((ColorPalette) sc.consume(LocalColorPalette.instance)).primaryColor;
					CornerShape shape = ((ShapeScheme) sc.consume(LocalShapeScheme.instance)).medium;
					SolidColorBrush brush = new SolidColorBrush(themeColor);
					Modifier paddedModifier = Modifiers.padding(modifier.then(new BorderElement(1.0F, brush, shape)), 16.0F);
					// Children of the column are spaced 8.0F apart by the arrangement handed to
					// the column measure policy.
					ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(
							new SpacedArrangement(8.0F, true, new ArrangementAlignment(0, (byte) 0)),
							Alignments.columnAlignment,
							sc,
							6
					);
					// The key hash and local scope are taken the same way as in case 1, so this
					// node receives the same kinds of property updates.
					int keyHash = Long.hashCode(sc.compositeKeyHash);
					ScopeContext localScope = sc.currentCompositionLocalScope();
					Modifier combinedModifier = ModifierMerger.merge(sc, paddedModifier);
					NodeFactory factory = NodeProperties.constructor;
					// Emit the layout node and apply its properties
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
					// Five link items follow inside the node. The first four take title and
					// description from string resources, and the fourth passes an empty link. The
					// fifth uses literal strings and a different final argument.
					AboutScreens.linkItem(
							StringResources.stringResource(2131558564, sc),
							StringResources.stringResource(2131558565, sc),
							"https://lib.openmpt.org/libopenmpt/",
							sc,
							384
					);
					AboutScreens.linkItem(
							StringResources.stringResource(2131558561, sc),
							StringResources.stringResource(2131558562, sc),
							"https://github.com/pete-gordon/hivelytracker",
							sc,
							384
					);
					AboutScreens.linkItem(
							StringResources.stringResource(2131558566, sc),
							StringResources.stringResource(2131558567, sc),
							"https://www.warmplace.ru/soft/sunvox",
							sc,
							384
					);
					AboutScreens.linkItem(
							StringResources.stringResource(2131558563, sc),
							StringResources.stringResource(2131558433, sc),
							"",
							sc,
							384
					);
					AboutScreens.linkItem(
							"libarchive-android",
							"libarchive as an Android library",
							"https://github.com/zhanghai/libarchive-android",
							sc,
							438
					);
					sc.endNode(true);
					// The 24.0F spacer is emitted after the node closes, so it sits outside the
					// bordered column.
					Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 24.0F));
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 3: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0b10001) != 0b10000)) {
					// The context comes from the composer's local, and its package name is what
					// the package manager lookup below queries.
					Context context = (Context) sc.consume(AndroidLocals.localContext);
					// The version name is looked up once and remembered across recompositions
					Object versionName = sc.rememberedValue();
					// Markers.empty means nothing is remembered yet for this slot. Later passes
					// find the stored string and skip the package manager call entirely.
					if (versionName == Markers.empty) {
						String name = "?.?";
						// Any exception from the lookup leaves name as the placeholder. A null
						// versionName passes through, and String.valueOf then turns it into the
						// text null.
						try {
							name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
						} catch (Exception e) {
							// keep the placeholder when the package info is unavailable
						}
						versionName = String.valueOf(name);
						sc.updateRememberedValue(versionName);
					}
					// The cast relies on the remembered slot holding the String stored above,
					// which is then formatted into the caption string.
					String versionText = StringResources.stringResourceFormatted(2131558732, new Object[]{(String) versionName}, sc);
					TextAppearance style = ((TextStyles) sc.consume(LocalTextStyles.instance)).captionStyle;
					// The text colour is the shared text colour at 0.7F alpha, and the caption
					// gets 24.0F top padding and horizontal centring.
					long textColor = ColorValues.withAlpha(0.7F, ColorValues.textColor);
					Texts.text(
							versionText,
							LayoutModifiers.align(
									Modifiers
											.paddingOf(LayoutModifiers.base, 0.0F, 24.0F, 0.0F, 0.0F, 13),
									Alignments.centerHorizontally,
									2
							),
							textColor,
							0L,
							null,
							null,
							0L,
							null,
							0L,
							0,
							false,
							0,
							0,
							style,
							sc,
							432,
							0,
							131064
					);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 4: {
				LayoutMeasureScope measureScope = (LayoutMeasureScope) p1;
				MeasurableChild child = (MeasurableChild) p2;
				LayoutConstraints constraints = (LayoutConstraints) p3;
				// The 10.0F padding goes through the scope's roundToPx. If that returns 25, the
				// child is measured with constraints shrunk by 50 in the second shrink argument
				// and 0 in the third. A child 200 px wide then reports 250 while its height passes
				// through unchanged.
				int padding = measureScope.roundToPx(10.0F);
				long constraintsValue = constraints.value;
				int horizontalPadding = padding * 2;
				PlaceableChild placeable = child.measure(ConstraintUtils.shrink(constraintsValue, horizontalPadding, 0));
				int height = placeable.height;
				// The reported width adds the doubled padding to the child's measured width. The
				// child is placed with the single padding as offset.
				return measureScope.layout(
						placeable.width + horizontalPadding,
						height,
						EmptyAlignmentLines.instance,
						new PlaceChild(padding, 1, placeable)
				);
			}
			case 5: {
				LayoutMeasureScope measureScope = (LayoutMeasureScope) p1;
				MeasurableChild child = (MeasurableChild) p2;
				LayoutConstraints constraints = (LayoutConstraints) p3;
				int padding = measureScope.roundToPx(10.0F);
				long constraintsValue = constraints.value;
				int verticalPadding = padding * 2;
				// This mirrors the previous branch on the other axis: the doubled padding is the
				// third shrink argument, the width passes through, and PlaceChild gets 0 instead
				// of 1 as its second argument.
				PlaceableChild placeable = child.measure(ConstraintUtils.shrink(constraintsValue, 0, verticalPadding));
				// This is the child's height plus the doubled padding. For example, a child 200
				// px tall with 25 px padding reports 250.
				int height = placeable.height + verticalPadding;
				return measureScope.layout(
						placeable.width,
						height,
						EmptyAlignmentLines.instance,
						new PlaceChild(padding, 0, placeable)
				);
			}
			case 6: {
				Modifier modifier = (Modifier) p1;
				UiComposer sc = (UiComposer) p2;
				// The replace group is keyed by a fixed integer, and p3 is not read in this
				// branch.
				sc.startReplaceGroup(-2126899193);
				long handleColor = ((SelectionColorSet) sc.consume(LocalSelectionColorSet.instance)).handleColor;
				// The drawer is rebuilt when the composer reports a new handleColor or when
				// nothing is remembered yet. Otherwise the remembered HandleDrawer is reused, so
				// drawBehind gets the same instance across passes while the colour stays
				// unchanged.
				boolean isChanged = sc.changed(handleColor);
				Object drawer = sc.rememberedValue();
				if (isChanged || drawer == Markers.empty) {
					drawer = new HandleDrawer(handleColor, 0);
					sc.updateRememberedValue(drawer);
				}
				// The draw step is appended after the incoming modifier, keeping whatever the
				// caller already chained.
				Modifier updatedModifier = modifier.then(
						Modifiers.drawBehind(ModifierFactory.modifier, (DrawAction) drawer)
				);
				sc.endNode(false);
				return updatedModifier;
			}
			case 7: {
				LayoutMeasureScope measureScope = (LayoutMeasureScope) p1;
				// The child is measured with the incoming constraints unchanged, and the layout
				// reports exactly the child's width and height.
				PlaceableChild placeable = ((MeasurableChild) p2).measure(((LayoutConstraints) p3).value);
				int width = placeable.width;
				int height = placeable.height;
				PlaceSpacer placeSpacer = new PlaceSpacer(3);
				PlaceRow placeRow = new PlaceRow(placeable, 1);
				return measureScope.layoutWithBase(width, height, EmptyAlignmentLines.instance, placeSpacer, placeRow);
			}
			case 8: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				// This branch, case 9 and cases 14 to 27 share one pattern: a single text from one
				// string resource with a null style and identical trailing arguments. They differ
				// only in the resource id.
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558661, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 9: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					// Cases 9, 15, 17, 18, 21, 23, 25 and 27 all use this resource id, so those
					// branches render identical text.
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 10: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					// Title and body take their styles from the composer's text styles and are
					// followed by 8.0F and 24.0F spacers respectively, so the body sits closer to
					// the title than to what comes after it.
					String title = StringResources.stringResource(2131558427, sc);
					Texts.text(
							title,
							null,
							0L,
							0L,
							null,
							null,
							0L,
							null,
							0L,
							0,
							false,
							0,
							0,
							((TextStyles) sc.consume(LocalTextStyles.instance)).titleStyle,
							sc,
							0,
							0,
							131070
					);
					Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 8.0F));
					Texts.text(
							StringResources.stringResource(2131558555, sc),
							null,
							0L,
							0L,
							null,
							null,
							0L,
							null,
							0L,
							0,
							false,
							0,
							0,
							((TextStyles) sc.consume(LocalTextStyles.instance)).bodyStyle,
							sc,
							0,
							0,
							131070
					);
					Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 24.0F));
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 11: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					// A single title-styled text is followed by a 16.0F spacer; the scope argument
					// is not read.
					Texts.text(
							StringResources.stringResource(2131558686, sc),
							null,
							0L,
							0L,
							null,
							null,
							0L,
							null,
							0L,
							0,
							false,
							0,
							0,
							((TextStyles) sc.consume(LocalTextStyles.instance)).titleStyle,
							sc,
							0,
							0,
							131070
					);
					Spacers.spacer(sc, LayoutModifiers.height(ModifierFactory.modifier, 16.0F));
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 12: {
				AboutRoute scope = (AboutRoute) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					// The section title receives only the info icon and a zero flag.
					AboutScreens.sectionTitle(AboutIcons.info, sc, 0);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 13: {
				ChipState chip = (ChipState) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				// This is the same change check as in case 0, applied to the chip: changed 0
				// becomes 4 when the composer reports a new chip and 2 otherwise.
				if ((changed & 6) == 0) {
					changed |= sc.changed(chip) ? 4 : 2;
				}
				if (sc.shouldExecute(changed & 1, (changed & 0b10011) != 0b10010)) {
					// Each colour comes from a separate consume of the same palette local.
					long containerColor = ((ColorPalette) sc.consume(LocalColorPalette.instance)).containerColor;
					long contentColor = ((ColorPalette) sc.consume(LocalColorPalette.instance)).contentColor;
					long borderColor = ((ColorPalette) sc.consume(LocalColorPalette.instance)).borderColor;
					// changed & 0xe keeps bits 1 to 3 and drops bit 0 and higher bits before
					// passing the value on; for example, 22 (0b10110) becomes 6.
					Chips.render(
							chip,
							null,
							RoundedShapes.rounded(12.0F),
							containerColor,
							contentColor,
							borderColor,
							0L,
							0L,
							sc,
							changed & 0xe,
							390
					);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 14: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558521, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 15: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 16: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					// Cases 16 and 22 share this resource id, and cases 14 and 20 share another.
					Texts.text(StringResources.stringResource(2131558692, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 17: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 18: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 19: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558515, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 20: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558521, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 21: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 22: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558692, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 23: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 24: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558429, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 25: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 26: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558699, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 27: {
				AboutPageScope scope = (AboutPageScope) p1;
				UiComposer sc = (UiComposer) p2;
				int changed = (Integer) p3;
				if (sc.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
					Texts.text(StringResources.stringResource(2131558492, sc), null, 0L, 0L, null, null, 0L, null, 0L, 0,
							false, 0, 0, null, sc, 0, 0, 262142);
				} else {
					sc.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			}
			case 28: {
				RetryScope retryScope = (RetryScope) p1;
				RetryCallback request = (RetryCallback) p2;
				Throwable cause = (Throwable) p3;
				RetryRule rule = RetryDefaults.rule;
				// The timeout and network checks test the unwrapped throwable, whereas the
				// cancellation check tests cause as passed in. Any other throwable, such as an
				// IllegalStateException, yields true.
				Throwable unwrapped = ThrowableUnwrapper.unwrap(cause);
				// Timeouts and cancellations are not retried
				return !(unwrapped instanceof RequestTimeoutException
						|| unwrapped instanceof NetworkException
						|| unwrapped instanceof SocketTimeoutException
						|| cause instanceof CancellationException);
			}
			default: {
				RetryScope retryScope = (RetryScope) p1;
				RetryState state = (RetryState) p2;
				HttpResult result = (HttpResult) p3;
				// The status code is read from the result's response: 500 and 503 return true,
				// while 499 and 600 return false.
				int statusCode = result.response().code;
				// Retry on server errors
				return 500 <= statusCode && statusCode < 600;
			}
		}
	}
}
