package telvovik.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

/**
 * Custom sword item with lifesteal effect.
 * 
 * <p>Key Features:</p>
 * <ul>
 *   <li>Enhanced damage</li>
 *   <li>20% chance to heal on hit</li>
 *   <li>Epic enchant glint</li>
 * </ul>
 * 
 * @see telvovik.mixin.PlayerEntityMixin
 */
public class TheLifestealerItem extends class_1792 {
	/** Extra damage compared to netherite sword base damage */
	private static final float EXTRA_DAMAGE = 7.0F;
	
	/** Attack speed modifier (negative means slower) */
	private static final float ATTACK_SPEED = -2.4F;

	/**
	 * Constructs the custom sword.
	 * 
	 * @param settings Item settings
	 */
	public TheLifestealerItem(class_1792.class_1793 settings) {
		// Damage and speed are folded into the settings here because the superclass constructor
		// must be the first call.
		super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
	}

	/**
	 * Always shows the enchant glint effect.
	 * 
	 * @param stack The item stack
	 * @return Always returns true for enchant glint effect
	 */
	@Override
	public boolean method_7886(class_1799 stack) {
		// Returns true for every stack, whatever it holds.
		return true;
	}

	/**
	 * Creates the default stack of the weapon.
	 * 
	 * @return A new TheLifestealer itemstack
	 */
	@Override
	public class_1799 method_7854() {
		return new class_1799(this);
	}

	/**
	 * Custom tooltip showing item information.
	 * Uses reflection to access Screen class for shift key detection.
	 * 
	 * @param stack The item stack
	 * @param context Tooltip context
	 * @param displayComponent Display component
	 * @param textConsumer Callback to add tooltip lines
	 * @param type Tooltip type (basic/advanced)
	 */
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
			Consumer<class_2561> textConsumer, class_1836 type) {
		textConsumer.accept(class_2561.method_43471("item.the-lifestealer-56n4zhgs.telvovik.tooltip")
			.method_27692(class_124.field_1079));
		
		textConsumer.accept(class_2561.method_43471("item.the-lifestealer-56n4zhgs.telvovik.tooltip.detail")
			.method_27692(class_124.field_1080));

		// The same flag also gates the flavor line below. Shift alone shows only these details.
		if (type.method_8035() || isShiftPressed()) {
			// Detailed weapon info
			textConsumer.accept(class_2561.method_43470("• Lifesteal Chance: 20%")
				.method_27692(class_124.field_1060));

			textConsumer.accept(class_2561.method_43470("• Healing Amount: ")
				.method_27692(class_124.field_1060)
				.method_10852(class_2561.method_43470("♥").method_27692(class_124.field_1061))
				.method_10852(class_2561.method_43470(" 1 Heart").method_27692(class_124.field_1060)));

			textConsumer.accept(class_2561.method_43470("• Weapon Type: Two-Handed Claymore")
				.method_27692(class_124.field_1065));
		} else {
			textConsumer.accept(class_2561.method_43470("Hold ⇧ Shift for details")
				.method_27695(class_124.field_1054, class_124.field_1056));
		}

		// Add a flavor text
		if (type.method_8035()) {
			textConsumer.accept(class_2561.method_43470("Enchanted Netherite Claymore")
				.method_27692(class_124.field_1064));
		}
	}

	/**
	 * Called after the player attacks an entity while holding this item.
	 * 
	 * @param attacker The player who attacked
	 */
	public void onSuccessfulAttack(class_1657 attacker) {
		if (attacker.method_37908().field_9236) {
			return;
		}

		// A draw below 0.2F is the 20% chance shown in the tooltip.
		if (attacker.method_37908().method_8409().method_43057() < 0.2F) {
			float currentHealth = attacker.method_6032();
			float maxHealth = attacker.method_6063();

			// At full health nothing happens, not even the message, even when the roll succeeds.
			if (currentHealth < maxHealth) {
				// The heal is capped at the missing health. With max 20 and current 19, it heals
				// 1.0. With current 15, it heals 2.0.
				float healAmount = Math.min(2.0F, maxHealth - currentHealth);
				attacker.method_6025(healAmount);

				attacker.method_7353(class_2561.method_43470("The Lifestealer feeds on your enemy's essence!")
						.method_27692(class_124.field_1079), true);
			}
		}
	}

	/**
	 * Checks if shift key is pressed for detailed tooltip.
	 * 
	 * @return true if shift key is pressed
	 */
	private boolean isShiftPressed() {
		// Any failure, such as a missing class or method or a null result, falls back to false and
		// shows the collapsed tooltip.
		try {
			Class<?> screenClass = Class.forName("net.minecraft.class_437");
			return (Boolean) screenClass.getMethod("method_25442").invoke(null);
		} catch (Exception e) {
			return false;
		}
	}
}
