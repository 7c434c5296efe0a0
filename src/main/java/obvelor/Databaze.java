/*
 * Saves and restores the whole game state held in c.fnc, plus c.SIEMENS, as one binary record in
 * the device's record store. The constructor either loads record 1 into that shared state or, on a
 * fresh store, writes the current state as the first record; Nastaveni later overwrites that
 * record with the current state. Both paths use one fixed field order, written with
 * DataOutputStream and read back with DataInputStream, so the reader and the two writers must stay
 * in step field by field. Every failure is caught silently and the store is closed afterwards.
 */
package obvelor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Works on the canvas's fnc object directly, reading from it when saving and writing into it when
 * loading, rather than keeping its own copy of the state.
 */
public class Databaze {
    /**
     * Only the constructor uses this field; it stays null if opening fails, and then the finally
     * block skips closing.
     */
    RecordStore       recordStore = null;
    MyCanvas          c;               // Canvas
    func              zooen;
    /**
     * Loop counter for map columns, and also the entry index in the per-entry loops; vys counts
     * map rows. Both are fields, so both methods overwrite them.
     */
    int               del;
    int               vys;

    /**
     * Must run after c.fnc has its arrays allocated and MapX, MapY and MenMax set, because both
     * branches walk those arrays using these sizes.
     */
    public Databaze(MyCanvas c) {
        this.c = c;
        try {
            // With the create flag true the store is made on first launch, so the getNumRecords
            // check below is what chooses between loading and the first save.
            recordStore = RecordStore.openRecordStore("VSZOOENTERPRISE",
                    true /* vytvořit, když neexistuje */
                    );
            // zjistit, zda v recordstore něco je
            if (recordStore.getNumRecords() > 0) {
                // Přečti RMS
                // načíst data
                byte[] rms = recordStore.getRecord(1);
                // Record 1 is the one added by the else branch on an earlier run, since a new
                // record store hands out record IDs starting from 1.
                ByteArrayInputStream bais = new ByteArrayInputStream(rms);
                DataInputStream dis = new DataInputStream(bais);
                // Fields are read in exactly the order they are written below; a change to one
                // block must be made at the same place in all three blocks, or every later value
                // shifts into the wrong field.
                c.SIEMENS= dis.readBoolean();
                // Indices run from 1 up to MapY and MapX inclusive, so the arrays need at least
                // MapX+1 by MapY+1 slots. Each cell costs 4 bytes: with MapX 10 and MapY 8, the 80
                // cells take 320 bytes.
                for (vys = 1; vys <= c.fnc.MapY; vys++)
                    for (del = 1; del <= c.fnc.MapX; del++){
                        c.fnc.Owner[del][vys]= dis.readShort();
                        c.fnc.Teren[del][vys]= dis.readShort();
                    }
                // If the stored record is shorter than this layout expects, a read throws
                // EOFException, which the outer catch swallows; fields read so far keep their
                // loaded values and the rest keep their previous ones.
                c.fnc.Obliba = dis.readInt();
                c.fnc.GateX = dis.readInt();
                c.fnc.GateY = dis.readInt();
                c.fnc.GateSm = dis.readInt();
                c.fnc.GateASm = dis.readInt();
                c.fnc.Money = dis.readInt();
                c.fnc.Meat = dis.readInt();
                c.fnc.Veget = dis.readInt();
                c.fnc.Corn = dis.readInt();
                c.fnc.Men = dis.readInt();
                // All MenMax entries are read, not just Men of them, so the record has a fixed
                // size; each entry is four ints, five shorts, five ints, one short and one int, 52
                // bytes in total.
                for (del=1; del<= c.fnc.MenMax; del++){
                    c.fnc.ManX[del] = dis.readInt();
                    c.fnc.ManY[del] = dis.readInt();
                    c.fnc.ManXX[del] = dis.readInt();
                    c.fnc.ManYY[del] = dis.readInt();
                    c.fnc.ManSm[del] = dis.readShort();
                    c.fnc.ManTyp[del] = dis.readShort();
                    c.fnc.ManMP[del] = dis.readShort();
                    c.fnc.ManSpN[del] = dis.readShort();
                    c.fnc.ManObl [del]= dis.readShort();
                    c.fnc.ManHun[del] = dis.readInt();
                    c.fnc.ManThr[del] = dis.readInt();
                    c.fnc.ManToi[del] = dis.readInt();
                    c.fnc.ManFun[del] = dis.readInt();
                    c.fnc.ManTir[del] = dis.readInt();
                    c.fnc.ManSee[del] = dis.readShort();
                    c.fnc.ManSeN[del] = dis.readInt();
                }
                c.fnc.MeatMinus = dis.readInt();
                c.fnc.VegetMinus = dis.readInt();
                c.fnc.CornMinus = dis.readInt();
                
                c.fnc.AttractionTypes = dis.readInt();
                c.fnc.AttractionNum = dis.readInt();
                
                c.fnc.EnterX = dis.readInt();
                c.fnc.EnterY = dis.readInt();
                c.fnc.EnterSm = dis.readShort();
                c.fnc.OsaX = dis.readInt();
                c.fnc.OsaY = dis.readInt();

                c.fnc.SelX = dis.readInt();
                c.fnc.SelY = dis.readInt();

                c.fnc.FoodCost = dis.readInt();
                c.fnc.DrinkCost = dis.readInt();
                c.fnc.ToiletCost = dis.readInt();
                c.fnc.InfoCost = dis.readInt();
                c.fnc.BaloonCost = dis.readInt();
                c.fnc.EnterCost = dis.readInt();
                
                c.fnc.ZooOpened = dis.readBoolean();
                
                c.fnc.YourLevel = dis.readInt();
                
                c.fnc.InsMoney = dis.readInt();
                c.fnc.InsVisitors = dis.readInt();
                c.fnc.InsPopularity = dis.readInt();
                
                // ThisLevel is the last field read, so any bytes after it in the record are
                // ignored.
                c.fnc.ThisLevel = dis.readInt();
            } else {
                // Vytvoření RMS
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Writes the state c.fnc holds at construction time, which gives Nastaveni a
                // record 1 to replace later.
                DataOutputStream dos = new DataOutputStream(baos);
                // uložit
                dos.writeBoolean(c.SIEMENS);
                for (vys = 1; vys <= c.fnc.MapY; vys++)
                    for (del = 1; del <= c.fnc.MapX; del++){
                        dos.writeShort(c.fnc.Owner[del][vys]);
                        dos.writeShort(c.fnc.Teren[del][vys]);
                    }
                dos.writeInt(c.fnc.Obliba);
                dos.writeInt(c.fnc.GateX);
                dos.writeInt(c.fnc.GateY);
                dos.writeInt(c.fnc.GateSm);
                dos.writeInt(c.fnc.GateASm);
                dos.writeInt(c.fnc.Money);
                dos.writeInt(c.fnc.Meat);
                dos.writeInt(c.fnc.Veget);
                dos.writeInt(c.fnc.Corn);
                dos.writeInt(c.fnc.Men);
                for (del=1; del<=c.fnc.MenMax; del++){
                    dos.writeInt(c.fnc.ManX[del]);
                    dos.writeInt(c.fnc.ManY[del]);
                    dos.writeInt(c.fnc.ManXX[del]);
                    dos.writeInt(c.fnc.ManYY[del]);
                    dos.writeShort(c.fnc.ManSm[del]);
                    dos.writeShort(c.fnc.ManTyp[del]);
                    dos.writeShort(c.fnc.ManMP[del]);
                    dos.writeShort(c.fnc.ManSpN[del]);
                    dos.writeShort(c.fnc.ManObl[del]);
                    dos.writeInt(c.fnc.ManHun[del]);
                    dos.writeInt(c.fnc.ManThr[del]);
                    dos.writeInt(c.fnc.ManToi[del]);
                    dos.writeInt(c.fnc.ManFun[del]);
                    dos.writeInt(c.fnc.ManTir[del]);
                    dos.writeShort(c.fnc.ManSee[del]);
                    dos.writeInt(c.fnc.ManSeN[del]);
                }
                dos.writeInt(c.fnc.MeatMinus);
                dos.writeInt(c.fnc.VegetMinus);
                dos.writeInt(c.fnc.CornMinus);
                
                dos.writeInt(c.fnc.AttractionTypes);
                dos.writeInt(c.fnc.AttractionNum);
                
                dos.writeInt(c.fnc.EnterX);
                dos.writeInt(c.fnc.EnterY);
                dos.writeShort(c.fnc.EnterSm);
                dos.writeInt(c.fnc.OsaX);
                dos.writeInt(c.fnc.OsaY);
                
                dos.writeInt(c.fnc.SelX);
                dos.writeInt(c.fnc.SelY);
                
                dos.writeInt(c.fnc.FoodCost);
                dos.writeInt(c.fnc.DrinkCost);
                dos.writeInt(c.fnc.ToiletCost);
                dos.writeInt(c.fnc.InfoCost);
                dos.writeInt(c.fnc.BaloonCost);
                dos.writeInt(c.fnc.EnterCost);
                
                dos.writeBoolean(c.fnc.ZooOpened);
                
                dos.writeInt(c.fnc.YourLevel);
                
                dos.writeInt(c.fnc.InsMoney);
                dos.writeInt(c.fnc.InsVisitors);
                dos.writeInt(c.fnc.InsPopularity);
                
                dos.writeInt(c.fnc.ThisLevel);
                
                byte[] rms = baos.toByteArray();
                // On the empty store this new record becomes record 1, the ID that both the load
                // branch and Nastaveni address.
                recordStore.addRecord(rms, 0, rms.length);
            } // if
        } catch (Exception ex) {
        } finally {
            // Runs on every path, including after a caught exception; a failure while closing is
            // ignored as well.
            if (recordStore != null) {
                try {
                recordStore.closeRecordStore();
                } catch (Exception ex2) {
                }
            }
        }
    }
    
