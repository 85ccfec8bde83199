// Stand-in for World.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;
	private final class_5819 random;
	/**
	 * Built from a client flag and a random source, unlike Minecraft's constructor.
	 */
	public class_1937(boolean isClient, class_5819 random) { field_9236 = isClient; this.random = random; }
	public class_5819 method_8409() { return random; }
}
