/*
 * R2D2 locks onto the first scanned robot that is not C3PO and keeps it while it is scanned,
 * aiming and firing through WeaponSystem and always moving with MovementSystem.off. Like C3PO, it
 * clears its target after every second full radar sweep. It answers any message it receives by
 * sending its current target, which may be null, to C3PO.
 */
package ss2010.MadeInChina;

import java.awt.Color;
import java.io.IOException;

import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.MessageEvent;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class R2D2 extends TeamRobot {

    int noTarget = 0;
    int counter = 0;
    String target = null;
    
    @Override
     public void run() {
        setColors(Color.black, Color.red, Color.yellow);
        setAdjustRadarForRobotTurn(true);
        setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);

         while (true) {
            turnRadarRight(360);
            noTarget++;
            if (noTarget>=2) {
                target = null;
                noTarget = 0;
            }
        }
    }

    @Override
    public void onScannedRobot(ScannedRobotEvent e) {
        chDirCheck(e);
        WallSystem.dir(this, e, counter);

        if(e.getName().equals("ss2010.MadeInChina.C3PO"))return;

        // Teammate names are skipped whether written plainly or with a trailing asterisk.
        if(e.getName().equals("ss2010.MadeInChina.C3PO*"))return;

        if(e.getName().equals(target) || target == null){
            // With no target, whichever non-teammate is scanned first becomes the target.
            target = e.getName();
            WeaponSystem.tar(this, e);
            MovementSystem.off(this, e);
            if(getOthers() <= 3)counter = 2;
            chDirCheck(e);
            WallSystem.dir(this, e, counter);
        }
        
    }

    @Override
    public void onHitWall(HitWallEvent e) {
        MovementSystem.chDir();        
    }

    @Override
    public void onMessageReceived(MessageEvent event){
        try {
            out.println("Sende Ziel "+target);
            sendMessage("ss2010.MadeInChina.C3PO",target);
        } catch (IOException ex) {
            out.println("Fehler beim senden!"+this.getName());
        }
    }

    @Override
    public void onHitRobot(HitRobotEvent event){
        MovementSystem.chDir();
    }

    /**
     * This is the inverse of C3PO's mapping: 0 when wallDistance is true and 1 when it is false.
     */
    public void chDirCheck(ScannedRobotEvent e){
        if (WallSystem.wallDistance(this, e)) {
            counter = 0;
            return;
        }
        else if (!WallSystem.wallDistance(this, e)) {
            counter = 1;
            return;
        }
    }
    
}
