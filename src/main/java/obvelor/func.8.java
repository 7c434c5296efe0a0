package obvelor;

import javax.microedition.lcdui.Graphics;

/**
 * Game state and per-frame logic. Menu and mode flags are plain booleans; DirectProgram and
 * DrawingProgram give them priority by the order of their if/else chains.
 */
public class func {

  MyCanvas cnv;

  int AnimTypes = 48;

  // --------------------------------------------------------------------
  // spe wartoci
  // --------------------------------------------------------------------
  boolean PauseMenu = false; // zmienna pauzy, wywoywanie okna
  boolean FirstDraw = true; // 1 draw (krotki)
  boolean FirstWindow = true; // 1 draw (okno)
  boolean DirectAllowed = false; // bezpieczna zmienna do informacji
  boolean GamePaused = true; // czy zatrzymana gra

  boolean TimerOff = false; // czy wyczono timer - RESCUE

  boolean MapOn = false; // czy wczono tryb mapy
  boolean AnimalsMenu = false; // czy wczono tryb zarzdzania
  boolean CostMenu = false; // czy wczono tryb kosztw
  boolean BuyMenu = false; // czy wczono tryb sklepu
  boolean ReDrawWindowAllowed = false; // pozwolenie na narysowanie okna

  boolean BigSelect = false; // zaznaczenie duego kwadratu
  // --------------------------------------------------------------------
  boolean ConditionsOK = false;
  // --------------------------------------------------------------------
  // zmienne glowne
  // --------------------------------------------------------------------
  int YourLevel = 1; // w systemie LEVELI
  int PathRefreshNow = 0; // czekam na odwieenie cieki
  int PathRefreshEnd = 15; // bd ma to warto
  int Special = 0; // = 0 chodzenie luuuz,

  // = 9 budowa plotu,
  // = 40 spacer z cz. prost
  // = 41 "aby sie zatrzyma" - asphalt
  // = 62 wdkowanie balonika(restauracja, aula...)
  // = 63 sadzenie drzew
  // = 65 str.woda

  int MapX = 50; // szer.mapy
  int Obliba = 30; // liczba popularnoci
  int MapY = 50; // wys.mapy
  // --------------------------------------------------------------------
  int PauseID = 0; // id pauzy
  int LKey = 0; // zmienna steruca kl.
  int PauseSel = 1; // aktualne zaznaczenie
  int ThisLevel = 1; // con level(one)

  int Money = 10000;
  int Meat = 200;
  int Veget = 200;
  int Corn = 200;

  /**
   * The map has a one-cell border: index 0 and MapX+1 (or MapY+1) are never visited by the 1..MapX
   * loops. Sizes are taken from MapX and MapY when the object is built, so changing them later
   * does not resize these arrays.
   */
  short[][] Teren = new short[MapX + 2][MapY + 2]; // teren
  short[][] Owner = new short[MapX + 2][MapY + 2]; // informacja czy naleny przez
  // gracza (1), gocia (2)

