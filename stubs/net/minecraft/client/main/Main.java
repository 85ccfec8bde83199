// Stand-in for the game's client, the example: arguments health, hits and optionally shift.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
	/**
	 * Runs a console demo of the mod with real random rolls instead of starting the game as
	 * Minecraft's client does.
	 */
	public static void main(String[] args) throws Exception {
		Knot.invokeEntrypoints("main");
		Knot.invokeEntrypoints("client");
		class_437.shiftDown = args.length > 2 && args[2].equals("shift");
		class_7704 combat = new class_7704();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(combat));
		for (class_1799 stack : combat.stacks) {
			class_1792 item = stack.method_7909();
			class_1792.class_1793 s = item.settings;
			class_2960 id = s.key.value();
			System.out.println(class_2561.method_43471("item." + id.namespace() + "." + id.path()) + ": stack size " + s.maxCount + ", " + s.material.name()
					+ ", damage +" + s.attackDamage + ", speed " + s.attackSpeed + ", glint " + item.method_7886(stack));
			for (boolean advanced : new boolean[] { false, true }) {
				System.out.println(advanced ? "Advanced tooltip:" : "Tooltip:");
				item.method_67187(stack, null, null, line -> System.out.println("  " + line), () -> advanced);
			}
		}
		class_1937 world = new class_1937(false, new java.util.Random()::nextFloat);
		class_1657 player = new class_1657(world, Float.parseFloat(args[0]), combat.stacks.get(0));
		for (int hit = 1; hit <= Integer.parseInt(args[1]); hit++) {
			player.method_7324(new class_1297(world));
			System.out.println("Hit " + hit + ": health " + player.method_6032());
		}
	}
}