    /**
     * Serializes the current state in the same layout as the constructor and replaces record 1
     * with it. Nothing is reported to the caller: if the store cannot be opened, or record 1 does
     * not exist because the constructor's first save never happened, the exception is swallowed
     * and the old save stays as it was.
     */
    public void Nastaveni () {
        RecordStore       rs = null;
        try {
            // Uses a local handle, separate from the recordStore field, so each call opens and
            // closes the store on its own.
            rs = RecordStore.openRecordStore("VSZOOENTERPRISE", true /* vytvořit, když neexistuje */  );
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // uložit
            dos.writeBoolean(c.SIEMENS);
            // Same row-by-row map walk as in the constructor, starting at index 1; it also
            // overwrites the del and vys fields.
            for (vys = 1; vys <= c.fnc.MapY; vys++)
                for (del = 1; del <= c.fnc.MapX; del++){
                    dos.writeShort(c.fnc.Owner[del][vys]);
                    dos.writeShort(c.fnc.Teren[del][vys]);
                }
            dos.writeInt(c.fnc.Obliba);
            dos.writeInt(c.fnc.GateX);
            dos.writeInt(c.fnc.GateY);
            dos.writeInt(c.fnc.GateSm);
            dos.writeInt(c.fnc.GateASm);
            dos.writeInt(c.fnc.Money);
            dos.writeInt(c.fnc.Meat);
            dos.writeInt(c.fnc.Veget);
            dos.writeInt(c.fnc.Corn);
            dos.writeInt(c.fnc.Men);
            // Writes every slot up to MenMax regardless of Men, keeping the record length fixed
            // for the reader in the constructor.
            for (del=1; del<=c.fnc.MenMax; del++){
                dos.writeInt(c.fnc.ManX[del]);
                dos.writeInt(c.fnc.ManY[del]);
                dos.writeInt(c.fnc.ManXX[del]);
                dos.writeInt(c.fnc.ManYY[del]);
                dos.writeShort(c.fnc.ManSm[del]);
                dos.writeShort(c.fnc.ManTyp[del]);
                dos.writeShort(c.fnc.ManMP[del]);
                dos.writeShort(c.fnc.ManSpN[del]);
                dos.writeShort(c.fnc.ManObl[del]);
                dos.writeInt(c.fnc.ManHun[del]);
                dos.writeInt(c.fnc.ManThr[del]);
                dos.writeInt(c.fnc.ManToi[del]);
                dos.writeInt(c.fnc.ManFun[del]);
                dos.writeInt(c.fnc.ManTir[del]);
                dos.writeShort(c.fnc.ManSee[del]);
                dos.writeInt(c.fnc.ManSeN[del]);
            }
            dos.writeInt(c.fnc.MeatMinus);
            dos.writeInt(c.fnc.VegetMinus);
            dos.writeInt(c.fnc.CornMinus);
            
            dos.writeInt(c.fnc.AttractionTypes);
            dos.writeInt(c.fnc.AttractionNum);
            
            dos.writeInt(c.fnc.EnterX);
            dos.writeInt(c.fnc.EnterY);
            dos.writeShort(c.fnc.EnterSm);
            dos.writeInt(c.fnc.OsaX);
            dos.writeInt(c.fnc.OsaY);
            
            dos.writeInt(c.fnc.SelX);
            dos.writeInt(c.fnc.SelY);
            
            dos.writeInt(c.fnc.FoodCost);
            dos.writeInt(c.fnc.DrinkCost);
            dos.writeInt(c.fnc.ToiletCost);
            dos.writeInt(c.fnc.InfoCost);
            dos.writeInt(c.fnc.BaloonCost);
            dos.writeInt(c.fnc.EnterCost);

            dos.writeBoolean(c.fnc.ZooOpened);
            
            dos.writeInt(c.fnc.YourLevel);
                
            dos.writeInt(c.fnc.InsMoney);
            dos.writeInt(c.fnc.InsVisitors);
            dos.writeInt(c.fnc.InsPopularity);
            
            dos.writeInt(c.fnc.ThisLevel);

            // The whole state is built in memory first, so an exception while writing the fields
            // leaves the stored record untouched, because setRecord is never reached.
            byte[] nas = baos.toByteArray();
            // setRecord replaces the data of record 1 with nas; the new length may differ from the
            // old one.
            rs.setRecord(1, nas, 0, nas.length);
        } catch (Exception ex) {
        } finally {
            if (rs != null) {
                try {
                rs.closeRecordStore();
                } catch (Exception ex2) {
                }
            }
        }
    }
}
