/*
 * Shared entry point with an empty startup hook; the counter, key binding and screen are all set
 * up client-side.
 */
package xyz.torsavel.cartcounter;

import net.fabricmc.api.ModInitializer;

public class Cartcounter implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
