/*
 * Static movement helpers used by both robots. chDir flips the sign of moveDirection, which every
 * later def or off call uses both as the distance to move and in the turn offset.
 */
package ss2010.MadeInChina;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class MovementSystem {

    static int moveDirection=50;///the direction that we run


    public static void off(TeamRobot bot, ScannedRobotEvent e){
        if(bot.getOthers() <= 3){
            bot.setAhead(e.getDistance());
        }
        else{
            // For example, bearing 0 and moveDirection 50 give cos(-0.15), about 0.99 radians to
            // the right. With three or fewer others, off instead drives the full enemy distance.
            bot.setTurnRightRadians(Math.cos(e.getBearingRadians()-(0.003*(moveDirection))));
            bot.setAhead( moveDirection);
        }

    }

    public static void def(TeamRobot bot, ScannedRobotEvent e){
        bot.setTurnRightRadians(Math.cos(e.getBearingRadians()-(0.003*(moveDirection))));
        bot.setAhead( moveDirection);
    }

    public static void chDir(){
        moveDirection = -moveDirection;
    }



    
}
