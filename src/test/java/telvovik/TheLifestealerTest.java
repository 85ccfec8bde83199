/*
 * Loads the mod through Knot and checks the sword's registration, settings, combat-tab entry,
 * client entrypoint, tooltip text and lifesteal on hit. The helpers fix the shift, advanced and
 * random values, and read player messages back from captured standard output.
 */
package telvovik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.*;

/** The mod as Knot joins it. No signature here names class_1657: it must load after Knot.launch. */
class TheLifestealerTest {
	private static final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private static class_1792 sword;

	@BeforeAll
	static void launch() throws Exception {
		Knot.launch();
		// Needs the entrypoint list that launch() reads from fabric.mod.json, so it must come
		// after that call.
		Knot.invokeEntrypoints("main");
		sword = TheLifestealer.TheLifestealer_ITEM;
		System.setOut(new PrintStream(shown));
	}

	@Test
	void registersTheSword() {
		class_1792.class_1793 s = sword.settings;
		assertSame(sword, class_7923.field_41178.entries.get(new class_5321<>(new class_2960(TheLifestealer.MOD_ID, "telvovik"))));
		// Floats print as 7.0 and -2.4, so one string checks all four settings at once.
		assertEquals("1 netherite 7.0 -2.4", s.maxCount + " " + s.material.name() + " " + s.attackDamage + " " + s.attackSpeed);
		// class_1792's method_7886 always returns false, so a true result must come from the
		// sword's own class.
		assertTrue(sword.method_7886(sword.method_7854()) && sword.method_7854().method_7909() == sword);
	}

	@Test
	void combatTabListsTheSword() {
		class_7704 combat = new class_7704();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(combat));
		assertSame(sword, combat.stacks.get(0).method_7909());
	}

	@Test
	void clientStartRuns() {
		assertDoesNotThrow(() -> Knot.invokeEntrypoints("client"));
	}

	@Test
	void tooltipShowsDetailsWithShiftAndFlavourWhenAdvanced() {
		String lines = "Heals on hit|Netherite claymore, +7 damage|";
		String details = lines + "• Lifesteal Chance: 20%|• Healing Amount: ♥ 1 Heart|• Weapon Type: Two-Handed Claymore|";
		assertEquals(lines + "Hold ⇧ Shift for details|", tooltip(false, false));
		assertEquals(details, tooltip(true, false));
		// Advanced mode shows the details even without shift, then adds the flavour line after
		// them.
		assertEquals(details + "Enchanted Netherite Claymore|", tooltip(false, true));
	}

	@Test
	void luckyHitHeals() {
		// A roll of 0.1 is below the 20% chance, so 15 health gains one heart, which is 2 points,
		// giving 17.0.
		assertEquals("17.0 [action bar] The Lifestealer feeds on your enemy's essence!", hit(15, 0.1F, false, sword));
	}

	@Test
	void healNeedsARollUnderAFifthMissingHealthTheServerAndTheSword() {
		// A roll of exactly 0.2 must not heal.
		assertEquals("15.0", hit(15, 0.2F, false, sword));
		// At full health nothing is printed, so no heal happens at all; it is not just a heal
		// capped by method_6025.
		assertEquals("20.0", hit(20, 0.1F, false, sword));
		assertEquals("15.0", hit(15, 0.1F, true, sword));
		assertEquals("15.0", hit(15, 0.1F, false, new class_1792(new class_1792.class_1793())));
	}

	/** The tooltip's lines, each ended by '|'. */
	private static String tooltip(boolean shift, boolean advanced) {
		StringBuilder lines = new StringBuilder();
		class_437.shiftDown = shift;
		sword.method_67187(null, null, null, line -> lines.append(line + "|"), () -> advanced);
		return lines.toString();
	}

	/** Health after one hit with that roll, then what the player was shown. */
	private static String hit(float health, float roll, boolean client, class_1792 held) {
		shown.reset();
		class_1937 world = new class_1937(client, () -> roll);
		class_1657 player = new class_1657(world, health, new class_1799(held));
		player.method_7324(new class_1297(world));
		// strip() drops println's newline and, when nothing was printed, the trailing space.
		return (player.method_6032() + " " + shown).strip();
	}
}
