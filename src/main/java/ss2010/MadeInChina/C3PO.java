/*
 * C3PO scans with its radar, asks its teammate R2D2 for a target by message, and attacks only the
 * name it gets back, skipping R2D2 itself. The target is cleared after every second full radar
 * sweep, which starts a new request. After three unanswered requests it attacks whatever it scans
 * and switches from def to off movement. An incoming message resets that count. Aiming and firing
 * come from WeaponSystem, driving from MovementSystem and wall reversals from WallSystem.
 */
package ss2010.MadeInChina;

import java.awt.Color;
import java.io.IOException;

import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.MessageEvent;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class C3PO extends TeamRobot {
    
    int noTarget = 0;
    int noAnswer = 0;
    int counter = 0;
    String target = null;
    /**
     * Payload of the target request: "1" for the first request after a reset, then "0" for repeats
     * until the run loop sets it back to "1".
     */
    String needTarget = "1";

    @Override
    public void run() {
        setColors(Color.black, Color.red, Color.yellow);
        setAdjustRadarForRobotTurn(true);
        setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);

         while (true) {
            turnRadarRight(360);
            // Nothing else resets noTarget, so the target is dropped after every two sweeps even
            // while it is still being scanned.
            noTarget++;
            if (noTarget>=2) {
                target = null;
                noTarget = 0;
                needTarget = "1";
            }
        }

    }

    /**
     * @param e defines the scanned robot
     */
    @Override
    public void onScannedRobot(ScannedRobotEvent e) {

        chDirCheck(e);
        WallSystem.dir(this, e, counter);
        

        if (noAnswer>=3) {target = e.getName(); } //Wenn R2D2 nicht gefunden wird, greift Feuer frei

        if(e.getName().equals("ss2010.MadeInChina.R2D2"))return;
        
        if(e.getName().equals("ss2010.MadeInChina.R2D2*"))return;

        if(e.getName().equals(target) || target == null){
            if (target == null) {
               try {
                   out.println("Erbitte Ziel!");
                    sendMessage("ss2010.MadeInChina.R2D2",needTarget);
                    needTarget = "0";
                    // Counts requests sent while the target is null, and each such scan sends
                    // another one.
                    noAnswer++;
                } catch (IOException ex) {
                    out.println("Fehler beim senden!"+this.getName());
                }
            }

            else if(e.getName().equals(target)){
                WeaponSystem.tar(this, e);
                if(noAnswer<3){MovementSystem.def(this, e);}
                else if(noAnswer >=3){MovementSystem.off(this, e);}

                chDirCheck(e);
                WallSystem.dir(this, e, counter);
          }
        }

    }

    @Override
    public void onHitWall(HitWallEvent e) {
        MovementSystem.chDir();
    }

    @Override
    public void onMessageReceived(MessageEvent event){

        noAnswer = 0;
        out.println("Sie haben Post!");
        target = (String) event.getMessage();
        out.println("R2D2 sagt: Neues Ziel ist "+target+"!");    
    }

    @Override
    public void onHitRobot(HitRobotEvent event){
        MovementSystem.chDir();
    }

    public void chDirCheck(ScannedRobotEvent e){
        if (WallSystem.wallDistance(this, e)){
            out.println("Drehe um");
            counter = 1;
            return;
        }
         else if (!WallSystem.wallDistance(this, e)){
            out.println("Drehe nicht um");
            counter = 0;
            return;
        }
     }
}
