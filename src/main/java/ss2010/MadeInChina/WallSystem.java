/*
 * Wall checks for both robots: wallDistance tests the robot's position against a margin of one
 * fifteenth of the field on each side, and dir reverses MovementSystem's direction whenever that
 * test is false.
 */
package ss2010.MadeInChina;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class WallSystem {

    public static boolean wallDistance(TeamRobot bot, ScannedRobotEvent e){
        double bfw = bot.getBattleFieldWidth();
        double bfh = bot.getBattleFieldHeight();

        double x = bot.getX();
        double y = bot.getY();

        double locationy = bfh - ( bfh / 15 ) ;
        double locationx = bfw - ( bfw / 15 ) ;

        boolean awayFromLeft = x >= (bfw / 15);
        boolean awayFromRight = x <= locationx;
        boolean awayFromBottom = y >= (bfh / 15);
        boolean awayFromTop = y <= locationy;

        // The comparisons chain left to right. In the open, all four flags are true and the result
        // is true. Near only the left wall, it evaluates false==true, then false==true, then
        // false==true, so the result is false.
        return awayFromLeft == awayFromRight == awayFromBottom == awayFromTop;
    }


    public static void dir(TeamRobot bot, ScannedRobotEvent e, int counter){
        int index = 0;

        if( !wallDistance(bot, e) ){
            MovementSystem.chDir();
            if( counter == 0)index = 1;
            else if( counter == 1) index = 2;
        }

    }

}
