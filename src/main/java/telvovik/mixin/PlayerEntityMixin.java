package telvovik.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import telvovik.TheLifestealer;
import telvovik.item.TheLifestealerItem;

/**
 * Mixin for PlayerEntity to trigger the lifesteal effect when attacking.
 * 
 * <p>This mixin injects into the attack method to detect when the player
 * attacks an entity with The Lifestealer, then triggers the
 * healing effect.</p>
 * 
 * @see TheLifestealer#TheLifestealer_ITEM
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

	/**
	 * Injects at the end of the attack method to trigger lifesteal.
	 * 
	 * @param target The entity that was attacked
	 * @param ci Callback information for injection
	 */
	@Inject(method = "method_7324", at = @At("TAIL"))
	private void theLifestealer$onAttack(class_1297 target, CallbackInfo ci) {
		// The double cast compiles because the mixin is merged into class_1657, so this is the
		// player. A TAIL injection is skipped whenever attack returns early.
		class_1657 player = (class_1657) (Object) this;

		// Check if player is holding our weapon
		class_1799 mainHand = player.method_5998(class_1268.field_5808);
		// An identity check against the registered instance guarantees the cast below. Only the
		// main hand is checked.
		if (mainHand.method_7909() == TheLifestealer.TheLifestealer_ITEM && target != null) {
			((TheLifestealerItem) mainHand.method_7909()).onSuccessfulAttack(player);
		}
	}
}
