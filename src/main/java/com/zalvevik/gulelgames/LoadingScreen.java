/*
 * Loads the game's images and sounds into the shared static fields of Assets, then hands control
 * to the main menu. All the work happens in a single update call: it allocates the frame arrays,
 * fills them in loops, creates the sounds through Assets.samplegame's audio, calls the Assets load
 * helpers, loads the single images, and then calls setScreen with a MainMenuScreen. Every later
 * screen reads these fields, so they must be filled before the menu appears. Painting and the
 * lifecycle callbacks do nothing, so the screen shows no progress while it loads.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Screen;

/**
 * Acts only as a loader: it keeps no fields of its own, and everything it produces is stored in
 * Assets.
 */
public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    /**
     * Loads everything synchronously in one frame, so deltaTime is not used and this call lasts as
     * long as every file takes to decode.
     */
    @Override
    public void update(float deltaTime) {

        Graphics g = game.getGraphics();

        // Arrays are sized one larger than the number of frames loaded into them, because each
        // fill below starts at index 1. Slot 0 stays null in redbird, Rredbird, bird, rbird,
        // fallbird and bomb_blasts, so code that animates these must index from 1.
        Assets.redbird= new Image[15];

        Assets.Rredbird= new Image[15];

        Assets.bird= new Image[9];
        Assets.rbird= new Image[9];
        Assets.fallbird= new Image[4];
        Assets.bomb_blasts= new Image[5];

        // Fills indexes 1 to 14 of both red bird arrays, using the same number in the file name.
        // For example, i = 3 loads redbird/LeftFace/rb3.png and redbird/RightFace/rb3.png.
        for(int i = 1; i < 15; i++){

            Assets.redbird[i] = g.newImage("redbird/LeftFace/rb"+Integer.toString(i)+".png", Graphics.ImageFormat.RGB565);
            Assets.Rredbird[i] = g.newImage("redbird/RightFace/rb"+ Integer.toString(i)+".png", Graphics.ImageFormat.RGB565);
        }

        // The sounds come from Assets.samplegame's audio rather than from game, so
        // Assets.samplegame must already be set before this screen updates.
        Assets.collect = Assets.samplegame.getAudio().createSound("applecollect.mp3");
        Assets.pluck = Assets.samplegame.getAudio().createSound("pluck.mp3");
        Assets.balloonhit = Assets.samplegame.getAudio().createSound("shotballoon.mp3");
        Assets.froghit = Assets.samplegame.getAudio().createSound("fhit.mp3");
        Assets.breakk = Assets.samplegame.getAudio().createSound("break.mp3");
        Assets.bsound = Assets.samplegame.getAudio().createSound("BALLOON.mp3");
        Assets.blow = Assets.samplegame.getAudio().createSound("sounds/bomb_blast.wav");
        Assets.up1s = Assets.samplegame.getAudio().createSound("1up.mp3");

        // These helpers fill more Assets fields. They run here, before setScreen, so their results
        // are ready when the menu starts.
        Assets.loadbirdhit();
        Assets.loadshoot();
        Assets.loadstrech();
        Assets.loadstrech();
        Assets.loadstrech();

        // Every image uses RGB565, a 16-bit format with no alpha channel.
        Assets.Board_img= g.newImage("target/LeftFace/target_board.png", Graphics.ImageFormat.RGB565);
        Assets.rBoard_img= g.newImage("target/RightFace/target_board.png", Graphics.ImageFormat.RGB565);
        Assets.gulel= g.newImage("gulel.png", Graphics.ImageFormat.RGB565);
        Assets.shotballoon= g.newImage("blast.png", Graphics.ImageFormat.RGB565);
        Assets.gulel_icon= g.newImage("icons/games/gulel.png", Graphics.ImageFormat.RGB565);
        Assets.more_ic= g.newImage("icons/more.png", Graphics.ImageFormat.RGB565);

        Assets.line_ic= g.newImage("icons/line.png", Graphics.ImageFormat.RGB565);

        Assets.balloons_icon= g.newImage("icons/games/balloons.png", Graphics.ImageFormat.RGB565);
        Assets.target_icon= g.newImage("icons/games/target.png", Graphics.ImageFormat.RGB565);
        Assets.onlineGulel_icon= g.newImage("icons/games/onlineGulel.png", Graphics.ImageFormat.RGB565);
        Assets.shop= g.newImage("shop_icon.png", Graphics.ImageFormat.RGB565);
        Assets.redBalloon_img= g.newImage("red_balloon.png", Graphics.ImageFormat.RGB565);

        Assets.sell_btn= g.newImage("dialog/sell_btn.png", Graphics.ImageFormat.RGB565);
        Assets.buy_btn = g.newImage("dialog/buy_btn.png", Graphics.ImageFormat.RGB565);
        Assets.close = g.newImage("dialog/close.png", Graphics.ImageFormat.RGB565);
        Assets.settings_ic = g.newImage("dialog/settings.png", Graphics.ImageFormat.RGB565);
        Assets.back_ic = g.newImage("dialog/back.png", Graphics.ImageFormat.RGB565);
        // The two backgrounds are JPEG files; the other images in this method are PNG files.
        Assets.balloons_background = g.newImage("background/balloons.jpg", Graphics.ImageFormat.RGB565);
        Assets.target_background = g.newImage("background/target.jpg", Graphics.ImageFormat.RGB565);
        Assets.share_ic = g.newImage("dialog/share.png", Graphics.ImageFormat.RGB565);
        Assets.coin= g.newImage("coin.png", Graphics.ImageFormat.RGB565);

        Assets.chain = g.newImage("download.png", Graphics.ImageFormat.RGB565);
        Assets.coin_sm= g.newImage("coin_sm.png", Graphics.ImageFormat.RGB565);
        Assets.left= g.newImage("left.png", Graphics.ImageFormat.RGB565);
        Assets.right= g.newImage("right.png", Graphics.ImageFormat.RGB565);
        Assets.soundoff= g.newImage("soff.png", Graphics.ImageFormat.RGB565);
        Assets.soundon= g.newImage("son.png", Graphics.ImageFormat.RGB565);
        Assets.musicoff= g.newImage("moff.png", Graphics.ImageFormat.RGB565);
        Assets.musicon= g.newImage("mon.png", Graphics.ImageFormat.RGB565);
        Assets.bsling1= g.newImage("bsling1.png", Graphics.ImageFormat.RGB565);
        Assets.bsling2= g.newImage("bsling2.png", Graphics.ImageFormat.RGB565);
        Assets.bsling3= g.newImage("bsling3.png", Graphics.ImageFormat.RGB565);
        Assets.bsling4= g.newImage("bsling4.png", Graphics.ImageFormat.RGB565);
        Assets.bomb_off= g.newImage("Buttons/bomb-off.png", Graphics.ImageFormat.RGB565);
        Assets.bomb_on= g.newImage("Buttons/bomb-on.png", Graphics.ImageFormat.RGB565);
        Assets.Qplay= g.newImage("Buttons/b1.png", Graphics.ImageFormat.RGB565);
        Assets.QplayPressed= g.newImage("Buttons/b2.png", Graphics.ImageFormat.RGB565);

        Assets.d1= g.newImage("d1.png", Graphics.ImageFormat.RGB565);
        Assets.d2= g.newImage("d2.png", Graphics.ImageFormat.RGB565);
        Assets.d3= g.newImage("d3.png", Graphics.ImageFormat.RGB565);
        Assets.f1= g.newImage("f1.png", Graphics.ImageFormat.RGB565);
        Assets.girl= g.newImage("girl.png", Graphics.ImageFormat.RGB565);

        Assets.f2= g.newImage("f2.png", Graphics.ImageFormat.RGB565);
        Assets.f3= g.newImage("f3.png", Graphics.ImageFormat.RGB565);
        Assets.f4= g.newImage("f4.png", Graphics.ImageFormat.RGB565);
        Assets.f5= g.newImage("f5.png", Graphics.ImageFormat.RGB565);

        Assets.b1= g.newImage("b1.png", Graphics.ImageFormat.RGB565);
        Assets.b2= g.newImage("b2.png", Graphics.ImageFormat.RGB565);
        Assets.b3= g.newImage("b3.png", Graphics.ImageFormat.RGB565);
        Assets.b4= g.newImage("b4.png", Graphics.ImageFormat.RGB565);
        Assets.b5= g.newImage("b5.png", Graphics.ImageFormat.RGB565);
        Assets.f6= g.newImage("f7.png", Graphics.ImageFormat.RGB565);
        Assets.fjump= g.newImage("jump.png", Graphics.ImageFormat.RGB565);
        Assets.fhit= g.newImage("chit.png", Graphics.ImageFormat.RGB565);
        Assets.fjump1= g.newImage("jump1.png", Graphics.ImageFormat.RGB565);
        Assets.fhit1= g.newImage("chit1.png", Graphics.ImageFormat.RGB565);
        Assets.play= g.newImage("play.png", Graphics.ImageFormat.RGB565);
        Assets.gleader= g.newImage("Buttons/gleader.png", Graphics.ImageFormat.RGB565);
        Assets.fleader= g.newImage("Buttons/fleader.png", Graphics.ImageFormat.RGB565);

        Assets.options= g.newImage("help.png", Graphics.ImageFormat.RGB565);
        Assets.upload= g.newImage("upload.png", Graphics.ImageFormat.RGB565);
        Assets.background= g.newImage("back3.png", Graphics.ImageFormat.RGB565);
        Assets.bomb= g.newImage("bun.png", Graphics.ImageFormat.RGB565);
        Assets.rbomb= g.newImage("bombs/realbomb.png", Graphics.ImageFormat.RGB565);
        Assets.rbomb_img= g.newImage("bombs/rbomb.png", Graphics.ImageFormat.RGB565);
        Assets.slingshot= g.newImage("slingshot.png", Graphics.ImageFormat.RGB565);
        // Here the file number is one higher than the index. For example, i = 1 loads bird2.png
        // into bird[1], and i = 8 loads bird9.png into bird[8]. That fills indexes 1 to 8 of both
        // nine-slot arrays.
        for(int i = 1; i <9; i++){
            Assets.bird[i]= g.newImage("bird"+Integer.toString(i+1)+".png", Graphics.ImageFormat.RGB565);
            Assets.rbird[i]= g.newImage("rbird"+Integer.toString(i+1)+".png", Graphics.ImageFormat.RGB565);
        }

        // Fills indexes 1 to 4 of bomb_blasts, using the same number in the file name, from
        // blast1.png to blast4.png.
        for(int i = 1; i < 5; i++){
            Assets.bomb_blasts[i]= g.newImage("bombs/blast/blast"+Integer.toString(i)+".png", Graphics.ImageFormat.RGB565);
        }
        // Filled one line at a time instead of in a loop. Indexes 1 to 3 line up with the file
        // numbers in the names.
        Assets.fallbird[1]= g.newImage("fallbird1.png", Graphics.ImageFormat.RGB565);
        Assets.fallbird[2]= g.newImage("fallbird2.png", Graphics.ImageFormat.RGB565);
        Assets.fallbird[3]= g.newImage("fallbird3.png", Graphics.ImageFormat.RGB565);

        Assets.shotbird  = g.newImage("birdshot.png", Graphics.ImageFormat.RGB565);
        Assets.shotrbird  = g.newImage("rbirdshot.png", Graphics.ImageFormat.RGB565);
        Assets.basket= g.newImage("basket.png", Graphics.ImageFormat.RGB565);
        Assets.basket1= g.newImage("basket1.png", Graphics.ImageFormat.RGB565);

        Assets.apple= g.newImage("apple1.png", Graphics.ImageFormat.RGB565);
        Assets.up1= g.newImage("1up.png", Graphics.ImageFormat.RGB565);
        Assets.pineapple= g.newImage("pineapple.png", Graphics.ImageFormat.RGB565);
        Assets.grape= g.newImage("grape.png", Graphics.ImageFormat.RGB565);
        Assets.melon= g.newImage("melon.png", Graphics.ImageFormat.RGB565);
        Assets.lemon= g.newImage("lemon.png", Graphics.ImageFormat.RGB565);
        Assets.chameleon= g.newImage("chameleon.png", Graphics.ImageFormat.RGB565);
        Assets.chameleon1= g.newImage("chameleon1.png", Graphics.ImageFormat.RGB565);
        // This is the last step, so the menu is only created after every field above has been
        // assigned. If any load throws before this line, the screen switch never happens.
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Draws nothing. It gets the Graphics object but uses none of it.
     */
    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();

    }

    /**
     * Pausing does nothing, because the screen holds no state that would need saving.
     */
    @Override
    public void pause() {

    }

    /**
     * Resuming does nothing. Any work still to do happens in the next update call.
     */
    @Override
    public void resume() {

    }

    /**
     * Nothing is released here, because the loaded images and sounds belong to Assets and must
     * outlive this screen.
     */
    @Override
    public void dispose() {

    }

    /**
     * The back button is ignored while loading, so it cannot interrupt the switch to the main
     * menu.
     */
    @Override
    public void backButton() {

    }
}
