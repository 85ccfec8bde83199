// Stand-in for PlayerEntity, LivingEntity folded in.
package net.minecraft;

public class class_1657 extends class_1297 {
	private float health;
	private final class_1799 mainHand;
	public class_1657(class_1937 world, float health, class_1799 mainHand) { super(world); this.health = health; this.mainHand = mainHand; }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : null; }
	public float method_6032() { return health; }
	public float method_6063() { return 20; }
	public void method_6025(float amount) { health = Math.min(health + amount, method_6063()); }
	public void method_7353(class_2561 text, boolean overlay) { System.out.println((overlay ? "[action bar] " : "") + text); }
	/**
	 * Attack does nothing here, unlike Minecraft, which damages the target.
	 */
	public void method_7324(class_1297 target) {}
}
