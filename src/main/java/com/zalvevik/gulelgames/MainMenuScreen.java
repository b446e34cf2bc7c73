/*
 * Runs the main menu screen: each frame, update reads touch input and paint draws the result, with
 * the static click flags choosing which view is active. When nothing is open, defaultUpdate drives
 * a MainSling: a touch near the slingshot picks up a stone, dragging pulls it, and releasing fires
 * it. Releasing can also open the games menu through the play button or the store page through the
 * more-games icon. A stone that hits spawns two particles, taken from dRecycleList where possible,
 * and doDraw moves spent particles back into that list. The sling coordinates are cached in paint
 * and reused by the next defaultUpdate's hit tests.
 */
package com.zalvevik.gulelgames;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.Screen;
import com.zalvevik.gulelgames.common.GamesMenu;
import com.zalvevik.gulelgames.common.MySharedPreferences;
import com.zalvevik.gulelgames.common.Settings;
import com.zalvevik.gulelgames.common.Shop;
import com.zalvevik.gulelgames.common.StatusBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainMenuScreen extends Screen {
    String CurrentMenu;
    public int promoX = 10;
    public int promoY = 350;
    public int lineX = 680;
    public int lineY = 350;
    private Image[] dImage;
    /**
     * Live particles, which doDraw moves and draws on every paint.
     */
    private ArrayList<Particle> dParticleList = new ArrayList<Particle>();
    /**
     * Pool of spent particles that defaultUpdate reuses before it allocates new ones.
     */
    private ArrayList<Particle> dRecycleList = new ArrayList<Particle>();
    public static StatusBar statusbar;
    public MainSling sling;
    private Image slingshot; // Slingshot for main menu
    private Image stone;
    Paint paint;
    int slingx, slingy, x, y;
    /**
     * Static so that the static showgleader can read the game flags; play_clicked, shop_clicked
     * and settings_clicked pick the branch in both update and paint.
     */
    public static boolean play_clicked = false, shop_clicked = false, gulel_clicked = false, balloons_clicked = false,
            target_clicked = false, settings_clicked = false, multiGulel_clicked = false,
            facebook_leaderboard = false, timerGulel_clicked = false, deathMatchGulel_clicked = false;
    GamesMenu gamesMenu;
    Shop shop;
    Settings settings;
    static MySharedPreferences prefs = SampleGame.settings_prefs;
    MySharedPreferences prefsEditor = SampleGame.settings_prefsEditor;
    long targetHighscore = 0;
    /**
     * Shared by paint, which draws the icon, and defaultUpdate, which hit-tests it, so changing
     * them moves both together.
     */
    public static int moreX = 610, moreY = 120; // coordinates for more games
    // button

    public MainMenuScreen(Game game) {
        super(game);

        // Stops the theme track if it is still playing when the menu is created.
        if (Assets.theme.isPlaying())
            Assets.theme.stop();
        Assets.samplegame.hideBanner();
        sling = new MainSling();
        // Indexed by Particle.color in doDraw.
        dImage = new Image[4];
        dImage[0] = Assets.d1;
        dImage[1] = Assets.d2;
        dImage[2] = Assets.d3;
        gamesMenu = new GamesMenu();
        statusbar = new StatusBar();
        shop = new Shop();
        settings = new Settings();
        slingshot = Assets.slingshot;
        stone = Assets.bomb;
        paint = new Paint();
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // Seeds the cached sling center and frame origin so the first defaultUpdate has values
        // before the first paint refreshes them.
        slingx = sling.getCenterX();
        slingy = sling.getCenterY();
        x = sling.mX;
        y = sling.mY;
        Assets.samplegame.hideBanner();

    }

    /**
     * On the UI thread, stores fbid in preferences only when it is non-empty but always commits,
     * then starts the activity registered for the SCOREBOARD action.
     */
    public static void showfleader() {
        Assets.samplegame.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Intent eintent;
                eintent = new Intent("com.zalvevik.gulelgames.SCOREBOARD");
                if (!SampleGame.fbid.equalsIgnoreCase("")) {
                    SampleGame.settings_prefsEditor.putString("fbid", SampleGame.fbid);
                }
                SampleGame.settings_prefsEditor.commit();
                Assets.samplegame.startActivity(eintent);

            }

        });
    }

    /**
     * Picks one leaderboard by checking gulel_clicked, target_clicked and balloons_clicked in that
     * order, and does nothing if none is set. When the player is not signed in, it starts Google
     * sign-in instead of opening the board.
     */
    public static void showgleader() {
        Assets.samplegame.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (gulel_clicked) {

                    if (Assets.samplegame.isGoogleSignedIn()) {

                        try {
                            Assets.samplegame
                                    .startActivityForResult(
                                                                               Games.Leaderboards.getLeaderboardIntent(
                                                            Assets.samplegame.getApiClient(),
                                                            "YOUR_GULEL_LEADERBOARD_ID"),
                                    1939);
                        } catch (Exception e) {

                        }
                    } else {
                        Assets.samplegame.GoogleSignIn();
                    }
                } else if (target_clicked) {

                    if (Assets.samplegame.isGoogleSignedIn()) {

                        try {
                            Assets.samplegame
                                    .startActivityForResult(
                                                                               Games.Leaderboards.getLeaderboardIntent(
                                                            Assets.samplegame.getApiClient(),
                                                            "YOUR_TARGET_LEADERBOARD_ID"),
                                    1939);
                        } catch (Exception e) {

                        }
                    } else {
                        Assets.samplegame.GoogleSignIn();
                    }
                } else if (balloons_clicked) {

                    if (Assets.samplegame.isGoogleSignedIn()) {

                        try {
                            Assets.samplegame
                                    .startActivityForResult(
                                                                               Games.Leaderboards.getLeaderboardIntent(
                                                            Assets.samplegame.getApiClient(),
                                                            "YOUR_BALLOONS_LEADERBOARD_ID"),
                                    1939);
                        } catch (Exception e) {

                        }
                    } else {
                        Assets.samplegame.GoogleSignIn();
                    }
                }

            }
        });
    }

    public void showname() {
        Assets.samplegame.runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }
        });

    }

    /**
     * With play_clicked set, settings takes precedence over shop and the games menu is the
     * fallback; without it, shop takes precedence over settings and the slingshot menu is the
     * fallback. The banner is shown only while play_clicked is set.
     */
    @Override
    public void update(float deltaTime) {
        if (play_clicked) {
            Assets.samplegame.showBanner();
            if (settings_clicked)
                settings.update();
            else {
                if (shop_clicked)
                    shop.update();
                else {
                    gamesMenu.update();
                }
            }
        } else {
            Assets.samplegame.hideBanner();
            if (shop_clicked)
                shop.update();
            else if (settings_clicked)
                settings.update();
            else
                defaultUpdate();

        }
    }

    public void demoUpdate() {

        try {
            List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                TouchEvent event = touchEvents.get(j);
                if (event.type == TouchEvent.TOUCH_DOWN) {

                }
                if (event.type == TouchEvent.TOUCH_DRAGGED) {

                }
                if (event.type == TouchEvent.TOUCH_UP) {

                }
            }
        } catch (Exception e) {

        }

    }

    public void playUpdate() {

    }

    /**
     * Handles touches for the slingshot menu, then advances stones in flight and spawns hit
     * particles; any exception aborts the rest of the frame.
     */
    public void defaultUpdate() {

        try {
            List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                TouchEvent event = touchEvents.get(j);
                if (event.type == TouchEvent.TOUCH_DOWN) {
                    // The stone can be picked only inside a 100x100 box at the frame origin,
                    // shifted up 10, and only while fewer than two stones are in flight, matching
                    // the check in paint that hides the loaded stone.
                    if (inBounds(event, x, y - 10, 100, 100) && sling.getStones().size() != 2)
                        sling.stonepicked = true;
                }
                if (event.type == TouchEvent.TOUCH_DRAGGED) {
                    sling.drag(event);
                }
                if (event.type == TouchEvent.TOUCH_UP) {
                    // A release with the center still near the frame counts as a cancelled pull.
                    // With mX=100 and mY=300 the box accepts x 86..133 and y 291..338, so the
                    // default center (120,320) resets instead of firing; re-arming stretch lets
                    // the next drag play the stretch sound again.
                    if (incBounds(sling, x - 15, y - 10, 50, 50)) {
                        sling.setCenterX(sling.DefaultX);
                        sling.setCenterY(sling.DefaultY);
                        sling.stonepicked = false;
                        sling.stretch = true;
                    } else
                        sling.shoot();
                    // Uses the same Stone.px/py offsets that paint uses to draw the play button.
                    if (inBounds(event, Stone.px - 65, Stone.py + 165, Assets.play.getWidth(),
                                    Assets.play.getHeight())) {
                        Assets.click.play(0.5f);

                        play_clicked = true;

                    }

                    // The status bar receives a touch-up only when it misses the more-games icon.
                    if (inBounds(event, moreX, moreY, Assets.more_ic.getWidth(), Assets.more_ic.getHeight())) {
                        Assets.click.play(0.5f);
                        Assets.samplegame.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                try {

                                    // Tries the store app's market URI first and falls back to the
                                    // web page if no activity handles it.
                                    Assets.samplegame
                                            .startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("market://details?id=com.zalvevik.gulelgames")));

                                } catch (ActivityNotFoundException e) {

                                    Assets.samplegame
                                            .startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("https://play.google.com/store/apps/details?id=com.zalvevik.gulelgames")));

                                }
                            }
                        });
                    } else

                        statusbar.update(event);

                }
            }

            // Stones that are no longer visible are removed here; k-- keeps the element that
            // shifts into slot k from being skipped.
            ArrayList<Stone> stones = sling.getStones();
            // Cyclic stone update and removal
            for (int k = 0; k < stones.size(); k++) {
                Stone stone = stones.get(k);
                if (stone.visible) {
                    stone.update();
                    if (stone.hit) {
                        try {

                            Random r = new Random();
                            int recycleCount;
                            // recycleCount is min(2, pool size), and the second loop tops up to
                            // exactly two particles per hit stone each frame. For example, with
                            // one pooled particle, one is reused and one is newly created.
                            if ((dRecycleList.size() > 1)) {

                                recycleCount = 2;
                            } else {

                                recycleCount = dRecycleList.size();
                            }
                            for (int i = 0; i < recycleCount; i++) {
                                Particle p = dRecycleList.remove(0);
                                // Particles start 0 to 29 px right of and below the stone
                                // position.
                                p.init(stone.X + r.nextInt(30), stone.Y + r.nextInt(30));
                                dParticleList.add(p);
                            }
                            for (int i = 0; i < 2 - recycleCount; i++)
                                dParticleList.add(new Particle(stone.X + r.nextInt(30), stone.Y + r.nextInt(30), 3));

                        } catch (Exception e) {

                        }

                    }
                } else {
                    stones.remove(k);
                    k--;

                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Uses strict comparisons, so for x=85 and width=50 only centers 86..133 pass, and likewise on
     * y.
     */
    private boolean incBounds(MainSling sling, int x, int y, int width, int height) {
        // Returns true if the sling's center is within the rectangle at x,y
        return (sling.getCenterX() > x && sling.getCenterX() < x + width - 1 && sling.getCenterY() > y
                && sling.getCenterY() < y + height - 1);
    }

    /**
     * Has the same strict bounds as incBounds, but tests the touch point instead of the sling
     * center.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        return (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1);
    }

    /**
     * Builds the exit dialog in code with the buttons stacked as Ok, Rate this app, Cancel. Ok
     * kills the app's process.
     */
    public void showmenu(String title, String text) {

        final Dialog da = new Dialog(Assets.samplegame);

        LinearLayout l2 = new LinearLayout(Assets.samplegame);
        l2.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(Assets.samplegame);
        tv.setText(text);
        da.setTitle(title);
        l2.addView(tv);

        Button b1 = new Button(Assets.samplegame);
        b1.setText("Cancel");
        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    da.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Button b3 = new Button(Assets.samplegame);
        b3.setText("Rate this app");
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Assets.samplegame.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Assets.samplegame
                                    .startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                            .parse("market://details?id=com.zalvevik.gulelgames")));

                        }
                    });

                    da.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        Button b2 = new Button(Assets.samplegame);
        b2.setText("Ok");
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    da.dismiss();
                } catch (Exception e) {

                }
            }
        });

        l2.addView(b2);
        l2.addView(b3);
        l2.addView(b1);
        da.setContentView(l2);
        da.show();

    }

    /**
     * Fills a rectangle and draws the label offset 30,35 from its top-left using the shared black
     * paint.
     */
    public void DrawButton(int x, int y, int width, int height, String text, int color, int alpha) {
        Graphics g = game.getGraphics();

        g.drawRect(x, y, width, height, color, alpha);
        g.drawString(text, x + 30, y + 35, Color.BLACK, paint);

    }

    /**
     * Clears the full 800x480 area first so every frame redraws from scratch. Shop or settings are
     * drawn over either the sling menu or the games menu, and the status bar is drawn last so it
     * stays on top.
     */
    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawRect(0, 0, 800, 480, 15461096, 255);
        CurrentMenu = SampleGame.CurrentMenu;
        if (!play_clicked) {
            // The player's name appears only when SampleGame's current menu is "social".
            if (CurrentMenu.equalsIgnoreCase("social")) {
                g.drawString(SampleGame.myname, 10, 100, Color.BLACK, paint);
            }

            doDraw(g, dImage, dParticleList, dRecycleList);
            g.drawImage(Assets.more_ic, moreX, moreY);
            // Refreshes the cached sling coordinates that the next defaultUpdate uses for hit
            // tests.
            slingx = sling.getCenterX();
            slingy = sling.getCenterY();
            x = sling.mX;
            y = sling.mY;
            g.drawImage(Assets.gulel, 257, 100);

            // Play button
            g.drawImage(Assets.play, Stone.px - 65, Stone.py + 165);
            // Slingshot upper line
            g.drawLine(x + 15, y + 30, (slingx), (slingy + 10), Color.DKGRAY);
            g.drawImage(slingshot, x, y);

            g.drawLine(x + 45, y + 30, (slingx + 25), (slingy + 10), Color.DKGRAY);

            if (sling.getStones().size() != 2)
                g.drawImage(stone, slingx, slingy);

            g.drawLine(slingx, slingy + 10, slingx + 25, slingy + 10, Color.DKGRAY);
            ArrayList<Stone> stones = sling.getStones();
            for (int k = 0; k < stones.size(); k++) {
                Stone stonec = stones.get(k);

                g.drawImage(stone, Math.round(stonec.centerX), Math.round(stonec.centerY));

            }

        } else
            gamesMenu.draw(g);
        if (shop_clicked)
            shop.draw(g);
        else if (settings_clicked)
            settings.draw(g);

        statusbar.draw(g);
    }

    /**
     * Each call moves every particle once and draws it centred by a 10 px offset. A particle past
     * 40 units from its origin goes to the recycle list, and i-- compensates for the shift after
     * removal.
     */
    static void doDraw(Graphics g, Image[] mImage, ArrayList<Particle> mParticleList,
                        ArrayList<Particle> mRecycleList) {

        synchronized (mParticleList) {
            for (int i = 0; i < mParticleList.size(); i++) {
                Particle p = mParticleList.get(i);
                p.move();
                g.drawImage(mImage[p.color], p.x - 10, p.y - 10);

                if (p.distFromOrigin > 40) {

                    mRecycleList.add(mParticleList.remove(i));
                    i--;
                }
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Drops references for garbage collection; update and paint dereference these fields, so
     * neither may run after this.
     */
    public void nullify() {
        paint = null;
        sling = null;
        stone = null;

        slingshot = null;

        dImage = null;
        CurrentMenu = null;
        dParticleList = null;
        dRecycleList = null;
        System.gc();
    }

    /**
     * Asks for confirmation through showmenu.
     */
    @Override
    public void backButton() {

        showmenu("Exit", "Are you sure you want to Exit?");
    }

}
