package telvovik;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import telvovik.item.TheLifestealerItem;

/**
 * The Lifestealer - A two-handed claymore that heals when hitting enemies.
 * 
 * Features:
 * - Extra damage (+7 damage)
 * - Lifesteal effect: 20% chance to heal 1 heart on hit
 */
public class TheLifestealer implements ModInitializer {
	/**
	 * Tooltip translation keys in TheLifestealerItem embed this id and the item path as literal
	 * strings, so a change here must be made there too.
	 */
	public static final String MOD_ID = "the-lifestealer-56n4zhgs";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Custom item instance
	public static class_1792 TheLifestealer_ITEM;

	/**
	 * The Combat tab listener reads TheLifestealer_ITEM only when the event fires, so the field
	 * must be assigned before that.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing The Lifestealer Mod!");

		// Create item registry key
		class_2960 itemId = class_2960.method_60655(MOD_ID, "telvovik");
		// The key is built first so the same key can go into the settings and the registry call.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register custom weapon item
		TheLifestealer_ITEM = registerItem(
				itemKey,
				settings -> new TheLifestealerItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add item to Combat tab in creative inventory
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(TheLifestealer_ITEM));
	}

	/**
	 * Helper method to register items in the Minecraft item registry
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings) {
		// The key is applied before the factory runs, so any settings passed in carry the key they
		// are registered under.
		settings = settings.method_63686(key);
		T item = itemFactory.apply(settings);
		// Registers under the same key the settings carry, and returns the factory's instance so
		// the caller keeps that exact object.
		class_2378.method_39197(class_7923.field_41178, key, item);
		return item;
	}
}