  int Men = 2; // liczba dorosych ludzi w ZOO
  int FeedTimeNow = 0; // aktualnie
  int FeedTimeEnd = 220; // wyznaczone
  int MeatMinus = 0; // podzwierzta do usunicia
  int VegetMinus = 0; // ponierz.
  int CornMinus = 0; // zboz.
  int MenuNum = 0; // liczba wszystkich
  int MenuSel = 0; // zaznaczenie aktualne
  int MenuI = 0; // 00- wrzecie, 1-5 - o.gld, 6-9 o.przys, 10-19 o.zwierzt,
  // 20-29 o.personel, 30-39 o.fundusze, 40-45 o.ustawienia, 49-...
  // zaznaczanie
  int BuyMNum = 3; // liczba wszystkich wsk.
  int BuyMSel = 1; // wsk.wybrany
  int AnimMNum = 0; // lista zwierzt
  int AnimMSel = 0; // zwierzt. aktualnie wybrane
  /**
   * Indexed 1..AnimTypes, matching terrain codes 31..78 minus 30; slot 0 is unused. The tens digit
   * picks the food and the units digit is the amount, so 7 means 7 meat and 14 means 4 vegetables.
   * Values of 10 and 20 match no food range.
   */
  int[] AnimFood = new int[AnimTypes + 1]; // 0- r. 1- mi. 2- po. 3- ko.
  // --------------------------------------------------------------------
  // zmien.do mapy i zaznaczania
  // --------------------------------------------------------------------
  int OsaX = 0; // co aktualnie pokazuje mi.mapa
  int OsaY = 0;
  int SelX = 1; // zaznaczenie
  int SelY = 1;
  int MovWait = 30; // wartoc opoznienia
  int MovNow = 0; // czekanie do kolejnego ruchu
  int MovEnd = MovWait + 3;
  int DisX; // wskotno wartoci OsaX
  int DisY; // wysokoc OsaY
  // --------------------------------------------------------------------
  // informacje (i natychmiastowa obsuga)
  // --------------------------------------------------------------------
  int Loading = 0; // LoadEnd+? - naturalne
  int LoadEnd = 0; // 12, najczciej 0!
  int ReDrawCode = 0; // zmienna do przerysowywania pola mapy

  // --------------------------------------------------------------------
  // --------------------------------------------------------------------
  // ---leveowe (dodatkowe)-------------------------------------------
  // --------------------------------------------------------------------
  int FoodCost = 3;
  int DrinkCost = 2;
  int ToiletCost = 1;
  int InfoCost = 3;
  int BaloonCost = 1;
  int EnterCost = 10;
  // --------------------------------------------------------------------
  // instrukcje pl i pomoc
  // --------------------------------------------------------------------
  int InsMoney = 0;
  int InsVisitors = 0;
  int InsPopularity = 0;
  // --------------------------------------------------------------------
  int i;

  short i_DeadG = 98;
  short i_DeadW = 99;

  /**
   * Kills any animal whose food stock is empty, then every FeedTimeEnd+1 calls subtracts the
   * accumulated consumption from the stocks.
   */
  public void FeedingAllAnimals(Graphics g) {
    for (int jjj = 1; jjj <= MapY; jjj++) {
      for (int xxx = 1; xxx <= MapX; xxx++) {
        // Terrain codes 31..(30+AnimTypes) are animal cells; with AnimTypes 48 that is 31..78.
        if (Teren[xxx][jjj] >= 31 && Teren[xxx][jjj] <= 31 + AnimTypes - 1) {
          int mmm = Teren[xxx][jjj] - 30;

          // An animal dies only when its own food is at or below zero. Its amount is then taken
          // off the consumption total, so dead animals stop counting. For example, an animal coded
          // 7 lowers MeatMinus by 7.
          if (AnimFood[mmm] < 10 && AnimFood[mmm] > 0 && Meat <= 0) {
            // Water animals and land animals leave different corpse tiles.
            if (IsWaterAttraction(mmm)) {
              Teren[xxx][jjj] = i_DeadW;
            } else {
              Teren[xxx][jjj] = i_DeadG;
            }
            MeatMinus -= AnimFood[mmm];
            DrawArea(g, xxx, jjj);
          } else if (AnimFood[mmm] < 20 && AnimFood[mmm] > 10 && Veget <= 0) {
            if (IsWaterAttraction(mmm)) {
              Teren[xxx][jjj] = i_DeadW;
            } else {
              Teren[xxx][jjj] = i_DeadG;
            }
            VegetMinus -= AnimFood[mmm] - 10;
            DrawArea(g, xxx, jjj);
          } else if (AnimFood[mmm] < 30 && AnimFood[mmm] > 20 && Corn <= 0) {
            if (IsWaterAttraction(mmm)) {
              Teren[xxx][jjj] = i_DeadW;
            } else {
              Teren[xxx][jjj] = i_DeadG;
            }
            CornMinus -= AnimFood[mmm] - 20;
            DrawArea(g, xxx, jjj);
          }
        }
      }
    }

    // FeedTimeNow counts 0..220, so stocks are charged once every 221 calls. Each stock is clamped
    // at zero, which is what the death check above relies on.
    if (FeedTimeNow >= FeedTimeEnd) {
      FeedTimeNow = 0;
      Meat -= MeatMinus;
      if (Meat < 0) {
        Meat = 0;
      }
      Veget -= VegetMinus;
      if (Veget < 0) {
        Veget = 0;
      }
      Corn -= CornMinus;
      if (Corn < 0) {
        Corn = 0;
      }

    } else {
      FeedTimeNow++;
    }

  }

