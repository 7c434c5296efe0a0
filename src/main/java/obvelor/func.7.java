package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class func {
    /**
     * Moves visitor m one step. ManXX/ManYY is the offset inside tile (ManX, ManY). ManSm is the
     * heading, and ManMP is the offset where a turn is chosen.
     */
    public void MoveVisitor(Graphics g, int m) {
        // candidate directions: 1 right, 2 left, 3 down, 4 up
        byte[] k = new byte[4];
        int l = 0;
        int ml = 0;
        if (ManSm[m] == 1) {
            if (ManXX[m] < ManMP[m]) {
                ManXX[m]++;
            } else if (ManXX[m] == ManMP[m]) {
                // At the turning point the options are straight on or to either side, never
                // straight back. A gate tile is refused only while the zoo is closed and only in
                // the GateSm direction.
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    l++;
                    k[l] = 1;
                }
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                // With no way forward or sideways the visitor turns round, and the next call walks
                // it back.
                if (l == 0) {
                    ManSm[m] = 2;
                } else {
                    // Picks one of the l collected directions. The old trail is erased before the
                    // offset changes so it is cleared at the old position.
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 1) {
                        ManXX[m]++;
                    } else if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 4) {
                        ManYY[m]--;
                    }
                }
            } else if (ManXX[m] > ManMP[m]) {
                ManXX[m]++;
            }
        } else if (ManSm[m] == 2) {
            if (ManXX[m] > ManMP[m]) {
                ManXX[m]--;
            } else if (ManXX[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                if (l == 0) {
                    ManSm[m] = 1;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 4) {
                        ManYY[m]--;
                    }
                }
            } else if (ManXX[m] < ManMP[m]) {
                ManXX[m]--;
            }
        } else if (ManSm[m] == 3) {
            if (ManYY[m] < ManMP[m]) {
                ManYY[m]++;
            } else if (ManYY[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    l++;
                    k[l] = 1;
                }
                if (l == 0) {
                    ManSm[m] = 4;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 1) {
                        ManXX[m]++;
                    }
                }
            } else if (ManYY[m] > ManMP[m]) {
                ManYY[m]++;
            }
        } else if (ManSm[m] == 4) {
            if (ManYY[m] > ManMP[m]) {
                ManYY[m]--;
            } else if (ManYY[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    l++;
                    k[l] = 1;
                }
                if (l == 0) {
                    ManSm[m] = 3;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 4) {
                        ManYY[m]--;
                    } else if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 1) {
                        ManXX[m]++;
                    }
                }
            } else if (ManYY[m] < ManMP[m]) {
                ManYY[m]--;
            }
        }
        // Once the offset passes ±11 the visitor enters the next tile, and the offset wraps to the
        // opposite edge. For example ManXX 12 moves ManX up by one and sets ManXX to -11.
        if (ManXX[m] < -11 && InMap(ManX[m] - 1, ManY[m])) {
            ManX[m]--;
            SetManProperties(m);
            // A visitor that reaches the map end outside the zoo area is removed; otherwise it
            // gets a new turning point in the new tile.
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManXX[m] = 11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            // The fee is charged only when the gate tile is entered while heading in GateSm, so
            // walking out through the gate earns nothing.
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManXX[m] > 11 && InMap(ManX[m] + 1, ManY[m])) {
            ManX[m]++;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManXX[m] = -11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManYY[m] < -11 && InMap(ManX[m], ManY[m] - 1)) {
            ManY[m]--;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManYY[m] = 11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManYY[m] > 11 && InMap(ManX[m], ManY[m] + 1)) {
            ManY[m]++;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManYY[m] = -11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (InDisplay(ManX[m], ManY[m])) {
            // Inside 9 pixels of the view's outer edge, the trail is erased instead of drawing the
            // sprite, so it never draws over the frame.
            if ( (ManX[m] - OsaX == 1 && ManXX[m] <= -9)
                    || (ManX[m] - OsaX == DisX && ManXX[m] >= 9)
                    || (ManY[m] - OsaY == 1 && ManYY[m] <= -9)
                    || (ManY[m] - OsaY == DisY && ManYY[m] >= 9)) {
                DeleteOldMove(g, m);
            } else {
                if (ManTyp[m] == 1) {
                    // The 8 moves offset 0 to the tile's middle, and anchor 20 is TOP|LEFT.
                    g.drawImage(IMan1, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 2) {
                    g.drawImage(IMan2, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 3) {
                    g.drawImage(IMan3, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 4) {
                    g.drawImage(IMan4, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 5) {
                    g.drawImage(IMan5, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 6) {
                    g.drawImage(IMan6, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 7) {
                    g.drawImage(IMan7, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 8) {
                    g.drawImage(IMan8, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 9) {
                    g.drawImage(IMan9, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 10) {
                    // Type 10 uses IMan0, since EnterNewMan gives types 1..10.
                    g.drawImage(IMan0, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                }
            }
        }
    }

    /**
     * Redraws the thin 5 pixel bridge edge wherever a visible bridge meets a path tile, because
     * walking visitors can paint over those edges.
     */
    public void DrawAllBridgesWhenMove(Graphics g) {
        for (int row = 1; row <= DisY; row++) {
            for (int col = 1; col <= DisX; col++) {
                int x = col + OsaX;
                int y = row + OsaY;
                if (Teren[x][y] == i_Bridge) {
                    if (InMap(x - 1, y) && Teren[x - 1][y] != i_Bridge &&
                        (Teren[x - 1][y] == i_Path || Teren[x - 1][y] == i_PathB)) {
                        g.drawImage(IWbV, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x + 1, y) && Teren[x + 1][y] != i_Bridge &&
                        (Teren[x + 1][y] == i_Path || Teren[x + 1][y] == i_PathB)) {
                        // The right and bottom edges sit 5 pixels inside the far side of the tile.
                        g.drawImage(IWbV, FX + col * PolS - 5, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x, y - 1) && Teren[x][y - 1] != i_Bridge &&
                        (Teren[x][y - 1] == i_Path || Teren[x][y - 1] == i_PathB)) {
                        g.drawImage(IWbH, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x, y + 1) && Teren[x][y + 1] != i_Bridge &&
                        (Teren[x][y + 1] == i_Path || Teren[x][y + 1] == i_PathB)) {
                        g.drawImage(IWbH, FX + (col - 1) * PolS, FY + row * PolS - 5, 20);
                    }
                }
            }
        }
    }

    /**
     * Erases a visitor's trailing 4 pixel edge with the current colour, which MoveVisitors sets to
     * grey. The side depends on ManSm, and each bound check keeps the line inside the play field.
     */
    public void DeleteOldMove(Graphics g, int m) {
        if (InDisplay(ManX[m], ManY[m])) {
            if (ManSm[m] == 1) {
                if (FX + (ManX[m] - OsaX - 1) * PolS + 8 + ManXX[m] > FX - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            } else if (ManSm[m] == 2) {
                if (FX + (ManX[m] - OsaX - 1) * PolS + 8 + ManXX[m] + 4 <
                    rw - FX) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            } else if (ManSm[m] == 3) {
                if (FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] > FY - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m]);
                }
            } else if (ManSm[m] == 4) {
                if (FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] + 4 <
                    rh - FY - 2 * PolS - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4,
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            }
        }
    }

    /**
     * The gate is drawn horizontal when zoo and non-zoo tiles lie to its left and right, and
     * vertical otherwise. Open or closed follows ZooOpened.
     */
    public void DrawGate(Graphics g) {
        int x = GateX;
        int y = GateY;
        int col = x - OsaX;
        int row = y - OsaY;
        if (InDisplay(x, y)) {
            if ( (IsNotMyArea(x - 1, y) && IsMyArea(x + 1, y)) ||
                (IsNotMyArea(x + 1, y) && IsMyArea(x - 1, y))) {
                if (ZooOpened) {
                    g.drawImage(IGateHO, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                } else {
                    g.drawImage(IGateHC, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                }
            } else {
                if (ZooOpened) {
                    g.drawImage(IGateVO, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                } else {
                    g.drawImage(IGateVC, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                }
            }
        }
    }

    /**
     * Moves every visitor and folds their needs into Obliba. Bridges are redrawn only once every
     * PathRefreshEnd+1 calls.
     */
    public void MoveVisitors(Graphics g) {
        int obl = 0;
        int hnd = 0;
        int hth = 0;
        int ttt = 0;
        int tty = 0;
        int tnn = 0;
        int avg = 0;
        if (PathRefreshNow >= PathRefreshEnd) {
            DrawAllBridgesWhenMove(g);
            PathRefreshNow = 0;
        } else {
            PathRefreshNow++;
        }
        // Colour used by DeleteOldMove for erasing.
        g.setColor(128, 128, 128);
        for (int m = 1; m <= Men; m++) {
            obl += ManObl[m];
            hnd += ManHun[m];
            hth += ManThr[m];
            ttt += ManToi[m];
            tty += ManTir[m];
            tnn += ManFun[m];
            // ManSpN goes 0, 1, so each visitor moves on every second call.
            if (ManSpN[m] >= 1) {
                // A visitor standing on grass or water is put back at the gate, and its old tile
                // is redrawn first.
                if (Teren[ManX[m]][ManY[m]] == i_Grass
                        || Teren[ManX[m]][ManY[m]] == i_Water) {
                    DrawArea(g, ManX[m], ManY[m]);
                    ManX[m] = GateX;
                    ManY[m] = GateY;
                    ManSm[m] = ITS(GateASm);
                }
                DeleteOldMove(g, m);
                MoveVisitor(g, m);
                ManSpN[m] = 0;
            } else {
                ManSpN[m]++;
            }
        }
        if (Men > 0) {
            // Needs are weighted 5/7, with ManFun counted three times. For example one visitor
            // with obl 8 and every need 7 gives (8 + 56*5/7)/8 = 48/8 = 6.
            avg = (obl + (hnd + hth + ttt + tty + 3 * tnn) * 5 / 7) / (8 * Men);
        } else {
            avg = 0;
        }
        // Scaled by 25/18 and then averaged with the old value, so Obliba moves halfway toward the
        // new figure on each call.
        avg = 25 * avg / 18;
        Obliba = (Obliba + avg) / 2;
        DrawGate(g);
    }

    public void ReDrawIt(Graphics g) {
        if (ReDrawCode == 1) {
            DrawAllAreas(g);
        }
        ReDrawCode = 0;
    }

    /**
     * Adds at most one visitor per call.
     */
    public void EnterNewMan(Graphics g) {
        int x;
        int y;
        int ms1 = 0;
        int cnt = 0;
        for (y = 1; y <= MapY; y++) {
            for (x = 1; x <= MapX; x++) {
                if (IsAreaForMove(x, y)) {
                    cnt++;
                }
            }
        }
        // Capacity is one visitor per five walkable tiles, capped at MenMax. For example 100
        // walkable tiles allow 20.
        MenPotencial = cnt / 5;
        if (MenPotencial > MenMax) {
            MenPotencial = MenMax;
        }
        if (EnterCost > 0) {
            // Demand grows with attractions and Obliba and falls with the fee. For example 2
            // types, 5 attractions, Obliba 30 and fee 10 give 300/500 = 0, plus 1 = 1. The +1
            // keeps demand at least one.
            cnt = (AttractionTypes * AttractionNum * Obliba / (50 * EnterCost)) +
                1;
        } else {
            cnt = (AttractionTypes * AttractionNum * Obliba / 50) + 1;
        }
        if (cnt > MenPotencial) {
            ms1 = MenPotencial;
        } else {
            ms1 = cnt;
        }
        // The new visitor takes slot Men+1. Slots run 1..Men and slot 0 is unused.
        if (Men < ms1) {
            Men++;
            ManX[Men] = EnterX;
            ManY[Men] = EnterY;
            ManXX[Men] = 0;
            ManYY[Men] = 0;
            ManSm[Men] = EnterSm;
            ManTyp[Men] = ITS(Rand(10) + 1);
            ManMP[Men] = 0;
            ManSpN[Men] = 0;
            ManObl[Men] = 0;
            ManHun[Men] = 0;
            ManThr[Men] = 0;
            ManToi[Men] = 0;
            ManFun[Men] = 0;
            ManTir[Men] = 0;
            ManSee[Men] = 0;
            ManSeN[Men] = 0;
        }
    }

    /**
     * A RefreshEnd-long cycle. Step 1 refreshes Obliba, step 10 money and visitors, and step 20
     * adds a visitor. At RefreshEnd the counter resets, and the increment after it makes step 1
     * run next.
     */
    public void RefreshIt(Graphics g) {
        if (RefreshNow == 1) {
            RefreshObliba(g);
        } else if (RefreshNow == 10) {
            RefreshMoneyAndVisitors(g);
        } else if (RefreshNow == 20) {
            EnterNewMan(g);
        } else if (RefreshNow >= RefreshEnd) {
            RefreshNow = 0;
        }
        RefreshNow++;
    }

    //some vars
    Image IWbV;
    Image IWbH;
    Image IGateHO;
    Image IGateHC;
    Image IGateVO;
    Image IGateVC;
    Image IMan0;
    Image IMan1;
    Image IMan2;
    Image IMan3;
    Image IMan4;
    Image IMan5;
    Image IMan6;
    Image IMan7;
    Image IMan8;
    Image IMan9;

    int PathRefreshNow = 0;
    int PathRefreshEnd = 15;
    int MapX = 50;
    int Obliba = 30;
    int MapY = 50;
    int PolS = 22;
    int Money = 10000;

    int RefreshNow = 0;
    int RefreshEnd = 30;
    int MenPotencial = 0;

    /**
     * One spare row and column on each side, so neighbour checks at x±1, y±1 stay inside the array
     * for 1..MapX and 1..MapY.
     */
    short[][] Teren = new short[MapX + 2][MapY + 2];
    int MenMax = 300;
    /**
     * Sized MenMax+1 because visitor slots are 1-based.
     */
    int[] ManX = new int[MenMax + 1];
    int[] ManY = new int[MenMax + 1];
    int[] ManXX = new int[MenMax + 1];
    int[] ManYY = new int[MenMax + 1];
    short[] ManSm = new short[MenMax + 1];
    short[] ManTyp = new short[MenMax + 1];
    short[] ManMP = new short[MenMax + 1];
    short[] ManSpN = new short[MenMax + 1];
    short[] ManObl = new short[MenMax + 1];
    int[] ManHun = new int[MenMax + 1];
    int[] ManThr = new int[MenMax + 1];
    int[] ManToi = new int[MenMax + 1];
    int[] ManFun = new int[MenMax + 1];
    int[] ManTir = new int[MenMax + 1];
    short[] ManSee = new short[MenMax + 1];
    int[] ManSeN = new int[MenMax + 1];
    int AttractionTypes = 0;
    int AttractionNum = 0;

    int rw;
    int rh;

    int OsaX = 0;
    int OsaY = 0;

    int DisX;
    int DisY;
    int FX;
    int FY;

    int GateX = 0;
    int GateY = 0;
    int GateSm = 0;
    int GateASm = 0;

    int ReDrawCode = 0;
    int EnterCost = 10;
    boolean ZooOpened = true;

    int Men = 2;

    int EnterX = 0;
    int EnterY = 0;
    short EnterSm = 0;

    int i;
    short i_Grass = 0;
    short i_Path = 1;
    short i_Water = 2;
    short i_Bridge = 3;
    short i_PathB = 8;
    short i_Gate = 9;
}
