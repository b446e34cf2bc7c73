/*
 * Covers the game picker's best scores, the encrypt check that guards them, the shop's bomb trades
 * and the settings panel's saving across a restart. Each panel is drawn into a RecordingGraphics
 * so the tests can read the texts, images and colours it showed.
 */
package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.zalvevik.framework.implementation.AndroidAudio;
import com.zalvevik.gulelgames.common.Methods;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PickerShopSettingsTest extends GameHarness {

	private RecordingGraphics picker() {
		RecordingGraphics shown = new RecordingGraphics();
		// Drawn under the game's lock so no frame changes the menu while it is read.
		synchronized (game) {
			((MainMenuScreen) screen()).gamesMenu.draw(shown);
		}
		return shown;
	}

	@Test
	public void pickerOpensEachGameWithItsCheckedBestScore() {
		tap(400, 410);
		assertTrue(MainMenuScreen.play_clicked);
		assertTrue(picker().strings.contains("Balloons"));
		tap(260, 240);
		assertTrue(MainMenuScreen.gulel_clicked);
		// Gulel has no score saved yet, so its best reads 0.
		assertTrue(picker().strings.contains("0"));
		tap(35, 95);
		assertFalse(MainMenuScreen.gulel_clicked);

		// The target score is saved together with its matching check value, so the picker shows
		// 500.
		game.settings_prefsEditor.putLong("target-score", 500).putLong("target-highscore", game.encrypt(500)).commit();
		tap(390, 240);
		assertTrue(picker().strings.contains("500"));
		// With the score changed to 900 and the check still for 500, the picker shows 1 instead.
		game.settings_prefsEditor.putLong("target-score", 900).commit();
		assertTrue(picker().strings.contains("1"));
		tap(35, 95);

		tap(520, 240);
		assertTrue(MainMenuScreen.balloons_clicked);
		tap(400, 145);
		assertTrue(screen() instanceof com.zalvevik.gulelgames.balloons.GameScreen);
	}

	@Test
	public void checkValueIsFixedOneWayAndZeroForZero() {
		assertEquals(0, game.encrypt(0));
		assertEquals(game.encrypt(120), game.encrypt(120));
		assertTrue(game.encrypt(120) != 120 && game.encrypt(120) != game.encrypt(121));
		// A score of 300 whose check is 7 fails the check, so bestScore gives 1.
		game.settings_prefsEditor.putLong("score", 300).putLong("highscore", 7).commit();
		assertEquals(1, Methods.bestScore(""));
	}

	private RecordingGraphics shop() {
		RecordingGraphics shown = new RecordingGraphics();
		((MainMenuScreen) screen()).shop.draw(shown);
		return shown;
	}

	@Test
	public void shopBuysAndSellsBombsForCoinsAndRefusesWithoutThem() {
		game.settings_prefsEditor.putLong("coins", 7).commit();
		tap(700, 33);
		assertTrue(MainMenuScreen.shop_clicked);
		assertTrue(shop().images.contains(Assets.rbomb_img));
		// A buy takes 5 coins: 7 leaves 2 and one bomb.
		tap(300, 335);
		assertEquals(2, game.settings_prefs.getLong("coins", 0));
		assertEquals(1, game.settings_prefs.getInt("realbombs", 0));
		// With only 2 coins the buy is refused and the shop shows "Not enough coins" in red.
		tap(300, 335);
		assertEquals(2, game.settings_prefs.getLong("coins", 0));
		RecordingGraphics refused = shop();
		// colors holds one entry per string in draw order, so the index found in strings picks
		// that text's colour.
		assertEquals(Color.RED, (int) refused.colors.get(refused.strings.indexOf("Not enough coins")));
		assertEquals(Color.BLACK, (int) refused.colors.get(0));
		// The first sell gives the 5 coins back; the second finds no bomb left.
		tap(460, 335);
		tap(460, 335);
		assertEquals(7, game.settings_prefs.getLong("coins", 0));
		assertEquals(0, game.settings_prefs.getInt("realbombs", 0));
		assertTrue(shop().strings.contains("No bomb to sell"));
		// Tapping (565, 125) closes the shop.
		tap(565, 125);
		assertFalse(MainMenuScreen.shop_clicked);
	}

	@Test
	public void settingsAreSavedAndReadAfterARestart() {
		tap(765, 35);
		assertTrue(MainMenuScreen.settings_clicked);
		// The three taps on the y 210 row change the settings that the restart reads back: sound
		// off, music off and "Right".
		tap(280, 210);
		tap(400, 210);
		tap(520, 210);
		tap(565, 125);
		assertFalse(MainMenuScreen.settings_clicked);
		assertFalse(AndroidAudio.soundOn);
		assertFalse(AndroidAudio.musicOn);

		stopGame();
		// Both flags are set back to true before the restart, so the false values seen after it
		// must come from the saved settings.
		AndroidAudio.soundOn = AndroidAudio.musicOn = true;
		controller = Robolectric.buildActivity(SampleGame.class).setup();
		game = controller.get();
		waitFor(() -> screen() instanceof MainMenuScreen);
		assertFalse(AndroidAudio.soundOn);
		assertFalse(AndroidAudio.musicOn);
		RecordingGraphics shown = new RecordingGraphics();
		((MainMenuScreen) screen()).settings.draw(shown);
		assertTrue(shown.strings.contains("Right"));
		assertTrue(shown.images.contains(Assets.soundoff));
		assertTrue(shown.images.contains(Assets.musicoff));
	}
}