  /**
   * Per-frame dispatcher. The order is pause menu, then the level-goal check, then the first draw,
   * then loading, then normal play. Every branch except the first draw ends by re-enabling redraw.
   */
  public void DrawingProgram(Graphics g) {
    // --------------------------------------------------------------------
    if (PauseMenu) {
      DrawPauseMenu(g);
    }
    // --------------------------------------------------------------------
    else if (Money >= InsMoney && Men >= InsVisitors
        && Obliba >= InsPopularity && !ConditionsOK) {
      PauseMenu = true;
      PauseID = 2;
      PauseSel = 1;
      ConditionsOK = true;

      // Unlocks the next level only when the current one is the highest reached, and never above
      // 10.
      if (YourLevel == ThisLevel && YourLevel < 10) {
        YourLevel = ThisLevel + 1;
      }

      EnableDraw();

    }
    // --------------------------------------------------------------------
    else {
      // --------------------------------------------------------------------
      if (FirstDraw) {
        DrawAtFirst(g);
        // Redraw is disabled right after the first full draw, so later frames draw only what
        // changed.
        DisableDraw();
      }
      // --------------------------------------------------------------------
      else if (Loading <= LoadEnd) {
        if (Loading < LoadEnd) {
          DrawLoading(g);
          EnableDraw();
        }
        // Moving Loading past LoadEnd makes this branch unreachable afterwards. FirstDraw is set
        // again so the game screen is fully drawn on the next frame.
        if (Loading == LoadEnd) {
          Loading = LoadEnd + 1;
          GamePaused = false;
          DirectAllowed = true;
          FirstDraw = true;
          EnableDraw();
        }
      }
      // --------------------------------------------------------------------
      else if (!GamePaused) {
        // --------------------------------------------------------------------
        if (FirstWindow) {
          ReDrawWindowAllowed = true;
        }
        if (ReDrawWindowAllowed) {

          if (MapOn) {
            DrawMapWindow(g);
          } else if (AnimalsMenu) {
            DrawAnimalsMenuWindow(g);
          } else if (BuyMenu) {
            DrawBuyMenuWindow(g);
          } else if (CostMenu) {
            DrawCostMenuWindow(g);
          }

          // Each window is drawn once per request. DirectProgram sets the flag again after
          // handling input.
          ReDrawWindowAllowed = false;
        }
        // --------------------------------------------------------------------
        if (DirectAllowed) {
          DirectProgram(g);
        }
        // --------------------------------------------------------------------
        if (ReDrawCode > 0) {
          ReDrawIt(g);
        }
        // --------------------------------------------------------------------
        if (!TimerOff) {
          MoveVisitors(g);
          RefreshIt(g); // refresh
         FeedingAllAnimals(g);

          // && binds tighter than ||. The first group of modes needs a cell owned by the player
          // (1), and mode 9 needs a cell owned by a visitor (2). Both then also need
          // PathRefreshNow to have reached PathRefreshEnd.
          if (((Special == 1 || Special == 2 || Special == 40 || Special == 41
              || Special == 42 || Special == 43 || Special == 44
              || Special == 45 || Special == 61 || Special == 62
              || Special == 63 || Special == 64 || Special == 65)
              && Owner[SelX][SelY] == 1 || Special == 9
              && Owner[SelX][SelY] == 2)
              && PathRefreshNow >= PathRefreshEnd) {
            DrawSelection(g, SelX, SelY);
          }
        }
      }
      // --------------------------------------------------------------------
      EnableDraw();
    }
  }

