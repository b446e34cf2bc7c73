package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class MainMenuTest extends GameHarness {

	@Test
	public void startLoadsEveryAssetAndShowsTheMainMenu() {
		assertTrue(screen() instanceof MainMenuScreen);
		assertNotNull(Assets.gulel);
		assertNotNull(Assets.bird[8]);
		assertNotNull(Assets.redbird[14]);
		assertNotNull(Assets.bomb_blasts[4]);
		assertNotNull(Assets.chameleon1);
		assertNotNull(Assets.balloons_theme);
		assertNotNull(Assets.up1s);
		run(100);
		// the status bar's grey over the top and the menu's light background below
		assertColor(0xd1d1d1, 400, 30);
		assertColor(0xebebe8, 400, 300);
	}

	@SuppressWarnings("unchecked")
	private int particles(MainMenuScreen menu) throws Exception {
		int count = 0;
		for (String name : new String[] { "dParticleList", "dRecycleList" }) {
			Field field = MainMenuScreen.class.getDeclaredField(name);
			field.setAccessible(true);
			count += ((List<Particle>) field.get(menu)).size();
		}
		return count;
	}

	@Test
	public void slingshotShootsHitsTheTitleAndCancelsNearItsRest() throws Exception {
		MainMenuScreen menu = (MainMenuScreen) screen();
		pull(130, 330, 60, 400);
		assertEquals(1, menu.sling.getStones().size());
		Stone stone = menu.sling.getStones().get(0);
		waitFor(() -> !stone.visible);
		assertTrue(stone.hit);
		waitFor(() -> menu.sling.getStones().isEmpty());
		assertEquals(2, particles(menu));

		pull(130, 330, 120, 340);
		assertTrue(menu.sling.getStones().isEmpty());

		for (int i = 0; i < 3; i++)
			pull(130, 330, 20, 470);
		assertTrue(menu.sling.getStones().size() <= 2);
	}
}
