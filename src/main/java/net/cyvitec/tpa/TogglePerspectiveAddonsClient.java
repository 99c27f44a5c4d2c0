/*
 * Registers three key bindings and checks them on every client tick. Two of them switch the
 * options' perspective, and also the FOV when customFOV is on, while the third opens the TPAConfig
 * screen. The tick handler passes each view key, with its target perspective, KeyMode and FOV, to
 * handleKeyInput, which calls activateView or deactivateView. Both keys share the instance flags,
 * so only one view is active at a time. The perspective and FOV seen before the first activation
 * are saved once and put back on deactivation.
 */
package net.cyvitec.tpa;

import net.cyvitec.tpa.config.TPAConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_315;
import net.minecraft.class_3675;
import net.minecraft.class_5498;

@Environment(EnvType.CLIENT)
public class TogglePerspectiveAddonsClient implements ClientModInitializer {
	/**
	 * Set once in onInitializeClient before the tick handler is registered, so the handler never
	 * reads them while null.
	 */
	private static class_304 frontViewKey;
	private static class_304 backViewKey;
	private static class_304 openSettingsKey;

	/**
	 * Active marks the view currently applied, Toggled tracks TOGGLE-mode state, and KeyDown
	 * remembers whether the key was held last tick so HOLD mode reacts only to press and release
	 * edges; at most one view's flags are true at once.
	 */
	private boolean frontViewActive = false;
	private boolean backViewActive = false;
	private boolean frontViewToggled = false;
	private boolean backViewToggled = false;
	private boolean frontViewKeyDown = false;
	private boolean backViewKeyDown = false;
	/**
	 * Read back only when hasSavedOriginalState is true, which saveOriginalState sets right after
	 * overwriting them, so these initial values are never restored.
	 */
	private class_5498 originalPerspective = class_5498.field_26664;
	private double originalFOV = 70.0;
	private boolean hasSavedOriginalState = false;