  public void EnableDraw() {
    cnv.ReDrawAllowed = true;
  }

  public void DisableDraw() {
    cnv.ReDrawAllowed = false;
  }

  /**
   * Throttles held arrows. Call 1 returns true, then the next true is at MovEnd (33). After that
   * MovNow is reset to MovWait (30), so it returns true every third call: 33, 36, 39... MovNow is
   * never reset here, so the initial delay happens only once.
   */
  public boolean PrepairedForMove() {
    boolean ok = false;
    MovNow++;
    if (MovNow == 1) {
      ok = true;
    } else if (MovNow >= MovEnd) {
      ok = true;
      MovNow = MovWait;
    }
    return ok;
  }

  /**
   * BuyMSel 1..3 buys 500 meat, vegetables or corn for 50, 35 or 15. A purchase is allowed while
   * the stock is below 30000 and is then clamped to 30000, so the last purchase may add less than
   * 500.
   */
  public void BuyIt() {
    if (BuyMenu) {
      if (BuyMSel == 1) {
        if (Money >= 50 && Meat < 30000) {
          Money -= 50;
          Meat += 500;
          if (Meat > 30000) {
            Meat = 30000;
          }
        }
      } else if (BuyMSel == 2) {
        if (Money >= 35 && Veget < 30000) {
          Money -= 35;
          Veget += 500;
          if (Veget > 30000) {
            Veget = 30000;
          }
        }
      } else if (BuyMSel == 3) {
        if (Money >= 15 && Corn < 30000) {
          Money -= 15;
          Corn += 500;
          if (Corn > 30000) {
            Corn = 30000;
          }
        }
      }
    }
  }

  /**
   * Changes the price picked by BuyMSel (1..6) by fun, which is +1 or -1, and keeps every price at
   * or above zero.
   */
  public void CostIt(int fun) {
    if (CostMenu) {
      if (BuyMSel == 1) {
        EnterCost += fun;
      } else if (BuyMSel == 2) {
        InfoCost += fun;
      } else if (BuyMSel == 3) {
        ToiletCost += fun;
      } else if (BuyMSel == 4) {
        BaloonCost += fun;
      } else if (BuyMSel == 5) {
        FoodCost += fun;
      } else if (BuyMSel == 6) {
        DrinkCost += fun;
      }

      if (EnterCost < 0) {
        EnterCost = 0;
      }
      if (InfoCost < 0) {
        InfoCost = 0;
      }
      if (ToiletCost < 0) {
        ToiletCost = 0;
      }
      if (BaloonCost < 0) {
        BaloonCost = 0;
      }
      if (FoodCost < 0) {
        FoodCost = 0;
      }
      if (DrinkCost < 0) {
        DrinkCost = 0;
      }
    }
  }

  /**
   * A big selection covers the 2x2 block with (x,y) at its top-left.
   */
  public void DrawSelectedArea(Graphics g, int xrsa, int yrsa) {
    if (BigSelect) {
      DrawArea(g, xrsa, yrsa);
      DrawArea(g, xrsa + 1, yrsa);
      DrawArea(g, xrsa, yrsa + 1);
      DrawArea(g, xrsa + 1, yrsa + 1);
    } else {
      DrawArea(g, xrsa, yrsa);
    }
  }

