/*
 * Checks the main menu in the harness. It covers asset loading and the drawn menu, the slingshot
 * shooting, hitting the title and cancelling, and the more-games, share and status bar parts. It
 * also checks that back opens an exit dialog whose buttons dismiss it, open the store page or
 * quit. Private particle lists are read by reflection, and started intents are read from
 * Robolectric's shadows.
 */
package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.List;

public class MainMenuTest extends GameHarness {

	@Test
	public void startLoadsEveryAssetAndShowsTheMainMenu() {
		// A sample of the asset slots is checked, not each one.
		assertTrue(screen() instanceof MainMenuScreen);
		assertNotNull(Assets.gulel);
		assertNotNull(Assets.bird[8]);
		assertNotNull(Assets.redbird[14]);
		assertNotNull(Assets.bomb_blasts[4]);
		assertNotNull(Assets.chameleon1);
		assertNotNull(Assets.balloons_theme);
		assertNotNull(Assets.up1s);
		// Frames run first so the pixel checks see a drawn menu.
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
		// One pull shoots one stone; it must turn invisible with hit set, and once it is removed
		// two particles are left.
		assertEquals(1, menu.sling.getStones().size());
		Stone stone = menu.sling.getStones().get(0);
		waitFor(() -> !stone.visible);
		assertTrue(stone.hit);
		waitFor(() -> menu.sling.getStones().isEmpty());
		assertEquals(2, particles(menu));

		// A pull released at (120, 340), close to where it began, cancels instead of shooting.
		pull(130, 330, 120, 340);
		// after a cancel a pull that starts off the sling moves nothing
		pull(220, 450, 60, 400);
		assertTrue(menu.sling.getStones().isEmpty());

		// Three long pulls may leave at most two stones in flight at once.
		for (int i = 0; i < 3; i++)
			pull(130, 330, 20, 470);
		assertTrue(menu.sling.getStones().size() <= 2);
	}

	@Test
	public void moreGamesOpensTheWebStorePageWhenNoStoreAppTakesTheMarketLink() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// With activity checks on, only intents that resolve may start; only the web link has a
		// handler here, so the menu must fall back to it.
		app.checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.zalvevik.gulelgames"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);
		tap(670, 145);
		assertEquals(web.getData(), app.getNextStartedActivity().getData());
	}

	@Test
	public void statusBarShowsTheCoinsAndShares() {
		game.settings_prefsEditor.putLong("coins", 25).commit();
		// The status bar must draw the coin count from the settings.
		RecordingGraphics shown = new RecordingGraphics();
		MainMenuScreen.statusbar.draw(shown);
		assertTrue(shown.strings.contains("25"));
		// A tap at (625, 35) shares plain text that names the package, through a chooser.
		tap(625, 35);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.zalvevik.gulelgames"));
	}

	private Button exitButton(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog must be showing; its buttons are the children of the first view in its
		// content.
		assertTrue(dialog.isShowing());
		LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return (Button) buttons.getChildAt(index);
	}

	@Test
	public void backOpensTheExitDialog() {
		game.onBackPressed();
		// Button 3 dismisses the dialog, button 2 opens the market link after a few frames, and
		// button 1 kills the process.
		exitButton(3).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		game.onBackPressed();
		exitButton(2).performClick();
		run(20);
		assertEquals("market://details?id=com.zalvevik.gulelgames",
				shadowOf(game).getNextStartedActivity().getData().toString());
		game.onBackPressed();
		exitButton(1).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