	@Override
	public void onInitializeClient() {

		// Reads the file at startup rather than waiting for the first getInstance call from the
		// tick handler.
		TPAConfig.load();

		frontViewKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.toggle-perspective-addons.frontview",
						class_3675.class_307.field_1668,
						70,
						"category.toggle-perspective-addons"
				)
		);
		backViewKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.toggle-perspective-addons.backview",
						class_3675.class_307.field_1668,
						class_3675.field_16237.method_1444(),
						"category.toggle-perspective-addons"
				)
		);
		openSettingsKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.toggle-perspective-addons.open_settings",
						class_3675.class_307.field_1668,
						class_3675.field_16237.method_1444(),
						"category.toggle-perspective-addons"
				)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {

			// Checked before the field_1724 null return, so the settings key works even when that
			// field is null; the screen opens only while client.field_1755 is null, with null as
			// its parent.
			if (openSettingsKey.method_1436() && client.field_1755 == null) {
				client.method_1507(TPAConfig.createScreen(null));
			}

			if (client.field_1724 == null) {
				return;
			}

			// Fetched again each tick, so values changed through the screen take effect on the
			// next tick without a restart.
			TPAConfig currentConfig = TPAConfig.getInstance();

			// -1 means the FOV is left unchanged
			handleKeyInput(client.field_1690, frontViewKey, class_5498.field_26666,
					currentConfig.frontViewMode,
					currentConfig.customFOV ? currentConfig.frontViewFOV : -1,
					true);

			// Front is handled before back, so if both keys fire in the same tick in TOGGLE mode,
			// back ends up active because its activateView clears the front flags.
			handleKeyInput(client.field_1690, backViewKey, class_5498.field_26665,
					currentConfig.backViewMode,
					currentConfig.customFOV ? currentConfig.backViewFOV : -1,
					false);
		});
	}

	/**
	 * TOGGLE mode acts on each true method_1436 result; HOLD mode compares method_1434 with the
	 * stored key-down flag and acts only when they differ, activating on the press edge and
	 * deactivating on the release edge.
	 */
	private void handleKeyInput(class_315 options, class_304 keyBinding,
								class_5498 targetPerspective, TPAConfig.KeyMode mode, double customFOV, boolean isFrontView) {

		boolean isPressed = keyBinding.method_1434();
		TPAConfig config = TPAConfig.getInstance();

		boolean currentlyActive = isFrontView ? frontViewActive : backViewActive;
		boolean currentlyToggled = isFrontView ? frontViewToggled : backViewToggled;
		boolean currentKeyDown = isFrontView ? frontViewKeyDown : backViewKeyDown;

		if (mode == TPAConfig.KeyMode.TOGGLE) {
			if (keyBinding.method_1436()) {
				// Only a second press of the same toggled view restores; pressing the other view's
				// key while one is toggled switches views directly.
				if (currentlyToggled) {
					deactivateView(options, config);
					setToggleState(isFrontView, false);
				} else {
					activateView(options, targetPerspective, customFOV, isFrontView);
					setToggleState(isFrontView, true);
				}
			}
		} else {
			if (isPressed && !currentKeyDown) {
				activateView(options, targetPerspective, customFOV, isFrontView);
				setKeyDownState(isFrontView, true);
			} else if (!isPressed && currentKeyDown) {
				deactivateView(options, config);
				setKeyDownState(isFrontView, false);
			}
		}
	}

	/**
	 * Clears the other view's flags, marks this view active and sets the target perspective; a FOV
	 * other than -1 is truncated to int, so 95.7 becomes 95.
	 */
	private void activateView(class_315 options, class_5498 targetPerspective,
							  double customFOV, boolean isFrontView) {
		// When switching straight from one view to the other, one flag is already true, so the
		// state from before the first view is kept.
		if (!frontViewActive && !backViewActive) {
			saveOriginalState(options);
		}
		if (isFrontView) {
			backViewActive = false;
			backViewToggled = false;
			backViewKeyDown = false;
		} else {
			frontViewActive = false;
			frontViewToggled = false;
			frontViewKeyDown = false;
		}
		if (isFrontView) {
			frontViewActive = true;
		} else {
			backViewActive = true;
		}
		options.method_31043(targetPerspective);
		if (customFOV != -1) {
			options.method_41808().method_41748((int) customFOV);
		}
	}

	/**
	 * Clears every flag of both views whichever key triggered it, then restores only if a state
	 * was saved; customFOV is read at this moment, not when the view was activated.
	 */
	private void deactivateView(class_315 options, TPAConfig config) {
		frontViewActive = false;
		backViewActive = false;
		frontViewToggled = false;
		backViewToggled = false;
		frontViewKeyDown = false;
		backViewKeyDown = false;
		if (hasSavedOriginalState) {
			if (config.backToMode == TPAConfig.BackToMode.PREVIOUS) {
				options.method_31043(originalPerspective);
			} else {
				options.method_31043(class_5498.field_26664);
			}
			if (config.customFOV) {
				options.method_41808().method_41748((int) originalFOV);
			}
			// Reset so the next activation captures fresh values.
			hasSavedOriginalState = false;
		}
	}

	/**
	 * Does nothing once a state is saved; the FOV is kept as a double and cast back to int when
	 * restored.
	 */
	private void saveOriginalState(class_315 options) {
		if (!hasSavedOriginalState) {
			originalPerspective = options.method_31044();
			originalFOV = options.method_41808().method_41753();
			hasSavedOriginalState = true;
		}
	}


	/**
	 * Sets this view's toggle flag and always clears the other's, so two views can never both be
	 * toggled.
	 */
	private void setToggleState(boolean isFrontView, boolean state) {
		if (isFrontView) {
			frontViewToggled = state;
			backViewToggled = false;
		} else {
			backViewToggled = state;
			frontViewToggled = false;
		}
	}

	/**
	 * Keeps the same exclusivity for the HOLD key-down flags.
	 */
	private void setKeyDownState(boolean isFrontView, boolean state) {
		if (isFrontView) {
			frontViewKeyDown = state;
			backViewKeyDown = false;
		} else {
			backViewKeyDown = state;
			frontViewKeyDown = false;
		}
	}
}