   /**
    * Handles one key in LKey. Each handled action clears DirectAllowed, so the later "bezpieczne"
    * block cannot act on the same key press again.
    */
   public void DirectProgram(Graphics g) {
    // --------------------------------------------------------------------
    // strzaki
    // --------------------------------------------------------------------
    if (cnv.key_ORight(LKey)) {
      if (MapOn) {
        // Redraws the four corner cells of the current view on the minimap before the view jumps
        // by one screen.
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaX += DisX;
        // Keeps a full screen inside the map. For example, with MapX 50 and DisX 10, OsaX stops at
        // 40.
        if (OsaX > MapX - DisX) {
          OsaX = MapX - DisX;
        }
        SelX = OsaX + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // w menu zwierzat strzalki w bok nic nie robia
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        CostIt(1);
        DirectAllowed = false;
      } else if (BuyMenu) {
        BuyIt();
        DirectAllowed = false;
      } else if (InMap(SelX + 1, SelY) && PrepairedForMove()) {
        if (BigSelect) {
          // The 2x2 selection also covers SelX+1, so one more cell to the right must exist. Moving
          // left needs no such check because the left edge is the one that moves.
          if (InMap(SelX + 2, SelY)) {
            SelX++;
            if (InDisplay(SelX + 1, SelY)) {
              DrawSelectedArea(g, SelX - 1, SelY);
              DrawSelectedArea(g, SelX, SelY);
              DrawSelection(g, SelX, SelY);
            } else {
              OsaX++;
              ReDrawCode = 1;
            }
          }
        } else {
          SelX++;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX - 1, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX++;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_OLeft(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaX -= DisX;
        // The view is clamped at 0, so cell 1 is the first one shown.
        if (OsaX < 0) {
          OsaX = 0;
        }
        SelX = OsaX + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // w menu zwierzat strzalki w bok nic nie robia
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        CostIt(-1);
        DirectAllowed = false;
      } else if (BuyMenu) {
        BuyIt();
        DirectAllowed = false;
      } else if (InMap(SelX - 1, SelY) && PrepairedForMove()) {
        if (BigSelect) {
          SelX--;
          if (InDisplay(SelX, SelY)) {
            DrawSelectedArea(g, SelX + 1, SelY);
            DrawSelectedArea(g, SelX, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX--;
            ReDrawCode = 1;
          }
        } else {
          SelX--;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX + 1, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX--;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_ODown(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaY += DisY;
        if (OsaY > MapY - DisY) {
          OsaY = MapY - DisY;
        }
        SelY = OsaY + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // Menu selections are 1-based and wrap at both ends.
        if (AnimMSel < AnimMNum) {
          AnimMSel++;
        } else {
          AnimMSel = 1;
        }
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        if (BuyMSel < BuyMNum) {
          BuyMSel++;
        } else {
          BuyMSel = 1;
        }
        DirectAllowed = false;
      } else if (BuyMenu) {
        if (BuyMSel < BuyMNum) {
          BuyMSel++;
        } else {
          BuyMSel = 1;
        }
        DirectAllowed = false;
      } else if (InMap(SelX, SelY + 1) && PrepairedForMove()) {
        if (BigSelect) {
          // Same rule as the right arrow: the lower row of the 2x2 selection must stay inside the
          // map.
          if (InMap(SelX, SelY + 2)) {
            SelY++;
            if (InDisplay(SelX, SelY + 1)) {
              DrawSelectedArea(g, SelX, SelY - 1);
              DrawSelectedArea(g, SelX, SelY);
              DrawSelection(g, SelX, SelY);
            } else {
              OsaY++;
              ReDrawCode = 1;
            }
          }
        } else {
          SelY++;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX, SelY - 1);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY++;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_OUp(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaY -= DisY;
        if (OsaY < 0) {
          OsaY = 0;
        }
        SelY = OsaY + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        if (AnimMSel > 1) {
          AnimMSel--;
        } else {
          AnimMSel = AnimMNum;
        }
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        if (BuyMSel > 1) {
          BuyMSel--;
        } else {
          BuyMSel = BuyMNum;
        }
        DirectAllowed = false;

      } else if (BuyMenu) {
        if (BuyMSel > 1) {
          BuyMSel--;
        } else {
          BuyMSel = BuyMNum;
        }
        DirectAllowed = false;

      } else if (InMap(SelX, SelY - 1) && PrepairedForMove()) {
        if (BigSelect) {
          SelY--;
          if (InDisplay(SelX, SelY)) {
            DrawSelectedArea(g, SelX, SelY + 1);
            DrawSelectedArea(g, SelX, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY--;
            ReDrawCode = 1;
          }
        } else {
          SelY--;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX, SelY + 1);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY--;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    if (!MapOn && !AnimalsMenu && !BuyMenu && !CostMenu) {
      if (cnv.key_Num4(LKey)) {
        if (MenuSel > 1) {
          MenuSel--;
        } else {
          MenuSel = MenuNum;
        }
        DirectAllowed = false;
        DrawMenu(g);
      }
      // --------------------------------------------------------------------
      else if (cnv.key_Num6(LKey)) {
        if (MenuSel < MenuNum) {
          MenuSel++;
        } else {
          MenuSel = 1;
        }
        DirectAllowed = false;
        DrawMenu(g);
      }
      // --------------------------------------------------------------------
      else if (cnv.key_Num5(LKey)) {
        SelectThisMenu(g);
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (cnv.key_OEnter(LKey)) {
        MakeOperation(g);
        DirectAllowed = false;
      }
    }
    // --------------------------------------------------------------------
    // bezpieczne
    // --------------------------------------------------------------------
    if (DirectAllowed) {
      if (AnimalsMenu) {
        if (cnv.key_Num8(LKey)) {
          if (AnimMSel < AnimMNum) {
            AnimMSel++;
          } else {
            AnimMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (AnimMSel > 1) {
            AnimMSel--;
          } else {
            AnimMSel = AnimMNum;
          }
          DirectAllowed = false;
        } else if (cnv.key_Enter(LKey)) {
          // USTAW zwierzta WYBRANE
          BigSelect = true;
          SelX = OsaX + 1;
          SelY = OsaY + 1;
          AnimalsMenu = false;
          MenuI = 49;
          Special = 40;
          TimerOff = false;
          GamePaused = false;
          DirectAllowed = false;
          FirstDraw = true;
          EnableDraw();
        }
      }
      // --------------------------------------------------------------------
      if (BuyMenu) {
        if (cnv.key_Num8(LKey)) {
          if (BuyMSel < BuyMNum) {
            BuyMSel++;
          } else {
            BuyMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (BuyMSel > 1) {
            BuyMSel--;
          } else {
            BuyMSel = BuyMNum;
          }
          DirectAllowed = false;

        } else if (cnv.key_Num4(LKey)) {
          BuyIt();
          DirectAllowed = false;
        } else if (cnv.key_Num5(LKey)) {
          BuyIt();
          DirectAllowed = false;
        } else if (cnv.key_Num6(LKey)) {
          BuyIt();
          DirectAllowed = false;
        }
      }
      // --------------------------------------------------------------------
      if (CostMenu) {
        if (cnv.key_Num8(LKey)) {
          if (BuyMSel < BuyMNum) {
            BuyMSel++;
          } else {
            BuyMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (BuyMSel > 1) {
            BuyMSel--;
          } else {
            BuyMSel = BuyMNum;
          }
          DirectAllowed = false;

        } else if (cnv.key_Num4(LKey)) {
          CostIt(-1);
          DirectAllowed = false;
        } else if (cnv.key_Num6(LKey)) {
          CostIt(1);
          DirectAllowed = false;
        }

      }
    }
    // --------------------------------------------------------------------
    if (AnimalsMenu || MapOn || BuyMenu || CostMenu) {
      if (cnv.key_Cancel(LKey)) {
        MenuI = 0;
        Special = 0;
        TimerOff = false;
        MapOn = false;
        AnimalsMenu = false;
        GamePaused = false;
        BuyMenu = false;
        CostMenu = false;
        DirectAllowed = false;
        FirstDraw = true;
        EnableDraw();

      }
    }
    // --------------------------------------------------------------------
    ReDrawWindowAllowed = true;
  }  
  // --------------------------------------------------------------------
  // menu
  // --------------------------------------------------------------------

  public void PauseMenu() {

    PauseMenu = true;
    PauseSel = 1;
    PauseID = 0;
  }

}
