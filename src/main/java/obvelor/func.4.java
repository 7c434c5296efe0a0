package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class func {
    int AnimTypes = 48;

    Image IGrass,
            IPath,
            IWater,
            ITree1, ITree2, ITree3,
            IFlowers,
            IGateHO, IGateHC, IGateVO, IGateVC,
            IStallWC, IStallBA, IStallIN, IStallFO, IStallDR,
            IDeadW, IDeadG;
    Image[] IA = new Image[AnimTypes];

    int PolS = 22;
    short[][] Teren = new short[MapX + 2][MapY + 2];
    int FX, FY;
    int OsaX = 0, OsaY = 0;
    int SelX = 1, SelY = 1;
    int DisX, DisY;
    boolean ZooOpened = true;
    int i;

    // terrain codes stored in Teren; 31.. are animal attractions,
    // 101/102/103 mark the right, lower and lower-right tiles of a 2x2 attraction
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
    short i_StallWC = 10;
    short i_StallIN = 11;
    short i_StallBA = 12;
    short i_StallFO = 13;
    short i_StallDR = 14;
    /**
     * Dead markers occupy the same 2x2 footprint as animals and share the 101/102/103 part codes.
     */
    short i_DeadG = 98;
    short i_DeadW = 99;

    public void DrawArea(Graphics g, int x, int y) {
        int p = x - OsaX;
        int q = y - OsaY;
        if (InMap(x, y))
            if (InDisplay(x, y)) {
                if (Teren[x][y] == i_Grass) {
                    g.drawImage(IGrass, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Path) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Water) {
                    g.drawImage(IWater, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Bridge) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree1) {
                    g.drawImage(ITree1, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree2) {
                    g.drawImage(ITree2, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree3) {
                    g.drawImage(ITree3, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Flowers) {
                    g.drawImage(IFlowers, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_PathB) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallWC) {
                    g.drawImage(IStallWC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallIN) {
                    g.drawImage(IStallIN, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallBA) {
                    g.drawImage(IStallBA, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallFO) {
                    g.drawImage(IStallFO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallDR) {
                    g.drawImage(IStallDR, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Gate) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    // A gate is drawn horizontal when the map area is on one side along x and not
                    // on the other; otherwise it is drawn vertical. ZooOpened picks the open or
                    // closed image.
                    if ((IsNotMyArea(x - 1, y) && IsMyArea(x + 1, y)) || (IsNotMyArea(x + 1, y) && IsMyArea(x - 1, y)))
                        if (ZooOpened)
                            g.drawImage(IGateHO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                        else
                            g.drawImage(IGateHC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    else if (ZooOpened)
                        g.drawImage(IGateVO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    else
                        g.drawImage(IGateVC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                } else if (Teren[x][y] >= 31 && Teren[x][y] <= 31 + AnimTypes - 1) {
                    g.drawImage(IA[(Teren[x][y] - 31)], FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    // The attraction's right column falls one tile past the visible width when x
                    // sits in the last visible column, so it is blacked out to keep the
                    // overhanging half out of the side area.
                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                    }
                    // When the attraction reaches below the last visible row, DrawBoard is called
                    // again, presumably so the board covers the overhanging lower half.
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == i_DeadW) {
                    g.drawImage(IDeadW, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                    }
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == i_DeadG) {
                    g.drawImage(IDeadG, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                    }
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == 101) {
                    if (Teren[x - 1][y] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    } else if (Teren[x - 1][y] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    } else {
                        g.drawImage(IA[(Teren[x - 1][y] - 31)], FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    }
                } else if (Teren[x][y] == 102) {
                    if (Teren[x][y - 1] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    } else if (Teren[x][y - 1] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    } else {
                        g.drawImage(IA[(Teren[x][y - 1] - 31)], FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    }
                } else if (Teren[x][y] == 103) {
                    if (Teren[x - 1][y - 1] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    } else if (Teren[x - 1][y - 1] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    } else {
                        g.drawImage(IA[(Teren[x - 1][y - 1] - 31)], FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 22, 22);
                        }
                    }
                }
                // The selection frame is drawn last so it sits above the tile image, borders and
                // black-outs.
                if (x == SelX && y == SelY)
                    DrawSelection(g, x, y);
            }

    }

    public void DrawAllAreas(Graphics g) {


        // Screen rows and columns are 1-based from 1 to DisX and DisY, and map tile = screen index
        // + OsaX/OsaY; Teren is sized MapX + 2 by MapY + 2 so that indices 0 and MapX + 1 (or MapY
        // + 1) form a border row that neighbour reads stay inside.
        for (int j = 1; j <= DisY; j++)
            for (int i = 1; i <= DisX; i++) {
                DrawArea(g, i + OsaX, j + OsaY);

                // temporarily mark the already drawn parts of a 2x2 attraction so they are not drawn again
                if (Teren[i + OsaX][j + OsaY] >= 31 && Teren[i + OsaX][j + OsaY] <= 31 + AnimTypes - 1) {
                    // A 2x2 attraction is drawn whole from whichever of its four tiles is reached
                    // first, so the other three are recoded to 111/112/113, which match no branch
                    // in DrawArea and are skipped for the rest of this pass; without this the
                    // image and its borders would be drawn again from each part tile.
                    Teren[i + OsaX + 1][j + OsaY] = 111;
                    Teren[i + OsaX][j + OsaY + 1] = 112;
                    Teren[i + OsaX + 1][j + OsaY + 1] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 101) {
                    // Reached from the right tile of an attraction whose top-left tile lies left
                    // of the view; its left lower tile and its own lower tile are still unvisited
                    // this pass.
                    Teren[i + OsaX - 1][j + OsaY + 1] = 112;
                    Teren[i + OsaX][j + OsaY + 1] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 102) {
                    // Reached from the lower tile of an attraction whose top tiles lie above the
                    // view.
                    Teren[i + OsaX + 1][j + OsaY - 1] = 111;
                    Teren[i + OsaX + 1][j + OsaY] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 103) {
                    // Reached from the lower-right tile, so the attraction's top-left lies up and
                    // left of the view and only the two tiles inside the view need marking.
                    Teren[i + OsaX][j + OsaY - 1] = 111;
                    Teren[i + OsaX - 1][j + OsaY] = 112;
                }
            }

        // restore the temporary marks
        for (int j = 0; j <= DisY + 1; j++)
            for (int i = 0; i <= DisX + 1; i++) {
                if (Teren[i + OsaX][j + OsaY] == 111)
                    Teren[i + OsaX][j + OsaY] = 101;
                else if (Teren[i + OsaX][j + OsaY] == 112)
                    Teren[i + OsaX][j + OsaY] = 102;
                else if (Teren[i + OsaX][j + OsaY] == 113)
                    Teren[i + OsaX][j + OsaY] = 103;
            }

    }

    /**
     * Draws v = 3 frame rings outside the w by h rectangle, fading toward black: ring 1 is
     * (149,74,0), ring 2 (74,37,0), ring 3 (0,0,0); then the inside is filled.
     */
    public void DrawWindow(Graphics g, int x, int y, int w, int h) {
        int v = 3;
        for (int i = 1; i <= v; i++) {
            g.setColor(224 * (v - i) / v, 112 * (v - i) / v, 0);
            g.drawLine(x - i, y - i, x + w + i - 1, y - i);
            g.drawLine(x - i, y + h + i - 1, x + w + i - 1, y + h + i - 1);
            g.drawLine(x - i, y - i, x - i, y + h + i - 1);
            g.drawLine(x + w + i - 1, y - i, x + w + i - 1, y + h + i - 1);
        }
        g.setColor(240, 220, 180);
        g.fillRect(x, y, w, h);

    }


    short SeeType = 0;

    /**
     * A tile is an attraction if it holds an animal code, a dead marker or a 101/102/103 part;
     * SeeType always takes the owner tile's code, so all four tiles of one attraction give the
     * same type.
     */
    public boolean IsAttraction(int x, int y) {
        if (Teren[x][y] >= 31 && Teren[x][y] <= 31 + AnimTypes - 1) {
            SeeType = Teren[x][y];
            return true;
        } else if (Teren[x][y] == i_DeadW || Teren[x][y] == i_DeadG) {
            SeeType = Teren[x][y];
            return true;
        } else if (Teren[x][y] == 101) {
            // Part codes point to their owner through fixed offsets: 101 is left of it, 102 is
            // below it, 103 is below and right.
            SeeType = Teren[x - 1][y];
            return true;
        } else if (Teren[x][y] == 102) {
            SeeType = Teren[x][y - 1];
            return true;
        } else if (Teren[x][y] == 103) {
            SeeType = Teren[x - 1][y - 1];
            return true;
        }

        return false;
    }
}
