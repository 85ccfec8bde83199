/*
 * Provides a client-only initializer whose startup hook performs no work.
 */
package telvovik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client initializer for The Lifestealer mod.
 */
@Environment(EnvType.CLIENT)
public class TheLifestealerClient implements ClientModInitializer {

	/**
	 * The body is empty, so no extra client-side setup runs here.
	 */
	@Override
	public void onInitializeClient() {
	}
}
