/*
 * Decodes the game's drawables and sizes them from values read from Av, storing each result in a
 * public static field that other code reads directly. The constructor must run before Load so that
 * ctx is set, and the Av values must already be set, because Load reads both from a background
 * thread it starts and then returns at once. Inside that thread matblockheight is derived first,
 * and most sprites are scaled to multiples of it or to fractions of Av.screenW and Av.screenH.
 * Some sizes depend on earlier results, such as headerup and loadback on header and hmb on the
 * rotated leaf copies. The last step sets AnimateLogo.Bmp_Load_Complete to true.
 */
package obdanex.farmepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadBitmap {

    /**
     * Static, so every instance shares one Context and the most recent constructor call decides
     * which one Load uses for getResources().
     */
    private static Context ctx;

    public static Bitmap glow1;
    public static Bitmap glow;
    public static Bitmap iceanim;
    /**
     * Copied from Av.borderH when Load runs; it sizes the corner sprite, the upo strip's height
     * and the pause button.
     */
    public static float borderh;
    public static Bitmap sunflower,eggburst,truck,bgr,shovel,upo,corner,box,right,cross,selr1,dog,pause;
    public static Bitmap gamebanner,goalalert,soundon,resetgame,header,hmb,gamebg,levelrotate,dottedline,header1,cointextback;
    public static Bitmap potwater,chicken,leafsprite, coins,ice1,iceburst,grass,level_completed,levelcomplete,levelfailed;
    /**
     * Fixed lengths: starBitmap holds exactly the two star images and symbol the six symbol images
     * loaded below.
     */
    public static Bitmap [] starBitmap =new Bitmap[2],symbol=new Bitmap[6];
    public static Bitmap leafbullet, back, background, playbutton;
    public static Bitmap matback,homebg,lockbg,headbox,matback1,menubar,menubar1,headerup,loadback,selector,powersel;
    public static Bitmap localAd,localAd1;

    /**
     * Side length in pixels of one board cell, computed at the start of the load thread; many
     * sprites below are scaled to 1, 1.8, 2 or 6 times it.
     */
    public static float matblockheight;
    /**
     * Array lengths match the loading code exactly: nine gem, angry-gem and number images, two
     * outline orientations, four corner and four leaf orientations.
     */
    public static Bitmap [] gemarray =new Bitmap[9],angrygemarray =new Bitmap[9],numarray =new Bitmap[9],outlineArray =new Bitmap[2],cornerArray =new Bitmap[4],leafArray =new Bitmap[4];
    public static Bitmap [] sella =new Bitmap[2],selra =new Bitmap[2],leveldir1 =new Bitmap[2];
    public static Bitmap [] droparray =new Bitmap[4];
    public static Bitmap b1,b2;
    public static Bitmap unlock_level,levellock,levelpageup,levelpagedown;

    /**
     * Shared rotator used only by the two rotation loops in Load.
     */
    static RotateBug photoRotator = new RotateBug();
    /**
     * Scratch value rewritten on each pass of both rotation loops; it holds whatever angle the
     * last pass set.
     */
    static int rotationDegrees = 0;


    public static Bitmap homebtns,homedialog,homedialog1;


    public static Bitmap[] textJumpingGem = new Bitmap[3];

    /**
     * Only stores the Context; Load dereferences ctx, so an instance must exist before Load is
     * called.
     */
    public LoadBitmap(Context contxt) {
        ctx = contxt;
    }

    /**
     * Returns immediately; the fields stay null until the background thread assigns them. Each
     * call starts a new thread that reassigns the same fields.
     */
    public static void Load() {

        // All decoding and scaling happens on this thread; completion is signalled only through
        // AnimateLogo.Bmp_Load_Complete at the end.
        new Thread(new Runnable() {

            @Override
            public void run() {

                borderh = Av.borderH;
                // Evaluated left to right as ((screenW - 2*borderh) / cols) * sfy. Example:
                // screenW 1080, borderh 20, cols 8, sfy 1 gives 1040 / 8 * 1 = 130.
                matblockheight = (Av.screenW - 2 * borderh) / Av.cols * Av.sfy;

                headbox = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.headbox);
                // Square sprite whose side is about 7.3 percent of screenW, e.g. 1080 * 0.07291
                // truncates to 78.
                headbox= Bitmap.createScaledBitmap(headbox, (int) (Av.screenW*0.07291),(int) (Av.screenW*0.07291), true);

                dottedline = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dottedline);
                // Thin strip whose width follows screenW and height follows screenH, so its shape
                // changes with the aspect ratio.
                dottedline= Bitmap.createScaledBitmap(dottedline, (int) (Av.screenW*0.00625),(int) (Av.screenH*0.0473), true);

                right = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.right);
                right= Bitmap.createScaledBitmap(right, (int) (Av.screenW*0.0416),(int) (Av.screenW*0.0416), true);

                cross = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.cross);
                cross= Bitmap.createScaledBitmap(cross, (int) (Av.screenW*0.0416),(int) (Av.screenW*0.0416), true);

                // Kept at the size decodeResource produces, with no rescale, like the other images
                // below that have no createScaledBitmap call.
                gamebanner = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gamebanner);

                glow = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.low);

                glow1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.low1);

                iceanim = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.iceanim);

                levelcomplete = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelcomplete);
                // levelcomplete and levelfailed get identical sizes, so either can be drawn at the
                // same spot.
                levelcomplete= Bitmap.createScaledBitmap(levelcomplete, (int) (Av.screenW*0.83),(int) (Av.screenH*0.21), true);

                levelfailed = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelfailed);
                levelfailed= Bitmap.createScaledBitmap(levelfailed, (int) (Av.screenW* 0.83),(int) (Av.screenH*0.21), true);

                homebtns = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebtns);

                playbutton = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.playbutton);

                header1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.header1);

                // Height is what remains of screenH after borderH, addinheight, half of topgap and
                // one cell per row beyond eight. Example: screenH 1920, borderH 20, addinheight
                // 100, topgap 400, rows 9, cell 130 gives 1920 - 450 = 1470.
                header1= Bitmap.createScaledBitmap(header1, (int) (Av.screenW*0.7708), ((int) (Av.screenH-(Av.borderH+Av.addinheight+Av.topgap/2+(Av.rows-8)*matblockheight))), true);


                // Same remaining height as header1, taken at 90 percent, so the six square symbols
                // fit inside it; 1470 * 0.9 gives 1323.
                int symh = (int) ((Av.screenH-(Av.borderH+Av.addinheight+Av.topgap/2+(Av.rows-8)*matblockheight))*0.9);
                symbol[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol1);
                symbol[0]= Bitmap.createScaledBitmap(symbol[0], symh, symh, true);

                symbol[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol2);
                symbol[1]= Bitmap.createScaledBitmap(symbol[1], symh, symh, true);

                symbol[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol3);
                symbol[2]= Bitmap.createScaledBitmap(symbol[2], symh, symh, true);

                symbol[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol4);
                symbol[3]= Bitmap.createScaledBitmap(symbol[3], symh, symh, true);

                symbol[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol5);
                symbol[4]= Bitmap.createScaledBitmap(symbol[4], symh, symh, true);

                symbol[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.symbol6);
                symbol[5]= Bitmap.createScaledBitmap(symbol[5], symh, symh, true);


                powersel = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.powersel);

                // Three images at decoded size, indexed 0 to 2 in the order listed.
                textJumpingGem[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.payaj);
                textJumpingGem[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.carrot);
                textJumpingGem[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bluedrop);


                header = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.header);
                // Height is half of topgap minus borderH plus one cell per lowerRow beyond eight.
                // Example: topgap 400, borderH 20, lowerRow 9, cell 130 gives 200 - 20 + 130 =
                // 310.
                header= Bitmap.createScaledBitmap(header, (int) (Av.screenW),(int) ((Av.topgap/2-Av.borderH+(Av.lowerRow-8)*matblockheight)), true);

                headerup = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.headerup);
                // Reads header.getHeight(), so it must come after header is scaled; 310 * 0.55
                // gives 170.
                headerup= Bitmap.createScaledBitmap(headerup, (int) (Av.screenW*0.6),(int) ((header.getHeight())*0.55), true);

                //loadback
                loadback = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.loadback);
                // Also depends on the scaled header: 310 * 0.2 gives 62.
                loadback= Bitmap.createScaledBitmap(loadback, (int) (Av.screenW*0.6),(int) ((header.getHeight())*0.2f), true);

                //cointextback
                cointextback = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.cointextback);
                cointextback= Bitmap.createScaledBitmap(cointextback, (int) (Av.screenW*0.2),(int) (Av.screenH*0.0527), true);




                selector = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.selector);
                // Cell-sized square; the cast truncates, so a cell of 130.7 gives 130 pixels.
                selector=Bitmap.createScaledBitmap(selector, (int) matblockheight,(int) matblockheight, true);

                pause = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
                // Square side is three quarters of half of topgap minus twice borderh. Example:
                // topgap 400, borderh 20 gives (200 - 40) * 0.75 = 120.
                pause=Bitmap.createScaledBitmap(pause, (int) ((Av.topgap/2-borderh*2)*0.75),(int) ((Av.topgap/2-borderh*2)*0.75), true);

                eggburst = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eggburst);
                iceburst = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.iceburst);

                potwater = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.potwater);

                ice1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ice1);
                // ice1, grass, matback, b1, b2 and selector are all scaled to the same truncated
                // cell size so they line up on the board grid.
                ice1=Bitmap.createScaledBitmap(ice1, (int) matblockheight,(int) matblockheight, true);

                shovel = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shovel);
                truck = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.truck);
                dog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.horse);

                // Nine gems loaded by index 0 to 8 from gem1 to gem9; angrygemarray and numarray
                // follow the same index order.
                gemarray[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem1);
                gemarray[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem2);
                gemarray[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem3);
                gemarray[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem4);
                gemarray[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem5);
                gemarray[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem6);
                gemarray[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem7);
                gemarray[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem8);
                gemarray[8] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gem9);

                angrygemarray[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem1);
                angrygemarray[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem2);
                angrygemarray[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem3);
                angrygemarray[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem4);
                angrygemarray[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem5);
                angrygemarray[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem6);
                angrygemarray[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem7);
                angrygemarray[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem8);
                angrygemarray[8] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.angrygem9);

                droparray[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.drop1);
                droparray[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.drop2);
                droparray[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.drop3);
                droparray[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.drop4);

                numarray[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num1);
                numarray[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num2);
                numarray[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num3);
                numarray[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num4);
                numarray[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num5);
                numarray[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num6);
                numarray[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num7);
                numarray[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num8);
                numarray[8] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.num9);

                sunflower = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sunflower);
                chicken = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.chicken);
                coins = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coins);
                leafsprite = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.leafsprite);

                grass = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.grass);
                grass=Bitmap.createScaledBitmap(grass, (int) matblockheight,(int) matblockheight, true);

                matback = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.matback);
                // Scaled from the decoded resource before matback is replaced by its cell-sized copy.
                matback1 = Bitmap.createScaledBitmap(matback, (int) (Av.screenW),(int) (Av.screenH+Av.advHeight), true);
                matback=Bitmap.createScaledBitmap(matback, (int) matblockheight,(int) matblockheight, true);

                homedialog1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pausealert);
                // homedialog1 and box decode the same pausealert drawable at different sizes,
                // while homedialog decodes the drawable named box.
                homedialog1= Bitmap.createScaledBitmap(homedialog1, (int) (Av.screenW*1.1),(int) (Av.screenH*0.8), true);

                homedialog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.box);
                homedialog= Bitmap.createScaledBitmap(homedialog, (int) (Av.screenW*0.98),(int) (Av.screenH*0.72), true);

                box = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pausealert);
                box= Bitmap.createScaledBitmap(box, (int) (Av.screenW*0.98),(int) (Av.screenH*0.72), true);

                goalalert = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.goalalert);
                goalalert=Bitmap.createScaledBitmap(goalalert, (int) (Av.screenW*0.98),(int) (Av.screenH*0.65), true);

                levelrotate = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelrotates);
                // 1.8 cells per side; with a 130-pixel cell that is 234.
                levelrotate=Bitmap.createScaledBitmap(levelrotate, (int) (1.8*matblockheight),(int) (1.8*matblockheight), true);

                starBitmap[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star);
                // Width and height are separate sevenths of screenW and screenH, so the star is
                // not square unless the screen is; 1080 / 7 truncates to 154.
                starBitmap[0]=Bitmap.createScaledBitmap(starBitmap[0], (int) (Av.screenW/7.0f),(int) ((Av.screenH/7.0f)), true);

                starBitmap[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star1);
                starBitmap[1]=Bitmap.createScaledBitmap(starBitmap[1], (int) (Av.screenW/7.0f),(int) ((Av.screenH/7.0f)), true);


                b2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.b2);
                b2=Bitmap.createScaledBitmap(b2, (int) (matblockheight),(int) (matblockheight), true);

                b1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.b1);
                b1=Bitmap.createScaledBitmap(b1, (int) (matblockheight),(int) (matblockheight), true);

                upo = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.upo);


                // One cell long and borderh thick; the loop below derives both border orientations
                // from this one strip.
                upo=Bitmap.createScaledBitmap(upo, (int) matblockheight,(int) (borderh), true);


                // horizontal and vertical copies of the border outline
                for (int i = 0; i <= 1; i++) {

                    // Index 0 keeps the strip at 0 degrees and index 1 turns it by 90, so
                    // outlineArray[0] and outlineArray[1] are the two orientations.
                    switch (i) {
                        case 0: {
                            rotationDegrees = 0;
                            break;
                        }
                        case 1: {
                            rotationDegrees = 90;
                            break;
                        }
                    }


                    // Each pass passes the same upo source, so both entries derive from the scaled
                    // strip rather than from each other.
                    outlineArray[i] = photoRotator.getOrientedPhoto(upo, rotationDegrees);

                }

                corner = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.co);
                // Square of side borderh, so it fills the gap where two border strips meet.
                corner=Bitmap.createScaledBitmap(corner,(int)borderh,(int)(borderh), true);

                //leafbullet
                leafbullet=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.leafbullet);
                // Scaled before the next loop because leafArray is built from this bitmap.
                leafbullet=Bitmap.createScaledBitmap(leafbullet, (int) (Av.screenW*0.266),(int) (Av.screenH*0.346), true);


                // corner and leaf copies rotated by 0, 90, 180 and 270 degrees
                for (int i = 0; i <= 3; i++) {

                    // Index i maps to i * 90 degrees, giving 0, 90, 180 and 270 for indices 0 to
                    // 3.
                    switch (i) {
                        case 0: {
                            rotationDegrees = 0;
                            break;
                        }
                        case 1: {
                            rotationDegrees = 90;
                            break;
                        }
                        case 2: {
                            rotationDegrees = 180;
                            break;
                        }
                        case 3: {
                            rotationDegrees = 270;
                            break;
                        }
                    }

                    cornerArray[i] = photoRotator.getOrientedPhoto(corner, rotationDegrees);
                    // Corner and leaf copies share the angle chosen in this pass, so
                    // cornerArray[i] and leafArray[i] always have the same rotation.
                    leafArray[i] = photoRotator.getOrientedPhoto(leafbullet, rotationDegrees);

                }


                hmb= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.hmb);
                // Sized to a quarter of the rotated leafArray[1], so it must run after the
                // rotation loop; a 288 by 664 leaf copy gives 72 by 166.
                hmb=Bitmap.createScaledBitmap(hmb,leafArray[1].getWidth()/4,leafArray[1].getHeight()/4, true);

                gamebg= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.background);
                // gamebg, homebg, lockbg and matback1 are all screenW wide and screenH plus
                // advHeight tall, so the backgrounds match each other exactly.
                gamebg=Bitmap.createScaledBitmap(gamebg,(int)(Av.screenW),(int) (Av.screenH+Av.advHeight), true);

                homebg=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebg);
                homebg=Bitmap.createScaledBitmap(homebg,(int)(Av.screenW),(int) (Av.screenH+Av.advHeight), true);

                lockbg=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lockbg);
                lockbg=Bitmap.createScaledBitmap(lockbg,(int)(Av.screenW),(int) (Av.screenH+Av.advHeight), true);

                unlock_level=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock);
                // Unlocked and locked level tiles get identical sizes, so one can replace the
                // other in place.
                unlock_level=Bitmap.createScaledBitmap(unlock_level,(int)(Av.screenW*0.33),(int) (Av.screenH*0.09625), true);

                levellock=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock);
                levellock=Bitmap.createScaledBitmap(levellock,(int)(Av.screenW*0.33),(int) (Av.screenH*0.09625), true);

                levelpageup=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpageup);
                // Page-up and page-down strips span the full width at different height fractions,
                // 21.75 and 26.875 percent of screenH.
                levelpageup=Bitmap.createScaledBitmap(levelpageup,(int)(Av.screenW),(int) (0.2175*Av.screenH), true);

                levelpagedown=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpagedown);
                levelpagedown=Bitmap.createScaledBitmap(levelpagedown,(int)(Av.screenW),(int) (0.26875*Av.screenH), true);

                resetgame = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.resetgame);
                // resetgame and soundon are both two cells square, 260 pixels with a 130-pixel
                // cell.
                resetgame=Bitmap.createScaledBitmap(resetgame, (int) (2*matblockheight),(int) (2*matblockheight), true);

                soundon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
                soundon=Bitmap.createScaledBitmap(soundon, (int) (2*matblockheight),(int) (2*matblockheight), true);

                menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
                // sella[0] and selr1 are scaled from the freshly decoded btn image before menubar
                // is reassigned to its menu size below.
                sella[0]=Bitmap.createScaledBitmap(menubar, (int) (2*matblockheight),(int) ((matblockheight)), true);
                // selra[0] refers to the same Bitmap object as sella[0], not a copy, so a change
                // to one shows in both.
                selra[0]=sella[0];
                // Six cells wide by two tall, 780 by 260 with a 130-pixel cell.
                selr1=Bitmap.createScaledBitmap(menubar, (int) (6*matblockheight),(int) (2*matblockheight), true);

                // Overwrites menubar with a copy 1/1.6 of screenW wide and 1/8.5 of screenH tall;
                // 1080 / 1.6 gives 675.
                menubar=Bitmap.createScaledBitmap(menubar, (int) (Av.screenW/1.6),(int) (Av.screenH/8.5), true);

                menubar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
                // Same pattern as menubar: the selection sprite comes from the decoded btn1 image,
                // and selra[1] then refers to that same Bitmap.
                sella[1]=Bitmap.createScaledBitmap(menubar1, (int) (2*matblockheight),(int) ((matblockheight)), true);
                selra[1]=sella[1];
                menubar1=Bitmap.createScaledBitmap(menubar1, (int) (Av.screenW/1.6),(int) (Av.screenH/8.5), true);

                localAd= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.addimagebottom);
                // Both ad images stay at decoded size.
                localAd1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.addimagetop);


                // Runs only after every assignment above, so the flag is true only when the thread
                // reached its end; an exception thrown earlier, such as createScaledBitmap
                // rejecting a size that truncates to 0, ends the thread without setting it.
                AnimateLogo.Bmp_Load_Complete = true;

            }
        }).start();

    }


}
