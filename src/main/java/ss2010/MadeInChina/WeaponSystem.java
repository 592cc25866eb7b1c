/*
 * Turns the radar, gun and body toward a scanned robot and, when the gun is cool, fires with power
 * 0.1, 1 or 2 as the distance drops below 400 and then below 200.
 */
package ss2010.MadeInChina;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class WeaponSystem {
    /**
     * Wraps an angle in degrees into (-180, 180]; for example, 270 becomes -90 and -190 becomes
     * 170.
     */
    public static double calculateAngle(double turn){
        if(turn > -180 && turn <= 180){
            return turn;
        }
        else{
            while(turn <= -180){
                turn += 360;
            }
            while(turn > 180){
                turn -= 360;
            }
            return turn;
        }
    }

    public static void tar(TeamRobot bot, ScannedRobotEvent e){
        // Radar turn toward the enemy: bearing 30, heading 90 and radar heading 200 give -80,
        // which is a left turn.
        double newTurn = calculateAngle(e.getBearing() + (bot.getHeading() - bot.getRadarHeading()));
        bot.setTurnRadarRight(newTurn);
        bot.setTurnGunLeft(newTurn);
        bot.setTurnGunRight(calculateAngle(bot.getRadarHeading() - bot.getGunHeading()));

        bot.setTurnRight(e.getBearing());
        if(bot.getGunHeat() == 0){
            if(e.getDistance() >= 400){
                bot.fire(0.1);
            }
            else if(e.getDistance() >= 200 && e.getDistance() < 400){
                bot.fire(1);
            }
            else if(e.getDistance() < 200){
                bot.fire(2);
            }
        }
    }
}
