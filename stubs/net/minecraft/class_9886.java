// Stand-in for ToolMaterial.
package net.minecraft;

/**
 * Holds only a name, unlike Minecraft's, which holds durability, speed and damage bonus.
 */
public record class_9886(String name) {
	public static final class_9886 field_52590 = new class_9886("netherite");
}
