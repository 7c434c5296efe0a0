package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class func {

    Image Img;
    boolean FirstWindow = true;
    boolean ReDrawWindowAllowed = false;
    int Special = 0;

    int MapX = 50;
    int MapY = 50;
    int Money = 10000;
    /**
     * The terrain grid has one extra cell on each side. The playable cells are 1 to MapX and 1 to
     * MapY, so index 0 and index MapX+1 or MapY+1 form a border that neighbour lookups can read
     * without going out of bounds.
     */
    short Teren[][] = new short[MapX + 2][MapY + 2];

    int AnimMNum = 0;
    int AnimMSel = 0;
    String[] AnimMImg = new String[AnimMenuNumMax + 1];
    String[] AnimName = new String[AnimTypes + 1];
    int[] AnimTyp = new int[AnimMenuNumMax + 1];
    int[] AnimCost = new int[AnimTypes + 1];
    int[] AnimFood = new int[AnimTypes + 1];

    int rw, rh;

    int FX;
    int FY;

    int tmpx;
    int tmpy;

    int OsaX = 0;
    int OsaY = 0;

    int MMapP = 1;

    int DisX;
    int DisY;

    int i;

    short i_Grass = 0;
    short i_Path = 1;
    short i_Water = 2;
    short i_Bridge = 3;
    short i_Tree1 = 4;
    short i_Tree2 = 5;
    short i_Tree3 = 6;
    short i_Flowers = 7;
    short i_PathB = 8;
    short i_Gate = 9;

    /**
     * This draws one minimap cell, using 1-based map coordinates, as an MMapP-sized square placed
     * relative to tmpx and tmpy. Those two values must already have been set by DrawMapWindow.
     */
    public void DrawMiniMapPixel (Graphics g, int x1, int y1) {
        if (Teren[x1][y1] == i_Grass) {
            g.setColor(0, 128, 0);
        }
        else if (Teren[x1][y1] == i_Path) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Bridge) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Water) {
            g.setColor(80, 64, 200);
        }
        else if (Teren[x1][y1] == i_Tree1) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Tree2) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Tree3) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Flowers) {
            g.setColor(200, 140, 150);
        }
        else if (Teren[x1][y1] == i_PathB) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Gate) {
            g.setColor(128, 128, 128);
        }
        else if (IsAttraction(x1, y1)) {
            g.setColor(128, 0, 0);
        }
        // Cell (1,1) lands at the top-left corner (tmpx, tmpy). For example, with MMapP = 1, cell
        // (3,2) is drawn at (tmpx+2, tmpy+1).
        g.fillRect(tmpx + (x1 - 1) * MMapP, tmpy + (y1 - 1) * MMapP, MMapP, MMapP);
    }

    /**
     * This draws the corners of the visible viewport on the minimap as L-shaped marks, two lines
     * per corner, each MMapP long. OsaX and OsaY are the 0-based top-left corner of the view, and
     * DisX and DisY are its width and height in cells.
     */
    public void DrawMapPosition (Graphics g) {
        int tmpx2;
        int tmpy2;

        tmpx2 = OsaX + 1;
        tmpy2 = OsaY + 1;

        g.setColor(255, 255, 255);

        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 - 1) * MMapP + MMapP - 1, tmpy + (tmpy2 - 1) * MMapP);
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP + MMapP - 1);
        
        // The right edge of the viewport is the last pixel of column OsaX+DisX. The trailing "- 1"
        // keeps the mark inside the view rather than on the next column.
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1 - MMapP + 1, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP);
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP + MMapP - 1);
        
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1, tmpx + (tmpx2 - 1) * MMapP + MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1 - MMapP + 1, tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1 - MMapP + 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1 - MMapP + 1, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
    }

    public void DrawMapWindow (Graphics g) {
        // This centres the minimap on the screen. For example, with rw = 176, MapX = 50 and MMapP
        // = 1, tmpx = (176-50)/2 = 63.
        tmpx = (rw - MMapP * MapX) / 2;
        tmpy = (rh - MMapP * MapY) / 2;

        // The terrain cells are painted only on the first call. After that, only the viewport
        // marker is redrawn over the existing screen contents, so callers must set FirstWindow
        // back to true whenever the terrain changes.
        if (FirstWindow == true) {
            DrawWindow(g, tmpx, tmpy, MMapP * MapX, MMapP * MapY);

            for (int y1 = 1; y1 <= MapY; y1++) {
                for (int x1 = 1; x1 <= MapX; x1++) {
                    DrawMiniMapPixel(g, x1, y1);
                }
            }
            
            FirstWindow = false;
        }

        // The marker is drawn after the terrain so that it sits on top of the cells.
        DrawMapPosition(g);

        // The flag is cleared after every draw, so another redraw happens only when some other
        // code sets it again.
        ReDrawWindowAllowed = false;
    }

    /**
     * This draws the animal purchase menu for the group chosen by Special. The first call fills
     * the tables and draws the frame, and every call redraws the currently selected entry.
     */
    public void DrawAnimalsMenuWindow(Graphics g) {
        int index = 0;

        if (FirstWindow == true) {
            DrawWindow(g, FX + 10, FY + 10, rw - 2 * FX - 20, rh - 2 * FY - 20);

            // Each Special value from 51 to 55 fills menu slots 1 to AnimMNum with a different
            // animal group. AnimMImg, AnimName and AnimTyp are indexed by menu slot, starting at 1
            // with slot 0 unused, while AnimCost and AnimFood are indexed by animal type, 1 to 48.
            // For any other Special value the tables keep their previous contents and AnimMNum is
            // not reset.
            if (Special == 51) {
                // AnimMNum must equal the number of entries filled below, which is 25 here. Each
                // group also resets the selection to its first slot.
                AnimMNum = 25;
                AnimMSel = 1;
                
                AnimMImg[1] = "/zveri/savci/gorila.png";
                index++;  AnimName[index] = "GORILLA";      AnimTyp[index] = 1;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[2] = "/zveri/savci/hroch.png";
                index++;  AnimName[index] = "HIPPOPOTAMUS";AnimTyp[index] = 2;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[3] = "/zveri/savci/jaguar.png";
                index++;  AnimName[index] = "JAGUAR";      AnimTyp[index] = 3;   AnimFood[AnimTyp[index]] = 2;   AnimCost[AnimTyp[index]] = 150;
                AnimMImg[4] = "/zveri/savci/jelen.png";
                index++;  AnimName[index] = "DEER";      AnimTyp[index] = 4;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[5] = "/zveri/savci/jezek.png";
                index++;  AnimName[index] = "HEDGEHOG";  AnimTyp[index] = 5;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 100;
                AnimMImg[6] = "/zveri/savci/jezevec.png";
                index++;  AnimName[index] = "BADGER";  AnimTyp[index] = 6;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[7] = "/zveri/savci/klokan.png";
                index++;  AnimName[index] = "KANGAROO";  AnimTyp[index] = 7;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[8] = "/zveri/savci/kozel.png";
                index++;  AnimName[index] = "GOAT";      AnimTyp[index] = 8;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[9] = "/zveri/savci/kun.png";
                index++;  AnimName[index] = "HORSE";      AnimTyp[index] = 9;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 100;
                AnimMImg[10] = "/zveri/savci/lev.png";
                index++;  AnimName[index] = "LION";      AnimTyp[index] = 10;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[11] = "/zveri/savci/liska.png";
                index++;  AnimName[index] = "FOX";      AnimTyp[index] = 11;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[12] = "/zveri/savci/medved.png";
                index++;  AnimName[index] = "BEAR";      AnimTyp[index] = 12;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[13] = "/zveri/savci/medvedled.png";
                index++;  AnimName[index] = "POLAR BEAR";      AnimTyp[index] = 13;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[14] = "/zveri/savci/nosorozec.png";
                index++;  AnimName[index] = "RHINOCEROS";      AnimTyp[index] = 14;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[15] = "/zveri/savci/orangutan.png";
                index++;  AnimName[index] = "ORANGUTANG";      AnimTyp[index] = 15;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[16] = "/zveri/savci/osel.png";
                index++;  AnimName[index] = "DONKEY";      AnimTyp[index] = 16;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[17] = "/zveri/savci/panda.png";
                index++;  AnimName[index] = "PANDA";      AnimTyp[index] = 17;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[18] = "/zveri/savci/slon.png";
                index++;  AnimName[index] = "ELEPHANT";      AnimTyp[index] = 18;   AnimFood[AnimTyp[index]] = 13;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[19] = "/zveri/savci/tygr.png";
                index++;  AnimName[index] = "TIGER";      AnimTyp[index] = 19;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[20] = "/zveri/savci/zebra.png";
                index++;  AnimName[index] = "ZEBRA";      AnimTyp[index] = 20;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[21] = "/zveri/savci/zirafa.png";
                index++;  AnimName[index] = "GIRAFFE";      AnimTyp[index] = 21;   AnimFood[AnimTyp[index]] = 13;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[22] = "/zveri/savci/kozoroh.png";
                index++;  AnimName[index] = "CAPRICORN";      AnimTyp[index] = 22;   AnimFood[AnimTyp[index]] = 12;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[23] = "/zveri/savci/kralik.png";
                index++;  AnimName[index] = "RABBIT";       AnimTyp[index] = 23;   AnimFood[AnimTyp[index]] = 11;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[24] = "/zveri/savci/velbloud.png";
                index++;  AnimName[index] = "CAMEL";        AnimTyp[index] = 24;   AnimFood[AnimTyp[index]] = 12;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[25] = "/zveri/savci/vlk.png";
                index++;  AnimName[index] = "WOLF";         AnimTyp[index] = 25;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 150;
            }
            else if (Special == 52) {
                AnimMNum = 8;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/ptaci/cap.png";
                index++;  AnimName[index] = "STORK"; AnimTyp[index] = 26;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[2] = "/zveri/ptaci/labut.png";
                index++;  AnimName[index] = "SWAN"; AnimTyp[index] = 27;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[3] = "/zveri/ptaci/pstros.png";
                index++;  AnimName[index] = "OSTRICH"; AnimTyp[index] = 28;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 140;
                AnimMImg[4] = "/zveri/ptaci/tucnak.png";   
                index++;  AnimName[index] = "PENGUIN"; AnimTyp[index] = 29;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 160;
                AnimMImg[5] = "/zveri/ptaci/krocan.png";
                index++;  AnimName[index] = "TURKEY"; AnimTyp[index] = 30;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[6] = "/zveri/ptaci/sova.png";
                index++;  AnimName[index] = "OWL"; AnimTyp[index] = 31;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[7] = "/zveri/ptaci/papousek.png";
                index++;  AnimName[index] = "PARROT"; AnimTyp[index] = 32;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[8] = "/zveri/ptaci/plamenak.png";
                index++;  AnimName[index] = "FLAMINGO"; AnimTyp[index] = 33;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 130;
            }
            else if (Special == 53) {
                AnimMNum = 6;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/plazi/krokodyl.png";
                index++;  AnimName[index] = "CROCODILE"; AnimTyp[index] = 34;   AnimFood[AnimTyp[index]] = 3;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[2] = "/zveri/plazi/had.png";
                index++;  AnimName[index] = "SNAKE"; AnimTyp[index] = 35;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[3] = "/zveri/plazi/pavouk.png";
                index++;  AnimName[index] = "SPIDER"; AnimTyp[index] = 36;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[4] = "/zveri/plazi/zelva.png";   
                index++;  AnimName[index] = "TURTLE"; AnimTyp[index] = 37;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[5] = "/zveri/plazi/motyl.png";
                index++;  AnimName[index] = "BUTTERFLY"; AnimTyp[index] = 38;   AnimFood[AnimTyp[index]] = 11;     AnimCost[AnimTyp[index]] = 140;
                AnimMImg[6] = "/zveri/plazi/anakonda.png";
                index++;  AnimName[index] = "ANACONDA"; AnimTyp[index] = 39;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 160;
            }
            else if (Special == 54) {
                AnimMNum = 5;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/ryby/delfin.png";
                index++;  AnimName[index] = "DOLPHIN"; AnimTyp[index] = 40;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[2] = "/zveri/ryby/zralok.png";
                index++;  AnimName[index] = "SHARK"; AnimTyp[index] = 41;   AnimFood[AnimTyp[index]] = 3;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[3] = "/zveri/ryby/rybky.png";
                index++;  AnimName[index] = "FISHES"; AnimTyp[index] = 42;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[4] = "/zveri/ryby/chobotnice.png";   
                index++;  AnimName[index] = "OCTOPUS"; AnimTyp[index] = 43;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[5] = "/zveri/ryby/velryba.png";
                index++;  AnimName[index] = "WHALE"; AnimTyp[index] = 44;   AnimFood[AnimTyp[index]] = 3;     AnimCost[AnimTyp[index]] = 200;
            }
            else if (Special == 55) {
                AnimMNum = 4;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/kostry/dinosaur.png";
                // Food code 0 means no food icons are drawn for these entries.
                index++;  AnimName[index] = "DINOSAUR"; AnimTyp[index] = 45;   AnimFood[AnimTyp[index]] = 0;  AnimCost[AnimTyp[index]] = 230;
                AnimMImg[2] = "/zveri/kostry/plaz.png";
                index++;  AnimName[index] = "REPTILE"; AnimTyp[index] = 46;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 200;
                AnimMImg[3] = "/zveri/kostry/ptak.png";
                index++;  AnimName[index] = "BIRD"; AnimTyp[index] = 47;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[4] = "/zveri/kostry/velryba.png";   
                index++;  AnimName[index] = "WHALE"; AnimTyp[index] = 48;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 160;
            }

            g.setColor(0, 0, 0);
            // The money line is drawn only on the first call, so a change in Money does not show
            // up here until FirstWindow is set again.
            g.drawString("MONEY: " + Money, rw -FX -15,FY +11,
                         g.RIGHT | g.TOP);

            DrawArrow(g, FX +20,FY +20, 4);
            DrawArrow(g, FX +20,FY +94, 3);

            FirstWindow = false;
        }
        
        // This part runs on every call, not only on the first one, so moving the selection
        // repaints just the detail panel. The frame, the money line and the arrows are drawn only
        // once, while FirstWindow is true.
        LoadImage(AnimMImg[AnimMSel]);
        g.setColor(240, 220, 180);
        // This clears the detail strip between the two arrows before the name, price, picture and
        // food icons are redrawn, so text from the previously selected entry does not show
        // through.
        g.fillRect(FX +10, FY +29, rw -2 * FX -20, 59);
        g.setColor(0, 0, 0);
        g.drawString(AnimName[AnimMSel], rw -FX -15,FY +26,
                     g.RIGHT | g.TOP);
        // Prices and food codes are indexed by the animal type, not by the menu slot. The menu
        // slot is first mapped through AnimTyp.
        g.drawString("$ " + AnimCost[AnimTyp[AnimMSel]], rw -FX -15,FY +41,
                     g.RIGHT | g.TOP);
        g.drawImage(Img, FX +15,FY +44, g.LEFT|g.TOP);

        // Food code: tens digit picks the food kind, units digit the number of icons
        if (AnimFood[AnimTyp[AnimMSel]] < 10) {
            LoadImage("/meat.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]]; n2++) {
                // Icons are right-aligned and step 18 pixels to the left per icon, so the first
                // icon sits against the right edge of the panel.
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        else if (AnimFood[AnimTyp[AnimMSel]] < 20) {
            LoadImage("/veget.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]] -10; n2++) {
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        else if (AnimFood[AnimTyp[AnimMSel]] < 30) {
            LoadImage("/corn.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]] -20; n2++) {
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        
        ReDrawWindowAllowed = false;
    }
    
}
